/*
 * Connects SearchEndActivity to its layout. The constructor looks up seven views by id and stores
 * them in the activity's fields, then attaches a click handler to one more view that calls the
 * activity's noHaveDate_Layout_GoLook method. unbind reverses this by nulling those fields and
 * detaching the handler, and it may run only once per binding instance.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;

public class SearchEndActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; unbind sets it to null so that a second call can
     * be detected.
     */
    private SearchEndActivity target;

    private View view2131624148;

    /**
     * Uses the window's decor view as the search root, so every id looked up below must already be
     * inside the activity's content when binding runs.
     */
    public SearchEndActivity_ViewBinding(SearchEndActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchEndActivity_ViewBinding(final SearchEndActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view is of another type, so a
        // layout change that drops one of these ids fails here at binding rather than later at
        // first use.
        target.aSearchEndRefresh = Utils.findRequiredViewAsType(source, R.id.aSearchEndRefresh, "field 'aSearchEndRefresh'", SmartRefreshLayout.class);
        target.aSearchEndMaterialHeader = Utils.findRequiredViewAsType(source, R.id.aSearchEndMaterialHeader, "field 'aSearchEndMaterialHeader'", MaterialHeader.class);
        target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", LinearLayout.class);
        target.consulant_bottonNo = Utils.findRequiredViewAsType(source, R.id.consulant_bottonNo, "field 'consulant_bottonNo'", LinearLayout.class);
        target.aSearchEndrecomd_Recycle_RecmondTab = Utils.findRequiredViewAsType(source, R.id.aSearchEndrecomd_Recycle_RecmondTab, "field 'aSearchEndrecomd_Recycle_RecmondTab'", RecyclerView.class);
        target.aSearchEndRecomd_Recycle_Recomond = Utils.findRequiredViewAsType(source, R.id.aSearchEndRecomd_Recycle_Recomond, "field 'aSearchEndRecomd_Recycle_Recomond'", RecyclerView.class);
        target.aSearchEnd_Recycle_SerchList = Utils.findRequiredViewAsType(source, R.id.aSearchEnd_Recycle_SerchList, "field 'aSearchEnd_Recycle_SerchList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.noHaveDate_Layout_GoLook, "method 'noHaveDate_Layout_GoLook'");
        // Kept so unbind can remove the listener from the same view it was attached to.
        view2131624148 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.noHaveDate_Layout_GoLook();
            }
        });
    }

    @Override
    public void unbind() {
        SearchEndActivity target = this.target;
        // A second call fails at once instead of writing into fields of an activity whose bindings
        // were already torn down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aSearchEndRefresh = null;
        target.aSearchEndMaterialHeader = null;
        target.noHaveDate_Layout = null;
        target.consulant_bottonNo = null;
        target.aSearchEndrecomd_Recycle_RecmondTab = null;
        target.aSearchEndRecomd_Recycle_Recomond = null;
        target.aSearchEnd_Recycle_SerchList = null;

        view2131624148.setOnClickListener(null);
        view2131624148 = null;
    }
}
