/*
 * Small gender icon: it hides itself for "0", shows a boy icon for "1", and shows a girl icon for
 * any other value, including null.
 */
package com.garrolin.rb.component.user;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.view.BaseView;

public class SmallGender extends BaseView {

    @BindView(R.id.iv_gender)
    ImageView ivGender;

    public SmallGender(Context context) {
        this(context, null);
    }

    public SmallGender(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallGender(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_gender_small;
    }

    @Override
    protected void initView() {
    }

    public void setGender(String gender) {
        // Until the icon view is bound, the guard skips all work, so earlier calls change nothing,
        // not even visibility.
        if (ivGender != null) {
            // TextUtils.equals handles null, so a null gender makes the view visible and shows the
            // girl icon.
            if (TextUtils.equals(gender, "0")) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                if (TextUtils.equals("1", gender)) {
                    ivGender.setImageResource(R.drawable.icon_gender_boy);
                } else {
                    ivGender.setImageResource(R.drawable.icon_gender_girl);
                }
            }
        }
    }
}
