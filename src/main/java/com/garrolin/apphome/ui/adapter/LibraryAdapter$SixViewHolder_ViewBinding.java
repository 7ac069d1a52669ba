/*
 * Connects a LibraryAdapter.SixViewHolder to its item view and releases it again. The constructor
 * stores the holder and fills its five view fields from Utils.f, passing each layout id, a field
 * label and the expected class. unbind then sets each field back to null.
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

public class LibraryAdapter$SixViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.SixViewHolder target;

  @UiThread
  public LibraryAdapter$SixViewHolder_ViewBinding(LibraryAdapter.SixViewHolder target,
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
    LibraryAdapter.SixViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means only the first unbind succeeds; later calls throw
    // IllegalStateException.
    this.target = null;

    target.ivPoster = null;
    target.tvFree = null;
    target.tvBook = null;
    target.tvDesc = null;
    target.tvTag = null;
  }
}
