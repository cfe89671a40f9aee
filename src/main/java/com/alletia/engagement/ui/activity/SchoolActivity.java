/*
 * Lets the user enter a graduating school, with suggestions from AdressUtil's school list, checks
 * the text with WordFilter and returns it to the caller. initView starts the filter on a
 * background thread, wires the text field, shows the keyboard and fills in any "school" extra.
 * Confirming runs the filter on the text. When neither marker tag appears in the result, the
 * screen finishes with result code 1 and puts the text in the "school" extra.
 */
package com.alletia.engagement.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.AutoAdapter;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.response.SchoolBean;
import com.alletia.engagement.util.AdressUtil;
import com.alletia.engagement.util.CommonUtil;
import com.alletia.engagement.util.DrawableUtil;
import com.alletia.engagement.util.WordFilter;

import java.util.ArrayList;
import java.util.List;

public class SchoolActivity extends BaseMvpActivity {


    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_school)
    AutoCompleteTextView etSchool;
    @BindView(R.id.v_view)
    View vView;
    @BindView(R.id.tv_sure)
    TextView tvSure;


    /**
     * Shared by the warm-up thread started in initView and the confirm click, which calls it on
     * the main thread.
     */
    private WordFilter mKeywordFilter;


    private AutoAdapter autoAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_school;
    }

    @Override
    public void initView() {

        addTitle(toolbar, "毕业院校");

        mKeywordFilter = new WordFilter();
        // Warm up the keyword filter off the main thread
        new Thread(() -> mKeywordFilter.filter_jk_info2("初始化")).start();
        setSchool();
        openKeyBoard(etSchool);

        // A non-empty "school" extra fills in the field and shows the clear icon on the right.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("school"))){
            etSchool.setText(getIntent().getStringExtra("school") + "");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_university_delete);
            // setCompoundDrawables draws a drawable at its own bounds, so they are set first, here
            // to its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            etSchool.setCompoundDrawables(null, null, drawable, null);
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

    public void openKeyBoard(EditText mEditText)
    {
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        // The keyboard is requested 200 ms after the focus request, and the cursor is then placed
        // after the last character.
        mEditText.postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEditText, 0);
                mEditText.setSelection(mEditText.getText().length());
            }
        }, 200);
    }

    private void setSchool(){

        etSchool.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text: typing one letter adds it,
                // and deleting that letter removes it.
                if (s.length() > 0){
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_university_delete);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    etSchool.setCompoundDrawables(null, null, drawable, null);
                }else {
                    etSchool.setCompoundDrawables(null, null, null, null);
                }
            }
        });

        etSchool.setOnFocusChangeListener((view, b) -> {
            // Any focus change, gained or lost, empties the hint.
            etSchool.setHint("");
        });

        // Only the names go to AutoAdapter, so the suggestions are plain strings.
        List<SchoolBean> school = AdressUtil.getInstance().getSchoolList(this);

        List<String> schoolList = new ArrayList<>();
        for (int i = 0 ;i < school.size() ;i ++){
            schoolList.add(school.get(i).getName());
        }

        autoAdapter = new AutoAdapter(this, schoolList);

        etSchool.setAdapter(autoAdapter);

        // DrawableUtil reports taps on the field's compound drawables; a tap on the right one
        // clears the text, and the watcher then hides the icon.
        new DrawableUtil(etSchool, new DrawableUtil.OnDrawableListener() {
            @Override
            public void onLeft(View v, Drawable drawable) {

            }

            @Override
            public void onRight(View v, Drawable drawable) {
                etSchool.setText("");
            }
        });
    }

    @OnClick(R.id.tv_sure)
    public void OnClick(View view){
        if (view.getId() == R.id.tv_sure) {
            // Empty input shows a toast and leaves the screen open.
            if (!TextUtils.isEmpty(etSchool.getText().toString())){
                String keyWord = mKeywordFilter.filter_jk_info2(etSchool.getText().toString());
                // A result that contains either marker tag counts as a sensitive-word hit and
                // blocks the return.
                if (keyWord.contains("<mgc>") || keyWord.contains("</mgc>")){
                    CommonUtil.showToast("你的学校中包含敏感词");
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("school",etSchool.getText().toString());
                    // The caller gets result code 1 along with the text as typed, not the filter's
                    // output.
                    setResult(1,intent);
                    finish();
                }
            }else {
                CommonUtil.showToast("学校不能为空");
            }
        }
    }

    /**
     * Left empty; this screen makes no presenter calls.
     */
    @Override
    public void initPresenter() {

    }
}
