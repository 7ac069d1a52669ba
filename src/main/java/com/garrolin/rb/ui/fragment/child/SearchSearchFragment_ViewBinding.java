/*
 * Connects SearchSearchFragment to its layout: it looks up each view field by id in the given root
 * view and routes clicks on the delete-history image to aSearch_Img_SearchHistoryDelete. unbind
 * undoes this by nulling the fields and removing the click listener, and it may be called only
 * once.
 */
package com.garrolin.rb.ui.fragment.child;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class SearchSearchFragment_ViewBinding implements Unbinder {
    private SearchSearchFragment target;

    /**
     * Holds a reference to the clicked view so unbind can detach its listener.
     */
    private View view7f0801d2;

    public SearchSearchFragment_ViewBinding(SearchSearchFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not in the layout or the view is not of the
        // expected class, so a layout change breaks binding straight away.
        target.aSearch_Scroll_Search = Utils.findRequiredViewAsType(source, R.id.aSearch_Scroll_Search, "field 'aSearch_Scroll_Search'", ScrollView.class);
        target.aSearch_Layout_SearchHistory = Utils.findRequiredViewAsType(source, R.id.aSearch_Layout_SearchHistory, "field 'aSearch_Layout_SearchHistory'", RelativeLayout.class);
        target.aSearch_Recycle_SearchHistory = Utils.findRequiredViewAsType(source, R.id.aSearch_Recycle_SearchHistory, "field 'aSearch_Recycle_SearchHistory'", RecyclerView.class);

        target.aSearchrecomd_Recycle_RecmondTab = Utils.findRequiredViewAsType(source, R.id.aSearchrecomd_Recycle_RecmondTab, "field 'aSearchrecomd_Recycle_RecmondTab'", RecyclerView.class);
        target.aSearchrecomd_Recycle_Recomond = Utils.findRequiredViewAsType(source, R.id.aSearchrecomd_Recycle_Recomond, "field 'aSearchrecomd_Recycle_Recomond'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.aSearch_Img_SearchHistoryDelete, "method 'aSearch_Img_SearchHistoryDelete'");
        view7f0801d2 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open two
        // clear-history dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aSearch_Img_SearchHistoryDelete();
            }
        });
    }

    @Override
    public void unbind() {
        SearchSearchFragment target = this.target;
        // A second unbind call throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aSearch_Scroll_Search = null;
        target.aSearch_Layout_SearchHistory = null;
        target.aSearch_Recycle_SearchHistory = null;

        target.aSearchrecomd_Recycle_RecmondTab = null;
        target.aSearchrecomd_Recycle_Recomond = null;

        view7f0801d2.setOnClickListener(null);
        view7f0801d2 = null;
    }
}
