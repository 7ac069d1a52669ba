/*
 * Small level badge that maps the level strings "1" through "10" to one icon drawable each. Its
 * icon view is bound by the generated SmallLevel_ViewBinding.
 */
package com.garrolin.rb.component.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.view.BaseView;

public class SmallLevel extends BaseView {

    @BindView(R.id.iv_level)
    ImageView ivLevel;

    public SmallLevel(Context context) {
        this(context, null);
    }

    public SmallLevel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallLevel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_level_small;
    }

    @Override
    protected void initView() {
    }

    /**
     * ivLevel is used without a check, so this must run after binding. A null level throws
     * NullPointerException from the string switch. An unmatched value, for example "0", "11" or
     * "05", keeps whatever icon was shown before.
     */
    public void setLevel(String level) {
        switch (level) {
            case "1":
                ivLevel.setImageResource(R.drawable.icon_level_1);
                break;
            case "2":
                ivLevel.setImageResource(R.drawable.icon_level_2);
                break;
            case "3":
                ivLevel.setImageResource(R.drawable.icon_level_3);
                break;
            case "4":
                ivLevel.setImageResource(R.drawable.icon_level_4);
                break;
            case "5":
                ivLevel.setImageResource(R.drawable.icon_level_5);
                break;
            case "6":
                ivLevel.setImageResource(R.drawable.icon_level_6);
                break;
            case "7":
                ivLevel.setImageResource(R.drawable.icon_level_7);
                break;
            case "8":
                ivLevel.setImageResource(R.drawable.icon_level_8);
                break;
            case "9":
                ivLevel.setImageResource(R.drawable.icon_level_9);
                break;
            // Cases compare whole strings, so "10" never collides with "1".
            case "10":
                ivLevel.setImageResource(R.drawable.icon_level_10);
                break;
        }
    }
}
