/*
 * Centred popup showing a ThumbView that closes itself 700 ms after its content is initialised.
 * Views are bound once the inner content has been added, so viewThumb can be found by id.
 */
package com.garrolin.rb.community.component.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.ThumbView;

public class ThumbDialog extends CenterPopupView {
    @BindView(R.id.viewThumb)
    ThumbView thumbView;
    public ThumbDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        ButterKnife.bind(this);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The Runnable is posted on this view, so dismiss runs about 700 ms later on the main
        // thread with no user action needed.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        },700);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_thumb;
    }

}
