/*
 * Binds the classification fragment's view fields to views found by id under a layout root, and
 * attaches one click handler that calls back into the fragment. The constructor does every lookup
 * eagerly, so a layout missing any listed id or holding a view of the wrong class makes Butter
 * Knife throw during binding. unbind reverses the work: it clears the stored target, nulls every
 * bound field and detaches the click listener. unbind may run only once per binding, because the
 * cleared target is what marks the bindings as released.
 */
package com.garrolin.rb.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;

public class ClassificationFragment_ViewBinding implements Unbinder
{
	/**
	 * Fragment whose fields are filled; set to null by unbind, and a null here is how a repeated
	 * unbind is detected.
	 */
	private ClassificationFragment target;

	/**
	 * The clickable layout view is kept only so unbind can detach its listener; the field name is
	 * used as it stands.
	 */
	private View view7f08035a;

	/**
	 * source must be the root that contains every id below; the quoted strings name the member in
	 * the exception message when a lookup fails.
	 */
	public ClassificationFragment_ViewBinding (ClassificationFragment target, View source)
	{
		this.target = target;

		View view;
		target.fClassification_Img_Bg = Utils.findRequiredViewAsType(source, R.id.fClassification_Img_Bg, "field 'fClassification_Img_Bg'", ImageView.class);
		target.fClassificationScroll = Utils.findRequiredViewAsType(source, R.id.fClassificationScroll, "field 'fClassificationScroll'", NestedScrollView.class);
		target.fClassification_SmartRefresh = Utils.findRequiredViewAsType(source, R.id.fClassification_SmartRefresh, "field 'fClassification_SmartRefresh'", SmartRefreshLayout.class);
		target.fClassificationMaterialHeader = Utils.findRequiredViewAsType(source, R.id.fClassificationMaterialHeader, "field 'fClassificationMaterialHeader'", MaterialHeader.class);
		target.fClassification_Recycle_LeftTab = Utils.findRequiredViewAsType(source, R.id.fClassification_Recycle_LeftTab, "field 'fClassification_Recycle_LeftTab'", RecyclerView.class);
		target.fClassification_Layout_Classification = Utils.findRequiredViewAsType(source, R.id.fClassification_Layout_Classification, "field 'fClassification_Layout_Classification'", RelativeLayout.class);
		target.fClassification_Recycle_RightTab1 = Utils.findRequiredViewAsType(source, R.id.fClassification_Recycle_RightTab1, "field 'fClassification_Recycle_RightTab1'", RecyclerView.class);
		target.fClassification_Layout_Book = Utils.findRequiredViewAsType(source, R.id.fClassification_Layout_Book, "field 'fClassification_Layout_Book'", LinearLayout.class);
		target.fClassification_Layout_NoHave = Utils.findRequiredViewAsType(source, R.id.fClassification_Layout_NoHave, "field 'fClassification_Layout_NoHave'", RelativeLayout.class);
		target.fClassification_Recycle_RightTab = Utils.findRequiredViewAsType(source, R.id.fClassification_Recycle_RightTab, "field 'fClassification_Recycle_RightTab'", RecyclerView.class);
		target.fClassification_Layout_RightClassificationTab = Utils.findRequiredViewAsType(source, R.id.fClassification_Layout_RightClassificationTab, "field 'fClassification_Layout_RightClassificationTab'", LinearLayout.class);
		target.fClassification_Recycle_RightClassificationTab = Utils.findRequiredViewAsType(source, R.id.fClassification_Recycle_RightClassificationTab, "field 'fClassification_Recycle_RightClassificationTab'", RecyclerView.class);
		target.fClassification_Txt_CountType = Utils.findRequiredViewAsType(source, R.id.fClassification_Txt_CountType, "field 'fClassification_Txt_CountType'", TextView.class);
		target.fClassification_Txt_shortTxt = Utils.findRequiredViewAsType(source, R.id.fClassification_Txt_shortTxt, "field 'fClassification_Txt_shortTxt'", TextView.class);

		// This view is not stored on the fragment; it is looked up only to receive the click
		// handler, and the "method" text labels the failure message.
		view = Utils.findRequiredView(source, R.id.fClassification_Layout_CountType, "method 'fClassification_Layout_CountType'");
		// Stored before the listener is set so that unbind can later reach the same view and clear
		// it.
		view7f08035a = view;
		// The debouncing listener drops rapid repeat clicks, so the fragment method below is not
		// run twice for a double tap.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick (View p0)
			{
				// Reads the target field captured at construction, so a click after unbind is not
				// expected because the listener is removed there first.
				target.fClassification_Layout_CountType();
			}
		});
	}

	@Override
	public void unbind ()
	{
		// The target is copied to a local before the field is cleared, so the nulling below still
		// reaches the fragment.
		ClassificationFragment target = this.target;
		// A second unbind finds the target already null and fails instead of silently doing
		// nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Every bound field is nulled so the fragment no longer holds views after its layout is
		// torn down.
		target.fClassification_Img_Bg = null;
		target.fClassificationScroll = null;
		target.fClassification_SmartRefresh = null;
		target.fClassificationMaterialHeader = null;
		target.fClassification_Recycle_LeftTab = null;
		target.fClassification_Layout_Classification = null;
		target.fClassification_Recycle_RightTab1 = null;
		target.fClassification_Layout_Book = null;
		target.fClassification_Layout_NoHave = null;
		target.fClassification_Recycle_RightTab = null;
		target.fClassification_Layout_RightClassificationTab = null;
		target.fClassification_Recycle_RightClassificationTab = null;
		target.fClassification_Txt_CountType = null;
		target.fClassification_Txt_shortTxt = null;

		// The listener is detached because its inner class keeps a reference to this binding and
		// its target.
		view7f08035a.setOnClickListener(null);
		view7f08035a = null;
	}
}
