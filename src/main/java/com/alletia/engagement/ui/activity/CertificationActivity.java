/*
 * Lets the user photograph a graduation or degree certificate, upload the picture and submit its
 * URL for review. Tapping the image opens the camera through PictureSelector with cropping and
 * compression. onActivityResult picks a local path and hands it to CosXmlUtil.upLoadSingle, whose
 * single-URL success callback posts the URL to a Handler. The Handler stores it in the shared url
 * field, shows it in the image view and marks the submit button selected. Submitting calls the
 * presenter only once url is non-empty, and the presenter's uploadGraduationCertificate callback
 * records status 2 in SPUtils and closes the screen.
 */
package com.alletia.engagement.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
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
import com.alletia.engagement.util.GlideEngine;
import com.alletia.engagement.util.ImageUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;

import java.util.List;

/**
 * 学历认证
 */
public class CertificationActivity extends BaseMvpActivity<MessagePresenter> implements MessageContract.View{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_statu)
    TextView tvStatu;
    @BindView(R.id.iv_sfz_up)
    ImageView ivSfzUp;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    /**
     * Holds the uploaded image URL. It stays empty until an upload succeeds, and isHave treats
     * empty as "no photo", so submit does nothing before then.
     */
    private String url = "";
    @Override
    public void initView() {
        if (mPresenter != null) {
            // Attaches this view so presenter callbacks such as uploadGraduationCertificate()
            // reach this activity.
            mPresenter.attachView(this);
        }
        addTitle(toolbar,"学历认证");

        tvStatu.setText("请拍摄你的毕业证或学位证");
        ivSfzUp.setImageResource(R.mipmap.icon_education_up);
        tvSure.setText("提交认证");
    }

    @OnClick({R.id.iv_sfz_up, R.id.tv_sure})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.iv_sfz_up:
                openCamera();
                break;
            case R.id.tv_sure:
                // Without an uploaded URL the tap is silently ignored; no request is made.
                if (isHave()){
                    mPresenter.uploadGraduationCertificate(url);
                }
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_certification;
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
                .navigationBarDarkIcon(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void idCardIdentity(IdCardBean bean) {

    }

    @Override
    public void faceContrast(Boolean bean) {

    }

    @Override
    public void addPersonInfo(String bean) {

    }

    /**
     * Runs after the presenter reports a successful submission. Status 2 is what
     * CertificationCenterActivity shows as under review. That screen opens this one only for
     * status 1 or 4, so writing 2 also blocks another submission until the stored status changes.
     */
    @Override
    public void uploadGraduationCertificate() {
        CommonUtil.showToast("请等待审核");
        SPUtils.getInstance().put("graduationAuthStatus",2);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful camera results are handled; cancelling leaves url unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.REQUEST_CAMERA) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                String realPath;
                // Takes the first non-empty path in the order compressed, cropped, original,
                // reading only the first item of the result. For example, if no compressed path is
                // set, the cropped file is used.
                if(!TextUtils.isEmpty(result.get(0).getCompressPath())){
                    realPath = result.get(0).getCompressPath();
                }else if(!TextUtils.isEmpty(result.get(0).getCutPath())){
                    realPath = result.get(0).getCutPath();
                }else {
                    realPath = result.get(0).getRealPath();
                }
                ImageBean bean = new ImageBean();
                bean.setPath(realPath);
                // Height and width are read from the chosen file and carried on the bean for the
                // upload helper.
                bean.setHight(ImageUtil.getInstance().getHight(bean.getPath()));
                bean.setWidth(ImageUtil.getInstance().getWidth(bean.getPath()));
                // The callback has two onSuccess overloads. Only the single-URL one acts here; the
                // list variant is left empty.
                CosXmlUtil.getInstance().upLoadSingle(this, bean, new CosXmlResultImp() {
                    @Override
                    public void onSuccess(List<String> paths) {
                    }

                    @Override
                    public void onSuccess(String imgUrl) {
                        CommonUtil.showToast("上传成功");
                        // Posting through handler runs the field and view updates on the thread
                        // the handler was built on, which is the thread that constructed the
                        // activity.
                        Message message = Message.obtain();
                        message.obj = imgUrl;
                        handler.sendMessage(message);
                    }
                    @Override
                    public void onFail() {
                        // On failure only a toast is shown; url keeps any earlier value, so a
                        // previous upload can still be submitted.
                        CommonUtil.showToast("文件上传失败");
                    }
                });
            }
        }
    }
    /**
     * Opens the camera only (no gallery), with crop locked to a 245:155 aspect ratio, rotation
     * disabled and compression at quality 70. The result comes back to onActivityResult under
     * PictureConfig.REQUEST_CAMERA.
     */
    private void openCamera(){
        // 裁剪界面主题
        PictureCropParameterStyle mCropParameterStyle = new PictureCropParameterStyle();
        // The same colour value is applied to the crop title bar, navigation bar and status bar.
        mCropParameterStyle.cropTitleBarBackgroundColor = -13026754;
        mCropParameterStyle.cropTitleColor = Color.WHITE;
        mCropParameterStyle.cropNavBarColor = -13026754;
        mCropParameterStyle.cropStatusBarColorPrimaryDark = -13026754;
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isPreviewImage(true)
                .setPictureCropStyle(mCropParameterStyle)
                .isPreviewImage(true)
                .isCamera(true)
                .compressQuality(70)
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(true)// 是否裁剪
                .isCompress(true)// 是否压缩
                .imageSpanCount(4)// 每行显示个数
                .withAspectRatio(245,155)// 裁剪比例
                .rotateEnabled(false)
                .forResult(PictureConfig.REQUEST_CAMERA);//结果回调onActivityResult code
    }


    /**
     * Receives the uploaded URL in msg.obj, stores it and loads it into the image view with a
     * corner radius of 15. It then sets the submit button's selected state from isHave, so a
     * non-empty URL gives selected = true.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
                url = (String) msg.obj;
                ImageUtil.getInstance().RoundedCornersTransformation(CertificationActivity.this,(String)msg.obj,ivSfzUp,15);
                tvSure.setSelected(isHave());
        }
    };
    /**
     * True only when url is neither null nor empty, as TextUtils.isEmpty treats both alike.
     */
    private boolean isHave() {
        return !TextUtils.isEmpty(url);
    }
}
