/*
 * Connects a shelf VerticalViewHolder to the views of one row, and later disconnects it. The
 * constructor finds each view by id under the given root and writes it into the holder's fields.
 * unbind sets those fields back to null and may be called only once.
 */
package com.garrolin.rb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

/**
 * Looks up each VerticalViewHolder field by id. Every lookup is required, so a missing id or a view
 * of another type throws when the holder is created.
 */
public class ShelfAdapter$VerticalViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private ShelfAdapter.VerticalViewHolder target;

  public ShelfAdapter$VerticalViewHolder_ViewBinding(ShelfAdapter.VerticalViewHolder target, View source) {
    this.target = target;

    // The string names the field in the error thrown when the id is missing or the view has the
    // wrong type.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    // The view is fetched without a type check, because the field holds a plain View.
    target.viewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'viewDot'");
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", LinearLayout.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
  }

  @Override
  public void unbind() {
    ShelfAdapter.VerticalViewHolder target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the holder
    // either.
    this.target = null;

    target.ivPoster = null;
    target.ivSelect = null;
    target.tvTitle = null;
    target.tvUpdate = null;
    target.viewDot = null;
    target.rlAdd = null;
    target.tvAuthor = null;
  }
}
