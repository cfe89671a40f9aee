/*
 * Displays its image center-cropped inside the view's full bounds with corners rounded by 8dp.
 * onSizeChanged rebuilds a rounded-rectangle clip path from the new size, and onDraw clips the
 * canvas to it around the normal image drawing.
 */
package com.alletia.engagement.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 圆角矩形图片
 */
public class RectRoundedImageView extends AppCompatImageView {

    private static final int RADIUS_DP = 8;

    private final Path path = new Path();

    public RectRoundedImageView(Context context) {
        this(context, null);
    }

    public RectRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The dp radius is converted to pixels on each size change; at density 2 it becomes 16px.
        float radius = SizeUtils.dp2px(RADIUS_DP);
        path.reset();
        path.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip, so nothing drawn after this view's image
        // is cut to the rounded shape.
        canvas.restoreToCount(save);
    }
}
