/*
 * Shows a book's table of contents as volume groups of chapters, with a toggle between ascending
 * and descending order and a jump to the chapter last read. Each onResume asks the presenter for
 * the chapter list. OnChaptersSucc then rebuilds the distinct, sorted volume list, lets SortList
 * fill listAllDown and ReverseOrderList fill listAllUp, and refills lisAll, the list the adapter
 * was built on, from one of them. The read-history chapter id is read in initData before
 * initAdapter, because the adapter receives it at construction. Tapping a chapter fetches the
 * chapters through ChapterHelper and routes to the reader, and buying a chapter opens it through
 * UtilityBusiness.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.ChapterList2Adapter;
import com.garrolin.rb.iview.ChapterListIView;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ToastUtil;
import com.garrolin.rb.presenter.ChapterListPresenter;
import com.garrolin.rb.read.database.AppDatabase;
import com.garrolin.rb.read.database.tb.TbReadHistory;
import com.garrolin.rb.read.interfaces.IBuyNoMoneyListener;
import com.garrolin.rb.read.interfaces.IBuyOneChapterListener;
import com.garrolin.rb.read.interfaces.ISwitchAddOrCancelSwitchListener;
import com.garrolin.rb.read.model.standard.BookBaseInfo;
import com.garrolin.rb.read.model.standard.BookMenuItemInfo;
import com.garrolin.rb.read.utils.UtilityBusiness;
import com.garrolin.rb.read.utils.UtilityException;
import com.garrolin.rb.reading.helper.ChapterHelper;
import com.garrolin.rb.service.bean.BookMenuVolumeItemBean;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.service.bean.VolumeBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

/**
 * Acts as both the MVP host of ChapterListPresenter and its ChapterListIView, so the presenter's
 * results arrive in OnChaptersSucc.
 */
@Route(path = "/home/chapterlist")
public class ChapterListActivity extends BaseMvpActivity<ChapterListPresenter> implements ChapterListIView {
    @BindView(R.id.aChapterList_Txt_Tittle)
    TextView aChapterList_Txt_Tittle;
    @BindView(R.id.aChapterList_Txt_Sort)
    TextView aChapterList_Txt_Sort;
    @BindView(R.id.afChapterList_recycleView)
    RecyclerView afChapterList_recycleView;


    /**
     * The list handed to the adapter; it is only cleared and refilled in place, never reassigned
     * after initData, so notifyDataSetChanged sees the new contents.
     */
    List<BookMenuVolumeItemBean> lisAll;
    /**
     * Descending view built by ReverseOrderList: volumes from high to low volume sort number, and
     * chapters inside each volume from high to low sortNum.
     */
    List<BookMenuVolumeItemBean> listAllUp;

    /**
     * Ascending view built by SortList, and the one shown after each load.
     */
    List<BookMenuVolumeItemBean> listAllDown;

    /**
     * Copy of the deduplicated volumes that ReverseOrderList re-sorts descending, so lisVolume
     * keeps the ascending order SortList walks.
     */
    List<VolumeBean> lisVolumes;
    List<VolumeBean> lisVolume;
    /**
     * Scratch buffers reused for every volume by SortList and ReverseOrderList; each group
     * receives its own copy of them.
     */
    List<BookMenuItemInfo> listChapters;
    List<BookMenuItemInfo> listChapterss;
    /**
     * Raw chapters from the latest response; SortList sorts this list in place by sortNum.
     */
    List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> listChapter;

    ChapterList2Adapter adapter;
    ProgressLoading progressBar;
    String BookName;
    @Autowired
    String bookId;
    String author;
    @Autowired
    String coverImg;
    @Autowired
    String copyright;
    String bookTittle;
    @Autowired
    String isRack;
    /**
     * Id of the last tapped chapter; clickItem sets it, and both the route lookup and goReadBook
     * read it.
     */
    long clickChapterId;
    /**
     * Chapter id from read history, or 0 when there is none or the lookup fails; 0 turns off the
     * scroll to the current chapter.
     */
    long ChapterNowIDs;
    ChapterListByBookIdBean chapterListByBookIdBeans;
    String clickChapterName;
    String clickChapterPrice;

