/*
 * Shows the end-of-book page. afterViews themes the views from the current reading PageStyle and
 * shows completion state from the injected bookId, lastChapter and isEnd, then asks
 * ReadingEndPresenter for book details and recommendations. The presenter answers through
 * onBookDetail, onRecommend and onAutoSubscribeReset, which redraw the state text, the gift
 * counts, the auto-buy switch and the recommendation grid. Tapping a gift row opens a GiftDialog
 * whose callback reloads the details. An event bus event with code 35 refreshes a dialog that is
 * still open.
 */
package com.garrolin.rb.reading.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.utils.StringUtils;
import com.garrolin.rb.read.widget.page.ScreenUtils;
import com.garrolin.rb.reading.adapter.RecommendAdapter;
import com.garrolin.rb.reading.manager.ReadSettingManager;
import com.garrolin.rb.reading.model.PageStyle;
import com.garrolin.rb.reading.ui.presenter.ReadingEndPresenter;
import com.garrolin.rb.reading.ui.view.ReadingEndView;
import com.garrolin.rb.service.bean.BookDetailBean;
import com.garrolin.rb.service.bean.RecommendBookListByBookIdBean;
import com.garrolin.rb.ui.dialog.GiftDialog;
import com.garrolin.rb.util.TimeStrUtils;
import com.garrolin.rb.util.manager.DialogHelper;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * The route path is what other code navigates with. Implementing CancelAdapt tells the AutoSize
 * library to skip its density adaptation for this activity.
 */
