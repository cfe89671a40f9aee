/*
 * Binds VipCenterActivity's fourteen view fields and wires the pay-type and buy views to its
 * OnClick. The one-argument constructor searches the window's decor view, so the layout must be
 * set first. unbind nulls every field and detaches both listeners, and it throws if it is called
 * twice.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alletia.engagement.R;
import com.alletia.engagement.view.CircleImageView;

public class VipCenterActivity_ViewBinding implements Unbinder {
    private VipCenterActivity target;

    /**
     * The two clickable views are kept only so unbind can detach their listeners.
     */
    private View view7f09039a;
    private View view7f09033f;

    /**
     * The decor view is the search root, so this must run after the content view is inflated.
     */
    public VipCenterActivity_ViewBinding(VipCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VipCenterActivity_ViewBinding(final VipCenterActivity target
            , View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is missing or the view has
        // another type. Since each lookup is independent, the order of binding does not matter.
        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar
                , "field 'tvTitleToolbar'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar
                , "field 'toolbar'", Toolbar.class);
        target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip
                , "field 'tvVip'", TextView.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header
                , "field 'ivHeader'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name
                , "field 'tvName'", TextView.class);
        target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show
                , "field 'tvShow'", TextView.class);
        target.rcInterests = Utils.findRequiredViewAsType(source, R.id.rc_interests
                , "field 'rcInterests'", RecyclerView.class);
        target.rvVip = Utils.findRequiredViewAsType(source, R.id.rv_vip
                , "field 'rvVip'", RecyclerView.class);
        target.ivPayImg = Utils.findRequiredViewAsType(source, R.id.iv_pay_img
                , "field 'ivPayImg'", ImageView.class);
        // This view is both a field and a click source. It is found once as a plain View and then
        // cast for the field, so the listener and tvPayType are the same object.
        view7f09039a = Utils.findRequiredView(source, R.id.tv_pay_type
                , "field 'tvPayType' and method 'OnClick'");
        target.tvPayType = Utils.castView(view7f09039a, R.id.tv_pay_type
                , "field 'tvPayType'", TextView.class);
        // The tap is passed to OnClick, which tells the two views apart by id, and repeat taps are
        // debounced first.
        view7f09039a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Bound the same way as the pay-type view, with one lookup for both tvBuy and its click
        // listener.
        view7f09033f = Utils.findRequiredView(source, R.id.tv_buy
                , "field 'tvBuy' and method 'OnClick'");
        target.tvBuy = Utils.castView(view7f09033f, R.id.tv_buy
                , "field 'tvBuy'", TextView.class);
        view7f09033f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvQuanyi = Utils.findRequiredViewAsType(source, R.id.tv_quanyi
                , "field 'tvQuanyi'", TextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule
                , "field 'tvRule'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip
                , "field 'ivVip'", ImageView.class);
    }

    @Override
    public void unbind() {
        VipCenterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields are cleared, so a repeat unbind throws at the check above.
        this.target = null;

        target.tvTitleToolbar = null;
        target.toolbar = null;
        target.tvVip = null;
        target.ivHeader = null;
        target.tvName = null;
        target.tvShow = null;
        target.rcInterests = null;
        target.rvVip = null;
        target.ivPayImg = null;
        target.tvPayType = null;
        target.tvBuy = null;
        target.tvQuanyi = null;
        target.tvRule = null;
        target.ivVip = null;

        // Detaching the listeners releases their captured reference to the activity.
        view7f09039a.setOnClickListener(null);
        view7f09039a = null;
        view7f09033f.setOnClickListener(null);
        view7f09033f = null;
    }
}