    int scrollTo_PositionFather;//关键更新滑动：：：当前滑动器父位置
    int scrollTo_PositionChild;//关键更新滑动：：：当前滑动器子位置
    /**
     * The Down pair is found in the ascending view, which is the order lisAll has when the scroll
     * runs.
     */
    int scrollTo_PositionDownFather;//关键更新滑动：：：当前滑动器父位置
    int scrollTo_PositionDownChild;//关键更新滑动：：：当前滑动器子位置

    @Override
    public int getLayoutId() {
        return R.layout.activity_chapter_list;
    }


    @Override
    public void afterViews() {
        // mView is assigned directly so the presenter can report back to this view.
        mPresenter = new ChapterListPresenter(this);
        mPresenter.mView = this;
        progressBar = ProgressLoading.create(this);
        if (progressBar != null) {
            // A failure to show the loading dialog is swallowed so setup continues.
            try {
                progressBar.showLoading();
            }catch (Exception e){}
        }
        // initData must run first: initAdapter passes ChapterNowIDs to the adapter constructor,
        // and lisAll must exist before the adapter takes it.
        initData();
        initAdapter();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling progressBar lets the delayed hide tasks posted by OnChaptersSucc and scroll skip
        // it once the activity is gone.
        if (progressBar != null) {
            progressBar.hide();
            progressBar = null;
        }
    }

    private void initData() {
        lisAll = new ArrayList<>();
        listAllDown = new ArrayList<>();
        listAllUp = new ArrayList<>();
        lisVolumes = new ArrayList<>();
        lisVolume = new ArrayList<>();
        listChapters = new ArrayList<>();
        listChapterss = new ArrayList<>();
        listChapter = new ArrayList<>();
        // A missing row or a chapterId of 0 or less leaves ChapterNowIDs at 0; a null or
        // non-numeric bookId makes Integer.valueOf throw, which the catch also maps to 0.
        try {
            //获取当前阅读记录中的章节
            TbReadHistory readHistory = AppDatabase.getInstance().ReadHistoryDao().getEntity(Integer.valueOf(bookId));
            if (readHistory != null && readHistory.chapterId > 0) {
                ChapterNowIDs = readHistory.chapterId;
            } else {
                ChapterNowIDs = 0;
            }
        } catch (Exception e) {
            ChapterNowIDs = 0;
        }
    }

    public void initAdapter() {
        //创建布局管理
        LinearLayoutManager linearLayoutManageactivityr = new LinearLayoutManager(this);
        //设置布局管理器
        afChapterList_recycleView.setLayoutManager(linearLayoutManageactivityr);
        // The adapter receives lisAll, this activity twice and ChapterNowIDs, whose value is fixed
        // at this point.
        adapter = new ChapterList2Adapter(R.layout.item_chapterlist_father_layout, lisAll, this, this, ChapterNowIDs);
        adapter.setRecyclerview(afChapterList_recycleView);
        //设置Adapter
        afChapterList_recycleView.setAdapter(adapter);
    }

