/*
 * Binds BlogDetailActivity's comment, share and like buttons, its list, refresh layout and bar
 * view from a view tree. All three buttons get debounced listeners that forward to the same
 * onClick, which has to tell them apart by view id. The button views are kept in view7f080910,
 * view7f080971 and view7f080939 so unbind can remove their listeners. unbind nulls the activity's
 * bound fields once; a second call throws.
 */
package com.garrolin.rb.community.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.widgets.BarView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;

public class BlogDetailActivity_ViewBinding implements Unbinder {
    private BlogDetailActivity target;

    private View view7f080910;
    private View view7f080971;
    private View view7f080939;

    public BlogDetailActivity_ViewBinding(BlogDetailActivity target) {
        // Uses the window's decor view as the source, so the activity's content view must already
        // be in place.
        this(target, target.getWindow().getDecorView());
    }

    public BlogDetailActivity_ViewBinding(final BlogDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each button lookup is required; a missing id throws, with the field and method named in
        // the message.
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        view7f080910 = view;
        // Clicks arriving too close together are dropped by the debouncing listener before
        // reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        view7f080971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onClick'");
        target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
        view7f080939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views get no listener and are only looked up and cast to the listed types.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
        target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
        target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
    }

    @Override
    public void unbind() {
        BlogDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any repeat call fails at the check above instead of clearing
        // fields twice.
        this.target = null;

        target.tvComment = null;
        target.tvShare = null;
        target.tvLike = null;
        target.rvList = null;
        target.mFreshView = null;
        target.barView = null;

        // Detaching each listener before dropping the reference leaves the views holding nothing
        // that points back to the activity.
        view7f080910.setOnClickListener(null);
        view7f080910 = null;
        view7f080971.setOnClickListener(null);
        view7f080971 = null;
        view7f080939.setOnClickListener(null);
        view7f080939 = null;
    }
}
