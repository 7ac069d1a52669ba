/*
 * Binds each reading-history record into a row with the cover, book name, author, last chapter
 * read and an action button whose text depends on the shelf flag. Plain taps on the row and on the
 * button area are routed as child clicks. A long press calls straight back into the owning
 * ReadHistoryActivity with the row's current position. convert runs on every bind, so the texts
 * and the long-press listener are replaced each time.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.ReadHistoryBean;
import com.garrolin.rb.ui.activity.ReadHistoryActivity;

import java.util.List;

//阅读记录：封面、书名、作者、读到的章节；按钮在书不在书架时加入书架，否则继续阅读；长按删除记录
public class ReadHistoryAdapter extends BaseQuickAdapter<ReadHistoryBean.DataBean.ReadRecordListBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Receives long-press delete requests. When it is null, long presses are still consumed but do
     * nothing.
     */
    private ReadHistoryActivity activity;

    public ReadHistoryAdapter(int layoutResId, List<ReadHistoryBean.DataBean.ReadRecordListBean> data, Context context, ReadHistoryActivity activity) {
        super(layoutResId, data);
        this.mContext = context;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadHistoryBean.DataBean.ReadRecordListBean item) {
        RelativeLayout iBookHistoryAll = helper.getView(R.id.iBookHistory_Layout_All);
        ImageView iBookHistoryIcon = helper.getView(R.id.iBookHistory_Img_Icon);
        TextView iBookHistoryName = helper.getView(R.id.iBookHistory_Txt_Name);
        TextView iBookHistoryAuthor = helper.getView(R.id.iBookHistory_Txt_Author);
        TextView iBookHistoryChapter = helper.getView(R.id.iBookHistory_Txt_Chapter);
        TextView iBookHistoryRead = helper.getView(R.id.iBookHistory_Txt_Read);

        iBookHistoryName.setText(item.getBookName());
        iBookHistoryAuthor.setText(item.getNickName());
        // A null chapter name gives just "读到：". Without the check, string concatenation would
        // print the word null.
        iBookHistoryChapter.setText("读到：" + (item.getReadChapterName() == null ? "" : item.getReadChapterName()));
        // "0" is off the shelf: the button adds the book; otherwise it opens the reader.
        if ("0".equals(item.getIsRack())) {
            // Only the exact string "0" selects this label. Null or any other value, such as "1",
            // falls to 继续阅读.
            iBookHistoryRead.setText("加入书架");
        } else {
            iBookHistoryRead.setText("继续阅读");
        }
        //加载封面
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5)).error(R.mipmap.font_zhanwei);
        // Covers here use a 5 px radius and fall back to font_zhanwei. into() cancels any pending
        // load on this recycled view.
        Glide.with(mContext).load(item.getImgUrl()).apply(options).into(iBookHistoryIcon);

        // A long press offers to delete the record at this row.
        iBookHistoryAll.setOnLongClickListener(v -> {
            // Position is read when the press happens, not captured at bind time, so it stays
            // right after earlier rows are removed. It is -1 (NO_POSITION) when the row is not
            // laid out, which the check below rejects.
            int position = helper.getLayoutPosition();
            if (activity != null && position >= 0) {
                activity.creatBookHistoryDelete_Pop(position);
            }
            // Returning true consumes the long press, so the row's normal click does not also
            // fire.
            return true;
        });

        // Both the row and the button area are registered. The child-click listener can tell them
        // apart by the clicked view's id.
        helper.addOnClickListener(R.id.iBookHistory_Layout_All);
        helper.addOnClickListener(R.id.iBookHistory_Layout_Read);
    }
}
