/*
 * Fills a LinearViewHolder's five view fields from its row view and clears them on unbind. It
 * differs from the other list bindings only by the extra tv_info lookup, which the adapter uses
 * for the author name.
 */
package com.garrolin.rb.adapter.library;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.component.MyImageView;

public class LibraryAdapter$LinearViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.LinearViewHolder target;

  public LibraryAdapter$LinearViewHolder_ViewBinding(LibraryAdapter.LinearViewHolder target,
      View source) {
    this.target = target;

    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // tv_info must exist in item_library_linear, or building this holder throws.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    LibraryAdapter.LinearViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise null fields of a holder already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.tvFree = null;
    target.tvBook = null;
    target.tvDesc = null;
    target.tvInfo = null;
  }
}
