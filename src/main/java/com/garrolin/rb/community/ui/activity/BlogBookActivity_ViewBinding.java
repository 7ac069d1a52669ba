/*
 * Wires BlogBookActivity's views and click handlers from a view tree, and undoes this in unbind.
 * The constructor looks up each required view by id and assigns it to the activity's field. The
 * cancel and close views also get a debounced listener that forwards to onClick, and are kept in
 * view7f080905 and view7f080623 so unbind can detach them. unbind works once; a second call throws
 * because target is already cleared.
 */
package com.garrolin.rb.community.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.component.StateView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;

public class BlogBookActivity_ViewBinding implements Unbinder {
    private BlogBookActivity target;

    private View view7f080905;
    private View view7f080623;

    public BlogBookActivity_ViewBinding(BlogBookActivity target) {
        // Binds against the window's decor view, so this must run after the content view is set,
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public BlogBookActivity_ViewBinding(final BlogBookActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent; the string only names the field and method
        // for that error message.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view7f080905 = view;
        // The debouncing listener ignores a click that follows too soon after another, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.tvShell = Utils.findRequiredViewAsType(source, R.id.tv_shell, "field 'tvShell'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
        target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view7f080623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    }

    @Override
    public void unbind() {
        BlogBookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind hits the exception above.
        this.target = null;

        target.tvCancel = null;
        target.rlSearch = null;
        target.tvShell = null;
        target.rvList = null;
        target.mFreshView = null;
        target.etSearch = null;
        target.ivClose = null;
        target.stateView = null;

        // Removing the listeners stops the views from reaching the activity through the anonymous
        // handlers.
        view7f080905.setOnClickListener(null);
        view7f080905 = null;
        view7f080623.setOnClickListener(null);
        view7f080623 = null;
    }
}
