/*
 * Shows each TxtPage of a book as one list row whose text is put into a bitmap. A full bind sizes
 * the row with LineManager's height for the page, hands LineManager a new screen-wide bitmap
 * together with the marker container, and shows that bitmap in the image view. A bind with
 * payloads only passes the page and marker container to LineManager's segment refresh. The dot
 * listener stored here is handed to LineManager on each bind, so rows bound before it is set
 * received the earlier value.
 */
package com.garrolin.rb.reading.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.adapter.BasePayloadAdapter;
import com.garrolin.rb.read.widget.page.ScreenUtils;
import com.garrolin.rb.reading.manager.LineManager;
import com.garrolin.rb.reading.manager.ReadSettingManager;
import com.garrolin.rb.reading.model.TxtPage;

import java.util.List;

/**
 * 书籍阅读适配器(封装解析好的Bitmap)
 */

public class ReadAdapter extends BasePayloadAdapter<TxtPage, ReadAdapter.ViewHolder> {
    private OnDotClickListener onDotClickListener;
    private final int mViewWidth;
    private Bitmap mBitmap;

    /**
     * 设置段落标记点击监听器
     */
    public void setOnDotClickListener(OnDotClickListener onDotClickListener) {
        this.onDotClickListener = onDotClickListener;
    }

    /**
     * 构造
     */
    public ReadAdapter(Context context) {
        super(context, R.layout.item_home_book_read);

        // Width is read once at construction, so every page bitmap is as wide as the screen was
        // then, while height varies per page.
        mViewWidth = ScreenUtils.getScreenWidth();
    }

    @Override
    protected void bindView(ViewHolder holder, TxtPage page, List<Object> payloads) {
        // Only a null payload list takes this full path; any non-null list, even an empty one,
        // goes to the segment refresh below.
        if (payloads == null) {  // 完整每一个条目的展示
            // Divider and markers appear only while the reading setting enables segments; GONE
            // also removes them from layout.
            if (ReadSettingManager.getInstance().isSegmentEnable()) {
                holder.viewLine.setVisibility(View.VISIBLE);
                holder.llDot.setVisibility(View.VISIBLE);
            } else {
                holder.viewLine.setVisibility(View.GONE);
                holder.llDot.setVisibility(View.GONE);
            }
            // The container and the bitmap share this height, so the image covers the row exactly;
            // on a zero height createBitmap below would throw.
            int height = LineManager.getInstance().getTotalHeight(page.getLines(), page.getPosition(), page.getTitleLines(), page.isLast());
            ViewGroup.LayoutParams layoutParams = holder.rlContent.getLayoutParams();
            layoutParams.height = height;
            holder.rlContent.setLayoutParams(layoutParams);
            // RGB_565 uses two bytes per pixel and no alpha, so a 1080 by 2000 page takes 1080 *
            // 2000 * 2 = 4,320,000 bytes. mBitmap is replaced on each full bind; the row that
            // shows the previous one still holds it through its image view.
            mBitmap = Bitmap.createBitmap(mViewWidth, height, Bitmap.Config.RGB_565);
            // The listener passed here may still be null if setOnDotClickListener was never
            // called.
            LineManager.getInstance().generateBitmap(page.getChapter_id(), page.getLines(), page.getPosition(), page.getTitleLines(), holder.llDot,
                    page.getSegments(), mContext, onDotClickListener, mBitmap);
            // The image view is given the bitmap only after LineManager has returned from the call
            // above.
            holder.ivContent.setImageBitmap(mBitmap);

            if (page.isLast()) {
                holder.llTools.setVisibility(View.GONE);
            } else {
                holder.llTools.setVisibility(View.GONE);
            }
            // Divider colour is read from the current page style, so a style change shows only in
            // rows that are fully bound again.
            holder.viewLine.setBackgroundColor(ContextCompat.getColor(mContext, ReadSettingManager.getInstance().getPageStyle().getSegmentLine()));
        } else {  // 刷新段落
            // This path leaves the bitmap, row height and visibility untouched and only passes the
            // marker container back to LineManager.
            LineManager.getInstance().refreshSegment(page.getChapter_id(), page.getLines(), page.getPosition(), page.getTitleLines(), holder.llDot,
                    page.getSegments(), mContext, onDotClickListener);
        }
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_content)
        ImageView ivContent;
        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.tv_reward)
        TextView tvReward;
        @BindView(R.id.tv_red)
        TextView tvRed;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.ll_tools)
        LinearLayout llTools;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.ll_dot)
        LinearLayout llDot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the chapter id, position, segment id and snum for a marker, as supplied by
     * LineManager.
     */
    public interface OnDotClickListener {
        void onDotClick(int chapterId, int position, String segmentId, int snum);
    }
}
