/*
 * Ties the poster, card and title fields of a RecommendAdapter.ViewHolder to their views in a row
 * and clears them again on unbind. unbind throws if it is called a second time.
 */
package com.garrolin.rb.reading.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class RecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendAdapter.ViewHolder target;

  /**
   * All three ids must exist in the row layout with matching view classes, otherwise the lookup
   * throws and the holder cannot be built.
   */
  public RecommendAdapter$ViewHolder_ViewBinding(RecommendAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.cdView = Utils.findRequiredViewAsType(source, R.id.cdView, "field 'cdView'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.cdView = null;
    target.tvTitle = null;
  }
}
