/*
 * Binds the tv_level TextView into a LevelView and nulls it on unbind; the one-argument
 * constructor searches the LevelView itself.
 */
package com.garrolin.rb.component;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class LevelView_ViewBinding implements Unbinder {
  private LevelView target;

  public LevelView_ViewBinding(LevelView target) {
    this(target, target);
  }

  public LevelView_ViewBinding(LevelView target, View source) {
    this.target = target;

    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    LevelView target = this.target;
    // Unbinding a second time throws, since target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLevel = null;
  }
}
