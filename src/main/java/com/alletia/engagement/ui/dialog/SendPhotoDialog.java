/*
 * Shows a bottom sheet that opens the image picker in multi-select gallery mode or camera mode.
 * Photos are compressed and not cropped. The gallery picker starts with the images the caller had
 * already selected and caps the total at maxNum. Each choice launches the picker through the host
 * activity, then dismisses the sheet. Cancel only dismisses.
 */
package com.alletia.engagement.ui.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseDialogFragment;
import com.alletia.engagement.util.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 发动态/反馈选图：相册（多选，最多 maxNum 张，已选的带入）/ 拍照
 * 没有回调：结果由宿主 Activity 的 onActivityResult 收到，
 * 相册 requestCode 188（PictureConfig.CHOOSE_REQUEST），拍照 909（PictureConfig.REQUEST_CAMERA）
 */
public class SendPhotoDialog extends BaseDialogFragment {
    @BindView(R.id.tv_album)
    TextView tvAlbum;
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * The constructor copies the caller's entries into this list, so later adds or removes on the
     * caller's list do not change the picker's preselection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Passed to maxSelectNum. It is the gallery's total cap, counting the preselected images.
     */
    private int maxNum;

    public SendPhotoDialog(List<LocalMedia> selectList, int maxNum) {
        // A null list throws here, because addAll needs a collection.
        this.selectList.addAll(selectList);
        this.maxNum = maxNum;
    }

    @Override
    protected int LayoutResId() {
        return R.layout.dialog_send_photo;
    }

    @Override
    protected Dialog createDialog(Dialog dialog, Window window) {
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.Dialog_Bottom_Animator);
        window.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.tv_album, R.id.tv_camera, R.id.tv_cancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Multi-select gallery, 4 columns, with the built-in camera tile hidden. Images are
            // compressed at quality 80.
            case R.id.tv_album:
                // 用宿主 Activity 打开，结果回到 Activity 的 onActivityResult（弹窗可能挂在子 Fragment 上）
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(maxNum)
                        .selectionData(selectList)
                        .isPreviewImage(true)
                        .isCamera(false)
                        .isZoomAnim(true)
                        .isEnableCrop(false)
                        .isCompress(true)
                        .compressQuality(80)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                // The sheet closes only after the picker has been launched, so getActivity is read
                // while the fragment is still attached.
                dismiss();
                break;
            case R.id.tv_camera:
                // The camera takes one shot. Neither selectList nor maxNum is passed here, and the
                // same compression applies.
                PictureSelector.create(getActivity())
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isEnableCrop(false)
                        .isCompress(true)
                        .compressQuality(80)
                        .forResult(PictureConfig.REQUEST_CAMERA);
                // The sheet is dismissed after launching, the same as in the gallery branch.
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
