/*
 * Wires the five view fields of a WorksAdapter.ViewHolder to children of the given row view, and
 * clears them again. The constructor finds each view by id and type, with the poster expected to
 * be a MyImageView. unbind drops the holder and nulls the same fields, and it throws if it is
 * called a second time.
 */
package com.garrolin.rb.community.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.component.MyImageView;

public class WorksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorksAdapter.ViewHolder target;

  public WorksAdapter$ViewHolder_ViewBinding(WorksAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes this lookup fail, and the quoted field name appears
    // in the error.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    WorksAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.tvFree = null;
    target.tvBook = null;
    target.tvDesc = null;
    target.tvInfo = null;
  }
}
