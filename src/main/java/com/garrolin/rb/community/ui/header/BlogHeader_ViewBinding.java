/*
 * Connects BlogHeader's annotated fields to views in its layout, sends iv_poster clicks to
 * BlogHeader.onClick, and undoes both in unbind. The constructor looks up each id under source.
 * ButterKnife's findRequiredView fails with the field description if an id is missing. unbind
 * clears every field, which makes BlogHeader's null checks on ivHead and tvCount return early.
 */
package com.garrolin.rb.community.ui.header;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.BlogImageView;
import com.garrolin.rb.community.component.FollowStrokeButton;
import com.garrolin.rb.community.component.SortView;
import com.garrolin.rb.community.component.TagView;
import com.garrolin.rb.community.component.UserTagView;
import com.garrolin.rb.component.HeaderView;

public class BlogHeader_ViewBinding implements Unbinder {
  private BlogHeader target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View ivPosterView;

  public BlogHeader_ViewBinding(BlogHeader target) {
    // BlogHeader is itself the view that holds the inflated layout, so it serves as the search
    // root.
    this(target, target);
  }

  public BlogHeader_ViewBinding(final BlogHeader target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.viewFollow = Utils.findRequiredViewAsType(source, R.id.view_follow, "field 'viewFollow'", FollowStrokeButton.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.nglImages = Utils.findRequiredViewAsType(source, R.id.ngl_images, "field 'nglImages'", NineGridImageView.class);
    target.viewTag = Utils.findRequiredViewAsType(source, R.id.viewTag, "field 'viewTag'", TagView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.viewSort = Utils.findRequiredViewAsType(source, R.id.viewSort, "field 'viewSort'", SortView.class);
    // Fetched as a plain View first because both the field cast and the click listener need it.
    view = Utils.findRequiredView(source, R.id.iv_poster, "field 'ivPoster' and method 'onClick'");
    target.ivPoster = Utils.castView(view, R.id.iv_poster, "field 'ivPoster'", BlogImageView.class);
    ivPosterView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewUserTag = Utils.findRequiredViewAsType(source, R.id.viewUserTag, "field 'viewUserTag'", UserTagView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
  }

  @Override
  public void unbind() {
    BlogHeader target = this.target;
    // A second unbind fails because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.viewFollow = null;
    target.tvContent = null;
    target.nglImages = null;
    target.viewTag = null;
    target.tvCount = null;
    target.viewSort = null;
    target.ivPoster = null;
    target.viewUserTag = null;
    target.tvTop = null;

    // Removing the listener stops later clicks from reaching a header whose fields are now null.
    ivPosterView.setOnClickListener(null);
    ivPosterView = null;
  }
}
