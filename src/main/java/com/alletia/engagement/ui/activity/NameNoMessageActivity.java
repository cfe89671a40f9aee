/*
 * Handles the ID-card step of real-name verification. A live back-camera preview feeds a still
 * capture, which is saved as a rotated JPEG in the cache directory. That file is uploaded, and
 * MessagePresenter then checks the ID card: a pass opens CameraActivity for face comparison, a
 * fail returns the screen to capture mode. The camera is opened in onResume and released in
 * onPause. The upload callback arrives on a worker thread and passes the remote address to
 * handler, which makes the presenter call on the main thread.
 */
package com.alletia.engagement.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.response.IdCardBean;
import com.alletia.engagement.bean.response.ImageBean;
import com.alletia.engagement.contract.CosXmlResultImp;
import com.alletia.engagement.contract.MessageContract;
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

/*
 * 实名认证（注册以后，从认证中心或认证弹窗进入）：
 * 拍身份证 → 上传 → 身份证识别 → CameraActivity(type=2) 人脸比对 → 首页
 * */
public class NameNoMessageActivity extends BaseMvpActivity<MessagePresenter> implements MessageContract.View {
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.camera_preview)
    FrameLayout cameraPreview;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_statu)
    TextView tvStatu;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_replay)
    TextView tvReplay;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * Null from onPause until the next onResume; the capture paths check it before use.
     */
    private Camera mCamera;
    // 后置摄像头
    private int cameraID = 0;
    /**
     * Local path of the latest saved capture. reset sets it to empty, and tv_send uploads whatever
     * it holds.
     */
    private String url;

    private Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // Android's camera stops its preview after takePicture, so it is restarted for a
            // retake.
            if (mCamera != null) {
                mCamera.startPreview();
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            Matrix matrix = new Matrix();
            // A 90-degree turn about the centre makes createBitmap return a bitmap with width and
            // height swapped, so a 1920x1080 capture becomes 1080x1920.
            matrix.setRotate(90, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            // Names have one-second resolution, so two captures within the same second write to
            // the same file.
            String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            String path = getCacheDir().getAbsolutePath() + File.separator + time + ".jpg";
            File file = new File(path);
            try {
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                CommonUtil.showToast("图片保存失败");
                return;
            }

            image.setVisibility(View.VISIBLE);
            Glide.with(NameNoMessageActivity.this)
                    .load(file.getAbsolutePath())
                    .into(image);
            url = file.getAbsolutePath();

            // Switches to the review state, showing send and retake and hiding capture. reset
            // undoes each of these changes.
            tvStatu.setText("确认照片清晰后点击提交认证");
            tvSend.setVisibility(View.VISIBLE);
            tvSure.setVisibility(View.GONE);
            tvReplay.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_name_no_message;
    }

    @Override
    public void initView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        addTitle(toolbar, "实名认证");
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

    @OnClick({R.id.tv_sure, R.id.tv_replay, R.id.tv_send})
    public void OnClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if (mCamera != null) {
                    mCamera.takePicture(null, null, mPictureCallback);
                }
                break;
            case R.id.tv_send:
                ImageBean imageBean = new ImageBean();
                imageBean.setPath(url);
                // Size is read from the saved file here; upload builds its remote file name from
                // the path on its own.
                imageBean.setHight(ImageUtil.getInstance().getHight(imageBean.getPath()));
                imageBean.setWidth(ImageUtil.getInstance().getWidth(imageBean.getPath()));
                upLoad(imageBean);
                break;
            case R.id.tv_replay:
                reset();
                break;
            default:
                break;
        }
    }

    private void reset() {
        tvStatu.setText("请将身份证人像面置入框内");
        tvSend.setVisibility(View.GONE);
        tvSure.setVisibility(View.VISIBLE);
        tvReplay.setVisibility(View.GONE);
        image.setVisibility(View.GONE);
        url = "";
    }

    private void upLoad(ImageBean pathImage) {
        CosXmlUtil.getInstance()
                .upLoadSingleSfz(this, pathImage, new CosXmlResultImp() {
                    @Override
                    public void onSuccess(@NonNull String url) {
                        // The local file is deleted once it has been uploaded. The address is then
                        // handed to handler, because this callback runs off the main thread.
                        new File(pathImage.getPath()).delete();
                        Message message = Message.obtain();
                        message.obj = url;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFail() {
                        CommonUtil.showToast("文件上传失败");
                    }

                    @Override
                    public void onSuccess(List<String> pathImageList) {

                    }
                });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Runs on the main thread, and the presenter answers later through idCardIdentity.
            mPresenter.idCardIdentity((String) msg.obj);
        }
    };

    @Override
    protected void onResume() {
        // Runs before super.onResume. Any old preview view is removed, because its camera object
        // was released in onPause.
        mCamera = Camera.open(cameraID);
        cameraPreview.removeAllViews();
        cameraPreview.addView(new CameraPreview(this, mCamera));
        mCamera.startPreview();
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mCamera != null) {
            // Releasing the camera here lets other apps use it while this screen is in the
            // background.
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        super.onPause();
    }

    @Override
    public void idCardIdentity(@NonNull IdCardBean idCardBean) {
        // On a pass, the result's ID-card address goes to CameraActivity as "url" and this screen
        // finishes. On a fail, the screen returns to capture state and toasts the value of
        // getIdCardUrl.
        if (idCardBean.isResultStatus()) {
            // 身份证通过，去人脸比对；type 2 比对成功后进首页
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("url", idCardBean.getIdCardUrl());
            ActivityUtils.startActivity(intent);
            finish();
        } else {
            reset();
            CommonUtil.showToast("" + idCardBean.getIdCardUrl());
        }
    }

    /**
     * Only idCardIdentity is used on this screen; the other contract callbacks are left empty.
     */
    @Override
    public void faceContrast(Boolean isSuccess) {

    }

    @Override
    public void addPersonInfo(String userId) {

    }

    @Override
    public void uploadGraduationCertificate() {

    }
}
