/*
 * Wires a ThreeViewHolder's single poster view from its row view and clears it on unbind; the
 * poster is the only view this holder exposes.
 */
package com.garrolin.rb.adapter.library;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.component.MyImageView;

public class LibraryAdapter$ThreeViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.ThreeViewHolder target;

  public LibraryAdapter$ThreeViewHolder_ViewBinding(LibraryAdapter.ThreeViewHolder target,
      View source) {
    this.target = target;

    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
  }

  @Override
  public void unbind() {
    LibraryAdapter.ThreeViewHolder target = this.target;
    // Throws on a repeated unbind because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
  }
}
