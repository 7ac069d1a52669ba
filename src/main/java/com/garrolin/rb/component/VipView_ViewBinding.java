/*
 * Binds VipView's three required children by id into its package-private fields and sets them back
 * to null on unbind; a second unbind throws.
 */
package com.garrolin.rb.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class VipView_ViewBinding implements Unbinder {
    private VipView target;

    public VipView_ViewBinding(VipView target) {
        // The VipView is both the target and the root searched for its children.
        this(target, target);
    }

    public VipView_ViewBinding(VipView target, View source) {
        this.target = target;

        // A missing id or a view of another type throws when binding.
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VipView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVip = null;
        target.tvLevel = null;
        // After this rlBg is null, which makes VipView.setVip return without changes.
        target.rlBg = null;
    }
}
