/*
 * Assigns a TabViewHolder's icon and label views from its row view and clears them on unbind.
 * Unlike the other holders it binds a plain ImageView, not MyImageView.
 */
package com.garrolin.rb.adapter.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class LibraryAdapter$TabViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.TabViewHolder target;

  public LibraryAdapter$TabViewHolder_ViewBinding(LibraryAdapter.TabViewHolder target,
      View source) {
    this.target = target;

    // Both ids must be present in item_library_tab or this constructor throws.
    target.ivTab = Utils.findRequiredViewAsType(source, R.id.iv_tab, "field 'ivTab'", ImageView.class);
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
  }

  @Override
  public void unbind() {
    LibraryAdapter.TabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTab = null;
    target.tvTab = null;
  }
}
