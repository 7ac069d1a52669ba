/*
 * Finds the text view and row container of a SpeakerAdapter.ViewHolder inside a row and stores
 * them on the holder. On unbind it drops both references; a second unbind throws
 * IllegalStateException.
 */
package com.garrolin.rb.reading.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class SpeakerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpeakerAdapter.ViewHolder target;

  public SpeakerAdapter$ViewHolder_ViewBinding(SpeakerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both ids must exist with the stated types, or creating the holder fails.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SpeakerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.rlItem = null;
  }
}
