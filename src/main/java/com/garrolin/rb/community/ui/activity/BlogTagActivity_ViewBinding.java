/*
 * Binds BlogTagActivity's view fields by id from a root view, the window's decor view by default.
 * Clicks on cancel, done and close go to the activity's onClick through debounced listeners.
 * unbind reverses this by nulling those fields and detaching the three listeners, and it can
 * succeed only once.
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
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

public class BlogTagActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    private BlogTagActivity target;

    /**
     * These views are kept only so that unbind can remove their click listeners.
     */
    private View tvCancelView;
    private View tvDoneView;
    private View ivCloseView;

    public BlogTagActivity_ViewBinding(BlogTagActivity target) {
        // Searching from the decor view covers the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public BlogTagActivity_ViewBinding(BlogTagActivity target, View source) {
        this.target = target;

        // If the id is missing from the layout this throws, and the description string names the
        // field and method in the error.
        View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // The debouncing listener drops a click that arrives while a previous one is still
        // pending, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onClick'");
        target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
        tvDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are only looked up and cast to their field type.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
        target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
        target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", MyRecyclerView.class);
    }

    @Override
    public void unbind() {
        BlogTagActivity target = this.target;
        // A second unbind fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvDone = null;
        target.etSearch = null;
        target.ivClose = null;
        target.rlSearch = null;
        target.rvList = null;
        target.tvTags = null;
        target.rvTags = null;

        // Removing the listeners stops these views from calling back into the released activity.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvDoneView.setOnClickListener(null);
        tvDoneView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
