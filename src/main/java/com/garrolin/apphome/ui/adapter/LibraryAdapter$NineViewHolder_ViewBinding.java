/*
 * Connects a LibraryAdapter.NineViewHolder to its item view and releases it again. The constructor
 * keeps the holder and fills its poster and four text fields from Utils.f, passing each layout id,
 * a field label and the expected class. unbind nulls the same five fields.
 */
package com.garrolin.apphome.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.MyImageView;

public class LibraryAdapter$NineViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.NineViewHolder target;

  @UiThread
  public LibraryAdapter$NineViewHolder_ViewBinding(LibraryAdapter.NineViewHolder target,
      View source) {
    this.target = target;

    target.ivPoster = Utils.f(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    target.tvFree = Utils.f(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvBook = Utils.f(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvDesc = Utils.f(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTag = Utils.f(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.NineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, which makes a repeated unbind throw rather than silently
    // run twice.
    this.target = null;

    target.ivPoster = null;
    target.tvFree = null;
    target.tvBook = null;
    target.tvDesc = null;
    target.tvTag = null;
  }
}
