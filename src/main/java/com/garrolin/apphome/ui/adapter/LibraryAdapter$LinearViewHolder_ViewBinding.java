/*
 * Connects a LibraryAdapter.LinearViewHolder to its item view and later releases it. The
 * constructor stores the holder and fills six view fields from Utils.f, passing each layout id, a
 * field label and the expected class. Among the adapter's holders, only this one has tvInfo.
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

public class LibraryAdapter$LinearViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.LinearViewHolder target;

  @UiThread
  public LibraryAdapter$LinearViewHolder_ViewBinding(LibraryAdapter.LinearViewHolder target,
      View source) {
    this.target = target;

    target.ivPoster = Utils.f(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    target.tvFree = Utils.f(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvBook = Utils.f(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvDesc = Utils.f(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // tvInfo is bound here so that convert can write the author name into it, while tvDesc holds
    // the notes.
    target.tvInfo = Utils.f(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvTag = Utils.f(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.LinearViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws instead of nulling the fields again.
    this.target = null;

    target.ivPoster = null;
    target.tvFree = null;
    target.tvBook = null;
    target.tvDesc = null;
    target.tvInfo = null;
    target.tvTag = null;
  }
}
