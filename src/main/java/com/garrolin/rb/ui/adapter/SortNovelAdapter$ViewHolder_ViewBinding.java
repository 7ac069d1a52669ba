/*
 * Connects the six views of a SortNovelAdapter row (poster, rank index, author, type, title and
 * hot count) to the holder's fields, failing if any id is missing from the row layout. unbind sets
 * all six back to null and throws IllegalStateException if called again.
 */
package com.garrolin.rb.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class SortNovelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortNovelAdapter.ViewHolder target;

  public SortNovelAdapter$ViewHolder_ViewBinding(SortNovelAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.textAuthor = Utils.findRequiredViewAsType(source, R.id.text_author, "field 'textAuthor'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNovel = Utils.findRequiredViewAsType(source, R.id.tv_novel, "field 'tvNovel'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
  }

  @Override
  public void unbind() {
    SortNovelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.tvIndex = null;
    target.textAuthor = null;
    target.tvType = null;
    target.tvNovel = null;
    target.tvHot = null;
  }
}
