/*
 * Bottom sheet for typing a comment. It shows the given hint, opens the keyboard on the input, and
 * enables the send button only while text is present. On send it closes itself and hands the text
 * and the caller's type to baseCallBack. The send state lives in tvSend's selected flag, which the
 * text watcher updates and OnClick reads.
 */
package com.alletia.engagement.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseDialogFragment;


public class CommentDialog extends BaseDialogFragment {

    @BindView(R.id.et_pl)
    EditText etPl;
    @BindView(R.id.tv_send)
    TextView tvSend;
    private String hint = "评论提交后，将对所有人可见…";
    private int type=1;

    public CommentDialog(String hint, int type) {
        this.hint = hint;
        this.type = type;
    }

    @Override
    protected int LayoutResId() {
        return R.layout.dialog_comment;
    }

    @Override
    protected Dialog createDialog(Dialog dialog, Window window) {
        // Unlike the verification prompt, this sheet closes on back or an outside tap, and the
        // typed text is then not delivered.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.Dialog_Bottom_Animator);
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    protected void initView() {
        etPl.setHint(hint);
        etPl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character counts, so a single space enables sending.
                if (s.toString().length() > 0) {
                    tvSend.setSelected(true);

                } else {
                    tvSend.setSelected(false);
                }
            }
        });
        openKeyBoard(etPl);
    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.tv_send)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                // Clicks while the field is empty do nothing, because the selected flag is false.
                if (tvSend.isSelected()) {
                    dismiss();
                    baseCallBack.OnCallBack(this.etPl.getText().toString(),type);
                }
                break;
        }
    }
    public void openKeyBoard(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The 200 ms delay lets the dialog window gain focus first, since showSoftInput does not
        // open the keyboard for a view whose window is not yet focused. The cursor is then moved
        // to the end of any existing text.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
                editText.setSelection(editText.getText().length());
            }
        }, 200);

    }
}
