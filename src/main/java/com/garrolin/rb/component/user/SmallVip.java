/*
 * Small VIP badge that maps tier strings "1" through "5" to icons, starting from the tier-1 icon
 * as soon as the view initializes.
 */
package com.garrolin.rb.component.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.view.BaseView;

public class SmallVip extends BaseView {

    @BindView(R.id.iv_vip)
    ImageView ivVip;

    public SmallVip(Context context) {
        this(context, null);
    }

    public SmallVip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallVip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_vip_small;
    }

    @Override
    protected void initView() {
        // Sets the tier-1 icon as a default before any caller picks a tier. If ivVip is not bound
        // yet, the guard in setVip turns this call into a no-op.
        setVip("1");
    }

    public void setVip(String vip) {
        // The null check makes calls before binding harmless, since they are ignored. A null vip
        // still throws from the switch, and values outside "1" to "5" leave the current icon.
        if (ivVip != null) {
            switch (vip) {
                case "1":
                    ivVip.setImageResource(R.drawable.icon_vip_normal_small);
                    break;
                case "2":
                    ivVip.setImageResource(R.drawable.icon_vip_standard_small);
                    break;
                case "3":
                    ivVip.setImageResource(R.drawable.icon_vip_medium_small);
                    break;
                case "4":
                    ivVip.setImageResource(R.drawable.icon_vip_high_small);
                    break;
                case "5":
                    ivVip.setImageResource(R.drawable.icon_vip_diamond_small);
                    break;
            }
        }
    }
}
