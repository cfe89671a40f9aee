/*
 * Builds a horizontally scrolling row of equally weighted text tabs from a ViewPager's page
 * titles, and draws a bottom line, dividers between tabs and an indicator bar beneath them.
 * setViewPager registers this view as the pager's page listener and builds the tabs; it must come
 * before any call to notifyDataSetChanged, which reads the pager. While a page is dragged,
 * onPageScrolled stores the position and fraction that onDraw uses to slide the indicator between
 * two tabs, and scrolls the row to keep the tab centred. onPageSelected restyles the selected tab,
 * and going idle snaps everything to the pager's current item.
 */
package com.alletia.engagement.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 与 ViewPager 联动的可滚动标签栏,选中标签下方画指示条
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * MODE_WEIGHT_EXPAND_SAME: 标签等分宽度,指示条与标签同宽;
     * MODE_WEIGHT_NOEXPAND_SAME: 标签等分宽度,指示条与文字同宽
     */
    public enum IndicatorMode {
        MODE_WEIGHT_EXPAND_SAME,
        MODE_WEIGHT_NOEXPAND_SAME
    }

    private final LinearLayout tabsContainer;
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ViewPager pager;
    private IndicatorMode indicatorMode = IndicatorMode.MODE_WEIGHT_EXPAND_SAME;
    /**
     * currentPosition and currentPositionOffset follow the drag and place the indicator, while
     * selectedPosition decides which tab gets the selected text style; during a swipe they can
     * differ.
     */
    private int currentPosition;
    private float currentPositionOffset;
    private int selectedPosition;

    private int indicatorColor = 0xFF333333;
    /**
     * Heights and padding are pixels converted from dp; the text sizes below are in sp.
     */
    private int indicatorHeight = SizeUtils.dp2px(2);
    private int underlineColor = 0x1A000000;
    private int underlineHeight = SizeUtils.dp2px(1);
    private int dividerColor = 0x1A000000;
    private int dividerPadding = SizeUtils.dp2px(12);
    private int textColor = 0xFF666666;
    private int textColorSelected = 0xFF333333;
    private int textSize = 14;
    private int textSizeSelected = 14;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // fillViewport stretches the tab row to at least the view's width so the weighted tabs
        // fill it, and setWillNotDraw(false) lets onDraw run for this container.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dividerPaint.setStrokeWidth(1);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Removing first keeps repeated calls from registering this listener twice.
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /**
     * 按 ViewPager 的页面标题重建标签
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A missing adapter gives no tabs, and onDraw then draws nothing.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            int padding = SizeUtils.dp2px(12);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the loop index captured for each tab, so each tab opens its own
                    // page.
                    pager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the row's width.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        currentPosition = pager.getCurrentItem();
        selectedPosition = currentPosition;
        // Position and selection restart at the pager's current item with no drag in progress.
        currentPositionOffset = 0;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == selectedPosition;
            tab.setTextColor(selected ? textColorSelected : textColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? textSizeSelected : textSize);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();

        // 底线
        rectPaint.setColor(underlineColor);
        // The line spans the whole tab row, including any part scrolled out of view.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

        // 分割线
        dividerPaint.setColor(dividerColor);
        for (int i = 0; i < count - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            // A divider sits at the right edge of every tab except the last, inset by
            // dividerPadding from top and bottom.
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }

        // 指示条,滑动时在当前与下一个标签之间过渡
        View current = tabsContainer.getChildAt(currentPosition);
        float left = indicatorLeft(current);
        float right = indicatorRight(current);
        // With tab 0 at 0..100, tab 1 at 100..200 and an offset of 0.25, the bar spans 25..125. On
        // the last tab there is no next one, so nothing is blended.
        if (currentPositionOffset > 0f && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = left + (indicatorLeft(next) - left) * currentPositionOffset;
            right = right + (indicatorRight(next) - right) * currentPositionOffset;
        }
        rectPaint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, rectPaint);
    }

    private float indicatorLeft(View tab) {
        if (indicatorMode == IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME) {
            // A tab at 100..200 whose title measures 40px gives a bar from 130 to 170.
            return (tab.getLeft() + tab.getRight()) / 2f - textWidth(tab) / 2f;
        }
        return tab.getLeft();
    }

    private float indicatorRight(View tab) {
        if (indicatorMode == IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME) {
            return (tab.getLeft() + tab.getRight()) / 2f + textWidth(tab) / 2f;
        }
        return tab.getRight();
    }

    private float textWidth(View tab) {
        TextView textView = (TextView) tab;
        // Measures with the tab's own paint, so the result follows the text size set by
        // updateTabStyles.
        return textView.getPaint().measureText(textView.getText().toString());
    }

    private void scrollToChild(int position, int offset) {
        View child = tabsContainer.getChildAt(position);
        if (child == null) {
            return;
        }
        // 让当前标签居中
        scrollTo(child.getLeft() + offset - (getWidth() - child.getWidth()) / 2, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPosition = position;
        currentPositionOffset = positionOffset;
        View child = tabsContainer.getChildAt(position);
        if (child != null) {
            // The pixel part of the drag is the fraction times the current tab's width, so the row
            // scrolls in step with the pager.
            scrollToChild(position, (int) (positionOffset * child.getWidth()));
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selectedPosition = position;
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Going idle drops any leftover fraction and snaps the indicator and the scroll to the
            // page the pager settled on.
            currentPosition = pager.getCurrentItem();
            currentPositionOffset = 0;
            scrollToChild(currentPosition, 0);
            invalidate();
        }
    }

    public void setIndicatorMode(IndicatorMode indicatorMode) {
        this.indicatorMode = indicatorMode;
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    /**
     * @param indicatorHeight 单位dp
     */
    public void setIndicatorHeight(int indicatorHeight) {
        // The dp value is converted on each call; 3 at density 2 becomes 6px.
        this.indicatorHeight = SizeUtils.dp2px(indicatorHeight);
        invalidate();
    }

    /**
     * @param underlineHeight 单位dp
     */
    public void setUnderlineHeight(int underlineHeight) {
        this.underlineHeight = SizeUtils.dp2px(underlineHeight);
        invalidate();
    }

    /**
     * @param dividerPadding 分割线上下留白,单位dp
     */
    public void setDividerPadding(int dividerPadding) {
        this.dividerPadding = SizeUtils.dp2px(dividerPadding);
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        // The text setters restyle all tabs, while the other setters only redraw.
        updateTabStyles();
    }

    public void setTextColorSelected(int textColorSelected) {
        this.textColorSelected = textColorSelected;
        updateTabStyles();
    }

    /**
     * @param textSize 单位sp
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        updateTabStyles();
    }

    /**
     * @param textSizeSelected 单位sp
     */
    public void setTextSizeSelected(int textSizeSelected) {
        this.textSizeSelected = textSizeSelected;
        updateTabStyles();
    }
}
