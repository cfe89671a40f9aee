/*
 * A centred dialog that collects a name, a phone number and an email address for an application,
 * headed by the "name" argument. Three text watchers copy each field into one ActivityRequest and
 * mark the confirm button selected only while all three are non-empty. A click on confirm then
 * checks the phone and email formats, passes the request to baseCallBack with type "apply", and
 * dismisses. initView creates the ActivityRequest, so the watchers, isHave and OnClick all depend
 * on initView having run.
 */
package com.alletia.engagement.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseDialogFragment;
import com.alletia.engagement.bean.request.ActivityRequest;
import com.alletia.engagement.util.CommonUtil;

/**
 * 申请弹窗
 */

public class ApplyDialog extends BaseDialogFragment {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    /**
     * The text watchers fill this request as the user types, and the same instance goes to the
     * callback, so it holds the field contents at click time.
     */
    private ActivityRequest activityRequest;
    private String name;

    /**
     * The framework uses this no-argument constructor when it re-creates the fragment; the saved
     * arguments are restored separately.
     */
    public ApplyDialog() {
    }

    /**
     * Keeping the name in the arguments bundle instead of a field lets it survive re-creation of
     * the fragment.
     */
    public ApplyDialog(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        setArguments(bundle);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected Dialog createDialog(Dialog dialog, Window window) {
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is 80% of the screen, so a 1080 px screen gives 864 px; the negative y offset
        // lifts the dialog 50dp above centre.
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        attributes.y = -SizeUtils.dp2px(50);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);

        return dialog;
    }

    @Override
    protected int LayoutResId() {
        return R.layout.dialog_apply;
    }

    @Override
    protected void initView() {
        name = getArguments().getString("name");
        tvTitle.setText("" + name);
        activityRequest = new ActivityRequest();
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!RegexUtils.isMobileSimple(etPhone.getText().toString())) {
                    CommonUtil.showToast("号码格式不正确");
                }
                // Each watcher stores its own field and then re-evaluates isHave, so the button
                // state always matches all three current values.
                activityRequest.setUserEmail(editable.toString());
                // The selected state drives the confirm button's look and is also the gate that
                // OnClick checks.
                tvSure.setSelected(isHave());

            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                activityRequest.setUserPhone(editable.toString());
                tvSure.setSelected(isHave());

            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                activityRequest.setUserName(editable.toString());
                tvSure.setSelected(isHave());

            }
        });
    }

    @OnClick({R.id.tv_sure})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Clicks on an unselected button are ignored. For example, with the phone filled
                // but the email "a@b" failing isEmail, an email toast appears and the dialog stays
                // open.
                if (tvSure.isSelected()) {
                    if (RegexUtils.isMobileExact(etPhone.getText().toString())) {
                        if (RegexUtils.isEmail(etEmail.getText().toString())) {
                            if (baseCallBack != null) {   // a dialog the system restored has no host callback
                                baseCallBack.OnCallBack(activityRequest, "apply");
                            }
                            // The dialog is dismissed whether or not a callback exists.
                            dismiss();
                        } else {
                            CommonUtil.showToast("邮箱格式不正确");
                        }
                    } else {
                        CommonUtil.showToast("号码格式不正确");
                    }
                }
                break;
        }
    }

    /**
     * TextUtils.isEmpty treats null as empty, so this returns false until all three fields have
     * been typed into at least once.
     */
    private boolean isHave() {
        return !TextUtils.isEmpty(activityRequest.getUserPhone()) && !TextUtils.isEmpty(activityRequest.getUserEmail()) && !TextUtils.isEmpty(activityRequest.getUserName());
    }

}
