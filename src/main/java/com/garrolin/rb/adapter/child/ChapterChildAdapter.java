/*
 * Binds one volume's chapters into table-of-contents rows, one row per BookMenuItemInfo. Each row
 * shows the chapter name, coloured by whether the item's id matches the chapter id given at
 * construction, and a lock icon set from the fee and purchase flags. A tap passes the row's
 * position within this adapter's list to the childSelect callback the caller supplies; the adapter
 * opens nothing itself.
 */
package com.garrolin.rb.adapter.child;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.ChapterList2Adapter;
import com.garrolin.rb.read.model.standard.BookMenuItemInfo;

import java.util.List;

//目录中一卷的章节：章节名，未购买的收费章节显示锁，正在读的章节高亮；点击交给目录页打开
public class ChapterChildAdapter extends BaseQuickAdapter<BookMenuItemInfo, BaseViewHolder> {

    private Context mContext;
    private ChapterList2Adapter.childSelect childSelect;
    /**
     * Fixed for the adapter's life; only rows whose item id equals it get the highlight colour.
     */
    private long chapterNowId;

    public ChapterChildAdapter(int layoutResId, List<BookMenuItemInfo> data, Context context, ChapterList2Adapter.childSelect childSelect, long chapterNowId) {
        super(layoutResId, data);
        this.mContext = context;
        this.childSelect = childSelect;
        this.chapterNowId = chapterNowId;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookMenuItemInfo item) {
        RelativeLayout iDChapterListAll = helper.getView(R.id.iDChapterList_Layout_All);
        TextView iDChapterListName = helper.getView(R.id.iDChapterList_Txt_Name);
        ImageView iDChapterListLock = helper.getView(R.id.iDChapterList_Img_Lock);

        iDChapterListName.setText(item.name);
        // The chapter being read is highlighted; set both ways since rows are reused.
        iDChapterListName.setTextColor(item.id == chapterNowId ? Color.parseColor("#EB6EA5") : Color.parseColor("#333333"));
        // A paid chapter that is not bought shows the lock.
        boolean locked = "1".equals(item.isFee) && !"1".equals(item.isBuy);
        // Both flags are compared as strings against "1", so a null flag counts as not paid or not
        // bought. The lock therefore shows only for isFee "1" with isBuy anything but "1". It is
        // set to GONE otherwise so a reused row drops an old lock.
        iDChapterListLock.setVisibility(locked ? View.VISIBLE : View.GONE);

        iDChapterListAll.setOnClickListener(v -> {
            // Read at click time rather than in convert, since the row may have moved since it was
            // bound. A row no longer laid out gives RecyclerView.NO_POSITION (-1), which the check
            // below drops.
            int position = helper.getLayoutPosition();
            if (childSelect != null && position >= 0) {
                childSelect.selectChild(position);
            }
        });
    }
}
