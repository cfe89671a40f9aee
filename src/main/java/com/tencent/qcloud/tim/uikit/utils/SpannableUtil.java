/*
 * Styles a TextView's text by making each given phrase a clickable span drawn in one color and
 * replacing the final character with an arrow image. Each click reports the phrase's position in
 * the argument list to one shared listener.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;

/**
 * Builds colored, clickable text with a trailing arrow icon.
 */
public class SpannableUtil {

    public interface ClickableSpanListener{
        void ClickableSpan(String position);
    }
    /**
     * Lazily created shared instance; the class keeps no other state.
     */
    public static SpannableUtil spannableUtil;

    public static synchronized SpannableUtil getInstance() {
        if (spannableUtil == null) {
            spannableUtil = new SpannableUtil();
        }
        return spannableUtil;
    }

    public void setTextColor(TextView textView, String str, int color, ClickableSpanListener clickableSpanListener, String... ins) {
        if (textView==null){
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        for (int i=0;i<ins.length;i++){
            final int finalI = i;
            // Each span covers the first occurrence of its phrase, so the phrase must appear in
            // str, since indexOf returning -1 gives an invalid range.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    // The index is passed as a string, so the first phrase reports "0".
                    clickableSpanListener.ClickableSpan(finalI+"");
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                }
            }, str.indexOf(ins[i]), str.indexOf(ins[i]) + ins[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // replace the last character with the arrow icon
        Drawable right = TUIKit.getAppContext().getResources().getDrawable(R.drawable.icon_right_arrow);
        right.setBounds(0, 10, right.getIntrinsicWidth(), right.getIntrinsicHeight());
        ImageSpan arrowSpan = new ImageSpan(right, ImageSpan.ALIGN_BASELINE);
        // Covers the last character, so str must be non-empty; in the footer text that character
        // is the trailing space after the clickable phrase.
        builder.setSpan(arrowSpan, builder.length()-1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
    }
}
