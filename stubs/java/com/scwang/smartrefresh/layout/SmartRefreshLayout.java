/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): SmartRefreshLayout, written from the
 * app's calls. A layout used from XML that wraps its content child. Pulling down while the content is at its
 * top starts a refresh (onRefresh), pulling up while it is at its end starts a load-more (onLoadMore); the
 * content follows the finger and stays pulled out until finishRefresh/finishLoadMore. autoRefresh and
 * autoLoadMore start the same states from code.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * This stub lays out no header or footer view and only moves the content child, whereas the
 * library shows a refresh header and a load-more footer in the space it pulls open.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshLoadMoreListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;

    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private int dragDirection; // 1 pulling down (refresh), -1 pulling up (load more), 0 none

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        // The content jumps back at once in this stub; the library animates the header closed.
        settle();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        settle();
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || refreshing || loading) {
            return false;
        }
        startLoadMore();
        return true;
    }

    private void startRefresh() {
        refreshing = true;
        setContentOffset(triggerDistance);
        if (listener != null) {
            // onRefresh runs at once here, also for autoRefresh, while the library's autoRefresh
            // first animates the header open.
            listener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loading = true;
        setContentOffset(-triggerDistance);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    private void settle() {
        if (!refreshing && !loading) {
            setContentOffset(0);
        }
    }

    private void setContentOffset(float offset) {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    private void updateDirection(View content, float dy) {
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
            dragDirection = 1;
        } else if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) {
            dragDirection = -1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing || loading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                updateDirection(content, ev.getY() - downY);
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || loading) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (dragDirection == 0 && content() != null) {
                    updateDirection(content(), ev.getY() - downY);
                }
                float offset = (ev.getY() - downY) / 2;
                if (dragDirection == 1) {
                    setContentOffset(Math.max(0, offset));
                } else if (dragDirection == -1) {
                    setContentOffset(Math.min(0, offset));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float offset = (ev.getY() - downY) / 2;
                int direction = dragDirection;
                dragDirection = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && direction == 1 && offset >= triggerDistance) {
                    startRefresh();
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && direction == -1 && -offset >= triggerDistance) {
                    startLoadMore();
                } else {
                    setContentOffset(0);
                }
                return true;
            }
            default:
                return super.onTouchEvent(ev);
        }
    }
}
