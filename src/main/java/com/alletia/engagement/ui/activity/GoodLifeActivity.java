/*
 * Shows and edits the profile's five photo-and-text records, each keyed by a record type from 1 to
 * 5. initView reads the record list passed in the "data" extra and initData paints each record
 * into its slot. Tapping a slot's image either opens EditLiveActivity with the stored record or,
 * if the slot is empty, opens the gallery and then EditLiveActivity with the chosen image. The
 * list and the tapped type are shared state across these steps. A GoodLifeEvent later merges the
 * edited record back into the list and repaints.
 */
package com.alletia.engagement.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.response.PersonMessageBean;
import com.alletia.engagement.event.GoodLifeEvent;
import com.alletia.engagement.util.GlideEngine;
import com.alletia.engagement.util.ImageUtil;
import com.alletia.engagement.view.RectRoundedImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GoodLifeActivity extends BaseMvpActivity {

    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_live_content)
    TextView tvLiveContent;
    @BindView(R.id.iv_live_img)
    RectRoundedImageView ivLiveImg;
    @BindView(R.id.iv_live_edit)
    ImageView ivLiveEdit;
    @BindView(R.id.tv_like_content)
    TextView tvLikeContent;
    @BindView(R.id.iv_like_img)
    RectRoundedImageView ivLikeImg;
    @BindView(R.id.iv_like_edit)
    ImageView ivLikeEdit;
    @BindView(R.id.tv_tourism_content)
    TextView tvTourismContent;
    @BindView(R.id.iv_tourism_img)
    RectRoundedImageView ivTourismImg;
    @BindView(R.id.iv_tourism_edit)
    ImageView ivTourismEdit;
    @BindView(R.id.tv_animal_content)
    TextView tvAnimalContent;
    @BindView(R.id.iv_animal_img)
    RectRoundedImageView ivAnimalImg;
    @BindView(R.id.iv_animal_edit)
    ImageView ivAnimalEdit;
    @BindView(R.id.tv_other_content)
    TextView tvOtherContent;
    @BindView(R.id.iv_other_img)
    RectRoundedImageView ivOtherImg;
    @BindView(R.id.iv_other_edit)
    ImageView ivOtherEdit;
    @BindView(R.id.name)
    TextView name;
    private int type;
    /**
     * Records received from the caller; initData, getBean and OnEvent all read it, and OnEvent
     * replaces or appends entries in place.
     */
    private List<PersonMessageBean.SchoolUserGoodLifeListBean> schoolUserGoodLifeListBean;

    @Override
    public void initView() {
        addTitle(toolbar, "美好生活");
        // Assumes the caller put a serializable List of records under "data"; the cast is
        // unchecked, so a wrong element type fails only when a record is read.
        schoolUserGoodLifeListBean = (List<PersonMessageBean.SchoolUserGoodLifeListBean>) getIntent().getSerializableExtra("data");
        initData();
        // Picks the pronoun from the saved "userSex" preference: "1" gives one form, and any other
        // value gives the other.
        name.setText("通过照片让" + (SPUtils.getInstance().getString("userSex").equals("1") ? "她" : "他") + "了解我，比如生活照、兴趣爱好、旅行经历等等～");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound views are null until this runs, so nothing that touches the @BindView fields may
        // run earlier.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_life;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Maps each slot's image to a record type: live 1, like 2, tourism 3, animal 4, other 5.
     * initData uses the same numbers to pick the slot.
     */
    @OnClick({R.id.iv_live_img, R.id.iv_like_img, R.id.iv_tourism_img, R.id.iv_animal_img, R.id.iv_other_img})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_animal_img:
                openGoodLife(4);
                break;
            case R.id.iv_live_img:
                openGoodLife(1);
                break;
            case R.id.iv_like_img:
                openGoodLife(2);
                break;
            case R.id.iv_tourism_img:
                openGoodLife(3);
                break;
            case R.id.iv_other_img:
                openGoodLife(5);
                break;
        }
    }


    private void openGoodLife(int type) {
        // Kept in a field because the gallery returns asynchronously, and onActivityResult needs
        // to know which slot the picked image belongs to.
        this.type = type;
        // No record of this type means the slot is empty, so a new photo is picked first.
        // Otherwise the existing record is passed on to be edited.
        if (getBean(type) == null) {
            openGallery();
        } else {
            Intent it = new Intent(this, EditLiveActivity.class);
            it.putExtra("type", type);
            it.putExtra("data", getBean(type));
            ActivityUtils.startActivity(it);
        }
    }


    private PersonMessageBean.SchoolUserGoodLifeListBean getBean(int type) {
        PersonMessageBean.SchoolUserGoodLifeListBean found = null;
        // Scans the whole list without stopping early, so if two records share a type, the later
        // one wins. Returns null when none match.
        for (int i = 0; i < schoolUserGoodLifeListBean.size(); i++) {
            PersonMessageBean.SchoolUserGoodLifeListBean schoolUserGoodLifeListBean = this.schoolUserGoodLifeListBean.get(i);
            if (schoolUserGoodLifeListBean.getRecordType() == type) {
                found = schoolUserGoodLifeListBean;
            }
        }
        return found;
    }


    private void initData() {
        // Only touches slots that have a record; slots with no record keep whatever the layout or
        // an earlier pass set. Running it again after an update simply overwrites the same views.
        for (int i = 0; i < schoolUserGoodLifeListBean.size(); i++) {
            PersonMessageBean.SchoolUserGoodLifeListBean schoolUserGoodLifeListBean = this.schoolUserGoodLifeListBean.get(i);
            switch (schoolUserGoodLifeListBean.getRecordType()) {
                case 1:
                    // Reveals the slot's edit icon once a record exists. It is never hidden again
                    // here.
                    ivLiveEdit.setVisibility(View.VISIBLE);
                    // Loads the record's picture into the slot with rounded corners of 4.
                    ImageUtil.getInstance().RoundedCornersTransformation(this,schoolUserGoodLifeListBean.getRecordPicUrl(), ivLiveImg, 4);
                    tvLiveContent.setText("" + schoolUserGoodLifeListBean.getRecordContent());
                    break;
                case 2:
                    ivLikeEdit.setVisibility(View.VISIBLE);
                    ImageUtil.getInstance().RoundedCornersTransformation(this,schoolUserGoodLifeListBean.getRecordPicUrl(), ivLikeImg, 4);
                    tvLikeContent.setText("" + schoolUserGoodLifeListBean.getRecordContent());
                    break;
                case 3:
                    ivTourismEdit.setVisibility(View.VISIBLE);
                    ImageUtil.getInstance().RoundedCornersTransformation(this,schoolUserGoodLifeListBean.getRecordPicUrl(), ivTourismImg, 4);
                    tvTourismContent.setText("" + schoolUserGoodLifeListBean.getRecordContent());
                    break;
                case 4:
                    ivAnimalEdit.setVisibility(View.VISIBLE);
                    ImageUtil.getInstance().RoundedCornersTransformation(this,schoolUserGoodLifeListBean.getRecordPicUrl(), ivAnimalImg, 4);
                    tvAnimalContent.setText("" + schoolUserGoodLifeListBean.getRecordContent());
                    break;
                case 5:
                    ivOtherEdit.setVisibility(View.VISIBLE);
                    ImageUtil.getInstance().RoundedCornersTransformation(this,schoolUserGoodLifeListBean.getRecordPicUrl(), ivOtherImg, 4);
                    tvOtherContent.setText("" + schoolUserGoodLifeListBean.getRecordContent());
                    break;
            }
        }
    }

    @Override
    public void ImmersionBar() {
        // Dark status-bar icons, with the toolbar padded so it sits below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .fitsSystemWindows(true)
                .init();
    }


    private void openGallery() {
        // Single-image pick with the camera allowed, compression at quality 80 and no cropping.
        // Request code 188 is the value onActivityResult checks.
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
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // A cancelled pick leaves the screen unchanged.
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    Intent it = new Intent(this, EditLiveActivity.class);
                    // Only the first selection is used, since the picker allows one image. This
                    // path sends "img" and no "data", whereas the edit path in openGoodLife sends
                    // "data".
                    it.putExtra("img", selectList.get(0));
                    // Uses the type stored by openGoodLife, not a value carried in the result.
                    it.putExtra("type", type);
                    ActivityUtils.startActivity(it);
                }
                break;
        }
    }

    /*接收EventBus消息*/
    @Subscribe
    public void OnEvent(GoodLifeEvent event) {
        // Counts the list entries whose record type matches the event's. For example, with types
        // [1, 3] and an event of type 3, index 1 is replaced and the count is 1. An event of type
        // 2 matches nothing, so the count is 0 and it is appended, giving [1, 3, 2].
        int count = 0;
        for (int i = 0; i < schoolUserGoodLifeListBean.size(); i++) {
            if (event.getGoodLifeListBean().getRecordType() == schoolUserGoodLifeListBean.get(i).getRecordType()) {
                count += 1;
                schoolUserGoodLifeListBean.set(i, event.getGoodLifeListBean());
            }
        }
        if (count == 0) {
            schoolUserGoodLifeListBean.add(event.getGoodLifeListBean());
        }
        // Repaints every slot so the changed record's image, text and edit icon show.
        initData();
    }

    @Override
    public boolean useEventBus() {
        // Opts this screen into EventBus handling through the base class; OnEvent receives events
        // only while the activity is registered.
        return true;
    }

}
