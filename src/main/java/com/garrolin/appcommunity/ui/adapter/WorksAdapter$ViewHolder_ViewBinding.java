/*
 * Connects a WorksAdapter.ViewHolder to the views under a root view. The constructor assigns its
 * seven view fields from Utils.f calls keyed by layout ids, and unbind sets them to null. The
 * binding keeps its target only until the first unbind, so a second call fails.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.widget.MyImageView;

public class WorksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorksAdapter.ViewHolder target;

  @UiThread
  public WorksAdapter$ViewHolder_ViewBinding(WorksAdapter.ViewHolder target, View source) {
    this.target = target;

    // ivPoster is requested as MyImageView, matching the holder's field type.
    target.ivPoster = Utils.f(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    target.tvBook = Utils.f(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvDesc = Utils.f(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvInfo = Utils.f(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvTag = Utils.f(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvFree = Utils.f(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.ivManga = Utils.f(source, R.id.iv_manga, "field 'ivManga'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksAdapter.ViewHolder target = this.target;
    // Reached when unbind runs again after an earlier call, since that first call dropped the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.tvBook = null;
    target.tvDesc = null;
    target.tvInfo = null;
    target.tvTag = null;
    target.tvFree = null;
    target.ivManga = null;
  }
}
