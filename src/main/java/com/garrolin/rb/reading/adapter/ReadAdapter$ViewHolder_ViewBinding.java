/*
 * Connects each field of a ReadAdapter.ViewHolder to its view in an inflated row and later
 * releases those references. The constructor looks up every view by id under the given root and
 * assigns it to the holder. unbind clears them and can succeed only once per binding.
 */
package com.garrolin.rb.reading.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class ReadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReadAdapter.ViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from the row. The typed
   * lookups also throw if the view has another class. So the layout must contain all eight ids.
   */
  public ReadAdapter$ViewHolder_ViewBinding(ReadAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.llTools = Utils.findRequiredViewAsType(source, R.id.ll_tools, "field 'llTools'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'llDot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReadAdapter.ViewHolder target = this.target;
    // target is cleared on the first call, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContent = null;
    target.tvMonth = null;
    target.tvReward = null;
    target.tvRed = null;
    target.rlContent = null;
    target.llTools = null;
    target.viewLine = null;
    target.llDot = null;
  }
}
