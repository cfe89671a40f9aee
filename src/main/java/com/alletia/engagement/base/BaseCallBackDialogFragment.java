/*
 * Base for dialog fragments that build their own untitled Dialog from a subclass layout, with a
 * transparent window background. onCreateDialog inflates the layout, binds views with ButterKnife,
 * then calls initPresenter, initView and createDialog in that order, so views are bound before
 * subclass code touches them. The typed callback is set from outside and read by subclasses. On
 * destroy it drops any EventBus registration and detaches the presenter.
 */
package com.alletia.engagement.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * DialogFragment 的基类，回调的类型由子类指定
 * 一般弹窗继承 {@link BaseDialogFragment}（回调不限类型）；
 * 回调参数需要具体类型的弹窗（如 BaseCallBack<Integer, String>）直接继承本类
 */
public abstract class BaseCallBackDialogFragment<P extends BasePresenter, C extends BaseCallBack> extends DialogFragment implements BaseView {

    protected P mPresenter;

    /**
     * Stays null until setBaseCallBack is called, so subclasses need a null check before invoking
     * it.
     */
    protected C baseCallBack;

    public void setBaseCallBack(C baseCallBack) {
        this.baseCallBack = baseCallBack;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent because the Dialog supplies the window; root layout params are
        // ignored, which leaves size and position to createDialog.
        View view = LayoutInflater.from(requireActivity()).inflate(LayoutResId(), null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Binding comes before initPresenter and initView so injected views are already set in
        // both.
        ButterKnife.bind(this, view);
        initPresenter();
        initView();
        return createDialog(dialog, window);
    }

    @Override
    public void onDestroy() {
        // This class never registers itself, so it only unregisters when a subclass has
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // mPresenter stays null if initPresenter never assigned it.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * 绑定生命周期 防止MVP内存泄漏
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Tied to this fragment's lifecycle, so a stream subscribed during creation is disposed at
        // the matching end event.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
    }

    /**
     * 布局
     */
    protected abstract int LayoutResId();

    /**
     * 设置弹窗的位置、大小、动画等，返回设置好的弹窗
     */
    protected abstract Dialog createDialog(Dialog dialog, Window window);

    /**
     * 初始化视图
     */
    protected abstract void initView();

    /**
     * 初始化Presenter
     */
    public abstract void initPresenter();
}
