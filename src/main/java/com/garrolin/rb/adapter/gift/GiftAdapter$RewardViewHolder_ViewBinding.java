/*
 * Looks up the five views of a gift reward row by id into the holder's fields and clears them
 * again in unbind. ButterKnife.bind in RewardViewHolder finds this class by its name.
 */
package com.garrolin.rb.adapter.gift;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.component.MyImageView;

public class GiftAdapter$RewardViewHolder_ViewBinding implements Unbinder {
  private GiftAdapter.RewardViewHolder target;

  public GiftAdapter$RewardViewHolder_ViewBinding(GiftAdapter.RewardViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another class. ivGift
    // must be a MyImageView.
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", MyImageView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GiftAdapter.RewardViewHolder target = this.target;
    // Unbinding twice fails here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGift = null;
    target.tvGift = null;
    target.tvBonus = null;
    target.tvPrice = null;
    target.llItem = null;
  }
}
