/*
 * Wraps one level text view from item_level. setLevel writes the text only once the field is bound
 * and silently drops it before that.
 */
package com.garrolin.rb.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.view.BaseView;

public class LevelView extends BaseView {

    @BindView(R.id.tv_level)
    TextView tvLevel;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLevel(String levelText) {
        // A call made before binding is lost; it is not stored for later.
        if (null != tvLevel) {
            tvLevel.setText(levelText);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_level;
    }

    @Override
    protected void initView() {

    }
}
