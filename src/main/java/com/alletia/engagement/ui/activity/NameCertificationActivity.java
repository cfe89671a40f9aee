/*
 * Handles the identity-card photo step of real-name certification. onResume opens the camera and
 * shows its preview, and onPause stops and releases it. The capture button takes a picture, and
 * mPictureCallback rotates it, mirrors it for the front camera, saves it as a JPEG in the cache
 * directory, shows it and switches to the review buttons. Send uploads the file through
 * CosXmlUtil; on success the remote URL goes through handler to presenter.idCardIdentity, whose
 * result either opens CameraActivity or resets to capture. The next button, or an AddMessageEvent,
 * submits the stored MessageRequest, and addPersonInfo then logs into chat, saves the sign and
 * status and restarts the task at HomeActivity.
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
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.MessageRequest;
import com.alletia.engagement.bean.response.IdCardBean;
import com.alletia.engagement.bean.response.ImageBean;
import com.alletia.engagement.contract.CosXmlResultImp;
import com.alletia.engagement.contract.MessageContract;
import com.alletia.engagement.event.AddMessageEvent;
import com.alletia.engagement.presenter.MessagePresenter;
import com.alletia.engagement.tencent.cosxml.CosXmlUtil;
import com.alletia.engagement.tencent.im.ChatIMUtil;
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

import org.greenrobot.eventbus.Subscribe;

/*
 * 实名认证
 * */