    @Override
    public void OnChaptersSucc(ChapterListByBookIdBean chapterListByBookIdBean) {

        // Every list is cleared first so a repeat load from onResume replaces the old contents
        // instead of appending to them.
        chapterListByBookIdBeans = chapterListByBookIdBean;
        lisAll.clear();
        listAllDown.clear();
        listAllUp.clear();
        listChapters.clear();
        listChapterss.clear();
        BookName = chapterListByBookIdBean.getData().getBookChapter().getBookName();
        bookTittle = chapterListByBookIdBean.getData().getBookChapter().getBookName();
        author = chapterListByBookIdBean.getData().getBookChapter().getAuthorName();
        listChapter.clear();
        lisVolume.clear();
        lisVolumes.clear();
        listChapter.addAll(chapterListByBookIdBean.getData().getBookChapter().getChapterList());
        //获取卷列表

        for (int i = 0; i < listChapter.size(); i++) {
            VolumeBean volumeBean = new VolumeBean();
            volumeBean.setVolumeId(listChapter.get(i).getVolumeId());
            volumeBean.setVolumeShortNum(listChapter.get(i).getVolumeSortNum());
            lisVolume.add(volumeBean);
        }
        // The HashSet keeps one entry per VolumeBean as judged by its equals and hashCode, and it
        // drops the order, which is why the list is sorted next.
        HashSet h = new HashSet(lisVolume);
        lisVolume.clear();
        lisVolume.addAll(h);

        //获取卷列表从小到大排序下
        Comparator comparator = new Comparator<VolumeBean>() {
            @Override
            public int compare(VolumeBean o1, VolumeBean o2) {
                //把小的排在前面
                if (o1.getVolumeShortNum() > o2.getVolumeShortNum()) {
                    return 1;
                } else if (o1.getVolumeShortNum() < o2.getVolumeShortNum()) {
                    return -1;
                }
                return 0;
            }
        };
        // Sorts ascending by volume sort number, so numbers 3, 1, 2 become 1, 2, 3; lisVolumes
        // copies this order and is re-sorted later.
        Collections.sort(lisVolume, comparator);
        lisVolumes.addAll(lisVolume);
        listAllDown.clear();
        listAllUp.clear();

        // Builds both views in one pass so the sort toggle can switch between them without another
        // request.
        SortList(chapterListByBookIdBean);
        ReverseOrderList(chapterListByBookIdBean);

        if (listAllDown != null) {
            lisAll.clear();
        }
        // Each load shows the ascending view, matching the label that onResume resets.
        lisAll.addAll(listAllDown);
        aChapterList_Txt_Tittle.setText(BookName);
        adapter.notifyDataSetChanged();
        //关键：：：：：：：：：：：：：：：：：当前章节


        if (ChapterNowIDs != 0) {

            // Checks every chapter; if the id appears more than once the last match wins, and if
            // it is absent the Down positions keep their previous values, 0 on the first load.
            for (int i = 0; i < lisAll.size(); i++) {
                for (int j = 0; j < lisAll.get(i).getListChapter().size(); j++) {
                    if (lisAll.get(i).getListChapter().get(j).id == ChapterNowIDs) {
                        scrollTo_PositionDownFather = i;
                        scrollTo_PositionDownChild = j;
                    }
                }
            }
            scrollTo_PositionFather = scrollTo_PositionDownFather;
            scrollTo_PositionChild = scrollTo_PositionDownChild;
            //滑动
            scroll(scrollTo_PositionFather, scrollTo_PositionChild);
        } else {
            // No scroll is needed, so the loading dialog is only hidden, after the same 550 ms
            // delay that scroll uses.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (progressBar != null){
                    progressBar.hideLoading();}

                }
            }, 550);
        }


    }

    /**
     * Builds listAllUp only when it is empty; OnChaptersSucc clears it just before this call.
     * Example: chapters A (volume 1, sortNum 2), B (volume 2, sortNum 3) and C (volume 1, sortNum
     * 1) give [volume 2: B], [volume 1: A, C].
     */
    public void ReverseOrderList(ChapterListByBookIdBean chapterListByBookIdBean) {
        if (listAllUp.size() == 0) {
            Comparator comparator = new Comparator<VolumeBean>() {
                @Override
                public int compare(VolumeBean o1, VolumeBean o2) {
                    //从大到小排列
                    if (o1.getVolumeShortNum() > o2.getVolumeShortNum()) {
                        return -1;
                    } else if (o1.getVolumeShortNum() < o2.getVolumeShortNum()) {
                        return 1;
                    } else {

                        return 0;
                    }
                }
            };
            // Sorts lisVolumes descending in place, while lisVolume keeps its ascending order.
            Collections.sort(lisVolumes, comparator);

            for (int i = 0; i < lisVolumes.size(); i++) {
                listChapterss.clear();
                BookMenuVolumeItemBean bean = new BookMenuVolumeItemBean();
                for (int j = 0; j < listChapter.size(); j++) {
                    if (lisVolumes.get(i).getVolumeId() == listChapter.get(j).getVolumeId()) {
                        // Each match overwrites the volume name, so the group is named by the
                        // title of its last matching chapter.
                        bean.setVolumeName(listChapter.get(j).getTitle());
                        // Copies the response fields into a BookMenuItemInfo, the type each
                        // group's chapter list holds.
                        BookMenuItemInfo chapterListBean = new BookMenuItemInfo();
                        chapterListBean.id = listChapter.get(j).getChapterId();
                        chapterListBean.name = listChapter.get(j).getChapterName();
                        chapterListBean.sortNum = listChapter.get(j).getSortNum();
                        chapterListBean.isFee = listChapter.get(j).getIsFee();
                        chapterListBean.price = listChapter.get(j).getPrice();
                        chapterListBean.isBuy = listChapter.get(j).getIsBuy();
                        chapterListBean.volumeId = listChapter.get(j).getVolumeId();
                        chapterListBean.title = listChapter.get(j).getTitle();
                        chapterListBean.volumeSortNum = listChapter.get(j).getVolumeSortNum();
                        chapterListBean.copyright = listChapter.get(j).getCopyright();
                        listChapterss.add(chapterListBean);
                    }
                }
                // 把章节从大到小排序下

                Comparator comparator2 = new Comparator<BookMenuItemInfo>() {
                    @Override
                    public int compare(BookMenuItemInfo o1, BookMenuItemInfo o2) {
                        //大的排在前面
                        if (o1.sortNum > o2.sortNum) {
                            return -1;
                        } else if (o1.sortNum < o2.sortNum) {
                            return 1;
                        } else {

                            return 0;
                        }
                    }
                };

                Collections.sort(listChapterss, comparator2);
                // A fresh copy is needed because listChapterss is cleared for the next volume, and
                // sharing it would empty every group. This local shadows the field only from here
                // on, so the loop above still read the field.
                List<BookMenuItemInfo> listChapter = new ArrayList<>();
                listChapter.addAll(listChapterss);
                bean.setListChapter(listChapter);
                listAllUp.add(bean);
            }
        }

    }

    /**
     * Sorts listChapter ascending by sortNum first, so each volume's chapters keep that order. It
     * then walks lisVolume in ascending order: with A (volume 1, sortNum 2), B (volume 2, sortNum
     * 3) and C (volume 1, sortNum 1), listAllDown becomes [volume 1: C, A], [volume 2: B].
     */
    public void SortList(ChapterListByBookIdBean chapterListByBookIdBean) {
        //章节列表按顺序组成新的卷列表
        Comparator comparator = new Comparator<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean>() {
            @Override
            public int compare(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean o1, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean o2) {
                //把小的排在前面
                if (o1.getSortNum() > o2.getSortNum()) {
                    return 1;
                } else if (o1.getSortNum() < o2.getSortNum()) {
                    return -1;
                }
                return 0;
            }
        };
        Collections.sort(listChapter, comparator);
        for (int i = 0; i < lisVolume.size(); i++) {
            listChapters.clear();
            BookMenuVolumeItemBean bean = new BookMenuVolumeItemBean();
            for (int j = 0; j < listChapter.size(); j++) {
                if (lisVolume.get(i).getVolumeId() == listChapter.get(j).getVolumeId()) {
                    bean.setVolumeName(listChapter.get(j).getTitle());
                    BookMenuItemInfo chapterListBean = new BookMenuItemInfo();
                    chapterListBean.id = listChapter.get(j).getChapterId();
                    chapterListBean.name = listChapter.get(j).getChapterName();
                    chapterListBean.sortNum = listChapter.get(j).getSortNum();
                    chapterListBean.isFee = listChapter.get(j).getIsFee();
                    chapterListBean.price = listChapter.get(j).getPrice();
                    chapterListBean.isBuy = listChapter.get(j).getIsBuy();
                    chapterListBean.volumeId = listChapter.get(j).getVolumeId();
                    chapterListBean.title = listChapter.get(j).getTitle();
                    chapterListBean.volumeSortNum = listChapter.get(j).getVolumeSortNum();
                    chapterListBean.copyright = listChapter.get(j).getCopyright();
                    listChapters.add(chapterListBean);
                }
            }
            // Same copy rule as in ReverseOrderList, because listChapters is cleared for the next
            // volume.
            List<BookMenuItemInfo> listChapter = new ArrayList<>();
            listChapter.addAll(listChapters);
            bean.setListChapter(listChapter);
            listAllDown.add(bean);

        }

    }

    /**
     * Scrolls in two steps: scrollToPosition brings the volume row on screen, then after 500 ms
     * scrollBy moves down by the adapter's title height plus the child's offset from getChildY. A
     * negative sum or a null RecyclerView skips the second step.
     */
    private void scroll(int parentPos, int childPos) {
        //1:先使父级滑动到指定位置
        afChapterList_recycleView.scrollToPosition(parentPos);
        //2:延迟到父级滑动结束后再滑动到子级位置
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int y = adapter.getTitleHeight() + (int) adapter.getChildY(parentPos, childPos);
                if (afChapterList_recycleView != null && y >= 0) {
                    afChapterList_recycleView.scrollBy(0, y);
                }
            }
        }, 500);
        // Hiding at 550 ms keeps the dialog up until just after the 500 ms scroll has been issued.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressBar != null){
                progressBar.hideLoading();}

            }
        }, 550);
    }

    @OnClick(R.id.aChapterList_Img_Back)
    public void aChapterList_Img_Back() {
        finish();
    }

    /**
     * While the label reads "倒序" the list is ascending, so a tap shows listAllUp and sets "正序";
     * any other label switches back to listAllDown and "倒序". Both lists are prebuilt, so no
     * request is made.
     */
    @OnClick(R.id.aChapterList_Txt_Sort)
    public void aChapterList_Txt_Sort() {
        lisAll.clear();
        if (aChapterList_Txt_Sort.getText().equals("倒序")) {
            lisAll.addAll(listAllUp);
            Log.e("listAllUp", listAllUp.size() + "...");
            aChapterList_Txt_Sort.setText("正序");
            adapter.notifyDataSetChanged();
        } else {
            lisAll.addAll(listAllDown);
            aChapterList_Txt_Sort.setText("倒序");
            adapter.notifyDataSetChanged();
        }
    }


    public void clickItem(int parentPos, int childPos) {
        if (parentPos < lisAll.size() && childPos < lisAll.get(parentPos).getListChapter().size()) {
            if (!lisAll.get(parentPos).getListChapter().get(childPos).isBuy.equals("1") && Double.valueOf(lisAll.get(parentPos).getListChapter().get(childPos).price) != 0) {
                clickChapterId = lisAll.get(parentPos).getListChapter().get(childPos).id;
            } else {
                clickChapterId = lisAll.get(parentPos).getListChapter().get(childPos).id;

            }
            progressBar.showLoading();

            ChapterHelper.getChapters(bookId, new ChapterHelper.OnChapterPreloadListener() {
                @Override
                public void onChapterList(List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> chapters) {
                    if (progressBar != null) {
                        progressBar.hideLoading();
                    }
                    // If no chapter matches, nothing opens, and the dialog has already been hidden
                    // above.
                    for (int i = 0; i < chapters.size(); i++) {
                        if (chapters.get(i).getChapterId() == clickChapterId) {
                            ARouter.getInstance().build("/home/reading")
                                    .withString("bookId", bookId)
                                    .withSerializable("chapter", chapters.get(i))
                                    .withBoolean("isLocal", !TextUtils.equals("4", copyright))
                                    .withString("bookName", bookTittle)
                                    .withBoolean("onShelf", TextUtils.equals(isRack, "1"))
                                    .navigation();
                        }

                    }
                }

                @Override
                public void onError(String message) {
                    if (progressBar != null) {
                        progressBar.hideLoading();
                    ToastUtils.showShort(message);
                    }
                }

                @Override
                public void onChapterEmpty() {
                    if (progressBar != null) {
                        progressBar.hideLoading();
                    }
                }

                // The two first-chapter callbacks do nothing here.
                @Override
                public void onFirstChapter(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter) {
                }

                @Override
                public void onFirstChapterError(String errorMessage) {
                }
            });

        }
    }

    /**
     * Buys through UtilityBusiness.buyChapter. A response code of "200" notifies the listener,
     * shows a success toast and opens the reader at clickChapterId through goReadBook. Any other
     * code shows the server message and reports failure. On a request failure only a toast is
     * shown, and the listener gets no call.
     */
    public void buyOneChapter(String bookId, String chapterId, int volumeId, Long bookPrice, int quantity, IBuyNoMoneyListener buyNoMoneyListener) {
        UtilityBusiness.buyChapter(bookId, chapterId, volumeId, bookPrice, quantity, new IBuyOneChapterListener() {
            @Override
            public void onBuyOneChapterSuccess(RbSuccessBean rbSuccessBean) {
                if (rbSuccessBean.getCode().equals("200")) {
                    buyNoMoneyListener.onBuyNoMoneySuccess();
                    ToastUtil.ToastMsg(ChapterListActivity.this, "购买成功");
                    goReadBook();
                } else {
                    ToastUtil.ToastMsg(ChapterListActivity.this, rbSuccessBean.getMsg());
                    buyNoMoneyListener.onBuyNoMoneyFail();
                }
            }

            @Override
            public void onBuyOneChapterFail() {
                ToastUtil.ToastMsg(ChapterListActivity.this, "购买失败");
            }
        });
    }

    /**
     * Passes the request to UtilityBusiness.SwitchAddOrCancelSwitch; neither callback acts on the
     * result.
     */
    public void switchBuy(String bookId, String status, String type) {
        UtilityBusiness.SwitchAddOrCancelSwitch(bookId, String.valueOf(status), type, new ISwitchAddOrCancelSwitchListener() {
            @Override
            public void onSwitchAddOrCancelSwitchrSuccess(RbSuccessBean rbSuccessBean) {
            }

            @Override
            public void onSwitchAddOrCancelSwitchrFail() {

            }
        });
    }

    /**
     * Opens the reader at clickChapterId with the book details held by this activity; the shelf
     * flag is false only when isRack is "0". A non-numeric bookId or a null isRack throws, and the
     * catch hands the exception to UtilityException.catchException instead of opening anything.
     */
    public void goReadBook() {
        try {
            BookBaseInfo bookBaseInfo = new BookBaseInfo();
            bookBaseInfo.bookId = Integer.valueOf(bookId);
            bookBaseInfo.title = bookTittle;
            bookBaseInfo.author = author;
            bookBaseInfo.coverImg = coverImg;
            bookBaseInfo.readChapterName = "";
            bookBaseInfo.copyright = copyright;
            if (isRack.equals("0")) {
                // 书不在书架中
                UtilityBusiness.toRead(this, bookBaseInfo, Long.valueOf(clickChapterId), false, "目录页");
            } else {
                // 书已在书架中
                UtilityBusiness.toRead(this, bookBaseInfo, Long.valueOf(clickChapterId), true, "目录页");
            }
        } catch (Exception e) {
            UtilityException.catchException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the label to match the ascending view that OnChaptersSucc will show, then
        // requests the chapter list again. ChapterNowIDs is not re-read here, so the scroll target
        // stays the one found when the activity was created.
        aChapterList_Txt_Sort.setText("倒序");
        mPresenter.ChapterListByBookId(String.valueOf(bookId), String.valueOf(1), String.valueOf(1), String.valueOf(999999));
    }
}
