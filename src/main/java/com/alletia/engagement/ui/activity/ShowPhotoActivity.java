/*
 * Shows the current avatar full-width and lets the user replace it. Tapping the replace text opens
 * SelectMyPhotoDialog, and the picked image comes back through onActivityResult. compress then
 * keeps the cropped image, writes a compressed JPEG copy, and upLoad sends both to cloud storage.
 * The two returned URLs are sorted into editMessageRequest by their size= value, and the handler
 * starts a face check on the first URL. Only if faceTestAndAnalysis passes is editMyInfo sent, and
 * its callback returns path to the caller and finishes. editMessageRequest and path are the state
 * shared along this chain.
 */
package com.alletia.engagement.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.response.AndAnalysisBean;
import com.alletia.engagement.bean.response.EditMessageRequest;
import com.alletia.engagement.bean.response.HomeBean;
import com.alletia.engagement.bean.response.ImageBean;
import com.alletia.engagement.bean.response.LabelBean;
import com.alletia.engagement.bean.response.PersonBackgroundBean;
import com.alletia.engagement.bean.response.PersonMessageBean;
import com.alletia.engagement.contract.CosXmlResultImp;
import com.alletia.engagement.contract.PersonContract;
import com.alletia.engagement.presenter.PersonPresenter;
import com.alletia.engagement.tencent.cosxml.CosXmlUtil;
import com.alletia.engagement.ui.dialog.SelectMyPhotoDialog;
import com.alletia.engagement.util.CommonUtil;
import com.alletia.engagement.util.ImageUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看头像
 */
