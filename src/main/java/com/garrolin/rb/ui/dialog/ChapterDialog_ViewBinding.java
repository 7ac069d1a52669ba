/*
 * Connects a ChapterDialog to its layout through ButterKnife. The constructor looks up each
 * required view in source and casts it into the dialog's field. It gives the close and sort views
 * debounced listeners that forward to the dialog's onClick. unbind nulls every field and detaches
 * both listeners, and it throws if called a second time. The fields must be filled before the
 * dialog's intView or onClick use them.
 */
package com.garrolin.rb.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

public class ChapterDialog_ViewBinding implements Unbinder {
  private ChapterDialog target;

  /**
   * Only the two views with click handlers are kept, so unbind can remove their listeners.
   */
  private View viewIvClose;

  private View viewTvSort;

  public ChapterDialog_ViewBinding(ChapterDialog target) {
    this(target, target);
  }

  public ChapterDialog_ViewBinding(final ChapterDialog target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, when the layout has no view with this id or the view has another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onClick'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    viewTvSort = view;
    // Debouncing drops a second tap that arrives in quick succession, so one tap on the sort
    // button flips the order once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rvList is used as a MyRecyclerView, and ChapterDialog gives it a LinearLayoutManager in
    // intView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", MyRecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChapterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.tvInfo = null;
    target.tvSort = null;
    target.rvList = null;
    target.llContent = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvSort.setOnClickListener(null);
    viewTvSort = null;
  }
}
