/*
 * Connects a LibraryAdapter.RecViewHolder to its item view and later releases it. The constructor
 * keeps the holder and fills the poster, tvFree, tvBook, tvDesc and tvTag from Utils.f, passing
 * each layout id, a field label and the expected class. unbind nulls them again.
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

public class LibraryAdapter$RecViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.RecViewHolder target;

  @UiThread
  public LibraryAdapter$RecViewHolder_ViewBinding(LibraryAdapter.RecViewHolder target,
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
    LibraryAdapter.RecViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a second unbind finds it null above and throws
    // IllegalStateException.
    this.target = null;

    target.ivPoster = null;
    target.tvFree = null;
    target.tvBook = null;
    target.tvDesc = null;
    target.tvTag = null;
  }
}
