/*
 * Wires a DoubleViewHolder's poster view: the constructor finds iv_poster in the row view and
 * assigns it, and unbind clears the holder reference and the field.
 */
package com.garrolin.rb.adapter.library;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.component.MyImageView;

public class LibraryAdapter$DoubleViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.DoubleViewHolder target;

  public LibraryAdapter$DoubleViewHolder_ViewBinding(LibraryAdapter.DoubleViewHolder target,
      View source) {
    this.target = target;

    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
  }

  @Override
  public void unbind() {
    LibraryAdapter.DoubleViewHolder target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
  }
}
