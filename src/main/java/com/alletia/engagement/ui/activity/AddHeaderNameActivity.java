/*
 * Lets a user pick or shoot an avatar, enter a name, pass a face check and then go on to name
 * certification. The shared state is a MessageRequest loaded from SPUtils under "message". The
 * name watcher writes its user name, the upload callback writes its head and original picture
 * URLs, and the face-check result keeps or clears those URLs. A picked image flows from
 * onActivityResult to compress, which passes two files to upLoad; the handler then gives the
 * uploaded paths to the presenter's face check. tvNext's selected state mirrors isHave and gates
 * leaving the screen.
 */
package com.alletia.engagement.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.MessageRequest;
import com.alletia.engagement.bean.response.AndAnalysisBean;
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
import com.alletia.engagement.util.NBPermission;
import com.alletia.engagement.util.WordFilter;
import com.alletia.engagement.view.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 添加头像和名字
 */
public class AddHeaderNameActivity extends BaseMvpActivity<PersonPresenter> implements PersonContract.View {

    @BindView(R.id.iv_add_header)
    CircleImageView ivAddHeader;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Registration data carried across screens. It is read in initView and written back to SPUtils
     * after a passed face check and before moving on.
     */
    private MessageRequest messageRequest;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    /**
     * Sensitive-word filter. OnClick counts any <mgc> or </mgc> in its output as a hit.
     */
    private WordFilter mKeywordFilter;
    /**
     * Created on the thread that builds the activity, so upload results posted here reach the
     * presenter on that thread. msg.obj must be a non-empty List<String> of uploaded paths, and
     * only its first entry is sent for the face check.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<String> list = (List<String>) msg.obj;
            mPresenter.faceTestAndAnalysis(list.get(0));
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. Type 1 marks a gallery pick and type 2 a camera shot, which
        // decides how compress finds the original file.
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
     * Needs at least one LocalMedia with a crop path. The first ImageBean is the cropped picture,
     * which is also shown at once in ivAddHeader. The second is the full original, taken from its
     * real path for gallery picks or resolved from its URI for camera shots. It is scaled to fit
     * 1080x1920 as JPEG at quality 80 into the public Pictures folder.
     */
    private void compress(List<LocalMedia> imgCall, int type) {
        ImageBean imageFirst = new ImageBean();
        imageFirst.setPath(imgCall.get(0).getCutPath());
        imageFirst.setHight(ImageUtil.getInstance().getHight(imageFirst.getPath()));
        imageFirst.setWidth(ImageUtil.getInstance().getWidth(imageFirst.getPath()));
        ImageUtil.getInstance().setImg(this, imgCall.get(0).getCutPath(), ivAddHeader);
        String path;
        File file;
        if (type == 1) {
            path = imgCall.get(0).getRealPath();
            file = new File(path);
        } else {
            path = CommonUtil.getInstance().getRealPathFromUri(this, imgCall.get(0).getPath());
            file = new File(path);
        }
        ImageBean imageSecond = new ImageBean();
        File newFile = new CompressHelper.Builder(this)
                .setMaxWidth(1080)
                .setMaxHeight(1920)
                .setQuality(80)
                .setFileName("IMG_" + System.currentTimeMillis())
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                .build()
                .compressToFile(file);
        // If compression returns no file, the cropped picture is uploaded in its place, so both
        // entries point to the same file.
        imageSecond.setPath(newFile!=null?newFile.getPath():imgCall.get(0).getCutPath());
        imageSecond.setHight(ImageUtil.getInstance().getHight(imageSecond.getPath()));
        imageSecond.setWidth(ImageUtil.getInstance().getWidth(imageSecond.getPath()));
        // upLoad tells the two images apart by the size encoded in each returned path, not by
        // their position in this list.
        List<ImageBean> list = new ArrayList<>();
        list.add(imageFirst);
        list.add(imageSecond);
        upLoad(list);
    }

    private void upLoad(List<ImageBean> list) {
        // Hides the failed-face warning while a new upload runs.
        tvShow.setVisibility(View.GONE);
        CosXmlUtil.getInstance().upLoadMultiple(this, list, new CosXmlResultImp() {
            @Override
            public void onSuccess(String cosPath) {

            }

            @Override
            public void onSuccess(List<String> cosPath) {
                // Acts only when exactly two paths come back. Any other count leaves the request
                // unchanged and skips the face check.
                if (cosPath.size() == 2) {
                    if (cosPath.size() == 2) {
                        for (int i = 0; i < cosPath.size(); i++) {
                            // Decodes "%3D" so the size marker can be found. The URL that gets
                            // stored is the undecoded path.
                            String result = cosPath.get(i).replace("%3D", "=");
                            String[] resultArr;
                            // Paths carry size=<width>_<height>. For example, size=300_300 is
                            // square and becomes the head image, while size=1080_1920 becomes the
                            // original picture. A path without the marker sets neither, and a
                            // non-numeric part throws NumberFormatException.
                            if (result.contains("size=")) {
                                resultArr = result.split("size=");
                                resultArr = resultArr[1].trim().split("_");
                                int width = Integer.parseInt(resultArr[0]);
                                int hight = Integer.parseInt(resultArr[1]);
                                if (width == hight) {
                                    messageRequest.setHeadImageUrl(cosPath.get(i));
                                } else {
                                    messageRequest.setOriginalPicUrl(cosPath.get(i));
                                }
                            }
                        }
                    }
                    // Posted through the handler, not called directly, so the presenter call and
                    // the view updates in faceTestAndAnalysis run on the handler's thread.
                    Message msg = Message.obtain();
                    msg.obj = cosPath;
                    handler.sendMessage(msg);
                }

            }

            @Override
            public void onFail() {
                CommonUtil.showToast("文件上传失败");
            }
        });
    }

