/*
 * Fragment dialog that shows one pop entry's image, with a close button and a clickable image
 * whose click handlers the caller supplies. The caller must pass the entry and a context, and set
 * both handlers, before the view is created. onViewCreated reads all of them once, when it wires
 * the views.
 */
package com.garrolin.rb.ui.pop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.pop.BaseFragmentDailog;
import com.garrolin.rb.service.bean.GetPopByPageTypeBean;

public class ActionDialog extends BaseFragmentDailog {
    public static final String TAG = "ActionDialog";
    ImageView dAction_Img_Close;
    ImageView dAction_Img_Icon;

    GetPopByPageTypeBean.DataBean.PopListBean popListBean;
    Context mContext;
    View.OnClickListener dismissClickListener;
    View.OnClickListener trueClickListener;

    /**
     * Stores the entry whose image URL initView loads and the context Glide loads it with; if the
     * entry is still null when the view is created, initView throws a NullPointerException.
     */
    public void setGetPopByPageTypeBean(GetPopByPageTypeBean.DataBean.PopListBean popListBean, Context mContext) {
        this.popListBean = popListBean;
        this.mContext = mContext;
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.dialog_actiion_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        dAction_Img_Close = getView().findViewById(R.id.dAction_Img_Close);
        dAction_Img_Close.setOnClickListener(dismissClickListener);
        dAction_Img_Icon = getView().findViewById(R.id.dAction_Img_Icon);
        dAction_Img_Icon.setOnClickListener(trueClickListener);
        // The entry's image is loaded into the icon view with a corner radius of 1; if the load
        // fails, the placeholder image is shown instead.
        Glide.with(mContext).load(popListBean.getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei)).into(dAction_Img_Icon);
    }


    /**
     * Both listener setters return this so they can be chained; a listener set after the view
     * exists is never attached.
     */
    public ActionDialog setTrueClickListener(View.OnClickListener trueClickListener) {
        this.trueClickListener = trueClickListener;
        return this;
    }

    public ActionDialog setDismissClickListener(View.OnClickListener dismissClickListener) {
        this.dismissClickListener = dismissClickListener;
        return this;
    }

}
