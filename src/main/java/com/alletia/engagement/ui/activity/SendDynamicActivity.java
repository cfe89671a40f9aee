/*
 * Composes a new post from text, picked photos shown in a three-column grid, and an optional
 * location, then uploads the photos and publishes. Photo state lives in two parallel lists.
 * imageList holds the picker entries, and data holds the paths and sizes used by the grid and the
 * upload. Deletes, adds and re-picks keep the two lists in the same order and length. The send
 * button's selected state doubles as the "can send" flag and is true whenever data is non-empty.
 * Sending uploads data through CosXmlUtil, stores the joined URLs in sendDynamicRequest, and hands
 * publishing to the presenter via the handler. addFollowPublish then posts a DynamicEvent and
 * closes the screen.
 */
package com.alletia.engagement.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.PhotoAdapter;
import com.alletia.engagement.base.BaseCallBack;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.SendDynamicRequest;
import com.alletia.engagement.bean.response.CommentBean;
import com.alletia.engagement.bean.response.DynamicBean;
import com.alletia.engagement.bean.response.DynamicMessageNum;
import com.alletia.engagement.bean.response.DynamicOrUser;
import com.alletia.engagement.bean.response.ImageBean;
import com.alletia.engagement.bean.response.LocationBean;
import com.alletia.engagement.contract.CosXmlResultImp;
import com.alletia.engagement.contract.DynamicContract;
import com.alletia.engagement.event.DynamicEvent;
import com.alletia.engagement.event.DynamicPhotoEvent;
import com.alletia.engagement.presenter.DynamicPresenter;
import com.alletia.engagement.tencent.cosxml.CosXmlUtil;
import com.alletia.engagement.ui.dialog.SendPhotoDialog;
import com.alletia.engagement.util.CommonUtil;
import com.alletia.engagement.util.ImageUtil;
import com.alletia.engagement.util.TimeUtil;
import com.alletia.engagement.view.SpacesItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @describe：发布动态
 */
