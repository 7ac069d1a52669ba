/*
 * Looks up four views by id inside a given root view, stores them in SortFragment's fields, and
 * later clears those fields. The constructor does every lookup at once, so the root must already
 * hold all four ids. unbind nulls the same four fields and can run only once per binding.
 */
package com.garrolin.rb.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.ui.header.SortHeader;

public class SortFragment_ViewBinding implements Unbinder {
    private SortFragment target;

    public SortFragment_ViewBinding(SortFragment target, View source) {
        this.target = target;

        target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", MyRecyclerView.class);
        target.rvParams = Utils.findRequiredViewAsType(source, R.id.rv_params, "field 'rvParams'", MyRecyclerView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
        target.headerSort = Utils.findRequiredViewAsType(source, R.id.headerSort, "field 'headerSort'", SortHeader.class);
    }

    @Override
    public void unbind() {
        SortFragment target = this.target;
        // A second call finds target already null and throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTab = null;
        target.rvParams = null;
        target.rvList = null;
        target.headerSort = null;
    }
}
