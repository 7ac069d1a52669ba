/*
 * Binds the search-results fragment's view fields to views in the inflated layout and routes taps
 * on the go-look button to noHaveDate_Layout_GoLook. The constructor fills every field at once.
 * unbind clears the fields again and removes the click listener; it may run only once per binding.
 */
package com.garrolin.rb.ui.fragment.child;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;

public class SearchSearchEndFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SearchSearchEndFragment target;

  /**
   * Kept so unbind can remove the click listener installed on this view.
   */
  private View noHaveDateGoLookView;

  public SearchSearchEndFragment_ViewBinding(final SearchSearchEndFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, naming
    // the field in the message.
    target.aSearchRefresh = Utils.findRequiredViewAsType(source, R.id.aSearchRefresh, "field 'aSearchRefresh'", SmartRefreshLayout.class);
    target.aSearchMaterialHeader = Utils.findRequiredViewAsType(source, R.id.aSearchMaterialHeader, "field 'aSearchMaterialHeader'", MaterialHeader.class);
    target.aSearch_Scroll = Utils.findRequiredViewAsType(source, R.id.aSearch_Scroll, "field 'aSearch_Scroll'", ScrollView.class);
    target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", LinearLayout.class);
    target.consulant_bottonNo = Utils.findRequiredViewAsType(source, R.id.consulant_bottonNo, "field 'consulant_bottonNo'", LinearLayout.class);
    target.fSearchEndrecomd_Recycle_RecmondTab = Utils.findRequiredViewAsType(source, R.id.fSearchEndrecomd_Recycle_RecmondTab, "field 'fSearchEndrecomd_Recycle_RecmondTab'", RecyclerView.class);
    target.fSearchEndRecomd_Recycle_Recomond = Utils.findRequiredViewAsType(source, R.id.fSearchEndRecomd_Recycle_Recomond, "field 'fSearchEndRecomd_Recycle_Recomond'", RecyclerView.class);
    target.aSearch_Recycle_SerchList = Utils.findRequiredViewAsType(source, R.id.aSearch_Recycle_SerchList, "field 'aSearch_Recycle_SerchList'", RecyclerView.class);
    // The button is looked up as a plain View because it is only used to receive a click listener.
    view = Utils.findRequiredView(source, R.id.noHaveDate_Layout_GoLook, "method 'noHaveDate_Layout_GoLook'");
    noHaveDateGoLookView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a burst of taps opens
    // the route once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noHaveDate_Layout_GoLook();
      }
    });
  }

  @Override
  public void unbind() {
    SearchSearchEndFragment target = this.target;
    // A second call fails at once instead of clearing fields on a fragment it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing makes any later unbind reach the check above.
    this.target = null;

    target.aSearchRefresh = null;
    target.aSearchMaterialHeader = null;
    target.aSearch_Scroll = null;
    target.noHaveDate_Layout = null;
    target.consulant_bottonNo = null;
    target.fSearchEndrecomd_Recycle_RecmondTab = null;
    target.fSearchEndRecomd_Recycle_Recomond = null;
    target.aSearch_Recycle_SerchList = null;

    // Removing the listener cuts the link from the button back to the fragment.
    noHaveDateGoLookView.setOnClickListener(null);
    noHaveDateGoLookView = null;
  }
}
