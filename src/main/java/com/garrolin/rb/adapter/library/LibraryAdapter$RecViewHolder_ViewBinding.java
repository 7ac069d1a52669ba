/*
 * Assigns a RecViewHolder's poster image and its tag, title and description text views from the
 * row view, and releases them on unbind.
 */
package com.garrolin.rb.adapter.library;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.component.MyImageView;

public class LibraryAdapter$RecViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.RecViewHolder target;

  public LibraryAdapter$RecViewHolder_ViewBinding(LibraryAdapter.RecViewHolder target,
      View source) {
    this.target = target;

    // MyImageView is required here, so a plain ImageView under iv_poster would fail the type check
    // and throw.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    LibraryAdapter.RecViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind hits the guard above.
    this.target = null;

    target.ivPoster = null;
    target.tvFree = null;
    target.tvBook = null;
    target.tvDesc = null;
  }
}