@Route(path = "/home/readbookend")
public class ReadingEndActivity extends BaseMvpActivity<ReadingEndPresenter> implements ReadingEndView, CancelAdapt {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_auto)
    TextView tvAuto;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.iv_reward)
    ImageView ivReward;
    @BindView(R.id.tv_reward_num)
    TextView tvRewardNum;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.iv_knife)
    ImageView ivKnife;
    @BindView(R.id.tv_knife_num)
    TextView tvKnifeNum;
    @BindView(R.id.tv_knife)
    TextView tvKnife;
    @BindView(R.id.iv_month)
    ImageView ivMonth;
    @BindView(R.id.tv_month_num)
    TextView tvMonthNum;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.iv_recommend)
    ImageView ivRecommend;
    @BindView(R.id.tv_recommend_num)
    TextView tvRecommendNum;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_also)
    TextView tvAlso;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * These three are package-private rather than private so the injector in this package can
     * assign them from Intent extras. isEnd stays false when no extra is given.
     */
    String bookId;
    String lastChapter;
    boolean isEnd;
    private RecommendAdapter mAdapter;
    /**
     * Starts false and is only set from server data, in onBookDetail or onAutoSubscribeReset. It
     * decides the switch's selected state and which value the switch tap sends.
     */
    private boolean mAutoBuy;
    /**
     * Keeps the most recently opened gift dialog so onEventBusCome can refresh it.
     */
    private GiftDialog mGiftDialog;

    /**
     * The order matters. findView creates mPresenter and mAdapter, which initListener and initData
     * use. initView's setColor needs the bound views.
     */
    @Override
    public void afterViews() {
        findView();
        initView();
        initListener();
        initData();
    }

    private void initListener() {
        // A tap opens book detail for the tapped item, passing its numeric book id as the string
        // extra "bookIds".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            RecommendBookListByBookIdBean.DataBean.RecommendBookListBean bookListBean = mAdapter.getItem(position);
            ARouter.getInstance()
                    .build("/home/bookdetail")
                    .withString("source_page", "书末页")
                    .withString("source_page_title", "书末页_")
                    .withString("bookIds", String.valueOf(bookListBean.getBookId()))
                    .navigation();
        });
    }

    private void findView() {
        // The status bar uses dark icons and text for every style except night.
        ImmersionBar.with(this)
                .statusBarDarkFont(ReadSettingManager.getInstance().getPageStyle() != PageStyle.BG_NIGHT)
                .init();
        mPresenter = new ReadingEndPresenter(this);
        // The view reference is set directly on the presenter after constructing it with this
        // activity.
        mPresenter.mView = this;
        mAdapter = new RecommendAdapter(this);
        // Recommendations are laid out three per row.
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.setAdapter(mAdapter);
    }

    private void initView() {
        ViewGroup.MarginLayoutParams topParams = (ViewGroup.MarginLayoutParams) rlTop.getLayoutParams();
        // The top bar clears whichever is taller, the notch or the status bar. For example, a
        // notch of 80 px and a status bar of 60 px gives a margin of 80.
        topParams.topMargin = Math.max(ReadSettingManager.getInstance().getNotchHeight(), ScreenUtils.getStatusBarHeight());
        rlTop.setLayoutParams(topParams);
        setColor();
    }

    private void initData() {
        // These are placeholder texts from the injected extras. onBookDetail overwrites them once
        // server data arrives.
        tvState.setText(isEnd ? "全书完" : "未完待续");
        tvUpdate.setText(isEnd ? "本书已完结" : lastChapter);
        // mAutoBuy is still false here, so the switch shows off until details load.
        ivSwitch.setSelected(mAutoBuy);
        mPresenter.BookDetail(bookId);
        mPresenter.getRecommend(bookId);
        EventBusUtil.sendEvent(new Event<>(1));
    }

    /**
     * Shared font and option colors come from the PageStyle accessors. The switch then picks the
     * update-text color and the five icons per style. A style not listed in the switch leaves
     * those at their layout defaults.
     */
    private void setColor() {
        PageStyle pageStyle = ReadSettingManager.getInstance().getPageStyle();
        llContent.setBackgroundColor(getResources().getColor(pageStyle.getBgColor()));
        tvState.setTextColor(getResources().getColor(pageStyle.getFontColor()));
        tvAuto.setTextColor(getResources().getColor(pageStyle.getFontColor()));
        tvAlso.setTextColor(getResources().getColor(pageStyle.getFontColor()));
        ivBack.setColorFilter(getResources().getColor(pageStyle.getFontColor()));
        tvKnifeNum.setTextColor(getResources().getColor(pageStyle.getFontColor()));
        tvMonthNum.setTextColor(getResources().getColor(pageStyle.getFontColor()));
        tvRecommendNum.setTextColor(getResources().getColor(pageStyle.getFontColor()));
        tvRewardNum.setTextColor(getResources().getColor(pageStyle.getFontColor()));
        tvReward.setTextColor(getResources().getColor(pageStyle.getOptionColor()));
        tvMonth.setTextColor(getResources().getColor(pageStyle.getOptionColor()));
        tvKnife.setTextColor(getResources().getColor(pageStyle.getOptionColor()));
        tvRecommend.setTextColor(getResources().getColor(pageStyle.getOptionColor()));

        switch (pageStyle) {
            case BG_WHITE:
                tvUpdate.setTextColor(getResources().getColor(R.color.color_read_end_update_white));
                ivSwitch.setImageResource(R.drawable.icon_auto_white);
                ivReward.setImageResource(R.drawable.icon_reward_white);
                ivMonth.setImageResource(R.drawable.icon_month_white);
                ivKnife.setImageResource(R.drawable.icon_knife_white);
                ivRecommend.setImageResource(R.drawable.icon_recommend_white);
                break;
            case BG_YELLOW:
                tvUpdate.setTextColor(getResources().getColor(R.color.color_read_end_update_yellow));
                ivSwitch.setImageResource(R.drawable.icon_auto_yellow);
                ivReward.setImageResource(R.drawable.icon_reward_yellow);
                ivMonth.setImageResource(R.drawable.icon_month_yellow);
                ivKnife.setImageResource(R.drawable.icon_knife_yellow);
                ivRecommend.setImageResource(R.drawable.icon_recommend_yellow);
                break;
            case BG_GREEN:
                tvUpdate.setTextColor(getResources().getColor(R.color.color_read_end_update_green));
                ivSwitch.setImageResource(R.drawable.icon_auto_green);
                ivReward.setImageResource(R.drawable.icon_reward_green);
                ivMonth.setImageResource(R.drawable.icon_month_green);
                ivKnife.setImageResource(R.drawable.icon_knife_green);
                ivRecommend.setImageResource(R.drawable.icon_recommend_green);
                break;
            case BG_BLUE:
                tvUpdate.setTextColor(getResources().getColor(R.color.color_read_end_update_blue));
                ivSwitch.setImageResource(R.drawable.icon_auto_blue);
                ivReward.setImageResource(R.drawable.icon_reward_blue);
                ivMonth.setImageResource(R.drawable.icon_month_blue);
                ivKnife.setImageResource(R.drawable.icon_knife_blue);
                ivRecommend.setImageResource(R.drawable.icon_recommend_blue);
                break;
            case BG_NIGHT:
                tvUpdate.setTextColor(getResources().getColor(R.color.color_read_end_update_night));
                ivSwitch.setImageResource(R.drawable.icon_auto_night);
                ivReward.setImageResource(R.drawable.icon_reward_night);
                ivMonth.setImageResource(R.drawable.icon_month_night);
                ivKnife.setImageResource(R.drawable.icon_knife_night);
                ivRecommend.setImageResource(R.drawable.icon_recommend_night);
                break;
        }
    }

    @Override
    public void onBookDetailError() {

    }

    @Override
    public void onBookDetail(BookDetailBean.DataBean.BookBean book) {
        // Only an end state of exactly "1" counts as finished. TextUtils.equals treats a null
        // state as unfinished rather than throwing.
        isEnd = TextUtils.equals(book.getEndState(), "1");
        mAutoBuy = book.isAuto();
        lastChapter = book.getLatestChapterName();
        String updateTime = book.getLatestUpdateTime();
        tvState.setText(isEnd ? "全书完" : "未完待续");
        // A finished book shows fixed text. An unfinished one shows the chapter name, with "更新于"
        // and the relative time from TimeStrUtils appended only when updateTime is non-empty. For
        // example, chapter "Ch 10" with an empty time shows just "Ch 10".
        tvUpdate.setText(isEnd ? "本书已完结" : TextUtils.isEmpty(updateTime) ? lastChapter : lastChapter + "更新于" + TimeStrUtils.getDistanceTime(updateTime));
        ivSwitch.setSelected(mAutoBuy);
        // Each of the four gift counters is passed through StringUtils.formatNumber before
        // display.
        tvRewardNum.setText(StringUtils.formatNumber(book.getRewardAmount()));
        tvMonthNum.setText(StringUtils.formatNumber(book.getTotalMonthCount()));
        tvKnifeNum.setText(StringUtils.formatNumber(book.getBladeCount()));
        tvRecommendNum.setText(StringUtils.formatNumber(book.getTicketDayCount()));
    }

    @Override
    public void onRecommend(List<RecommendBookListByBookIdBean.DataBean.RecommendBookListBean> recommends) {
        // Replaces the adapter's whole list instead of appending to it.
        mAdapter.setNewData(recommends);
    }

    @OnClick({R.id.iv_switch, R.id.ll_reward, R.id.ll_knife, R.id.ll_month, R.id.ll_recommend, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_switch:
                // Sends "0" to turn auto-buy off when it is on and "1" otherwise, plus the
                // intended new state. mAutoBuy is not flipped here, only later in
                // onAutoSubscribeReset.
                mPresenter.setAuto("2", bookId, mAutoBuy ? "0" : "1", !mAutoBuy);
                break;
            // gift dialog types: 0 reward, 1 knife, 2 month, 3 recommend
            case R.id.ll_reward:
                // The dialog callback waits 150 ms, posted through tvReward, then reloads book
                // details so the counters show the new totals.
                mGiftDialog = new GiftDialog(this, 0, bookId, () -> tvReward.postDelayed(() -> mPresenter.BookDetail(bookId), 150));
                DialogHelper.showBottom(this, true, mGiftDialog);

                break;
            case R.id.ll_month:
                mGiftDialog = new GiftDialog(this, 2, bookId, () -> tvReward.postDelayed(() -> mPresenter.BookDetail(bookId), 150));
                DialogHelper.showBottom(this, true, mGiftDialog);

                break;
            case R.id.ll_knife:
                mGiftDialog = new GiftDialog(this, 1, bookId, () -> tvReward.postDelayed(() -> mPresenter.BookDetail(bookId), 150));
                DialogHelper.showBottom(this, true, mGiftDialog);

                break;
            case R.id.ll_recommend:
                mGiftDialog = new GiftDialog(this, 3, bookId, () -> tvReward.postDelayed(() -> mPresenter.BookDetail(bookId), 150));
                DialogHelper.showBottom(this, true, mGiftDialog);

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true subscribes this activity to the event bus, which is how onEventBusCome
        // receives code 35.
        return true;
    }

    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // Code 35 refreshes the gift dialog only if one exists and is showing. Otherwise the event
        // is ignored.
        if (event.getCode() == 35) {
            if (mGiftDialog != null && mGiftDialog.isShow()) {
                mGiftDialog.refresh();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reading_end;
    }

    @Override
    public void onAutoSubscribeReset(boolean isOn) {
        // The server's result becomes the local state, so the next switch tap sends the opposite
        // of it.
        mAutoBuy = isOn;
        ivSwitch.setSelected(mAutoBuy);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
