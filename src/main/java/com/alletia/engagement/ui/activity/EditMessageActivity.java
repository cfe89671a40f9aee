/*
 * Lets the user edit one profile text section, chosen by the "type" intent extra (1, 2, or any
 * other value for the third), with the input prefilled from the "content" extra. initView sets the
 * title, the hint and a fixed sample text shown in tvContent. It then attaches a TextWatcher that
 * keeps tvSend selected exactly while the input is non-empty. OnClick either copies the sample
 * into the input or, when tvSend is selected, sends an EditMessageRequest through PersonPresenter,
 * and the presenter's editMyInfo callback closes the screen. The other PersonContract.View
 * callbacks do nothing here.
 */
package com.alletia.engagement.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.response.AndAnalysisBean;
import com.alletia.engagement.bean.response.EditMessageRequest;
import com.alletia.engagement.bean.response.HomeBean;
import com.alletia.engagement.bean.response.LabelBean;
import com.alletia.engagement.bean.response.PersonBackgroundBean;
import com.alletia.engagement.bean.response.PersonMessageBean;
import com.alletia.engagement.contract.PersonContract;
import com.alletia.engagement.presenter.PersonPresenter;

import java.util.List;

/**
 * @class describe 编辑自我介绍、兴趣爱好、爱情观
 */

public class EditMessageActivity extends BaseMvpActivity<PersonPresenter> implements PersonContract.View {

    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Section selector read from the intent in initView: 1 and 2 pick the first two sections, and
     * any other value is sent as the love-viewpoint field.
     */
    private int type;
    private String content;

    @OnClick({R.id.tv_copy, R.id.tv_send})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // Replacing the input text fires the TextWatcher, so copying the non-empty sample
                // also selects tvSend.
                etContent.setText(tvContent.getText().toString());
                break;
            case R.id.tv_send:
                // The selected state acts as the enabled flag and is set only by the TextWatcher,
                // so a tap while the input is empty does nothing.
                if (tvSend.isSelected()) {
                    //发送保存
                    EditMessageRequest editMessageRequest = new EditMessageRequest();
                    if (type == 1) {
                        editMessageRequest.setPersonalIntroduction(etContent.getText().toString());
                    } else if (type == 2) {
                        editMessageRequest.setHobby(etContent.getText().toString());
                    } else {
                        editMessageRequest.setLoveViewpoint(etContent.getText().toString());
                    }

                    // The screen stays open until the presenter calls editMyInfo() back.
                    mPresenter.editMyInfo(editMessageRequest);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_message;
    }

    @Override
    public void initView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }

        // A missing type extra falls back to the first section. A missing content extra gives
        // null, which TextUtils.isEmpty treats as empty, so the hint is shown instead.
        type = getIntent().getIntExtra("type", 1);
        content = getIntent().getStringExtra("content");
        switch (type) {
            case 1:
                addTitle(toolbar, "自我介绍");
                if (!TextUtils.isEmpty(content)) {
                    etContent.setText(content);
                    etContent.setSelected(true);
                } else {
                    etContent.setHint("介绍一下自己帮助你发现更合适的人～");
                }
                tvContent.setText("83年巨蟹座，180cm,现居住于北京市海淀区，性格温和友善，积极向上，阳光开朗、独立自主，无不良嗜好。本科和硕士都就读于中国人民大学，毕业后就职于一家中型互联网公司，工作强度比较大，基本属于996工作制，收入稳定，奖金丰厚，较少应酬，年薪20W，现有车有房，小康家庭，父母身体健康，有一姐姐已婚，家庭无负担。即使目前一切安逸，也没有停止学习，始终在为能够创造更美好的生活而努力奋斗着。");
                break;
            case 2:
                addTitle(toolbar, "兴趣爱好");
                if (!TextUtils.isEmpty(content)) {
                    etContent.setText(content);
                    etContent.setSelected(true);
                } else {
                    etContent.setHint("说说自己平常喜欢做的事吧～");
                }
                tvContent.setText("喜欢美食，也喜欢做菜，甜品之类，非常享受做美食的过程，如果你也喜欢美食，那我们就可以一起交流研究啦。喜欢阅读听书，是阅读类产品的资深会员。作为一名运动爱好者，喜欢打羽毛球、跑步、登山等运动，虽然不能做的很好，但是我会尽力的去做好，让自己能在锻炼自我的同时，也给自己精神的鼓励。");
                break;
            case 3:
                addTitle(toolbar, "爱情观");
                if (!TextUtils.isEmpty(content)) {
                    etContent.setText(content);
                    etContent.setSelected(true);
                } else {
                    etContent.setHint("说说你理想中爱情的样子吧～");
                }
                tvContent.setText("因工作环境限制，目前圈子窄，接触适龄单身异性的机会少。情感经历简单，对感情不将就，不知不觉就单身到现在。一直努力提升自己，希望可以尽早找到合适白首的另一半。理想中的另一半不需要太优秀，只需有稳定的收入、孝顺父母、勤奋务实即可。可以一起看日出日落、云卷云舒。期待在这里遇见你，往后余生都是你。");
                break;
        }

        // The watcher is registered after the prefill above, so prefilled text does not select
        // tvSend; it becomes selected only after the first edit or copy.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                tvSend.setSelected(isHave());
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new PersonPresenter();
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

    /**
     * True when the input has at least one character; whitespace-only text counts, because only
     * the length is checked.
     */
    private boolean isHave() {
        return !TextUtils.isEmpty(etContent.getText().toString());

    }

    @Override
    public void getUserBackgroundPic(List<PersonBackgroundBean> list) {

    }

    @Override
    public void addAndCancelLiked(HomeBean message) {

    }

    @Override
    public void clickFollow() {

    }

    @Override
    public void userMainPage(PersonMessageBean personMessageBean) {

    }

    @Override
    public void editMyInfo() {
        // Success callback for the save request; finishing returns to the caller without passing a
        // result.
        finish();
    }

    @Override
    public void addToBlackUser() {

    }

    @Override
    public void addOrUpdateUserGoodLife() {

    }

    @Override
    public void addToTipOffUser() {

    }

    @Override
    public void getLabelList(List<LabelBean> labelBean) {

    }

    @Override
    public void faceTestAndAnalysis(AndAnalysisBean andAnalysisBean) {

    }
}
