/*
 * Wires ReadOptionDialog's fields and click handling through ButterKnife. The constructor looks up
 * each required view by id, stores it in the dialog's field, and routes clicks on the four option
 * views to the dialog's onClick. unbind may run only once; it clears the dialog's view fields and
 * detaches the click listeners installed here.
 */
package com.garrolin.rb.reading.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class ReadOptionDialog_ViewBinding implements Unbinder {
    private ReadOptionDialog target;

    /**
     * These views are kept only so unbind can remove their click listeners; tv_refresh has no
     * dialog field, so refreshView is its only reference here.
     */
    private View detailView;
    private View autoView;
    private View segmentView;
    private View refreshView;

    public ReadOptionDialog_ViewBinding(ReadOptionDialog target) {
        // Passes target for both roles, so the same object receives the fields and is searched for
        // the ids.
        this(target, target);
    }

    public ReadOptionDialog_ViewBinding(final ReadOptionDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent, so every layout that
        // getLayoutId can return must contain it.
        view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onClick'");
        target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        detailView = view;
        // ButterKnife's debouncing listener filters rapid repeated clicks before forwarding to the
        // dialog's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_auto, "field 'tvAuto' and method 'onClick'");
        target.tvAuto = Utils.castView(view, R.id.tv_auto, "field 'tvAuto'", TextView.class);
        autoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_segment, "field 'tvSegment' and method 'onClick'");
        target.tvSegment = Utils.castView(view, R.id.tv_segment, "field 'tvSegment'", TextView.class);
        segmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two containers are bound as fields without any click handling.
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'rlContent'", RelativeLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // tv_refresh gets a click handler but no field, because the dialog only needs its id
        // inside onClick.
        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReadOptionDialog target = this.target;
        // A second unbind fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDetail = null;
        target.tvAuto = null;
        target.tvSegment = null;
        target.rlContent = null;
        target.llContent = null;

        // Removing the listeners drops the anonymous handlers that still hold a reference to the
        // dialog.
        detailView.setOnClickListener(null);
        detailView = null;
        autoView.setOnClickListener(null);
        autoView = null;
        segmentView.setOnClickListener(null);
        segmentView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