    @OnClick({R.id.iv_add_header, R.id.tv_next})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_header:
                new SelectMyPhotoDialog(true).show(getSupportFragmentManager(), "selectPhoto");
                break;
            case R.id.tv_next:
                // The name is screened before the selected check, so a flagged name shows the
                // toast even while the button is not selected.
                String filterName = mKeywordFilter.filter_jk_info2(etName.getText().toString());
                if (filterName.contains("<mgc>")||filterName.contains("</mgc>")){
                    CommonUtil.showToast("你的姓名中包含敏感词");
                    return;
                }
                // Selected means isHave held at the last update: there is a head image URL and a
                // trimmed name of two or more characters.
                if (tvNext.isSelected()) {
                    // The request is saved and NameCertificationActivity is started with type 2
                    // only after CAMERA permission is granted.
                    NBPermission.getPermission(this, true, new NBPermission.PermissionSuccess() {
                        @Override
                        public void success() {
                            SPUtils.getInstance().put("message",new Gson().toJson(messageRequest));
                            Intent intent = new Intent(AddHeaderNameActivity.this,
                                    NameCertificationActivity.class);
                            intent.putExtra("type",2);
                            ActivityUtils.startActivity(intent);
                        }
                    }, Manifest.permission.CAMERA);
                }
                break;
        }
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
    public int getLayoutId() {
        return R.layout.activity_add_header_name;
    }

    @Override
    public void initView() {
        // The warm-up call runs on a new thread and its result is discarded. Later filter calls in
        // OnClick run on the main thread.
        mKeywordFilter = new WordFilter();
        new Thread(() -> {
            mKeywordFilter.filter_jk_info2("初始化");
        }).start();
        addTitle(toolbar,"");
        // Guard for a missing presenter. When initPresenter has run, the view is attached here
        // before any face-check result can arrive.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Gson returns null when no value is stored under the key, and every later use
        // dereferences messageRequest, so a MessageRequest must already be saved under "message".
        messageRequest = new Gson().fromJson(SPUtils.getInstance().getString("message", null), MessageRequest.class);
        // Restores the button state, name and avatar from the saved request.
        tvNext.setSelected(isHave());
        if (!TextUtils.isEmpty(messageRequest.getUserName())) {
            etName.setText(messageRequest.getUserName());
        }
        if (!TextUtils.isEmpty(messageRequest.getHeadImageUrl())) {
            ImageUtil.getInstance().setImg(this, messageRequest.getHeadImageUrl(), ivAddHeader);
        }
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Names shorter than two trimmed characters are stored as empty, so isHave fails.
                // For example, " a " trims to "a" and clears the name, while "Li" is kept.
                if (s.toString().trim().length() >= 2) {
                    messageRequest.setUserName(s.toString().trim());
                } else {
                    messageRequest.setUserName("");
                }
                tvNext.setSelected(isHave());
            }
        });
        // Any focus change clears the hint, and the hint is never restored.
        etName.setOnFocusChangeListener((v, hasFocus) -> etName.setHint(""));
    }

    /**
     * True only when both a head image URL and a user name are non-empty. The result drives
     * tvNext's selected state.
     */
    private boolean isHave() {
        return !TextUtils.isEmpty(messageRequest.getHeadImageUrl()) && !TextUtils.isEmpty(messageRequest.getUserName());
    }

    /**
     * The remaining PersonContract.View callbacks are left empty on this screen.
     */
    @Override
    public void getUserBackgroundPic(List<PersonBackgroundBean> list) {

    }

    @Override
    public void editMyInfo() {

    }

    @Override
    public void getLabelList(List<LabelBean> list) {

    }

    @Override
    public void initPresenter() {
        // Creates the presenter that initView attaches to this view.
        mPresenter = new PersonPresenter();
    }

    @Override
    public void faceTestAndAnalysis(AndAnalysisBean andAnalysisBean) {
        // A passed check hides the warning and saves the request with its URLs. A failed check
        // shows the warning and drops both URLs, so the user must pick a new photo before next can
        // be selected again.
        if (andAnalysisBean.isResultStatus()) {
            tvShow.setVisibility(View.GONE);
            SPUtils.getInstance().put("message",new Gson().toJson(messageRequest));
        } else {
            tvShow.setVisibility(View.VISIBLE);
            messageRequest.setHeadImageUrl(null);
            messageRequest.setOriginalPicUrl(null);
        }
        tvNext.setSelected(isHave());
    }

    @Override
    public void addToBlackUser() {

    }

    @Override
    public void addToTipOffUser() {

    }

    @Override
    public void userMainPage(PersonMessageBean persontal) {

    }

    @Override
    public void addAndCancelLiked(HomeBean nearByBean) {

    }

    @Override
    public void clickFollow() {

    }

    @Override
    public void addOrUpdateUserGoodLife() {

    }
}
