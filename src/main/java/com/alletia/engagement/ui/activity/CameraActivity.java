/*
 * Captures a selfie with the front camera, uploads it, and asks the presenter to compare it with
 * an identity photo URL passed in the intent. The confirm button drives a two-tap flow. With no
 * saved photo it calls takePicture, whose callback writes a JPEG to the cache directory and stores
 * its path in url. With a path present it uploads the file; the upload's success posts the remote
 * URL through handler, and handleMessage sends both URLs to faceContrast. The presenter answers
 * through faceContrast(Boolean), and the camera is held only between onResume and onPause.
 */
package com.alletia.engagement.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.IdCardRequest;
import com.alletia.engagement.bean.response.IdCardBean;
import com.alletia.engagement.bean.response.ImageBean;
import com.alletia.engagement.contract.CosXmlResultImp;
import com.alletia.engagement.contract.MessageContract;
import com.alletia.engagement.event.AddMessageEvent;
import com.alletia.engagement.presenter.MessagePresenter;
import com.alletia.engagement.tencent.cosxml.CosXmlUtil;
import com.alletia.engagement.util.CommonUtil;
import com.alletia.engagement.util.ImageUtil;
import com.alletia.engagement.view.CameraPreview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class CameraActivity extends BaseMvpActivity<MessagePresenter> implements MessageContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.tv_replay)
    TextView tvReplay;
    @BindView(R.id.camera_preview)
    FrameLayout cameraPreview;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.rl)
    RelativeLayout rl;
    // 前置摄像头
    private int cameraID = 1;
    private Camera mCamera;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Read from the intent with a default of 1; it decides where a successful comparison leads,
     * see faceContrast.
     */
    private int type;
    /**
     * Local path of the last saved photo; null or empty means no photo yet, so the confirm button
     * captures instead of uploading.
     */
    private String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_photo;
    }

    /**
     * Remote URL of the identity photo from the intent extra "url", sent as the first image of the
     * comparison.
     */
    private String sfz = "";

    @Override
    public void initView() {
        addTitle(toolbar, "实名认证");
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        type = getIntent().getIntExtra("type", 1);
        sfz = getIntent().getStringExtra("url");
    }

    @OnClick({R.id.tv_sure, R.id.tv_replay})
    public void OnClick(View view) {
        // Retake clears url and hides the preview image, so the next confirm tap captures again
        // rather than uploading the old file.
        switch (view.getId()) {
            case R.id.tv_replay:
                tvReplay.setVisibility(View.GONE);
                tvSure.setText("拍照（2/2）");
                image.setVisibility(View.GONE);
                url = "";
                tvName.setText("请将脸部置入框内");
                break;
            case R.id.tv_sure:
                tvReplay.setVisibility(View.VISIBLE);
                // A saved path means the shot has been shown for review, so this tap submits it,
                // with height and width read from the file first.
                if (!TextUtils.isEmpty(url)) {
                    ImageBean imageBean = new ImageBean();
                    imageBean.setPath(url);
                    imageBean.setHight(ImageUtil.getInstance().getHight(imageBean.getPath()));
                    imageBean.setWidth(ImageUtil.getInstance().getWidth(imageBean.getPath()));
                    upLoad(imageBean);
                } else {
                    if (mCamera != null) {
                        mCamera.takePicture(null, null, mPictureCallback);
                    }
                }
                break;
        }
    }

    /**
     * Receives the uploaded URL as msg.obj and pairs it with sfz, so faceContrast is requested on
     * this handler's looper thread rather than inside the upload callback.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            IdCardRequest idCardRequest = new IdCardRequest();
            idCardRequest.setUrlA(sfz);
            idCardRequest.setUrlB((String) msg.obj);
            mPresenter.faceContrast(idCardRequest);
        }
    };

    private void upLoad(ImageBean imageBean) {
        CosXmlUtil.getInstance().upLoadSingleSfz(this, imageBean, new CosXmlResultImp() {
            @Override
            public void onSuccess(String url) {
                Message message = Message.obtain();
                message.obj = url;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(List<String> urls) {

            }

            @Override
            public void onFail() {
                // url stays set on failure, so another confirm tap retries the upload without
                // retaking.
                CommonUtil.showToast("文件上传失败");
            }
        });

    }


    @Override
    public void idCardIdentity(IdCardBean idCardBean) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new MessagePresenter();
    }


    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void addPersonInfo(String personInfo) {

    }

    @Override
    public void uploadGraduationCertificate() {

    }


    /**
     * 覆盖onPause()方法.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here frees the camera for other apps while the screen is in the background.
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
    }

    /**
     * 覆盖onResume()方法.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //重新实例Camera对象并实现对象预览
        mCamera = Camera.open(cameraID);
        // removeAllViews drops the preview built on the camera released in onPause before a
        // preview for the newly opened one is attached.
        cameraPreview.removeAllViews();
        cameraPreview.addView(new CameraPreview(this, mCamera));
        mCamera.startPreview();
    }

    /**
     * 拍照回调.
     *
     * 把照片保存到手机上
     */
    private Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            if (mCamera != null) {
                // takePicture stops the preview, so it is restarted here to keep the live view
                // running.
                mCamera.startPreview();
            }
            // 把照片转变成bitmap
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            Matrix matrix = new Matrix();
            // The vertical flip followed by the -90° rotation swaps width and height: a 1280×720
            // capture becomes a 720×1280 portrait bitmap.
            matrix.postScale(1f, -1f);
            //图片旋转-90度
            matrix.postRotate(-90);
            //产生新的图片
            Bitmap sideInversionImg = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            // Names have one-second resolution, so two captures within the same second map to the
            // same path.
            String picname = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ".jpg";

            String path = getCacheDir().getAbsolutePath() + File.separator + picname;
            File file = new File(path);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                sideInversionImg.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                CommonUtil.showToast("图片保存失败");
                // Returning early leaves url unchanged, so the confirm button keeps its previous
                // behaviour.
                return;
            }
            tvReplay.setVisibility(View.VISIBLE);
            image.setVisibility(View.VISIBLE);
            Glide.with(CameraActivity.this)
                    .load(file.getAbsolutePath())
                    .into(image);
            // Storing the path switches the next confirm tap from capture to upload.
            url = file.getAbsolutePath();
            tvSure.setText("提交");
            tvName.setText("确认后点击提交");
        }
    };

    @Override
    public void faceContrast(Boolean aBoolean) {
        // Both branches save isAuth to shared preferences; type 1 posts an AddMessageEvent and
        // stays here, any other type opens HomeActivity.
        if (aBoolean) {
            if (type == 1) {
                SPUtils.getInstance().put("isAuth",true);
                EventBus.getDefault().post(new AddMessageEvent());
            } else {
                SPUtils.getInstance().put("isAuth",true);
                ActivityUtils.startActivity(HomeActivity.class);
            }
        } else {
            CommonUtil.showToast("认证失败");
        }
    }

}
