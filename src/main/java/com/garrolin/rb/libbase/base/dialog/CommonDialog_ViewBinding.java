/*
 * Binds CommonDialog's views. The constructor finds the four TextViews in the source view and
 * fails if any is missing or has the wrong type. It then gives the cancel and confirm views
 * debouncing click listeners that call CommonDialog.onClick. unbind clears those fields and
 * listeners and can be called only once.
 */
package com.garrolin.rb.libbase.base.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.libbase.R;

public class CommonDialog_ViewBinding implements Unbinder
{
	private CommonDialog target;

	private View view14d8;
	private View view14e3;

	public CommonDialog_ViewBinding(CommonDialog target) {
		// The dialog is its own view tree, so it serves as both target and source.
		this(target, target);
	}

	public CommonDialog_ViewBinding(final CommonDialog target, View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
		target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
		// Kept so that unbind can remove this view's click listener later.
		view14d8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvConfirm' and method 'onClick'");
		target.tvConfirm = Utils.castView(view, R.id.tv_yes, "field 'tvConfirm'", TextView.class);
		view14e3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		CommonDialog target = this.target;
		// target is set to null on the first call, so a second unbind throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.tvContent = null;
		target.tvCancel = null;
		target.tvConfirm = null;

		view14d8.setOnClickListener(null);
		view14d8 = null;
		view14e3.setOnClickListener(null);
		view14e3 = null;
	}
}
