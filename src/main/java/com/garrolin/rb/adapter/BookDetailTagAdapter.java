/*
 * Shows each tag of the book detail page by name, using the search-history item layout. The whole
 * row is registered as a child-click target, so the host decides where a tap leads.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.BookDetailBean;

import java.util.List;

//书籍详情的标签，点击进入标签详情
public class BookDetailTagAdapter extends BaseQuickAdapter<BookDetailBean.DataBean.BookBean.TagListBean, BaseViewHolder> {

    private Context mContext;

    public BookDetailTagAdapter(int layoutResId, List<BookDetailBean.DataBean.BookBean.TagListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookDetailBean.DataBean.BookBean.TagListBean item) {
        // These ids belong to the search-history item, so the layoutResId passed in must be that
        // layout or one with the same ids.
        RelativeLayout iSearchHistoryAll = helper.getView(R.id.iSearchHistory_Layout_All);
        TextView iSearchHistoryName = helper.getView(R.id.iSearchHistory_Txt_Name);

        iSearchHistoryName.setText(item.getTagName());

        helper.addOnClickListener(R.id.iSearchHistory_Layout_All);
    }
}
