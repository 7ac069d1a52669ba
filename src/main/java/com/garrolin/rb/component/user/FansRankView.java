/*
 * Fan-rank badge: a text label on a layout whose background and text color are chosen from a level
 * string. Levels "10", "9" and "8" each get their own background with white text, while "1" to "7"
 * share one normal background with a colored text. The two view fields are filled by the generated
 * FansRankView_ViewBinding.
 */
package com.garrolin.rb.component.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.view.BaseRxView;

public class FansRankView extends BaseRxView {

    @BindView(R.id.tv_item)
    TextView tvItem;
    @BindView(R.id.rl_item)
    RelativeLayout rlItem;

    public FansRankView(@NonNull Context context) {
        this(context, null);
    }

    public FansRankView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FansRankView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fans_rank;
    }

    @Override
    protected void initView() {

    }


    /**
     * Sets the name first, then styles the badge by level. The level must not be null, because
     * switching on a null String throws NullPointerException. Any value outside "1" to "10", such
     * as "0" or "11", matches no case and leaves the previous color and background in place.
     */
    public void setFansLevel(String name, String level) {
        tvItem.setText(name);
        switch (level) {
            // Matching is by exact string, so "08" or " 8" do not count as level 8.
            case "10":
                tvItem.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
                rlItem.setBackgroundResource(R.drawable.icon_fans_rank_prime);
                break;
            case "9":
                tvItem.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
                rlItem.setBackgroundResource(R.drawable.icon_fans_rank_high);
                break;
            case "8":
                tvItem.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
                rlItem.setBackgroundResource(R.drawable.icon_fans_rank_medium);
                break;
            case "7":
            case "6":
            case "5":
            case "4":
            case "3":
            case "2":
            case "1":
                // Levels 7 down to 1 fall through to one shared style.
                tvItem.setTextColor(ContextCompat.getColor(getContext(), R.color.color_F51F56));
                rlItem.setBackgroundResource(R.drawable.icon_fans_rank_normal);
                break;
        }
    }

}
