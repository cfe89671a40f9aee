/*
 * Base fragment for MVP screens that splits setup across the fragment lifecycle. onCreate
 * registers with EventBus when useEventBus opts in; onCreateView inflates the subclass layout
 * without attaching it and binds views; onViewCreated then runs initPresenter, ImmersionBar and
 * initView with the root view. onDestroy undoes the EventBus registration under the same flag and
 * detaches the presenter. Because initPresenter runs on every onViewCreated, a view recreated
 * while the fragment lives calls it again.
 */
package com.alletia.engagement.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alletia.engagement.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Fragment 的基类
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than with the view keeps events arriving while the view
        // is torn down and rebuilt, until onDestroy.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so initPresenter and initView can use injected views.
        initPresenter();
        ImmersionBar();
        initView(view);
    }

    @Override
    public void onDestroy() {
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * 是否使用EventBus
     */
    public boolean useEventBus() {
        return false;
    }

    /**
     * 列表无数据时显示的布局
     */
    public View getEnptyViewTitle(String title, int imgRes) {
        // getContext() returns null when the fragment is detached, so call this only while
        // attached.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null);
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
        // Uses the fragment's own lifecycle, not its view lifecycle, so streams subscribed in
        // onViewCreated end at onDestroy rather than onDestroyView.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
    }

    /**
     * 布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图
     */
    protected abstract void initView(View view);

    /**
     * 初始化Presenter
     */
    public abstract void initPresenter();

    /**
     * 沉浸式状态栏
     */
    public abstract void ImmersionBar();
}
