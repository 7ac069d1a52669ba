/*
 * Draws the book-shop channel bar. Each channel's text size, weight and underline come from the
 * bean's isClick flag, and their colors come from tabColorTag, which the page sets as its header
 * turns from transparent to white. Taps reach the host through the row's child-click id.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.ChannelGetChannelListByLevelIdBean;

import java.util.List;

//书城顶部的频道导航
public class BookShopTabAdapter extends BaseQuickAdapter<ChannelGetChannelListByLevelIdBean.DataBean.ChannelListBean, BaseViewHolder> {

    private Context mContext;
    /**
     * 0 while the page header is transparent over the banner (white text), 1 once it turned white
     * (dark text).
     */
    private int tabColorTag = 0;

    public BookShopTabAdapter(int layoutResId, List<ChannelGetChannelListByLevelIdBean.DataBean.ChannelListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    /**
     * Only rows bound after this call use the new value; the setter triggers no refresh, so the
     * caller must refresh the list.
     */
    public void setTabColorTag(int tabColorTag) {
        this.tabColorTag = tabColorTag;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelGetChannelListByLevelIdBean.DataBean.ChannelListBean item) {
        RelativeLayout iBookShopTabAll = helper.getView(R.id.iBookShopTab_Layout_All);
        TextView iBookShopTabName = helper.getView(R.id.iBookShopTab_Txt_Name);
        View iBookShopTabLine = helper.getView(R.id.iBookShopTab_View_Line);

        iBookShopTabName.setText(item.getChannelName());
        // The selected channel is larger and bold with its underline; colors follow the header.
        if (item.isClick()) {
            iBookShopTabName.setTextSize(18);
            iBookShopTabName.setTypeface(Typeface.DEFAULT_BOLD);
            // Any tabColorTag other than 0 picks the dark palette.
            iBookShopTabName.setTextColor(tabColorTag == 0 ? Color.parseColor("#FFFFFF") : Color.parseColor("#333333"));
            iBookShopTabLine.setVisibility(View.VISIBLE);
        } else {
            iBookShopTabName.setTextSize(15);
            iBookShopTabName.setTypeface(Typeface.DEFAULT);
            // #CCFFFFFF is white at about 80% opacity, which dims unselected channels over the
            // banner.
            iBookShopTabName.setTextColor(tabColorTag == 0 ? Color.parseColor("#CCFFFFFF") : Color.parseColor("#999999"));
            // INVISIBLE keeps the underline's space, so labels don't shift when the selection
            // moves.
            iBookShopTabLine.setVisibility(View.INVISIBLE);
        }
        // For example, tabColorTag 1 with the channel selected gives #333333 text over a #EB6EA5
        // line.
        iBookShopTabLine.setBackgroundColor(tabColorTag == 0 ? Color.parseColor("#FFFFFF") : Color.parseColor("#EB6EA5"));

        helper.addOnClickListener(R.id.iBookShopTab_Layout_All);
    }
}
