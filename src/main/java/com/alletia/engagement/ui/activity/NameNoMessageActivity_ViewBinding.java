/*
 * Binds NameNoMessageActivity's annotated view fields to views by resource ID and routes clicks on
 * the capture, retake and send buttons to its OnClick. DebouncingOnClickListener drops clicks that
 * follow one another too quickly, so one tap cannot start two captures or two uploads. unbind
 * nulls every field, detaches each listener and may run only once.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class NameNoMessageActivity_ViewBinding implements Unbinder {
    private NameNoMessageActivity target;

    private View tvSureView;
    private View tvReplayView;
    private View tvSendView;

    @UiThread
    public NameNoMessageActivity_ViewBinding(NameNoMessageActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NameNoMessageActivity_ViewBinding(final NameNoMessageActivity target, View source) {
        this.target = target;

        // A required lookup throws when the ID is missing from the layout or the view has the
        // wrong type, and the quoted text names the field in that error.
        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.cameraPreview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'cameraPreview'", FrameLayout.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tvStatu = Utils.findRequiredViewAsType(source, R.id.tv_statu, "field 'tvStatu'", TextView.class);
        View view;
        // Each clickable view is also kept in its own field, so unbind can still remove its
        // listener after target's fields are nulled.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'OnClick'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_replay, "field 'tvReplay' and method 'OnClick'");
        target.tvReplay = Utils.castView(view, R.id.tv_replay, "field 'tvReplay'", TextView.class);
        tvReplayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'OnClick'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        NameNoMessageActivity target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleToolbar = null;
        target.toolbar = null;
        target.cameraPreview = null;
        target.image = null;
        target.tvStatu = null;
        target.tvSure = null;
        target.tvReplay = null;
        target.tvSend = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // click handlers.
        tvSureView.setOnClickListener(null);
        tvSureView = null;
        tvReplayView.setOnClickListener(null);
        tvReplayView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
    }
}
