/*
 * Connects a LibraryAdapter.MangaViewHolder to its item view and releases it again. The
 * constructor stores the holder and fills five fields from Utils.f, passing each layout id, a
 * field label and the expected class. unbind nulls them after clearing target. Unlike the book
 * holders, it binds tvTitle from R.id.tv_title where those bind tvBook.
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

public class LibraryAdapter$MangaViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.MangaViewHolder target;

  @UiThread
  public LibraryAdapter$MangaViewHolder_ViewBinding(LibraryAdapter.MangaViewHolder target,
      View source) {
    this.target = target;

    target.ivPoster = Utils.f(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    target.tvTitle = Utils.f(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.f(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTag = Utils.f(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvFree = Utils.f(source, R.id.tv_free, "field 'tvFree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.MangaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on target is null, so any second unbind stops at the check above with
    // IllegalStateException.
    this.target = null;

    target.ivPoster = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvTag = null;
    target.tvFree = null;
  }
}
