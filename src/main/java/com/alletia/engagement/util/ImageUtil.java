/*
 * Wraps Glide image loads and BitmapFactory size reads behind a lazily created shared instance.
 * setImg loads an image unchanged and the rounded variant crops it and rounds its corners. The
 * height and width getters read only the file header through decodeBounds.
 */
package com.alletia.engagement.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 图片加载
 */
public class ImageUtil {

    public static ImageUtil imageUtil;

    public static synchronized ImageUtil getInstance() {
        if (imageUtil == null) {
            imageUtil = new ImageUtil();
        }
        return imageUtil;
    }

    /**
     * 加载图片
     */
    public void setImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载圆角图片,radius 单位dp
     */
    public void RoundedCornersTransformation(Context context, String url, ImageView imageView, int radius) {
        // CenterCrop runs before the rounding, so the corners are cut on the image already fitted
        // to the view. The radius is converted from dp to px, so 8 dp becomes 24 px at density 3,
        // and the margin is 0.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(SizeUtils.dp2px(radius), 0))))
                .into(imageView);
    }

    /**
     * 本地图片的高
     */
    public int getHight(String path) {
        // Each call decodes the header again, so reading both height and width opens the file
        // twice.
        return decodeBounds(path).outHeight;
    }

    /**
     * 本地图片的宽
     */
    public int getWidth(String path) {
        return decodeBounds(path).outWidth;
    }

    private BitmapFactory.Options decodeBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile fill outWidth and outHeight without allocating
        // pixels. If the file cannot be decoded, those fields are set to -1, and that value is
        // what the getters return.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }
}
