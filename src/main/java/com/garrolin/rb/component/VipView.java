/*
 * A level badge on the item_vip layout whose icon, background and label change together for the
 * levels "0" through "4". initView starts it at level "0", and callers change the level later
 * through setVip.
 */
package com.garrolin.rb.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.view.BaseView;

public class VipView extends BaseView {
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.rl_bg)
    LinearLayout rlBg;

    public VipView(Context context) {
        super(context);
    }

    public VipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_vip;
    }

    @Override
    protected void initView() {
        setVip("0");
    }

    /**
     * Each case sets the icon on ivVip, the label on tvLevel from string resources, and the
     * background of this whole view rather than of rlBg.
     */
    public void setVip(String level) {
        // Does nothing while rlBg is null, as before binding or after unbind; the other two views
        // are bound and cleared together with it, so checking one is enough.
        if (rlBg == null) return;
        // Any string other than "0" to "4" keeps the current look. A null level throws
        // NullPointerException, because Java's switch on a String does not accept null.
        switch (level) {
            case "0":
                ivVip.setImageResource(R.drawable.icon_vip_normal);
                setBackgroundResource(R.drawable.bg_vip_normal);
                tvLevel.setText(getResources().getString(R.string.vip_normal));
                break;
            case "1":
                ivVip.setImageResource(R.drawable.icon_vip_standard);
                setBackgroundResource(R.drawable.bg_vip_standard);
                tvLevel.setText(getResources().getString(R.string.vip_standard));
                break;
            case "2":
                ivVip.setImageResource(R.drawable.icon_vip_medium);
                setBackgroundResource(R.drawable.bg_vip_medium);
                tvLevel.setText(getResources().getString(R.string.vip_medium));
                break;
            case "3":
                ivVip.setImageResource(R.drawable.icon_vip_high);
                setBackgroundResource(R.drawable.bg_vip_high);
                tvLevel.setText(getResources().getString(R.string.vip_high));
                break;
            case "4":
                ivVip.setImageResource(R.drawable.icon_vip_diamond);
                setBackgroundResource(R.drawable.bg_vip_diamond);
                tvLevel.setText(getResources().getString(R.string.vip_diamond));
                break;
        }
    }
}
