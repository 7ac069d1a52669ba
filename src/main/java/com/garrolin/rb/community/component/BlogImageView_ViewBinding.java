/*
 * Butter Knife binding for BlogImageView: it finds iv_blog in the source view and assigns it to
 * ivBlog, failing if it is absent or of another type. unbind clears ivBlog and the target, and a
 * repeated unbind throws IllegalStateException.
 */
package com.garrolin.rb.community.component;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class BlogImageView_ViewBinding implements Unbinder {
  private BlogImageView target;

  public BlogImageView_ViewBinding(BlogImageView target) {
    this(target, target);
  }

  public BlogImageView_ViewBinding(BlogImageView target, View source) {
    this.target = target;

    target.ivBlog = Utils.findRequiredViewAsType(source, R.id.iv_blog, "field 'ivBlog'", ImageView.class);
  }

  @Override
  public void unbind() {
    BlogImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlog = null;
  }
}
