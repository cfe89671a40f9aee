/*
 * Watches touches on an AutoCompleteTextView and reports taps on its left or right compound
 * drawable to a listener. The constructor installs the touch listener, replacing any touch
 * listener the view already had. Only the finger-up event is tested.
 */
package com.alletia.engagement.util;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * 监听输入框左右两侧图标的点击
 */
public class DrawableUtil {

    public interface OnDrawableListener {
        void onLeft(View v, Drawable left);

        void onRight(View v, Drawable right);
    }

    /**
     * These are indexes into getCompoundDrawables, whose array is ordered left, top, right,
     * bottom.
     */
    private static final int LEFT = 0;
    private static final int RIGHT = 2;

    public DrawableUtil(AutoCompleteTextView view, OnDrawableListener listener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (listener == null || event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                Drawable[] drawables = view.getCompoundDrawables();
                Drawable left = drawables[LEFT];
                Drawable right = drawables[RIGHT];
                // The left hit zone runs from the edge through the padding and the drawable's
                // width; with padding 20 and width 40, x values up to 60 count. Returning true
                // consumes the tap.
                if (left != null && event.getX() <= view.getPaddingLeft() + left.getBounds().width()) {
                    listener.onLeft(v, left);
                    return true;
                }
                if (right != null && event.getX() >= view.getWidth() - view.getPaddingRight() - right.getBounds().width()) {
                    listener.onRight(v, right);
                    return true;
                }
                // Returning false here and above lets the text view handle the touch normally, for
                // example placing the cursor.
                return false;
            }
        });
    }
}
