/*
 * Shows the end-of-book screen for the book whose id arrives in bookIds: it themes itself from the
 * reader's page style, asks the presenter for the book's details and a recommendation list, and
 * fills the view from the callbacks that come back. Four stat panels open a gift dialog through a
 * chained flow: a click records giveShowTag, a VIP-discount request follows, its reply triggers a
 * gift-list request, and only that reply builds the dialog. A checkbox toggles a per-book switch
 * on the server; it is flipped in the UI first and reverted if the request fails.
 */
package com.garrolin.rb.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.RecommendBookAdapter;
import com.garrolin.rb.iview.ReadBookEndIView;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libbase.utils.LimitOnClickListener;
import com.garrolin.rb.libbase.utils.NoDoubleClickUtils;
import com.garrolin.rb.libbase.utils.ToastUtil;
import com.garrolin.rb.presenter.ReadBookEndPresenter;
import com.garrolin.rb.reading.manager.ReadSettingManager;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.BookDetailBean;
import com.garrolin.rb.service.bean.FindGiftListBean;
import com.garrolin.rb.service.bean.RecommendBookListByBookIdBean;
import com.garrolin.rb.ui.pop.GiveNewDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReadBookEndActivity extends BaseMvpActivity<ReadBookEndPresenter> implements ReadBookEndIView, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Set from the intent's "bookIds" extra by ARouter injection; used as a string for every
     * request and parsed as an int only when building the gift dialog.
     */
    @Autowired
    String bookIds;
    @BindView(R.id.aReadBookEnd_Layout_All)
    LinearLayout aReadBookEnd_Layout_All;
    @BindView(R.id.aReadBookEnd_Txt_Tittle)
    TextView aReadBookEnd_Txt_Tittle;
    @BindView(R.id.aReadBookEnd_Txt_Tittle2)
    TextView aReadBookEnd_Txt_Tittle2;
    @BindView(R.id.open_Layout_Open)
    RelativeLayout open_Layout_Open;
    @BindView(R.id.open_CB_Open)
    CheckBox open_CB_Open;
    /**
     * Wraps listRecommendBook, so that list must stay the same instance; callbacks refill it in
     * place and then notify the adapter.
     */
    RecommendBookAdapter recommendBookAdapter;
    List<RecommendBookListByBookIdBean.DataBean.RecommendBookListBean> listRecommendBook;
    List<FindGiftListBean.DataBean.GiftItem> listGift;
    /**
     * At most one gift dialog is held; it is replaced on each gift-list reply and cleared when the
     * dialog reports its dismissal.
     */
    GiveNewDialog giveDialog;
    /**
     * Reply of the VIP-discount request, kept so the later gift-list reply can hand it to the
     * dialog.
     */
    AccountGetVipDiscountBean getAccountByUserBean;
    /**
     * Latest book-detail reply; initView reads every stat and state from it.
     */
    BookDetailBean bookDetailBeans;

    /**
     * Registers this screen on the event bus, though both receive hooks below ignore every event.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }

    /**
     * Parsed from the book's string stats in initView and compared against 10000 to pick the short
     * form.
     */
    double rewardAmount;
    double bladeCount;
    double ticketDayCount;
    double totalMonthCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_book_end;
    }

    /**
     * Order matters: the presenter must exist before listeners and requests use it, and initData
     * must create the lists before the adapter wraps them, so a recommendation reply finds the
     * adapter ready.
     */
    @Override
    public void afterViews() {
        mPresenter = new ReadBookEndPresenter(this);
        mPresenter.mView = this;
        initBgView();
        initData();
        initGiftListener();
        initRecommendBookAdapter();
        // Two independent requests; their replies come back through BookDetailReturn and
        // RecommendBookListByBookIdReturn in no fixed order.
        mPresenter.BookDetail(bookIds);
        mPresenter.RecommendBookListByBookId(bookIds);
        if (open_Layout_Open != null) {
            initSelectListener();
        }
    }

    /**
     * The switch is changed in the UI before the server answers;
     * SwitchAddOrCancelSwitchsOnerrowReturn flips it back on failure, and the success toast reads
     * the already-flipped state.
     */
    public void initSelectListener() {
        open_Layout_Open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (open_CB_Open.isChecked()) {
                    // Sends "0" when turning off and "1" when turning on, the same values initView
                    // reads from getIsAutoSub; the "2" and the book id go through unchanged.
                    mPresenter.SwitchAddOrCancelSwitchs("2", bookIds + "", "0");
                    open_CB_Open.setChecked(false);
                } else {
                    mPresenter.SwitchAddOrCancelSwitchs("2", bookIds + "", "1");
                    open_CB_Open.setChecked(true);
                }
            }
        });
    }

    /**
     * Picks one of five switch drawables by page style; any other style leaves the checkbox
     * background untouched, while the page background always takes the style's colour.
     */
    private void initBgView() {
        switch (ReadSettingManager.getInstance().getPageStyle()) {
            case BG_WHITE:
                open_CB_Open.setBackgroundResource(R.drawable.switch_selector4);
                break;
            case BG_NIGHT:
                open_CB_Open.setBackgroundResource(R.drawable.switch_selector5);
                break;
            case BG_GREEN:
                open_CB_Open.setBackgroundResource(R.drawable.switch_selector2);
                break;
            case BG_YELLOW:
                open_CB_Open.setBackgroundResource(R.drawable.switch_selector1);
                break;
            case BG_BLUE:
                open_CB_Open.setBackgroundResource(R.drawable.switch_selector3);
                break;
            default:
                break;
        }
        aReadBookEnd_Layout_All.setBackgroundColor(getResources().getColor(ReadSettingManager.getInstance().getPageStyle().getBgColor()));
    }

    /**
     * Must run before initRecommendBookAdapter, which wraps listRecommendBook.
     */
    private void initData() {
        listRecommendBook = new ArrayList<>();
        listGift = new ArrayList<>();
    }

    /**
     * Renders the four counts and the serial state; each count of 10000 or more is shown in units
     * of 10000 with one decimal, truncated, followed by "w".
     */
    private void initView() {
        rewardAmount = Double.valueOf(bookDetailBeans.getData().getBook().getRewardAmount());
        // Example: 123456 becomes 12.3456, ROUND_DOWN to scale 1 gives 12.3, shown as "12.3w";
        // exactly 10000 shows "1.0w"; 9999 shows the raw string.
        if (rewardAmount >= 10000) {
            aReadBookEnd_Txt_RewardNum.setText(BigDecimal.valueOf(Double.valueOf(rewardAmount) / 10000).setScale(1, BigDecimal.ROUND_DOWN).doubleValue() + "w");
        } else {
            aReadBookEnd_Txt_RewardNum.setText(String.valueOf(bookDetailBeans.getData().getBook().getRewardAmount()));
        }
        bladeCount = Double.valueOf(bookDetailBeans.getData().getBook().getBladeCount());
        if (bladeCount >= 10000) {
            aReadBookEnd_Txt_BladeNum.setText(BigDecimal.valueOf(Double.valueOf(bladeCount) / 10000).setScale(1, BigDecimal.ROUND_DOWN).doubleValue() + "w");
        } else {
            aReadBookEnd_Txt_BladeNum.setText(String.valueOf(bookDetailBeans.getData().getBook().getBladeCount()));
        }
        totalMonthCount = Double.valueOf(bookDetailBeans.getData().getBook().getTotalMonthCount());
        if (totalMonthCount >= 10000) {
            aReadBookEnd_Txt_MonthlyTicketNum.setText(BigDecimal.valueOf(Double.valueOf(totalMonthCount) / 10000).setScale(1, BigDecimal.ROUND_DOWN).doubleValue() + "w");
        } else {
            aReadBookEnd_Txt_MonthlyTicketNum.setText(String.valueOf(bookDetailBeans.getData().getBook().getTotalMonthCount()));
        }
        ticketDayCount = Double.valueOf(bookDetailBeans.getData().getBook().getTicketDayCount());
        if (ticketDayCount >= 10000) {
            aReadBookEnd_Txt_RecomandNum.setText(BigDecimal.valueOf(Double.valueOf(ticketDayCount) / 10000).setScale(1, BigDecimal.ROUND_DOWN).doubleValue() + "w");
        } else {
            aReadBookEnd_Txt_RecomandNum.setText(String.valueOf(bookDetailBeans.getData().getBook().getTicketDayCount()));
        }
        // An end state of "1" marks the book finished and sets both titles; otherwise the second
        // title is filled with how long ago the book was last updated.
        if (bookDetailBeans.getData().getBook().getEndState().equals("1")) {
            aReadBookEnd_Txt_Tittle.setText("已完结");
            aReadBookEnd_Txt_Tittle2.setText("已完结");
        } else {
            aReadBookEnd_Txt_Tittle.setText("连载中");
            getDateTime(bookDetailBeans.getData().getBook());
        }
        Log.e("CheckBox", String.valueOf(bookDetailBeans.getData().getBook().getIsAutoSub()));
        // The checkbox is shown and set only when the auto-sub value is present: "0" unchecks it,
        // any other value checks it.
        if (bookDetailBeans != null && bookDetailBeans.getData() != null && bookDetailBeans.getData().getBook() != null && bookDetailBeans.getData().getBook().getIsAutoSub() != null) {
            open_CB_Open.setVisibility(View.VISIBLE);
            if (bookDetailBeans.getData().getBook().getIsAutoSub().equals("0")) {
                open_CB_Open.setChecked(false);
            } else {
                open_CB_Open.setChecked(true);
            }
        }
    }

    /**
     * Splits the time since getLatestUpdateTime into whole days, then leftover hours and minutes;
     * over 30 days shows the serial label, 1 to 30 days shows the day count, under a day with more
     * than 1 hour shows the hour count, and everything else shows the just-updated label.
     */
    public void getDateTime(BookDetailBean.DataBean.BookBean data) {
        SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = null;
        long day = 0;
        long hour = 0;
        long min = 0;
        // A parse failure, from a null or differently formatted time, is swallowed and leaves the
        // second title as it was.
        try {
            date1 = sdformat.parse(data.getLatestUpdateTime());
            long time = System.currentTimeMillis();
            Date date2 = new Date(time);
            long mills = date2.getTime() - date1.getTime();
            // 根据时间差计算相差天数，小时数，分钟数
            day = mills / (1000 * 60 * 60 * 24);
            mills = mills - day * (1000 * 60 * 60 * 24);
            hour = (mills) / (1000 * 60 * 60);
            mills = mills - hour * (1000 * 60 * 60);
            min = mills / (1000 * 60);
            Log.e("date1.getTime()", date1.getTime() + "....");
            if (day > 30) {
                aReadBookEnd_Txt_Tittle2.setText("连载中");
            } else if (30 >= day && day >= 1) {
                aReadBookEnd_Txt_Tittle2.setText(day + "天前更新");
            } else if (1 > day && hour > 1) {
                aReadBookEnd_Txt_Tittle2.setText(hour + "小时前更新");
            } else {
                aReadBookEnd_Txt_Tittle2.setText("刚刚更新");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Three-column vertical grid; each cell's child clicks come back to onItemChildClick.
     */
    private void initRecommendBookAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                //可滑动
                return true;
            }
        };
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recommendBookAdapter = new RecommendBookAdapter(R.layout.item_bookdetail_hotrecomand_layout, listRecommendBook, this);
        recommendBookAdapter.setOnItemChildClickListener(this);
        aReadBookEnd_Recycle_HotRecomand.setLayoutManager(gridLayoutManager);
        aReadBookEnd_Recycle_HotRecomand.setAdapter(recommendBookAdapter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Only clicks on the cell's whole layout open the detail page of the book at that
        // position, tagged with this screen as the source.
        if (id == R.id.iBookDetailHotRecomand_Layout_All) {
            ARouter.getInstance()
                    .build("/home/bookdetail")
                    .withString("source_page", "书末页")
                    .withString("source_page_title", "书末页_")
                    .withString("bookIds", String.valueOf(listRecommendBook.get(position).getBookId()))
                    .navigation();
        }
    }

    @OnClick({R.id.aReadBookEnd_Img_Back})
    public void aReadBookEnd_Img_Back() {
        finish();
    }

    @Override
    public void RecommendBookListByBookIdReturn(RecommendBookListByBookIdBean recommendBookListByBookIdBean) {
        // Clears and refills the same list the adapter holds, so a second reply replaces the items
        // rather than appending to them.
        listRecommendBook.clear();
        listRecommendBook.addAll(recommendBookListByBookIdBean.getData().getRecommendBookList());
        recommendBookAdapter.notifyDataSetChanged();
    }

    @Override
    public void RecommendBookListByBookIdOnerrowReturn() {

    }

    @Override
    public void BookDetailReturn(BookDetailBean bookDetailBeans) {
        // Also reached again through refreshGiveData, so the stats redraw with fresh numbers.
        this.bookDetailBeans = bookDetailBeans;
        initView();
    }

    @Override
    public void BookDetailOnerrowReturn() {

    }

    @BindView(R.id.aReadBookEnd_Layout_Reward)
    RelativeLayout aReadBookEnd_Layout_Reward;
    @BindView(R.id.aReadBookEnd_Layout_Blade)
    RelativeLayout aReadBookEnd_Layout_Blade;
    @BindView(R.id.aBookDetail_Layout_MonthlyTicket)
    RelativeLayout aBookDetail_Layout_MonthlyTicket;
    @BindView(R.id.aReadBookEnd_Layout_Recomand)
    RelativeLayout aReadBookEnd_Layout_Recomand;
    @BindView(R.id.aReadBookEnd_Txt_RewardNum)
    TextView aReadBookEnd_Txt_RewardNum;
    @BindView(R.id.aReadBookEnd_Txt_BladeNum)
    TextView aReadBookEnd_Txt_BladeNum;
    @BindView(R.id.aReadBookEnd_Txt_MonthlyTicketNum)
    TextView aReadBookEnd_Txt_MonthlyTicketNum;
    @BindView(R.id.aReadBookEnd_Txt_RecomandNum)
    TextView aReadBookEnd_Txt_RecomandNum;
    @BindView(R.id.aReadBookEnd_Recycle_HotRecomand)
    RecyclerView aReadBookEnd_Recycle_HotRecomand;
    /**
     * Which of the four panels opened the gift dialog, 1 to 4 in the order of the switch below;
     * passed to GiveNewDialog.
     */
    int giveShowTag = 1;// 赠送类型
    LimitOnClickListener limit = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            switch (v.getId()) {
                case R.id.aReadBookEnd_Layout_Reward:
                    giveShowTag = 1;
                    break;
                case R.id.aReadBookEnd_Layout_Blade:
                    giveShowTag = 2;
                    break;
                case R.id.aBookDetail_Layout_MonthlyTicket:
                    giveShowTag = 3;
                    break;
                case R.id.aReadBookEnd_Layout_Recomand:
                    giveShowTag = 4;
                    break;
            }
            // The tag is recorded on every click, but the dialog flow starts only when
            // NoDoubleClickUtils.isDoubleClick() returns true.
            if (NoDoubleClickUtils.isDoubleClick()) {
                GiveDialog();
            }
        }
    };

    public void initGiftListener() {
        aReadBookEnd_Layout_Reward.setOnClickListener(limit);
        aReadBookEnd_Layout_Blade.setOnClickListener(limit);
        aBookDetail_Layout_MonthlyTicket.setOnClickListener(limit);
        aReadBookEnd_Layout_Recomand.setOnClickListener(limit);
    }

    /**
     * Step one of the gift flow: GetAccountByUserReturn then fetches the gift list and
     * FindGiftListReturn opens the dialog; a failure of either request ends the flow with no
     * message.
     */
    public void GiveDialog() {
        mPresenter.AccountGetVipDiscount(String.valueOf(bookIds));
    }

    @Override
    public void GetAccountByUserReturn(AccountGetVipDiscountBean getAccountByUserBean) {
        // Stored before the next request so FindGiftListReturn has it when building the dialog.
        this.getAccountByUserBean = getAccountByUserBean;
        mPresenter.FindGiftList();
    }

    @Override
    public void GetAccountByUserOnerrowReturn() {

    }

    @Override
    public void FindGiftListReturn(FindGiftListBean findGiftListBean) {
        listGift.clear();
        listGift.addAll(findGiftListBean.getData().getList());
        // An open dialog is dismissed first so only one is shown; any exception here, such as a
        // non-numeric bookIds in Integer.valueOf, is swallowed and no dialog appears.
        try {
            if (giveDialog != null) {
                giveDialog.dismiss();
                giveDialog = null;
            }
            giveDialog = new GiveNewDialog(this, Integer.valueOf(bookIds), listGift, getAccountByUserBean, giveShowTag, new GiveNewDialog.DismissListener() {
                @Override
                public void dismissTrue() {
                    // Dropping the reference on close means the next reply does not try to dismiss
                    // a dialog that is already gone.
                    giveDialog = null;
                }
            }, this, "ReadBookEndActivity");
            giveDialog.show(getSupportFragmentManager(), "pro");
        }catch (Exception e){

        }

    }

    @Override
    public void FindGiftListOnerrowReturn() {

    }

    @Override
    public void SwitchAddOrCancelSwitchsReturn(RbSuccessBean rbSuccessBean) {
        // The checkbox was already flipped on click, so its current state tells which toast to
        // show.
        if (open_CB_Open.isChecked()) {
            ToastUtil.ToastMsg(this, "开启成功");
        } else {
            ToastUtil.ToastMsg(this, "关闭成功");
        }
    }

    @Override
    public void SwitchAddOrCancelSwitchsOnerrowReturn() {
        // Undoes the flip made in initSelectListener so the checkbox matches the server again.
        if (open_CB_Open.isChecked()) {
            open_CB_Open.setChecked(false);
        } else {
            open_CB_Open.setChecked(true);
        }
    }

    /**
     * Reloads the book details so the stats redraw, and for type 1 or 2 also posts an event with
     * the shown code on the bus.
     */
    public void refreshGiveData(int type) {
        mPresenter.BookDetail(bookIds);
        if (type == 1 || type == 2) {
            EventBusUtil.sendEvent(new Event(8947848));
        }
    }
}
