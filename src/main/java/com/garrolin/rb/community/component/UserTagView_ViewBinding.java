/*
 * Looks up the owner and user tag text views of a UserTagView in the given source view and stores
 * them in its fields. unbind nulls both fields and works only once; a second call throws.
 */
package com.garrolin.rb.community.component;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class UserTagView_ViewBinding implements Unbinder {
  private UserTagView target;

  public UserTagView_ViewBinding(UserTagView target) {
    // Passing the view itself as the source means both lookups search its own hierarchy.
    this(target, target);
  }

  public UserTagView_ViewBinding(UserTagView target, View source) {
    this.target = target;

    target.tvTagOwner = Utils.findRequiredViewAsType(source, R.id.tv_tag_owner, "field 'tvTagOwner'", TextView.class);
    target.tvTagUser = Utils.findRequiredViewAsType(source, R.id.tv_tag_user, "field 'tvTagUser'", TextView.class);
  }

  @Override
  public void unbind() {
    UserTagView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTagOwner = null;
    target.tvTagUser = null;
  }
}
