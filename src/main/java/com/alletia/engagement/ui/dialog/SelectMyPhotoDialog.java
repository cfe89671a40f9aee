/*
 * Shows a bottom sheet that opens the image picker in gallery mode or camera mode for a single
 * picture. The crop flag is fixed at construction, and with it the crop frame is locked to square
 * and cannot be rotated. Each choice launches the picker through the host activity with a request
 * code, then dismisses the sheet. Cancel only dismisses.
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

/**
 * 选择头像：相册 / 拍照，1:1 裁剪
 * 没有回调：结果由宿主 Activity 的 onActivityResult 收到，
 * 相册 requestCode 188（PictureConfig.CHOOSE_REQUEST），拍照 909（PictureConfig.REQUEST_CAMERA），裁剪后的图片是 getCutPath()
 */
public class SelectMyPhotoDialog extends BaseDialogFragment {
    @BindView(R.id.tv_album)
    TextView tvAlbum;
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Turns the picker's crop step on or off. The square ratio and the locked crop frame only
     * matter when it is true.
     */
    private boolean isCrop;

    public SelectMyPhotoDialog(boolean isCrop) {
        this.isCrop = isCrop;
    }

    @Override
    protected int LayoutResId() {
        return R.layout.dialog_select_my_photo;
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
            // Single-select gallery, 4 columns, with the picker's own camera tile hidden. Preview
            // and zoom animation are on.
            case R.id.tv_album:
                // 用宿主 Activity 打开，结果回到 Activity 的 onActivityResult
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .isPreviewImage(true)
                        .isCamera(false)
                        .isZoomAnim(true)
                        .isEnableCrop(isCrop)
                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(false)
                        .rotateEnabled(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                // The picker is launched before the sheet closes, so the request goes out while
                // the fragment is still attached to the activity.
                dismiss();
                break;
            case R.id.tv_camera:
                // Camera mode uses the same crop settings, but there is no grid or selection mode
                // because only one shot is taken.
                PictureSelector.create(getActivity())
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isEnableCrop(isCrop)
                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(false)
                        .rotateEnabled(false)
                        .forResult(PictureConfig.REQUEST_CAMERA);
                // As with the gallery, the sheet closes only after the picker has been launched.
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
