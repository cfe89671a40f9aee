/*
 * Base activity for MVP screens. onCreate sets the subclass layout, binds views, then calls
 * initPresenter, ImmersionBar, optional EventBus registration and last initView, so views and
 * presenter exist before initView runs. EventBus use is opt-in through useEventBus, and the same
 * flag gates unregistration in onDestroy, which also detaches the presenter before the superclass
 * teardown. Helpers build a toolbar with a title and a back button that finishes the activity, and
 * an empty-list view with a message and image.
 */
package com.alletia.engagement.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alletia.engagement.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Activity 的基类
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initPresenter();
        ImmersionBar();
        // The isRegistered check keeps EventBus from rejecting a second registration of the same
        // subscriber.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Detaching nulls the presenter's view, so callbacks that arrive late see isViewAttached
        // return false.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * 是否使用EventBus
     */
    public boolean useEventBus() {
        // Subclasses that have @Subscribe methods override this to return true.
        return false;
    }

    /**
     * 设置标题栏：标题文字、返回按钮
     */
    public void addTitle(Toolbar toolbar, String title) {
        TextView tvTitle = toolbar.findViewById(R.id.tv_title_toolbar);
        // Appending an empty string makes a null title show the text null rather than passing null
        // to setText.
        tvTitle.setText(title + "");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * 列表无数据时显示的布局
     */
    public View getEnptyViewTitle(String title, int imgRes) {
        // Inflated with no parent, so the root element's layout params are not applied until the
        // caller adds the view somewhere.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null);
        TextView tvTitle = view.findViewById(R.id.tv_empty_title);
        ImageView ivImg = view.findViewById(R.id.iv_empty_img);
        tvTitle.setText(title);
        ivImg.setImageResource(imgRes);
        return view;
    }

    /**
     * 绑定生命周期 防止MVP内存泄漏
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
    }

    /**
     * 布局
     */
    public abstract int getLayoutId();

    /**
     * 初始化视图
     */
    public abstract void initView();

    /**
     * 初始化Presenter
     */
    public abstract void initPresenter();

    /**
     * 沉浸式状态栏
     */
    public abstract void ImmersionBar();
}
