/*
 * Shows each stored search term as a tag whose text is the term itself. A tap on the tag's
 * container reaches the screen as a child click for that position.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;

import java.util.List;

//搜索历史：每个搜索词一个标签，点击再次搜索
public class SearchHistoryTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public SearchHistoryTagAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RelativeLayout iNewSearchHistoryAll = helper.getView(R.id.iNewSearchHistory_Layout_All);
        TextView iNewSearchHistoryName = helper.getView(R.id.iNewSearchHistory_Txt_Name);

        // The item is the term itself, so a null entry shows an empty tag.
        iNewSearchHistoryName.setText(item);

        // Clicks report the container's id together with the position of the term.
        helper.addOnClickListener(R.id.iNewSearchHistory_Layout_All);
    }
}
