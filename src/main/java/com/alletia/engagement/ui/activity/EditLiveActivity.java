/*
 * Lets the user write or edit one life record: a picture plus text, filed under one of four typed
 * titles. initView fills the form either from a freshly picked image or from an existing record in
 * the intent. Text edits and picture picks keep a GoodLifeRequest in step, and the confirm button
 * is selected only while both text and an image path are present. On confirm, a request that
 * already has a picture URL goes straight to PersonPresenter; otherwise the image is uploaded
 * first and the returned key is sent. The presenter's success callback posts the saved record as a
 * GoodLifeEvent and closes the screen.
 */
package com.alletia.engagement.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.GoodLifeRequest;
import com.alletia.engagement.bean.response.AndAnalysisBean;
import com.alletia.engagement.bean.response.HomeBean;
import com.alletia.engagement.bean.response.ImageBean;
import com.alletia.engagement.bean.response.LabelBean;
import com.alletia.engagement.bean.response.PersonBackgroundBean;
import com.alletia.engagement.bean.response.PersonMessageBean;
import com.alletia.engagement.contract.CosXmlResultImp;
import com.alletia.engagement.contract.PersonContract;
import com.alletia.engagement.event.GoodLifeEvent;
import com.alletia.engagement.presenter.PersonPresenter;
import com.alletia.engagement.tencent.cosxml.CosXmlUtil;
import com.alletia.engagement.util.CommonUtil;
import com.alletia.engagement.util.GlideEngine;
import com.alletia.engagement.util.ImageUtil;
import com.alletia.engagement.view.RectRoundedImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditLiveActivity extends BaseMvpActivity<PersonPresenter> implements TextWatcher,PersonContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_img)
    RectRoundedImageView ivImg;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    /**
     * The existing record being edited. It is read only when no "img" extra was passed.
     */
    private PersonMessageBean.SchoolUserGoodLifeListBean schoolUserGoodLifeListBean;
    private LocalMedia images;
    /**
     * Holds the local or remote picture path plus its measured size. A non-empty path is half of
     * what enables confirm.
     */
    private ImageBean imageBean=new ImageBean();
    /**
     * The payload sent to the presenter. An empty picture URL means the current image still has to
     * be uploaded.
     */
    private GoodLifeRequest goodLifeRequest;
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_live;
    }

    @Override
    public void initView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Precondition: the intent carries either an "img" LocalMedia or a "data" record. With
        // neither, the edit branch dereferences a null record.
        schoolUserGoodLifeListBean= (PersonMessageBean.SchoolUserGoodLifeListBean) getIntent().getSerializableExtra("data");
        images= getIntent().getParcelableExtra("img");
        goodLifeRequest=new GoodLifeRequest();
        // type defaults to 1. In the edit branch the request's type is then overwritten by the
        // record's own type, but the title and the posted event still use this field.
        type=getIntent().getIntExtra("type",1);
        goodLifeRequest.setRecordType(type);
        addTitle(toolbar,title(type));
        if (images!=null){
            processingPictures();
            ImageUtil.getInstance().setImg(this,imageBean.getPath(),ivImg);
            ivEdit.setVisibility(View.VISIBLE);
        }else {
            // setText runs before the watcher is added, so afterTextChanged does not fire here.
            // That is why recordContent is copied into the request by hand just below.
            etContent.setText(""+schoolUserGoodLifeListBean.getRecordContent());
            ImageUtil.getInstance().setImg(this,schoolUserGoodLifeListBean.getRecordPicUrl(),ivImg);
            goodLifeRequest.setRecordContent(schoolUserGoodLifeListBean.getRecordContent());
            goodLifeRequest.setRecordType(schoolUserGoodLifeListBean.getRecordType());
            goodLifeRequest.setRecordPicUrl(schoolUserGoodLifeListBean.getRecordPicUrl());
            // An existing remote URL serves as the image path, so confirm can submit without
            // uploading again.
            imageBean.setPath(schoolUserGoodLifeListBean.getRecordPicUrl());
        }
        tvSure.setSelected(isHave());
        etContent.addTextChangedListener(this);
    }

    @OnClick({R.id.iv_img, R.id.tv_sure})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_img:
                openGallery();
                break;
            case R.id.tv_sure:
                // The selected state doubles as the enabled flag: taps are ignored until both text
                // and image are present.
                if (tvSure.isSelected()){
                   // Example: when editing a record, the URL is non-empty and the request is sent
                   // directly. After a new pick it is "", so upLoad runs first and sends the
                   // request from its success path.
                   if (!TextUtils.isEmpty(goodLifeRequest.getRecordPicUrl())){
                       mPresenter.addOrUpdateUserGoodLife(goodLifeRequest);
                   }else {
                       upLoad();
                   }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 matches the forResult code in openGallery. Single selection with maxSelectNum 1
        // means index 0 is the only picked item.
        if (resultCode==RESULT_OK&&requestCode==PictureConfig.CHOOSE_REQUEST){
            images = PictureSelector.obtainMultipleResult(data).get(0);
            processingPictures();
            ImageUtil.getInstance().setImg(this,imageBean.getPath(),ivImg);
            // Clearing the URL marks the newly picked local image as not yet uploaded, which
            // forces the upload branch on the next confirm.
            goodLifeRequest.setRecordPicUrl("");
        }
    }

    /**
     * Prefers the compressed file when one exists, since the picker is opened with compression on.
     * Width and height are then measured from whichever path was chosen, so the bean always
     * describes the file that will be uploaded.
     */
    private void processingPictures() {
        if (images.isCompressed()){
            imageBean.setPath(images.getCompressPath());
            imageBean.setHight(ImageUtil.getInstance().getHight(imageBean.getPath()));
            imageBean.setWidth(ImageUtil.getInstance().getWidth(imageBean.getPath()));
        }else {
            imageBean.setPath(images.getRealPath());
            imageBean.setHight(ImageUtil.getInstance().getHight(imageBean.getPath()));
            imageBean.setWidth(ImageUtil.getInstance().getWidth(imageBean.getPath()));
        }
    }

    @Override
    public void sendOrderedBroadcast(Intent intent, String receiverPermission) {
        super.sendOrderedBroadcast(intent, receiverPermission);
    }

    @Override
    public void initPresenter() {
        mPresenter=new PersonPresenter();
    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * This screen only reacts to addOrUpdateUserGoodLife; the other view callbacks of the contract
     * do nothing here.
     */
    @Override
    public void userMainPage(PersonMessageBean personMessageBeans) {

    }

    @Override
    public void addAndCancelLiked(HomeBean grilList) {

    }

    @Override
    public void clickFollow() {

    }

    @Override
    public void editMyInfo() {

    }

    @Override
    public void getLabelList(List<LabelBean> list) {

    }

    @Override
    public void getUserBackgroundPic(List<PersonBackgroundBean> list) {

    }

    @Override
    public void addOrUpdateUserGoodLife() {
       // Builds the saved record from the current text and the request's picture URL. After an
       // upload that URL is the uploaded key; otherwise it is the URL the record already had.
       PersonMessageBean.SchoolUserGoodLifeListBean schoolUserGoodLifeListBean=new PersonMessageBean.SchoolUserGoodLifeListBean();
       schoolUserGoodLifeListBean.setRecordContent(etContent.getText().toString());
       schoolUserGoodLifeListBean.setRecordPicUrl(goodLifeRequest.getRecordPicUrl());
       schoolUserGoodLifeListBean.setRecordTitle(title(type));
       schoolUserGoodLifeListBean.setRecordType(type);
       // Subscribers to GoodLifeEvent receive the record before the screen finishes.
       EventBus.getDefault().post(new GoodLifeEvent(schoolUserGoodLifeListBean));
       finish();
    }

    @Override
    public void addToBlackUser() {

    }

    @Override
    public void addToTipOffUser() {

    }

    @Override
    public void faceTestAndAnalysis(AndAnalysisBean andAnalysisBean) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        goodLifeRequest.setRecordContent(editable.toString());
        tvSure.setSelected(isHave());
    }

    /**
     * Returns true only when both the text and the image path are non-empty, whether that path is
     * local or remote.
     */
    private  boolean isHave(){
        return  !TextUtils.isEmpty(goodLifeRequest.getRecordContent())&&!TextUtils.isEmpty(imageBean.getPath());
    }

    private void upLoad(){
        CosXmlUtil.getInstance().upLoadSingle(this, imageBean, new CosXmlResultImp() {
            @Override
            public void onSuccess(String key) {
                // Storing the key here makes the picture URL non-empty, so a later confirm tap
                // submits without another upload.
                goodLifeRequest.setRecordPicUrl(key);
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onSuccess(List<String> keyList) {

            }

            @Override
            public void onFail() {
                CommonUtil.showToast("文件上传失败");
            }
        });
    }


    /**
     * Created with the no-argument constructor while the activity is built, so it handles messages
     * on that thread's looper. The presenter call is therefore moved off whatever thread the
     * upload's callback runs on. The message contents are not read.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mPresenter.addOrUpdateUserGoodLife(goodLifeRequest);
        }
    };

    private void openGallery() {
        // The picker allows a single image, with camera capture and preview, and compresses at
        // quality 80 with cropping off. The result comes back to onActivityResult under code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isOriginalImageControl(false)
                .isEnableCrop(false)
                .isCompress(true)
                .compressQuality(80)
                .maxSelectNum(1)
                .isDragFrame(false)
                .scaleEnabled(true)
                .freeStyleCropEnabled(false)
                .withAspectRatio(1,1)
                .rotateEnabled(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Maps the types 1 to 4 to fixed title strings. Any other value yields an empty title, both in
     * the toolbar and in the posted record.
     */
    private String title(int type){
        String string="";
        switch (type){
            case 1:
                string="日常生活";
                break;
            case 2:
                string="兴趣爱好";
                break;
            case 3:
                string="旅行经历";
                break;
            case 4:
                string="家有萌宠";
                break;
        }
        return string;
    }
}
