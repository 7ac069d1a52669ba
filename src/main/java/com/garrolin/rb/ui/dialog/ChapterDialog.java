/*
 * Shows a bottom-sheet table of contents for a book, grouping a flat chapter list under
 * collapsible volume headers, in ascending or descending order. The order comes from a flag held
 * by ReadSettingManager. The constructor keeps forward and reversed copies of the chapters;
 * intView sizes the panel and creates the VolumeAdapter, initListener handles row taps, and
 * initData builds the rows through ascData. ascData uses mAdapter and rvList, so it only works
 * after intView has run. Tapping a header shows or hides its chapters, tapping a chapter reports
 * it and closes the dialog, and the sort button flips the flag and rebuilds.
 */
package com.garrolin.rb.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.reading.adapter.VolumeAdapter;
import com.garrolin.rb.reading.manager.ReadSettingManager;
import com.garrolin.rb.reading.model.PageStyle;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChapterDialog extends BaseBottomDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.rvList)
    MyRecyclerView rvList;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Maps each header row built by ascData to its chapters in ascending order; volumeMapReverse
     * does the same for descending order. The click handler looks up the header item taken from
     * the adapter, which is the same object ascData used as the key.
     */
    private Map<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean, List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean>> volumeMap = new HashMap<>();
    private Map<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean, List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean>> volumeMapReverse = new HashMap<>();
    //正序章节列表
    private List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> mChapters = new ArrayList<>();
    //倒序章节列表
    private List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> mChaptersReverse = new ArrayList<>();
    /**
     * Header rows in display order for the current sort, refilled on each ascData call.
     */
    private List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> mData = new ArrayList<>();
    private VolumeAdapter mAdapter;
    //当前章节
    private ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean mCurrent;
    private OnChapterClickListener onChapterClickListener;
    private String bookName, bookId;
    private String lastChapter;
    private boolean isEnd;

    /**
     * The caller's list is copied into two new lists, so later adds or removals on it don't reach
     * the dialog. mCurrent must be non-null, since intView and ascData read its chapter id.
     */
    public ChapterDialog(Context context, List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> mChapters, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean mCurrent,
                         OnChapterClickListener onChapterClickListener, String bookName, String bookId, String lastChapter, boolean isEnd) {
        super(context);
        this.mChapters.addAll(mChapters);
        this.mChaptersReverse.addAll(mChapters);
        Collections.reverse(mChaptersReverse);
        this.mCurrent = mCurrent;
        this.onChapterClickListener = onChapterClickListener;
        this.bookName = bookName;
        this.bookId = bookId;
        this.lastChapter = lastChapter;
        this.isEnd = isEnd;
    }

    @Override
    public int getLayoutId() {
        // The layout comes from the current page style, so every style's layout must contain all
        // the ids bound in ChapterDialog_ViewBinding.
        return ReadSettingManager.getInstance().getPageStyle().getChapterDialog();
    }

    @Override
    public void intView() {
        ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
        // The multiply runs before the int divide so the fraction isn't truncated. For a
        // 1404-pixel screen, 1404 * 519 / 702 = 1038 pixels.
        layoutParams.height = ScreenUtils.getScreenHeight() * 519 / 702;
        llContent.setLayoutParams(layoutParams);
        mAdapter = new VolumeAdapter(getContext(), mCurrent.getChapterId(), bookId);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        PageStyle pageStyle = ReadSettingManager.getInstance().getPageStyle();
        tvTitle.setTextColor(getResources().getColor(pageStyle.getFontColor()));
        tvSort.setText(ReadSettingManager.getInstance().getChapterSortArc() ? "正序" : "倒序");
        tvTitle.setText(bookName);
        // A finished book shows the finished label and the chapter count, for example 120 chapters
        // in total. An ongoing book shows the serialising label followed by lastChapter.
        tvInfo.setText((isEnd ? "完结 " : "连载至 ") + (isEnd ? " 共" + mChapters.size() + "章" : lastChapter));
        if (rvList.getItemAnimator() != null) {
            // Item changes then redraw without the change animation.
            rvList.getItemAnimator().setChangeDuration(0);
        }
    }

    @Override
    public void initListener() {
        // A header tap looks its chapters up in the map for the current sort, which is the one
        // ascData last filled, since it clears both. The chapters go in right after the header
        // when its first chapter isn't shown yet; otherwise they are removed.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean bean = mAdapter.getItem(position);
            if (bean != null) {
                if (bean.isVolume()) {
                    mAdapter.addExpandIndex(bean.getVolumeId());
                    List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> chapters;
                    if (ReadSettingManager.getInstance().getChapterSortArc()) {
                        chapters = volumeMap.get(mAdapter.getItem(position));
                    } else {
                        chapters = volumeMapReverse.get(mAdapter.getItem(position));
                    }
                    if (chapters != null && !chapters.isEmpty()) {
                        if (!mAdapter.getData().contains(chapters.get(0))) {
                            mAdapter.addData(position + 1, chapters);
                        } else {
                            mAdapter.removeDatas(position + 1, chapters);
                        }
                    }
                } else {
                    // The listener is optional; the dialog closes even when none is set.
                    if (onChapterClickListener != null) {
                        onChapterClickListener.onChapterClick(mAdapter.getItem(position));
                    }
                    dismiss();
                }
            }
        });
    }

    @Override
    public void initData() {
        tvSort.setText(ReadSettingManager.getInstance().getChapterSortArc() ? "倒序" : "正序");
        ascData(ReadSettingManager.getInstance().getChapterSortArc());
    }

    @OnClick({R.id.iv_close, R.id.tv_sort})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_close) {
            dismiss();
        } else if (i == R.id.tv_sort) {
            // The flag lives in ReadSettingManager, so later dialogs also read the flipped order;
            // the rows are rebuilt before the label changes.
            ReadSettingManager.getInstance().setChapterSortArc(!ReadSettingManager.getInstance().getChapterSortArc());
            ascData(ReadSettingManager.getInstance().getChapterSortArc());
            tvSort.setText(ReadSettingManager.getInstance().getChapterSortArc() ? "倒序" : "正序");
        }
    }

    /**
     * Clears the headers, both maps, the expand state and the rows, then rebuilds the rows for the
     * chosen order. A run of consecutive chapters with the same volumeId gets one header, holding
     * that volume id and the title of the run's first chapter. For volume ids 1,1,2 this gives
     * header1 → [c1,c2] and header2 → [c3]. A volume id that appears again later starts a second
     * header. An empty chapter list returns at once and leaves the adapter untouched.
     */
    private void ascData(boolean asc) {
        if (mChapters == null || mChapters.isEmpty()) return;
        mData.clear();
        volumeMap.clear();
        volumeMapReverse.clear();
        mAdapter.clearExpandIndex();
        mAdapter.clear();
        if (asc) {
            List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> list = new ArrayList<>();
            ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean mVolume = mChapters.get(0);
            ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean mVolumeBean = new ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean(mVolume.getVolumeId(), mVolume.getTitle(), true);
            mData.add(mVolumeBean);
            for (int i = 0; i < mChapters.size(); i++) {
                ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean bean = mChapters.get(i);
                if (bean.getVolumeId() == mVolumeBean.getVolumeId()) {
                    list.add(mChapters.get(i));
                    // The last chapter ends the run, since no later chapter will trigger the put
                    // for it.
                    if (i == (mChapters.size() - 1)) {
                        volumeMap.put(mVolumeBean, list);
                    }
                } else {
                    // A new volumeId closes the previous run before starting a header for this
                    // chapter.
                    volumeMap.put(mVolumeBean, list);
                    mVolumeBean = new ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean(bean.getVolumeId(), bean.getTitle(), true);
                    mData.add(mVolumeBean);
                    list = new ArrayList<>();
                    list.add(bean);
                    // a new volume starting at the last chapter still needs its entry
                    if (i == (mChapters.size() - 1)) {
                        volumeMap.put(mVolumeBean, list);
                    }
                }
            }
            // Every header is added and marked expanded, followed by its chapters, so every volume
            // starts open.
            for (int i = 0; i < mData.size(); i++) {
                mAdapter.addData(mData.get(i));
                mAdapter.addExpandIndex(mData.get(i).getVolumeId());
                List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> childs = volumeMap.get(mData.get(i));
                if (childs == null || childs.isEmpty()) continue;
                if (!mAdapter.getData().contains(childs.get(0))) {
                    mAdapter.addData(childs);
                }
            }
            // Each matching row scrolls again, so if several rows share the current chapter id,
            // the last one wins.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getItem(i) == null) continue;
                if (mAdapter.getItem(i).getChapterId() == mCurrent.getChapterId()) {
                    ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                }
            }
        } else {
            // Mirrors the ascending branch on mChaptersReverse and volumeMapReverse. Volumes and
            // the chapters inside them both come out back to front, and each header takes its
            // title from its volume's last chapter in forward order.
            List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> list = new ArrayList<>();
            ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean mVolume = mChaptersReverse.get(0);
            ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean mVolumeBean = new ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean(mVolume.getVolumeId(), mVolume.getTitle(), true);
            mData.add(mVolumeBean);
            for (int i = 0; i < mChaptersReverse.size(); i++) {
                ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean bean = mChaptersReverse.get(i);
                if (bean.getVolumeId() == mVolumeBean.getVolumeId()) {
                    list.add(mChaptersReverse.get(i));
                    if (i == (mChaptersReverse.size() - 1)) {
                        volumeMapReverse.put(mVolumeBean, list);
                    }
                } else {
                    volumeMapReverse.put(mVolumeBean, list);
                    mVolumeBean = new ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean(bean.getVolumeId(), bean.getTitle(), true);
                    mData.add(mVolumeBean);
                    list = new ArrayList<>();
                    list.add(bean);
                    // a new volume starting at the last chapter still needs its entry
                    if (i == (mChaptersReverse.size() - 1)) {
                        volumeMapReverse.put(mVolumeBean, list);
                    }
                }
            }
            for (int i = 0; i < mData.size(); i++) {
                mAdapter.addData(mData.get(i));
                mAdapter.addExpandIndex(mData.get(i).getVolumeId());
                List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> childs = volumeMapReverse.get(mData.get(i));
                if (childs == null || childs.isEmpty()) continue;
                if (!mAdapter.getData().contains(childs.get(0))) {
                    mAdapter.addData(childs);
                }
            }
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getItem(i) == null) continue;
                if (mAdapter.getItem(i).getChapterId() == mCurrent.getChapterId()) {
                    ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                }
            }
        }
    }

    /**
     * Receives the tapped chapter row, which is called just before the dialog dismisses.
     */
    public interface OnChapterClickListener {
        void onChapterClick(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean bean);
    }
}
