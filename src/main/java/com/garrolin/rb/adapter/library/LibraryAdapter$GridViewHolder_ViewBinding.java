/*
 * Wires a GridViewHolder's poster view: the constructor finds iv_poster in the row view and
 * assigns it; unbind drops the holder reference first, then the field.
 */
package com.garrolin.rb.adapter.library;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.component.MyImageView;

public class LibraryAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.GridViewHolder target;

  public LibraryAdapter$GridViewHolder_ViewBinding(LibraryAdapter.GridViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming ivPoster if the layout lacks iv_poster.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
  }

  @Override
  public void unbind() {
    LibraryAdapter.GridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
  }
}