public class ShowPhotoActivity extends BaseMvpActivity<PersonPresenter> implements PersonContract.View {
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_replace)
    TextView tvReplace;
    /**
     * Collects the head and original picture URLs from one upload; both are cleared again when the
     * face check fails.
     */
    private EditMessageRequest editMessageRequest = new EditMessageRequest();
    /**
     * URL sent to the face check and later returned to the caller under the "data" extra.
     */
    private String path = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_show_photo;
    }

    @Override
    public void initView() {
        // The presenter is created in initPresenter, so this check only guards the attach.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        addTitle(toolbar, "头像");
        // Makes the image view a square as wide as the screen; the cast assumes its parent is a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivHeader.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = ScreenUtils.getScreenWidth();
        ivHeader.setLayoutParams(layoutParams);
        // Loads the image URL the caller passed under the "img" extra.
        ImageUtil.getInstance().setImg(this, getIntent().getStringExtra("img"), ivHeader);
        toolbar.setNavigationIcon(R.mipmap.icon_fanhui_bai);
    }

    @Override
    public void initPresenter() {
        mPresenter = new PersonPresenter();
    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .titleBar(toolbar)
                .fitsSystemWindows(false)
                .init();
    }


    @OnClick(R.id.tv_replace)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_replace:
                // Only opens the picker dialog; its selection arrives later in onActivityResult,
                // not here.
                new SelectMyPhotoDialog(true).show(getSupportFragmentManager(), "selectMyPhoto");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes lead to compress, and only the type differs; the type decides how the
        // source file for compression is found.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                compress(PictureSelector.obtainMultipleResult(data), 1);

            }
            if (requestCode == PictureConfig.REQUEST_CAMERA) {
                compress(PictureSelector.obtainMultipleResult(data), 2);
            }
        }
    }


    /**
     * 上传腾讯云
     */
    private void upLoad(List<ImageBean> imgList) {
        CosXmlUtil.getInstance().upLoadMultiple(this, imgList, new CosXmlResultImp() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(List<String> urlList) {
                // Acts only when both uploads came back; with any other count nothing is stored
                // and no face check starts.
                if (urlList.size() == 2) {
                    for (int i = 0; i < urlList.size(); i++) {
                        // Decodes "%3D" so the size value can be found. Example:
                        // "...size%3D800_800" becomes "...size=800_800", which splits into "800"
                        // and "800". Because they match, this URL is stored as the head image,
                        // while "1080_1440" would be stored as the original. The undecoded URL is
                        // what gets stored, and a non-numeric part makes parseInt throw
                        // NumberFormatException.
                        String s = urlList.get(i).replace("%3D", "=");
                        if (s.contains("size=")) {
                            String[] sides = s.split("size=")[1].trim().split("_");// [0]长 [1]宽
                            if (Integer.parseInt(sides[0]) == Integer.parseInt(sides[1])) {
                                editMessageRequest.setHeadImageUrl(urlList.get(i));
                            } else {
                                editMessageRequest.setOriginalPicUrl(urlList.get(i));
                            }
                        }
                    }
                    // Hands the list to the handler, which runs handleMessage on the looper of the
                    // thread that constructed the activity, the main thread.
                    Message message = Message.obtain();
                    message.obj = urlList;
                    handler.sendMessage(message);
                }
            }
        });
    }


    /**
     * 图片压缩
     *
     * @param media
     */
    private void compress(List<LocalMedia> media, int type) {
        // Only the first selected item is used, and an empty list would throw on get(0). This
        // first bean describes the cropped image with its measured height and width.
        ImageBean imageBean = new ImageBean();
        imageBean.setPath(media.get(0).getCutPath());
        imageBean.setHight(ImageUtil.getInstance().getHight(imageBean.getPath()));
        imageBean.setWidth(ImageUtil.getInstance().getWidth(imageBean.getPath()));
        File image;
        // Type 1 takes the source file from getRealPath directly; type 2 first resolves getPath
        // through CommonUtil.
        if (type == 1) {
            image = new File(media.get(0).getRealPath());
        } else {
            image = new File(CommonUtil.getInstance().getRealPathFromUri(this, media.get(0).getPath()));
        }

        ImageBean compressImage = new ImageBean();
        // Scales down to at most 1080 by 1920 and saves as JPEG at quality 90 in the public
        // Pictures folder. The file is named with the current time so repeated picks don't
        // overwrite each other.
        File compressFile = new CompressHelper.Builder(this)
                .setMaxWidth(1080)
                .setMaxHeight(1920)
                .setQuality(90)
                .setFileName("IMG_" + System.currentTimeMillis()) // 设置文件名
                .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES).getAbsolutePath())
                .build()
                .compressToFile(image);
        // If compression yields no file, the cropped image is used again, so both entries point at
        // the same file.
        compressImage.setPath(compressFile != null ? compressFile.getPath() : media.get(0).getCutPath());
        compressImage.setHight(ImageUtil.getInstance().getHight(compressImage.getPath()));
        compressImage.setWidth(ImageUtil.getInstance().getWidth(compressImage.getPath()));

        // The handler later reads index 0 of the returned URLs; the head/original split itself
        // comes from the size values in those URLs, not from this order.
        List<ImageBean> imgList = new ArrayList<>(); //原图 与 压缩图
        imgList.add(imageBean);
        imgList.add(compressImage);
        upLoad(imgList);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both the face check and path use the first returned URL, whichever of the two images
            // it is.
            List<String> urls = (List<String>) msg.obj;
            path = urls.get(0);
            mPresenter.faceTestAndAnalysis(urls.get(0));
        }
    };

    @Override
    public void faceTestAndAnalysis(AndAnalysisBean bean) {
        // On a passed check, the new head image is shown at once and the profile update is sent;
        // editMyInfo below runs when that update succeeds.
        if (bean.isResultStatus()) {
            ImageUtil.getInstance().setImg(this, editMessageRequest.getHeadImageUrl(), ivHeader);
            mPresenter.editMyInfo(editMessageRequest);
        } else {
            CommonUtil.showToast(bean.getResultMsg() + "");
            // Clearing both URLs keeps a rejected photo from being sent with a later attempt.
            editMessageRequest.setHeadImageUrl(null);
            editMessageRequest.setOriginalPicUrl(null);
        }
    }

    @Override
    public void editMyInfo() {
        Intent intent = new Intent();
        intent.putExtra("data", path);
        // Returns path to the caller under "data" with result code 11, then closes the screen.
        setResult(11, intent);
        finish();
    }


    /**
     * The remaining PersonContract.View callbacks do nothing, since this screen only requests the
     * face check and the profile edit.
     */
    @Override
    public void userMainPage(PersonMessageBean bean) {

    }

    @Override
    public void addToTipOffUser() {

    }

    @Override
    public void addToBlackUser() {

    }

    @Override
    public void addAndCancelLiked(HomeBean bean) {

    }

    @Override
    public void clickFollow() {

    }

    @Override
    public void getUserBackgroundPic(List<PersonBackgroundBean> list) {

    }

    @Override
    public void getLabelList(List<LabelBean> list) {

    }

    @Override
    public void addOrUpdateUserGoodLife() {

    }
}
