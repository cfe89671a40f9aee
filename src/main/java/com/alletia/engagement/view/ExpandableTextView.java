/*
 * Lays out its text itself at a width the caller gives. Past three lines it shows either the first
 * three lines cut to end in an ellipsis and an expand label, or the whole text followed by a
 * collapse label. A tap whose character offset reaches the label flips the state and lays the text
 * out again. The flipped state lives only in this view, and the next updateForRecyclerView call
 * replaces it with the caller's value.
 */
package com.alletia.engagement.view;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开收起的文字:超过3行时收起,末尾点击"全文"展开、点击"收起"收起
 */
public class ExpandableTextView extends AppCompatTextView {

    /**
     * 收起
     */
    public static final int STATE_SHRINK = 0;
    /**
     * 展开
     */
    public static final int STATE_EXPAND = 1;

    private static final int MAX_LINES = 3;
    private static final String ELLIPSIS = "...";
    private static final String TO_EXPAND = "全文";
    private static final String TO_SHRINK = " 收起";
    private static final int TOGGLE_COLOR = 0xFF3E8BFF;

    private String origText = "";
    private int availWidth;
    private int state = STATE_SHRINK;
    /**
     * "全文"/"收起"在显示文字中的起点,-1 表示没有
     */
    private int toggleStart = -1;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param text         文字
     * @param availWidthPx 可用宽度
     * @param state        {@link #STATE_SHRINK} 或 {@link #STATE_EXPAND}
     */
    public void updateForRecyclerView(String text, int availWidthPx, int state) {
        // Null becomes an empty string so StaticLayout and substring always get a string.
        origText = text == null ? "" : text;
        availWidth = availWidthPx;
        this.state = state;
        show();
    }

    private void show() {
        // Padding is taken off the caller's width and the result is kept at least 1, so the layout
        // never gets a zero or negative width: 0 available with 20 of padding gives 1.
        int width = Math.max(1, availWidth - getPaddingLeft() - getPaddingRight());
        Layout layout = new StaticLayout(origText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= MAX_LINES) {
            // A value of -1 turns off the label handling in onTouchEvent.
            toggleStart = -1;
            setText(origText);
            return;
        }
        SpannableStringBuilder builder;
        if (state == STATE_SHRINK) {
            // 第3行末尾留出"...全文"的位置
            int end = Math.max(0, layout.getLineEnd(MAX_LINES - 1) - ELLIPSIS.length() - TO_EXPAND.length());
            String shown = origText.substring(0, end);
            // Trailing line breaks are removed so the ellipsis joins the last shown line instead
            // of starting a new one.
            while (shown.endsWith("\n")) {
                shown = shown.substring(0, shown.length() - 1);
            }
            builder = new SpannableStringBuilder(shown).append(ELLIPSIS);
            toggleStart = builder.length();
            builder.append(TO_EXPAND);
        } else {
            builder = new SpannableStringBuilder(origText);
            toggleStart = builder.length();
            builder.append(TO_SHRINK);
        }
        builder.setSpan(new ForegroundColorSpan(TOGGLE_COLOR), toggleStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(builder);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (toggleStart >= 0 && getLayout() != null
                && getOffsetForPosition(event.getX(), event.getY()) >= toggleStart) {
            // Every event over the label is consumed so the UP that follows a DOWN still arrives
            // here; only UP toggles.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                state = state == STATE_SHRINK ? STATE_EXPAND : STATE_SHRINK;
                show();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
