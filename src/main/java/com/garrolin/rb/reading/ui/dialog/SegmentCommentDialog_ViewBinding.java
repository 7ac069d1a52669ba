/*
 * Connects a SegmentCommentDialog to its layout. The constructor looks up six required views under
 * a source view and stores them in the dialog's fields. Clicks on the close icon and on the
 * comment text go through debounced listeners to the dialog's onClick. unbind clears the fields
 * and both listeners and may run only once.
 */
package com.garrolin.rb.reading.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

public class SegmentCommentDialog_ViewBinding implements Unbinder {
	private SegmentCommentDialog target;

	/**
	 * Kept only so unbind can detach the listener; the same View is also held in target.ivClose
	 * until then.
	 */
	private View ivCloseClickView;
	private View tvCommentClickView;

	public SegmentCommentDialog_ViewBinding(SegmentCommentDialog target) {
		// Searches the dialog itself as the root view, so its views must already be in place when
		// this runs.
		this(target, target);
	}

	public SegmentCommentDialog_ViewBinding(final SegmentCommentDialog target, View source) {
		this.target = target;

		View view;
		// Throws an exception carrying this description if the layout lacks the id, so a renamed
		// id fails at bind time rather than later.
		view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
		target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
		ivCloseClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", MyRecyclerView.class);
		view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
		target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
		tvCommentClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
		target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		SegmentCommentDialog target = this.target;
		// A second unbind throws here, because the first call nulls target before clearing
		// anything.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivClose = null;
		target.rvList = null;
		target.tvComment = null;
		target.rlBottom = null;
		target.llContent = null;
		target.tvTitle = null;

		ivCloseClickView.setOnClickListener(null);
		ivCloseClickView = null;
		tvCommentClickView.setOnClickListener(null);
		tvCommentClickView = null;
	}
}
