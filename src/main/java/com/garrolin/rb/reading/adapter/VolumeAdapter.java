package com.garrolin.rb.reading.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.common.Constants;
import com.garrolin.rb.libbase.ui.adapter.BaseMultiAdapter;
import com.garrolin.rb.reading.manager.ReadSettingManager;
import com.garrolin.rb.reading.model.PageStyle;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.util.manager.UserManager;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The chapter directory of the reader: volume rows that expand or collapse, each followed by its
 * chapters. Both row layouts come from the current page style. The chapter being read is shown
 * selected, a locked chapter shows the lock, and a chapter whose text is stored on the device
 * shows the downloaded mark.
 */
public class VolumeAdapter extends BaseMultiAdapter<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean, BaseViewHolder> {
    public static final int TYPE_VOLUME = 1;
    public static final int TYPE_CHAPTER = 2;
    /**
     * Volume ids whose chapters are listed.
     */
    private Set<Integer> expandIndex = new HashSet<>();
    private int mChapterId;
    private String mBookId;

    public VolumeAdapter(Context context, int chapterId, String bookId) {
        super(context);
        this.mChapterId = chapterId;
        this.mBookId = bookId;
    }

    /**
     * Toggles the volume: an expanded one is collapsed, a collapsed one expanded.
     */
    public void addExpandIndex(int volumeId) {
        if (expandIndex.contains(volumeId)) {
            expandIndex.remove(volumeId);
        } else {
            expandIndex.add(volumeId);
        }
        notifyDataSetChanged();
    }

    public void clearExpandIndex() {
        expandIndex.clear();
    }

    /**
     * Removes every row.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the rows of a collapsed volume: the given chapters, listed from position on.
     */
    public void removeDatas(int position, List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> datas) {
        getData().removeAll(datas);
        notifyItemRangeRemoved(position + getHeaderLayoutCount(), datas.size());
        notifyItemRangeChanged(position + getHeaderLayoutCount(), getData().size() - position);
    }

    @Override
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        PageStyle pageStyle = ReadSettingManager.getInstance().getPageStyle();
        if (viewType == TYPE_VOLUME) {
            return new VolumeHolder(getItemView(pageStyle.getVolumeListLayout(), parent));
        }
        return new ChapterHolder(getItemView(pageStyle.getChapterListLayout(), parent));
    }

    @Override
    protected int getItemType(int position) {
        return getItem(position).isVolume() ? TYPE_VOLUME : TYPE_CHAPTER;
    }

    @Override
    protected void bindView(BaseViewHolder holder, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean item) {
        PageStyle pageStyle = ReadSettingManager.getInstance().getPageStyle();
        if (holder instanceof VolumeHolder) {
            VolumeHolder volumeHolder = (VolumeHolder) holder;
            volumeHolder.tvVolume.setText(item.getTitle());
            volumeHolder.tvVolume.setTextColor(mContext.getResources().getColor(pageStyle.getFontColor()));
            volumeHolder.ivArrow.setSelected(expandIndex.contains(item.getVolumeId()));
        } else if (holder instanceof ChapterHolder) {
            ChapterHolder chapterHolder = (ChapterHolder) holder;
            chapterHolder.tvChapter.setText(item.getChapterName());
            chapterHolder.tvChapter.setTextColor(mContext.getResources().getColorStateList(pageStyle.getChapterListText()));
            chapterHolder.tvChapter.setSelected(item.getChapterId() == mChapterId);
            chapterHolder.ivLock.setVisibility(item.isLock() ? View.VISIBLE : View.GONE);
            chapterHolder.tvCache.setVisibility(!item.isLock() && isCached(item) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The full text of a chapter is stored under "<chapterId>.acg", or "<chapterId>_<userId>.acg"
     * for a paid chapter, in the book's cache folder.
     */
    private boolean isCached(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean item) {
        String name = "1".equals(item.getIsFee())
                ? item.getChapterId() + "_" + UserManager.getInstance().getUserId() + ".acg"
                : item.getChapterId() + ".acg";
        return new File(Constants.BOOK_CACHE_PATH + mBookId + File.separator + name).exists();
    }

    public static class VolumeHolder extends BaseViewHolder {
        TextView tvVolume;
        ImageView ivArrow;

        public VolumeHolder(View view) {
            super(view);
            tvVolume = view.findViewById(R.id.tv_volume);
            ivArrow = view.findViewById(R.id.iv_arrow);
        }
    }

    public static class ChapterHolder extends BaseViewHolder {
        TextView tvChapter;
        ImageView ivLock;
        TextView tvCache;

        public ChapterHolder(View view) {
            super(view);
            tvChapter = view.findViewById(R.id.tv_chapter);
            ivLock = view.findViewById(R.id.iv_lock);
            tvCache = view.findViewById(R.id.tv_cache);
        }
    }
}
