/*
 * Fills VersionActivity's three view fields and attaches a click listener to each of the three
 * rows. Each listener passes the tapped view to the activity's OnClick, which picks the action by
 * id. The row views are kept in fields because unbind must detach their listeners. unbind also
 * nulls the activity's fields and throws if it is called twice.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;

public class VersionActivity_ViewBinding implements Unbinder {
    private VersionActivity target;

    /**
     * The three row views are held only so unbind can remove their listeners.
     */
    private View view7f090203;
    private View view7f090205;
    private View view7f0901ff;

    /**
     * Uses the decor view as the search root, so the activity's layout must already be inflated.
     */
    public VersionActivity_ViewBinding(VersionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VersionActivity_ViewBinding(final VersionActivity target
            , View source) {
        this.target = target;

        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        // findRequiredView throws with the method name in its message if the row id is absent from
        // the layout.
        view7f090203 = Utils.findRequiredView(source, R.id.ll_xy, "method 'OnClick'");
        // The debouncing listener drops rapid repeat taps before calling doClick, so a double tap
        // does not open the page twice.
        view7f090203.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The view itself is passed on, so a single OnClick can serve all three rows by
                // switching on getId().
                target.OnClick(p0);
            }
        });
        view7f090205 = Utils.findRequiredView(source, R.id.ll_zc, "method 'OnClick'");
        view7f090205.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view7f0901ff = Utils.findRequiredView(source, R.id.ll_version, "method 'OnClick'");
        view7f0901ff.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VersionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so a repeat unbind throws instead of touching the cleared fields again.
        this.target = null;

        target.tvTitleToolbar = null;
        target.toolbar = null;
        target.tvVersion = null;

        // Removing each listener drops the anonymous class's reference to the activity.
        view7f090203.setOnClickListener(null);
        view7f090203 = null;
        view7f090205.setOnClickListener(null);
        view7f090205 = null;
        view7f0901ff.setOnClickListener(null);
        view7f0901ff = null;
    }
}
