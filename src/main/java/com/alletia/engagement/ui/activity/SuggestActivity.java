/*
 * Feedback screen where the user picks issue or suggestion mode, writes a description, can choose
 * a problem category through SuggestActivity's companion SuggestClassicActivity, attaches photos
 * and then submits through MinePresenter. Each text edit, mode toggle and category result writes
 * into the shared suggestRequest and recomputes tvNext's selected state with isHave; tvNext only
 * submits while it is selected. Photos live in two parallel lists, imageList for the picker and
 * data for the grid adapter, which onActivityResult rebuilds together. Submission uploads any
 * photos first, stores the joined URLs on the request and then messages the handler, which calls
 * the presenter; the presenter's addProblemSuggest callback toasts and closes the screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.PhotoSuggestAdapter;
import com.alletia.engagement.base.BaseCallBack;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.SuggestRequest;
import com.alletia.engagement.bean.response.ImageBean;
import com.alletia.engagement.bean.response.UserBean;
import com.alletia.engagement.contract.CosXmlResultImp;
import com.alletia.engagement.contract.MineContract;
import com.alletia.engagement.presenter.MinePresenter;
import com.alletia.engagement.tencent.cosxml.CosXmlUtil;
import com.alletia.engagement.ui.dialog.SendPhotoDialog;
import com.alletia.engagement.util.CommonUtil;
import com.alletia.engagement.util.ImageUtil;
import com.alletia.engagement.view.SpacesItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题与建议
 */
