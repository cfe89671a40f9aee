/*
 * Adds gaps between RecyclerView items, given in dp and converted to pixels once at construction.
 * Grids split the horizontal gap across columns and put the vertical gap above every row but the
 * first. Horizontal linear lists put the gap left of every item but the first, and any other
 * layout puts the vertical gap above every item but the first.
 */
package com.alletia.engagement.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * RecyclerView 条目间距(单位dp):leftRight 为左右间距,topBottom 为上下间距
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int leftRight;
    private final int topBottom;

    public SpacesItemDecoration(int leftRight, int topBottom) {
        this.leftRight = SizeUtils.dp2px(leftRight);
        this.topBottom = SizeUtils.dp2px(topBottom);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, keeps its offsets unchanged.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            int column = position % spanCount;
            // 每列分摊间距,使各列等宽
            outRect.left = column * leftRight / spanCount;
            outRect.right = leftRight - (column + 1) * leftRight / spanCount;
            if (position >= spanCount) {
                outRect.top = topBottom;
            }
        } else if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL) {
            if (position > 0) {
                outRect.left = leftRight;
            }
        } else if (position > 0) {
            outRect.top = topBottom;
        }
    }
}