public class SendDynamicActivity extends BaseMvpActivity<DynamicPresenter> implements DynamicContract.View {

    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rc_photo)
    RecyclerView rcPhoto;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    private PhotoAdapter photoAdapter;
    /**
     * Grid model. It is created eagerly because initView fills it before building the adapter,
     * which holds this same list.
     */
    private List<ImageBean> data = new ArrayList<>();
    /**
     * Raw picker entries from the intent. They are handed by reference to SendPhotoDialog, so the
     * dialog works on the current selection.
     */
    private List<LocalMedia> imageList;
    private LocationBean locationBean;
    /**
     * Created once in initView and filled in stages: location in onActivityResult, text and time
     * on send, and image URLs after the upload.
     */
    private SendDynamicRequest sendDynamicRequest;

    /**
     * The upload success callback only sends an empty message here. The presenter call then runs
     * on this handler's looper, and the message's what value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            mPresenter.addFollowPublish(sendDynamicRequest);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_dynamic;
    }

    @Override
    public void initView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        addTitle(toolbar, "发布动态");

        // Expects a parcelable list under "data". The loop below reads its size, so the launcher
        // must supply it.
        imageList = getIntent().getParcelableArrayListExtra("data");
        sendDynamicRequest = new SendDynamicRequest();

        for (int i = 0; i < imageList.size(); i++) {
            // Chooses which path to measure. A compressed entry uses its compressed path. An
            // uncompressed one uses getPath() when that path contains "jpg" or "png" anywhere,
            // otherwise getRealPath(). For example, ".../a.png" uses getPath(), while a path with
            // neither substring falls back to getRealPath().
            if (imageList.get(i).isCompressed()) {
                // 有压缩
                ImageBean bean = new ImageBean();
                bean.setPath(imageList.get(i).getCompressPath());
                bean.setHight(ImageUtil.getInstance().getHight(bean.getPath()));
                bean.setWidth(ImageUtil.getInstance().getWidth(bean.getPath()));
                data.add(bean);
            } else {// 没压缩
                ImageBean bean = new ImageBean();
                if (imageList.get(i).getPath().contains("jpg") || imageList.get(i).getPath().contains("png")) {
                    bean.setPath(imageList.get(i).getPath());
                    bean.setHight(ImageUtil.getInstance().getHight(bean.getPath()));
                    bean.setWidth(ImageUtil.getInstance().getWidth(bean.getPath()));
                    data.add(bean);
                } else {
                    bean.setPath(imageList.get(i).getRealPath());
                    bean.setHight(ImageUtil.getInstance().getHight(bean.getPath()));
                    bean.setWidth(ImageUtil.getInstance().getWidth(bean.getPath()));
                    data.add(bean);
                }
            }
        }

        photoAdapter = new PhotoAdapter(data, this);
        rcPhoto.addItemDecoration(new SpacesItemDecoration(5, 5));
        rcPhoto.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        rcPhoto.setAdapter(photoAdapter);
        // The adapter reports an Integer position and an action string. "delete" removes the same
        // index from both lists to keep them aligned. "add" opens the photo dialog on imageList.
        // "look" opens a viewer at that position with the whole data list.
        photoAdapter.setCallBack((BaseCallBack<Integer, String>) (position, action) -> {
            if ("delete".equals(action)) {
                // intValue() forces remove(int) by index. Passing the Integer itself would call
                // remove(Object) and match nothing.
                data.remove(position.intValue());
                imageList.remove(position.intValue());
                photoAdapter.notifyDataSetChanged();
                tvSend.setSelected(isHave());
            } else if ("add".equals(action)) {
                SendPhotoDialog msdFragment = new SendPhotoDialog(imageList, 9);
                msdFragment.show(getSupportFragmentManager(), "sendPhotoDialog");
            } else if ("look".equals(action)) {
                Intent intent = new Intent(SendDynamicActivity.this, ShowDynamicActivity.class);
                intent.putExtra("data", (Serializable) data);
                intent.putExtra("position", position.intValue());
                ActivityUtils.startActivity(intent);
            }
        });
        // Initial state: sending is enabled only if the intent brought at least one image.
        tvSend.setSelected(isHave());
    }

    @Override
    public void initPresenter() {
        mPresenter = new DynamicPresenter();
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
    public boolean useEventBus() {
        return true;
    }

    /**
     * Mirrors the adapter's delete branch for a position carried in the event, keeping both lists
     * aligned and re-checking the send state.
     */
    @Subscribe
    public void OnDynamicEvent(DynamicPhotoEvent event) {
        data.remove(event.getPosition());
        imageList.remove(event.getPosition());
        photoAdapter.notifyDataSetChanged();
        tvSend.setSelected(isHave());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) { // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The selection replaces imageList rather than appending to it. data is rebuilt
                // from it, using the compressed path when compressed and otherwise getRealPath(),
                // without initView's jpg/png check.
                imageList.clear();
                imageList.addAll(selectList);
                this.data.clear();
                for (int i = 0; i < imageList.size(); i++) {
                    if (imageList.get(i).isCompressed()) {
                        ImageBean bean = new ImageBean();
                        bean.setPath(imageList.get(i).getCompressPath());
                        bean.setHight(ImageUtil.getInstance().getHight(bean.getPath()));
                        bean.setWidth(ImageUtil.getInstance().getWidth(bean.getPath()));
                        this.data.add(bean);
                    } else {
                        ImageBean bean = new ImageBean();
                        bean.setPath(imageList.get(i).getRealPath());
                        bean.setHight(ImageUtil.getInstance().getHight(bean.getPath()));
                        bean.setWidth(ImageUtil.getInstance().getWidth(bean.getPath()));
                        this.data.add(bean);
                    }
                }
                photoAdapter.notifyDataSetChanged();
            }
            // Camera results are rebuilt the same way as gallery results.
            if (requestCode == PictureConfig.REQUEST_CAMERA) { // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                imageList.clear();
                imageList.addAll(selectList);
                this.data.clear();
                for (int i = 0; i < imageList.size(); i++) {
                    if (imageList.get(i).isCompressed()) {
                        ImageBean bean = new ImageBean();
                        bean.setPath(imageList.get(i).getCompressPath());
                        bean.setHight(ImageUtil.getInstance().getHight(bean.getPath()));
                        bean.setWidth(ImageUtil.getInstance().getWidth(bean.getPath()));
                        this.data.add(bean);
                    } else {
                        ImageBean bean = new ImageBean();
                        bean.setPath(imageList.get(i).getRealPath());
                        bean.setHight(ImageUtil.getInstance().getHight(bean.getPath()));
                        bean.setWidth(ImageUtil.getInstance().getWidth(bean.getPath()));
                        this.data.add(bean);
                    }
                }
                photoAdapter.notifyDataSetChanged();
            }
            // Re-evaluated for every RESULT_OK, including request codes neither branch handles.
            tvSend.setSelected(isHave());
        }

        // Checked outside the RESULT_OK block, because the location screen's result code 1000 is
        // not RESULT_OK (-1).
        if (resultCode == 1000 && requestCode == 1000) {
            locationBean = (LocationBean) data.getSerializableExtra("data");

            // A title equal to the placeholder set in OnClick means no location. The label and
            // icon return to their defaults, and every address field is cleared with coordinates
            // set to 0.
            if ("不显示位置".equals(locationBean.getTitle())) {

                tvCity.setText("所在位置");
                ivLocation.setImageResource(R.mipmap.icon_home_position);
                tvCity.setTextColor(Color.parseColor("#333333"));
                sendDynamicRequest.setAddress(null);
                sendDynamicRequest.setLatitude(0);
                sendDynamicRequest.setLongitude(0);
                sendDynamicRequest.setAddressDetail(null);
                sendDynamicRequest.setAddressCode(null);
            } else {

                // String concatenation turns a null title into the text "null" instead of an empty
                // label.
                tvCity.setText("" + locationBean.getTitle());
                ivLocation.setImageResource(R.mipmap.icon_position);
                tvCity.setTextColor(Color.parseColor("#5CAC5D"));

                sendDynamicRequest.setAddress(locationBean.getAddress());
                sendDynamicRequest.setLatitude(locationBean.getLatitude());
                sendDynamicRequest.setLongitude(locationBean.getLongitude());
                // The title, not the details, is stored as addressDetail, matching what tvCity
                // displays.
                sendDynamicRequest.setAddressDetail(locationBean.getTitle());
                sendDynamicRequest.setAddressCode(locationBean.getAddressCode());
            }
        }
    }


    /**
     * True when data holds at least one image. Drives tvSend's selected state.
     */
    private boolean isHave() {
        return data.size() > 0;
    }

    @OnClick({R.id.ll_location, R.id.tv_send})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_location:
                // The first tap seeds a placeholder bean, marked selected, with the same title
                // onActivityResult checks for. Later taps pass the last choice returned.
                if (locationBean == null) {
                    locationBean = new LocationBean();
                    locationBean.setSelect(true);
                    locationBean.setTitle("不显示位置");
                    locationBean.setDetails("");
                }
                Intent intent = new Intent(this, LocationActivity.class);
                intent.putExtra("select", locationBean);
                // Request code 1000 pairs with the result check in onActivityResult.
                ActivityUtils.startActivityForResult(this, intent, 1000);
                break;
            case R.id.tv_send:
                // Proceeds only when CommonUtil.isFastClick() returns true. The click has already
                // passed through the binding's debouncing listener.
                if (CommonUtil.isFastClick()) {
                    sendDynamicRequest.setTitle(etContent.getText().toString());
                    sendDynamicRequest.setTime(TimeUtil.getInstance().NowTime());

                    // Selected works as an armed flag. It is cleared before the upload so repeat
                    // taps skip, and restored only on failure. With no images it is never
                    // selected, so nothing is sent, even though text and time were already stored.
                    if (tvSend.isSelected()) {
                        tvSend.setSelected(false);
                        ivLoading.setVisibility(View.VISIBLE);
                        Glide.with(this).load(R.drawable.loading).into(ivLoading);

                        // Failure switches to the UI thread with runOnUiThread, and success posts
                        // to the handler. Neither path touches views or the presenter directly
                        // from the callback.
                        CosXmlUtil.getInstance().upLoadMultiple(this, data, new CosXmlResultImp() {
                            @Override
                            public void onSuccess(String path) {

                            }

                            @Override
                            public void onSuccess(List<String> path) {
                                // The uploaded URLs are joined into one string by ListToString
                                // before publishing.
                                sendDynamicRequest.setPicImageUrl(CommonUtil.getInstance().ListToString(path));
                                handler.sendEmptyMessage(1);
                            }

                            @Override
                            public void onFail() {
                                runOnUiThread(() -> {
                                    ivLoading.setVisibility(View.GONE);
                                    tvSend.setSelected(true);
                                    CommonUtil.showToast("文件上传失败");
                                });
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public void addFollowPublish() {
        ivLoading.setVisibility(View.GONE);
        EventBus.getDefault().post(new DynamicEvent());
        CommonUtil.showToast("发布成功");
        finish();
    }

    /**
     * The remaining DynamicContract callbacks are not used by this screen and are left empty.
     */
    @Override
    public void getPagePublishComment(List<CommentBean> list) {

    }

    @Override
    public void delFollowPublish(int position) {

    }

    @Override
    public void addPublishComment(List<CommentBean> list, int type, int num) {

    }

    @Override
    public void updatePublishLikedNum(Boolean isLike, View view, int startScale) {

    }

    @Override
    public void getNoReadPublishCommentNum(DynamicMessageNum num) {

    }

    @Override
    public void updateCommentLikedNum(int startScale) {

    }

    @Override
    public void findAllFollowPublish(DynamicOrUser dynamicOrUser) {

    }

    @Override
    public void batchAddFollowUser(String userIds) {

    }

    @Override
    public void findNearFollowPublish(List<DynamicBean> list) {

    }

    @Override
    public void clickFollow() {

    }

    @Override
    public void findToUserFollowPublish(List<DynamicBean> publishList) {

    }

    @Override
    public void getPublishInfoById(DynamicBean bean) {

    }
}