public class SuggestActivity extends BaseMvpActivity<MinePresenter> implements MineContract.View {

    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.tv_suggest)
    TextView tvSuggest;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.ll_suggest_classic)
    LinearLayout llSuggestClassic;
    @BindView(R.id.tv_suggest_classic)
    TextView tvSuggestClassic;


    private PhotoSuggestAdapter photoAdapter;
    /**
     * Index of the chosen category row, sent to SuggestClassicActivity so it can mark that row;
     * 100 matches none of its indexes 0 to 7, so nothing is marked before the first pick.
     */
    private int position =100;

    /**
     * One request object built up across the screen: type, description, category and uploaded
     * picture URLs are set on it as the user acts, and it is sent as it stands on submit.
     */
    private SuggestRequest suggestRequest =new SuggestRequest();
    /**
     * Picker results, kept index-aligned with data so that a delete at index i removes the same
     * photo from both lists.
     */
    private List<LocalMedia> imageList =new ArrayList<>();
    /**
     * Grid items built from imageList, each holding the compressed path when there is one, else
     * the real path, plus image width and height; this is also the list that gets uploaded.
     */
    private List<ImageBean> data =new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggest;
    }

    @Override
    public void initView() {
        if (mPresenter!=null){
            mPresenter.attachView(this);
        }
        // Starts in issue mode, matching the tv_issue branch of OnClick; the type is set before
        // isHave runs because isHave reads it.
        tvIssue.setSelected(true);
        tvSuggest.setSelected(false);
        suggestRequest.setFeedbackType("1");
        tvNext.setSelected(isHave());
            llSuggestClassic.setVisibility(View.VISIBLE);
        addTitle(toolbar, "问题与建议");

        photoAdapter = new PhotoSuggestAdapter(data,this);
        rc.addItemDecoration(new SpacesItemDecoration(5, 5));
        // Four-column vertical grid for the attached photos.
        rc.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        rc.setAdapter(photoAdapter);

        // The adapter reports row actions as an index plus a verb: delete removes that index from
        // both lists, add opens the photo dialog with the current picks.
        photoAdapter.setCallBack((BaseCallBack<Integer, String>) (integer, s) -> {
            if ("delete".equals(s)){
                // intValue() makes this remove(int), removing by position, rather than
                // remove(Object) on the boxed Integer.
                data.remove(integer.intValue());
                imageList.remove(integer.intValue());
                photoAdapter.notifyDataSetChanged();
            }else if ("add".equals(s)){
                new SendPhotoDialog(imageList, 4).show(getSupportFragmentManager(), "sendPhotoDialog");
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies the whole text after each edit so the request holds the current
                // description, then re-evaluates the submit state; clearing the text turns tvNext
                // off again.
                suggestRequest.setProblemDescription(etContent.getText().toString());
                tvNext.setSelected(isHave());
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new MinePresenter();
    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void myMainPage(UserBean bean) {

    }

    /**
     * Presenter callback once the submission returns; shows a submitted toast and closes the
     * screen.
     */
    @Override
    public void addProblemSuggest() {
        CommonUtil.showToast("提交成功");
        finish();
    }

    /**
     * All four clickable views share this handler.
     */
    @OnClick({R.id.tv_issue, R.id.tv_suggest, R.id.tv_next,R.id.ll_suggest_classic})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Issue mode uses type 1 and shows the category row, which isHave then requires;
            // suggestion mode uses type 2 and hides the row, so only the description is needed
            // there.
            case R.id.tv_issue:
                tvIssue.setSelected(true);
                tvSuggest.setSelected(false);
                suggestRequest.setFeedbackType("1");
                tvNext.setSelected(isHave());
                llSuggestClassic.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_suggest:
                tvIssue.setSelected(false);
                tvSuggest.setSelected(true);
                suggestRequest.setFeedbackType("2");
                tvNext.setSelected(isHave());
                llSuggestClassic.setVisibility(View.GONE);
                break;
            case R.id.ll_suggest_classic:
                // Opens the category list with request code 1 and the last picked index; the reply
                // is read in onActivityResult under request code 1 and result code 1.
                Intent intent1 =new Intent(this,SuggestClassicActivity.class);
                intent1.putExtra("position",position);
                ActivityUtils.startActivityForResult(this,intent1,1);
                break;
            case R.id.tv_next:
                // tvNext's selected state is the enable flag kept by isHave, so taps while the
                // form is incomplete do nothing.
                if (tvNext.isSelected()){
                    // With photos, submission waits for the upload; without them, the request goes
                    // straight to the presenter with no picture URLs set.
                    if (data.size()>0){
                        CosXmlUtil.getInstance().upLoadMultiple(this, data, new CosXmlResultImp() {
                            @Override
                            public void onSuccess(String path) {

                            }

                            @Override
                            public void onSuccess(List<String> path) {
                                // The uploaded paths are joined into one string for the request,
                                // then the handler is messaged to submit.
                                suggestRequest.setProblemPicUrl(CommonUtil.getInstance().ListToString(path));
                                handler.sendEmptyMessage(1);
                            }

                            @Override
                            public void onFail() {
                                // On upload failure only a toast is shown and nothing is
                                // submitted, so the user can tap again.
                                CommonUtil.showToast("文件上传失败");
                            }
                        });
                    }else {
                        mPresenter.addProblemSuggest(suggestRequest);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SuggestClassicActivity replies with result code 1, which differs from RESULT_OK (-1), so
        // this branch and the picker branch below never both run. Example: picking the third row
        // sets position 2 and shows and stores that row's name.
        if (requestCode ==1&&resultCode==1){
            position = data.getIntExtra("position",0);
            tvSuggestClassic.setText(data.getStringExtra("name"));
            // Sets the label to opaque grey 0xff666666 once a real category name is shown.
            tvSuggestClassic.setTextColor(0xff666666);
            suggestRequest.setProblemClass(data.getStringExtra("name"));

            // Storing a category can complete issue mode, so the submit state is recomputed.
            tvNext.setSelected(isHave());
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Gallery and camera results are handled the same way: previous picks are
                // replaced, not appended, and data is rebuilt from them so both lists stay
                // aligned.
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> imgList = PictureSelector.obtainMultipleResult(data);
                    imageList.clear();
                    imageList.addAll(imgList);
                    this.data.clear();
                    for (int i = 0; i < imageList.size(); i++) {
                        // The compressed copy's path is used when the picker compressed the image,
                        // otherwise the real path; width and height are read from whichever file
                        // was chosen.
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
                    break;
                case PictureConfig.REQUEST_CAMERA:
                        List<LocalMedia>  imgLis = PictureSelector.obtainMultipleResult(data);
                        imageList.clear();
                        imageList.addAll(imgLis);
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
                    break;
            }
        }
    }
 // 必填项都已填写时才可提交
 private boolean isHave(){

        // In issue mode (type 1) category, type and description must all be non-empty; in any
        // other mode only type and description. Example: type 2 with description "slow" returns
        // true with no category.
        if (suggestRequest.getFeedbackType().equals("1")){
            if (TextUtils.isEmpty(suggestRequest.getProblemClass())||TextUtils.isEmpty(suggestRequest.getFeedbackType())||TextUtils.isEmpty(suggestRequest.getProblemDescription())){
                return false;
            }else {
                return true;
            }
        }else {
            if (TextUtils.isEmpty(suggestRequest.getFeedbackType())||TextUtils.isEmpty(suggestRequest.getProblemDescription())){
                return false;
            }else {
                return true;
            }
        }

    }

    // 图片上传完成后在主线程提交反馈
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Any message triggers the submit; msg.what is not checked, so the 1 sent after upload
            // is only a signal.
            mPresenter.addProblemSuggest(suggestRequest);
        }
    };
}