public class NameCertificationActivity extends BaseMvpActivity<MessagePresenter> implements MessageContract.View {
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.tv_next)
    TextView tvNext;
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
     * Parsed in initView from the JSON stored under "message"; it is null when nothing is stored
     * there.
     */
    private MessageRequest messageRequest;
    /**
     * Opened in onResume and released and set to null in onPause, so it is null while the activity
     * is paused.
     */
    private Camera mCamera;

    /**
     * Camera id passed to Camera.open, and also compared with CAMERA_FACING_FRONT to decide
     * whether to mirror the picture.
     */
    private int cameraID = 0;
    /**
     * Local path of the last saved photo; set to "" on retake or after a failed identity check.
     */
    private String url;

    private Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // Preview stops after takePicture, so it is restarted here to keep the live view
            // running.
            if (mCamera != null) {
                mCamera.startPreview();
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            Matrix matrix = new Matrix();
            // Rotates 90 degrees about the centre; createBitmap with this matrix swaps width and
            // height, so 1920x1080 becomes 1080x1920.
            matrix.setRotate(90, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);

            if (cameraID == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // Front-camera pictures are also flipped vertically after the rotation.
                matrix.postScale(1, -1);//镜像垂直翻转
            }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            // The file name has a timestamp to the second, so two captures within the same second
            // write the same file.
            String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            String fileName = time + ".jpg";
            String path = getCacheDir().getAbsolutePath() + File.separator + fileName;
            File file = new File(path);

            FileOutputStream fos;
            try {
                fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                CommonUtil.showToast("图片保存失败");
                // If saving fails, the UI stays in capture state and url keeps its old value.
                return;
            }

            tvReplay.setVisibility(View.VISIBLE);
            image.setVisibility(View.VISIBLE);
            Glide.with(NameCertificationActivity.this)
                    .load(file.getAbsolutePath())
                    .into(image);
            // url is set only after a successful save, so send always refers to a file that was
            // written.
            url = file.getAbsolutePath();

            // Switches to review state: send and retake are shown, and the capture button is
            // hidden.
            tvSend.setVisibility(View.VISIBLE);
            tvSure.setVisibility(View.GONE);
            tvReplay.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_name_certification;
    }

    public void initView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        addTitle(toolbar, "实名认证");
        // Reads the request saved earlier; Gson returns null for a null string.
        String requestInfo = SPUtils.getInstance().getString("message", null);
        messageRequest = new Gson().fromJson(requestInfo, MessageRequest.class);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MessagePresenter();
    }


    @OnClick({R.id.tv_next, R.id.tv_sure, R.id.tv_replay, R.id.tv_send})
    public void OnClick(@NonNull View view) {
        // All four buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.tv_sure:
                if (mCamera != null) {
                    mCamera.takePicture(null, null, mPictureCallback);
                }
                break;
            case R.id.tv_send:
                // The upload carries the photo's path together with its height and width, read
                // from the file by ImageUtil.
                ImageBean imageBean = new ImageBean();
                imageBean.setPath(url);
                imageBean.setHight(ImageUtil.getInstance().getHight(imageBean.getPath()));
                imageBean.setWidth(ImageUtil.getInstance().getWidth(imageBean.getPath()));
                upLoad(imageBean);
                break;
            case R.id.tv_next:
                mPresenter.addPersonInfo(messageRequest);
                break;
            case R.id.tv_replay:
                // Retake goes back to capture state; the saved file is left in the cache
                // directory.
                tvSend.setVisibility(View.GONE);
                tvSure.setVisibility(View.VISIBLE);
                tvReplay.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                url = "";
                break;
            default:
                break;
        }
    }

    private void upLoad(ImageBean pathImage) {
        CosXmlUtil.getInstance()
                .upLoadSingleSfz(this, pathImage, new CosXmlResultImp() {
                    @Override
                    public void onSuccess(@NonNull String url) {
                        // The local copy is deleted only after upload succeeds, and the remote URL
                        // is passed to handler so the presenter call runs on the handler's thread.
                        new File(pathImage.getPath()).delete();
                        Message message = Message.obtain();
                        message.obj = url;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFail() {
                        // On failure the local file is kept, so send can be tapped again.
                        CommonUtil.showToast("文件上传失败");
                    }

                    @Override
                    public void onSuccess(List<String> pathImageList) {

                    }
                });
    }

    /**
     * Created with the thread that builds the activity, so handleMessage runs there; msg.obj holds
     * the uploaded URL as a String.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            mPresenter.idCardIdentity((String) msg.obj);
        }
    };

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void onPause() {
        // The camera is stopped and released here so it is free while this screen is paused, for
        // example for CameraActivity; onResume opens it again.
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The camera is reopened on each resume; removeAllViews ensures only one CameraPreview is
        // in the container.
        mCamera = Camera.open(cameraID);

        // 创建预览类，并与Camera关联，最后添加到界面布局中
        CameraPreview cameraPreview = new CameraPreview(this, mCamera);
        this.cameraPreview.removeAllViews();
        this.cameraPreview.addView(cameraPreview);

        Camera.Parameters parameters = mCamera.getParameters();
        //设置自动对焦
        parameters.setFocusMode("continuous-video");
        mCamera.setParameters(parameters);
        mCamera.startPreview();
        super.onResume();
    }

    /**
     * Receives events because useEventBus returns true; the event triggers the same submission as
     * the next button.
     */
    @Subscribe
    public void OnMessageEvent(AddMessageEvent addMessageEvent) {
        mPresenter.addPersonInfo(messageRequest);
    }

    @Override
    public void addPersonInfo(String userSign) {
        // Logs into chat with the stored phone number and the returned sign, saves the sign and
        // status "1", then clears the task so that HomeActivity is the only activity and back does
        // not return here.
        ChatIMUtil.getInstance().login(this, SPUtils.getInstance().getString("userPhone", ""), userSign);
        SPUtils.getInstance().put("usersign", userSign);
        SPUtils.getInstance().put("status", "1");
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void idCardIdentity(@NonNull IdCardBean idCardBean) {
        // On success, CameraActivity opens with type 1 and the returned URL; otherwise the screen
        // resets to capture state exactly as retake does and shows the text of getIdCardUrl.
        if (idCardBean.isResultStatus()) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("url", idCardBean.getIdCardUrl());
            ActivityUtils.startActivity(intent);
        } else {
            tvSend.setVisibility(View.GONE);
            tvSure.setVisibility(View.VISIBLE);
            tvReplay.setVisibility(View.GONE);
            image.setVisibility(View.GONE);
            url = "";
            CommonUtil.showToast("" + idCardBean.getIdCardUrl());
        }
    }

    @Override
    public void uploadGraduationCertificate() {

    }


    @Override
    public void faceContrast(Boolean flag) {

    }
}
