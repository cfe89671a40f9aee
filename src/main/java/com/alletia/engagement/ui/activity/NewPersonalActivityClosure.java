/*
 * Supplies the image-loading step to PhotoViewer by loading each url into its ImageView with
 * Glide, tied to the given activity.
 */
package com.alletia.engagement.ui.activity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.wanglu.photoviewerlibrary.PhotoViewer;

class NewPersonalActivityClosure implements PhotoViewer.ShowImageViewInterface {
    private final NewPersonalActivity activity;

    NewPersonalActivityClosure(NewPersonalActivity personalActivity) {
        activity = personalActivity;
    }

    @Override
    public void show(ImageView imageView, String url) {
        Glide.with(activity).load(url).into(imageView);
    }
}
