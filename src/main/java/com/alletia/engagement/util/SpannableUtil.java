/*
 * Colors parts of a TextView's text in one of two ways. One makes listed substrings clickable and
 * reports which one was tapped; the other colors every occurrence of a single keyword. Both build
 * a SpannableStringBuilder over the whole string and set it as the text. A null TextView makes
 * either method do nothing.
 */
package com.alletia.engagement.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * 设置文字颜色、点击
 */
public class SpannableUtil {

    public interface ClickableSpanListener {
        /**
         * @param position 被点击的文字在 ins 中的下标
         */
        void ClickableSpan(int position);
    }

    public static SpannableUtil spannableUtil;

    public static synchronized SpannableUtil getInstance() {
        if (spannableUtil == null) {
            spannableUtil = new SpannableUtil();
        }
        return spannableUtil;
    }

    /**
     * 给 str 中的 ins 着色并可点击,点击回调 ins 的下标
     */
    public void setTextColor(TextView textView, String str, int color, ClickableSpanListener clickableSpanListener, String... ins) {
        if (textView == null) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // Only the first occurrence of each target is linked, since indexOf searches from the
        // start. A target missing from str is skipped but keeps its index: with targets "terms"
        // and "privacy" and only "privacy" present, a tap still reports 1.
        for (int i = 0; i < ins.length; i++) {
            // The loop index is copied into a final variable so the click handler can capture it.
            final int finalI = i;
            int start = str.indexOf(ins[i]);
            if (start < 0) {
                continue;
            }
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    if (clickableSpanListener != null) {
                        clickableSpanListener.ClickableSpan(finalI);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Not calling super skips ClickableSpan's default link color and underline, so
                    // only the given color is applied.
                    ds.setColor(color);
                }
            }, start, start + ins[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The transparent highlight hides the background LinkMovementMethod paints on a pressed
        // span. The movement method itself is what routes taps to the spans.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
    }

    /**
     * 给 str 中所有的关键字着色
     */
    public void setTextColor(TextView textView, String str, int color, String keyword) {
        if (textView == null) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // With an empty keyword, indexOf would keep returning the same position and the loop would
        // never end, so this check skips coloring entirely.
        if (!TextUtils.isEmpty(keyword)) {
            int start = str.indexOf(keyword);
            while (start >= 0) {
                builder.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the end of each match, so matches never overlap: in
                // "aaa" with keyword "aa" only the first two characters are colored.
                start = str.indexOf(keyword, start + keyword.length());
            }
        }
        textView.setText(builder);
    }
}
