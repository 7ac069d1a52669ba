/*
 * Binds four TextView fields of ShareNovelDialog to its layout. It wires debounced click listeners
 * on the WeChat, Moments, cancel and QQ views, and each forwards to the dialog's onClick, where
 * the view id picks the action. unbind clears the fields and all four listeners and may run only
 * once.
 */
package com.garrolin.rb.reading.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class ShareNovelDialog_ViewBinding implements Unbinder {
	private ShareNovelDialog target;

	private View tvWxClickView;
	private View tvCircleClickView;
	private View tvCancelClickView;
	/**
	 * The QQ view has no matching field in the dialog, so this reference is the binding's only
	 * hold on it until unbind.
	 */
	private View tvQqClickView;

	public ShareNovelDialog_ViewBinding(ShareNovelDialog target) {
		// Uses the dialog itself as the root view in which the ids are searched.
		this(target, target);
	}

	public ShareNovelDialog_ViewBinding(final ShareNovelDialog target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onClick'");
		target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
		tvWxClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_circle, "field 'tvCircle' and method 'onClick'");
		target.tvCircle = Utils.castView(view, R.id.tv_circle, "field 'tvCircle'", TextView.class);
		tvCircleClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// tv_zone is stored as a field but gets no click listener from this binding.
		target.tvZone = Utils.findRequiredViewAsType(source, R.id.tv_zone, "field 'tvZone'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
		target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
		tvCancelClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Looked up only for its click, which is why the description names just the method.
		view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
		tvQqClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		ShareNovelDialog target = this.target;
		// A second unbind throws here, since the first call nulls target before clearing fields
		// and listeners.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvWx = null;
		target.tvCircle = null;
		target.tvZone = null;
		target.tvCancel = null;

		tvWxClickView.setOnClickListener(null);
		tvWxClickView = null;
		tvCircleClickView.setOnClickListener(null);
		tvCircleClickView = null;
		tvCancelClickView.setOnClickListener(null);
		tvCancelClickView = null;
		tvQqClickView.setOnClickListener(null);
		tvQqClickView = null;
	}
}
