/*
 * Binds the views of a NewPersonalActivity to its fields by resource id and connects eight
 * clickable views to the activity's single OnClick(View) handler. The constructor looks each view
 * up in a root view and assigns it to the matching target field. For the clickable ones it also
 * keeps the view in a field and sets a debouncing listener on it. unbind reverses this: it clears
 * every target field, removes each stored listener and drops the stored views. unbind may run only
 * once; a second call throws because the target has already been set to null.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.alletia.engagement.R;
import com.alletia.engagement.view.CircleImageView;
import com.alletia.engagement.view.ExpandableTextView;

public class NewPersonalActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it stays non-null from construction until unbind, which
     * uses null as its already-cleared marker.
     */
    private NewPersonalActivity target;

    /**
     * Each of these eight fields holds one clickable view bound below and is kept only so unbind
     * can detach its listener; every one set in the constructor is cleared in unbind, so adding a
     * clickable view means adding to both places.
     */
    private View view7f090175;
    private View view7f0901e9;
    private View view7f09038b;
    private View view7f090188;
    private View view7f090197;
    private View view7f0901d3;
    private View view7f0901de;
    private View view7f0901e4;

    /**
     * Uses the window's decor view as the search root, so ids are looked up across the whole
     * activity layout rather than a sub-tree.
     */
    public NewPersonalActivity_ViewBinding(NewPersonalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup fails with an exception carrying the quoted description if the id is
     * absent from source or the view has another type, so a layout change that drops or retypes
     * one of these ids breaks binding at once instead of leaving a null field.
     */
    public NewPersonalActivity_ViewBinding(final NewPersonalActivity target, View source) {
        this.target = target;

        View view;
        target.rcHeader = Utils.findRequiredViewAsType(source, R.id.rc_header, "field 'rcHeader'", RecyclerView.class);
        // Clickable views are looked up and cast in two steps because the untyped view is needed
        // three times: for the typed field, for the stored listener field and as the listener's
        // host.
        view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'OnClick'");
        target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
        view7f090175 = view;
        // A debouncing listener ignores further clicks until the main thread runs its re-enable
        // post, so a rapid double tap reaches OnClick once; the anonymous class captures target,
        // which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is forwarded so the activity's OnClick can switch on its id;
                // all eight listeners call the same method.
                target.OnClick(clicked);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivAuthen = Utils.findRequiredViewAsType(source, R.id.iv_authen, "field 'ivAuthen'", ImageView.class);
        target.ivEducation = Utils.findRequiredViewAsType(source, R.id.iv_education, "field 'ivEducation'", ImageView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.rcLabel = Utils.findRequiredViewAsType(source, R.id.rc_label, "field 'rcLabel'", RecyclerView.class);
        target.tvMakeFriend = Utils.findRequiredViewAsType(source, R.id.tv_make_friend, "field 'tvMakeFriend'", TextView.class);
        target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
        target.tvDynamicNum = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_num, "field 'tvDynamicNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_more_dynamic, "field 'llMoreDynamic' and method 'OnClick'");
        target.llMoreDynamic = Utils.castView(view, R.id.ll_more_dynamic, "field 'llMoreDynamic'", LinearLayout.class);
        view7f0901e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        // tvDynamic must be an ExpandableTextView in the layout; a plain TextView with this id
        // fails the type check.
        target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", ExpandableTextView.class);
        target.rcDynamic = Utils.findRequiredViewAsType(source, R.id.rc_dynamic, "field 'rcDynamic'", RecyclerView.class);
        target.rcBassic = Utils.findRequiredViewAsType(source, R.id.rc_bassic, "field 'rcBassic'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'OnClick'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        view7f09038b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.llLiveNoData = Utils.findRequiredViewAsType(source, R.id.ll_live_no_data, "field 'llLiveNoData'", LinearLayout.class);
        target.rcLive = Utils.findRequiredViewAsType(source, R.id.rc_live, "field 'rcLive'", RecyclerView.class);
        target.tvConcept = Utils.findRequiredViewAsType(source, R.id.tv_concept, "field 'tvConcept'", TextView.class);
        target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
        target.rcGift = Utils.findRequiredViewAsType(source, R.id.rc_gift, "field 'rcGift'", RecyclerView.class);
        target.nes = Utils.findRequiredViewAsType(source, R.id.nes, "field 'nes'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'OnClick'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        view7f090188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'OnClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view7f090197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        // The follow, like and love rows each bind their icon and label as plain fields, while
        // only the enclosing LinearLayout is clickable and routed to OnClick.
        view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'OnClick'");
        target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
        view7f0901d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'OnClick'");
        target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
        view7f0901de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.ivLove = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'ivLove'", ImageView.class);
        target.tvLove = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'tvLove'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_love, "field 'llLove' and method 'OnClick'");
        target.llLove = Utils.castView(view, R.id.ll_love, "field 'llLove'", LinearLayout.class);
        view7f0901e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared before any other work, so a second
        // unbind call sees null and throws instead of clearing twice.
        NewPersonalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views of the bound layout;
        // activity code that reads these fields after unbind gets null.
        target.rcHeader = null;
        target.ivHeader = null;
        target.tvName = null;
        target.ivAuthen = null;
        target.ivEducation = null;
        target.ivVip = null;
        target.tvLabel = null;
        target.rcLabel = null;
        target.tvMakeFriend = null;
        target.labels = null;
        target.tvDynamicNum = null;
        target.llMoreDynamic = null;
        target.tvDynamic = null;
        target.rcDynamic = null;
        target.rcBassic = null;
        target.tvMore = null;
        target.llLiveNoData = null;
        target.rcLive = null;
        target.tvConcept = null;
        target.tvGift = null;
        target.rcGift = null;
        target.nes = null;
        target.ivMore = null;
        target.ivShare = null;
        target.tvTitleToolbar = null;
        target.toolbar = null;
        target.ivFollow = null;
        target.tvFollow = null;
        target.llFollow = null;
        target.ivLike = null;
        target.tvLike = null;
        target.llLike = null;
        target.ivLove = null;
        target.tvLove = null;
        target.llLove = null;
        target.llBottom = null;
        target.tvLive = null;
        target.ivBg = null;

        // Each stored view gets a null listener before its field is dropped, which removes the
        // anonymous listener and with it the view's reference back to the activity.
        view7f090175.setOnClickListener(null);
        view7f090175 = null;
        view7f0901e9.setOnClickListener(null);
        view7f0901e9 = null;
        view7f09038b.setOnClickListener(null);
        view7f09038b = null;
        view7f090188.setOnClickListener(null);
        view7f090188 = null;
        view7f090197.setOnClickListener(null);
        view7f090197 = null;
        view7f0901d3.setOnClickListener(null);
        view7f0901d3 = null;
        view7f0901de.setOnClickListener(null);
        view7f0901de = null;
        view7f0901e4.setOnClickListener(null);
        view7f0901e4 = null;
    }
}
