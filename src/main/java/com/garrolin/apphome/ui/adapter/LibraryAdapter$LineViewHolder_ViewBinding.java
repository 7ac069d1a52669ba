/*
 * Connects a LibraryAdapter.LineViewHolder to its item view and later releases it. The constructor
 * keeps the holder as target and fills its five view fields from Utils.f, passing each layout id,
 * a field label and the expected class. unbind nulls the same fields. ButterKnife.bind in the
 * holder's constructor reaches this class through its name.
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

public class LibraryAdapter$LineViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.LineViewHolder target;

  @UiThread
  public LibraryAdapter$LineViewHolder_ViewBinding(LibraryAdapter.LineViewHolder target,
      View source) {
    this.target = target;

    target.ivPoster = Utils.f(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    target.tvBook = Utils.f(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvDesc = Utils.f(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTag = Utils.f(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvFree = Utils.f(source, R.id.tv_free, "field 'tvFree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.LineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the null check above and
    // throws IllegalStateException instead of running again.
    this.target = null;

    target.ivPoster = null;
    target.tvBook = null;
    target.tvDesc = null;
    target.tvTag = null;
    target.tvFree = null;
  }
}
