/*
 * Connects ActionCentersActivity's refresh layout, header, empty-data layout and list to its
 * fields, and its back button to aLike_Img_Back, then undoes this in unbind. Only the back button
 * view is kept in a field, so unbind can remove its listener; the other views are only written to
 * the activity's fields. All lookups are required, so a layout missing any of these ids makes the
 * constructor throw.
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

public class ActionCentersActivity_ViewBinding implements Unbinder {
    private ActionCentersActivity target;

    private View view2131230764;

    public ActionCentersActivity_ViewBinding(ActionCentersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActionCentersActivity_ViewBinding(final ActionCentersActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, with the quoted description in its message, when the id is absent or
        // the view is not of the given class.
        target.aActionCenters_Refresh = Utils.findRequiredViewAsType(source, R.id.aActionCenters_Refresh, "field 'aActionCenters_Refresh'", SmartRefreshLayout.class);
        target.aActionCenters_MaterialHeader = Utils.findRequiredViewAsType(source, R.id.aActionCenters_MaterialHeader, "field 'aActionCenters_MaterialHeader'", MaterialHeader.class);
        target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", LinearLayout.class);
        target.aActionCenters_Recycle_MailList = Utils.findRequiredViewAsType(source, R.id.aActionCenters_Recycle_MailList, "field 'aActionCenters_Recycle_MailList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.aActionCenters_Img_Back, "method 'aLike_Img_Back'");
        view2131230764 = view;
        // Debouncing keeps a fast double tap on back from calling finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aLike_Img_Back();
            }
        });
    }

    @Override
    public void unbind() {
        ActionCentersActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aActionCenters_Refresh = null;
        target.aActionCenters_MaterialHeader = null;
        target.noHaveDate_Layout = null;
        target.aActionCenters_Recycle_MailList = null;

        view2131230764.setOnClickListener(null);
        view2131230764 = null;
    }
}
