/*
 * Shows a bottom dialog with four tabs for supporting a book: sending a gift, sending coin-priced
 * blades, and voting with monthly or recommendation tickets. Picking a tab calls loadGift, which
 * reshapes the shared views for that tab, fetches and caches the tab-0 gift list, and ends in
 * initAccount to show the matching balance. initAccount fetches the account through getDiscount
 * when none is held yet. The send button and the quantity dialog route to consume for tabs 0 and 1
 * and to vote for tabs 2 and 3. Each success resets the count, posts an event, refetches the
 * account and notifies the OnConsumeListener; onDismiss disposes the pending requests.
 */
package com.garrolin.rb.ui.dialog;

import android.content.Context;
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
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.gift.GiftAdapter;
import com.garrolin.rb.adapter.gift.entity.ItemGift;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.server.api.CommonApi;
import com.garrolin.rb.server.entiity.reading.ReadAccount;
import com.garrolin.rb.server.entiity.reading.ReadAccountResult;
import com.garrolin.rb.ui.adapter.GiftTabAdapter;
import com.garrolin.rb.util.manager.DialogHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftDialog extends BaseBottomDialog {
    /**
     * A label's position in this array is the tab index that loadGift, onClick and initAccount
     * switch on, from 0 to 3.
     */
    public static final String[] tabs = new String[]{"打赏", "刀片", "月票", "推荐票"};
    private List<String> mTabs;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_item)
    TextView tvItem;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_other)
    LinearLayout rlOther;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_less)
    ImageView ivLess;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.rvTab)
    MyRecyclerView rvTab;
    @BindView(R.id.rl_charge)
    RelativeLayout rlCharge;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    private GiftAdapter mAdapter;
    private Disposable mRequest, consumeRequest, voteRequest, accountRequest;
    /**
     * The gift that tab 0 sends. It is set by a grid click or to the first loaded gift, and stays
     * null while nothing is loaded or chosen.
     */
    private ItemGift mCurrentGift;
    /**
     * mIndex is the selected tab, starting at the constructor's defTab. mCount is the quantity to
     * send: the minus button keeps it at 1 or more, and it is reset to 1 on each tab change and
     * after each successful send.
     */
    private int mIndex = 0, mCount = 1;
    private String bookId;
    /**
     * Cache of tab-0 gifts, filled once by loadGift so later visits to tab 0 skip the request. It
     * must be non-null before loadGift reads it, which initData ensures.
     */
    private List<ItemGift> mRewards;
    /**
     * Latest account snapshot from getAccount. It is null until a fetch succeeds, and while it is
     * null, clicks on the count open nothing.
     */
    private ReadAccount mAccount;
    private OnConsumeListener onConsumeListener;

    public GiftDialog(Context context, int defTab, String bookId) {
        super(context);
        this.mIndex = defTab;
        this.bookId = bookId;
    }
    public GiftDialog(Context context, int defTab, String bookId, OnConsumeListener onConsumeListener) {
        super(context);
        this.mIndex = defTab;
        this.bookId = bookId;
        this.onConsumeListener=onConsumeListener;
    }

    @Override
    public void intView() {
        mTabs = Arrays.asList(tabs);
        GiftTabAdapter tabAdapter = new GiftTabAdapter(getContext());
        rvTab.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvTab.setAdapter(tabAdapter);
        // Switching tab rebuilds the panel through loadGift, which also resets the count. The
        // reset that follows here only repeats it.
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {
            mIndex = position;
            tabAdapter.setIndex(mIndex);
            loadGift(mIndex);
            mCount = 1;
            tvCount.setText(String.valueOf(1));
        });
        tabAdapter.setNewData(mTabs);
        tabAdapter.setIndex(mIndex);

        // Sizes the gift area to two rows of 4-column cells with a 76:106 width-to-height ratio,
        // plus 45dp. For example, on a 1080px screen at density 3: (1080 - 222) / 4 = 214, then
        // 214 * 106 / 76 = 298, doubled to 596, plus 135 gives 731px. Multiplying before dividing
        // keeps the ratio from truncating to 1.
        int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(74)) / 4;
        int height = width * 106 / 76 * 2 + SizeUtils.dp2px(45);
        ViewGroup.LayoutParams layoutParams = rlContent.getLayoutParams();
        layoutParams.height = height;
        rlContent.setLayoutParams(layoutParams);
        // mAdapter is created only here, so initListener and setData rely on this method having
        // run first.
        mAdapter = new GiftAdapter(getContext());
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setSelectIndex(position);
            mCurrentGift = mAdapter.getItem(position);
        });
    }

    @Override
    public void initData() {
        mRewards = new ArrayList<>();
        loadGift(mIndex);
    }

    public void setData(List<ItemGift> data) {
        // Returns quietly when the views or the adapter do not exist yet, so calling it early
        // drops the data instead of failing.
        if (rvList == null || mAdapter == null) {
            return;
        }
        mAdapter.setNewData(data);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (mRequest != null)
            mRequest.dispose();
        if (consumeRequest != null) {
            consumeRequest.dispose();
        }
        if (voteRequest != null) {
            voteRequest.dispose();
        }
        if (accountRequest != null) {
            accountRequest.dispose();
        }
    }

    /**
     * Reconfigures the shared views for one tab. Tabs 1 to 3 hide the gift grid and show the
     * single-item panel. Each branch resets the count to 1, and the last step shows the balance
     * that fits the tab.
     */
    private void loadGift(int index) {
        if (index == 0) {
            if (!mRewards.isEmpty()) {
                mAdapter.setNewData(mRewards);
            } else {
                // Runs only while the cache is empty. A failed request is ignored, so the grid
                // stays empty and the next visit to tab 0 retries.
                mRequest = RetrofitFactory.getInstance().create(CommonApi.class)
                        .getGift()
                        .compose(applyScheduler())
                        .subscribe(result -> {
                            if (result != null && result.getList() != null) {
                                mRewards.clear();
                                for (int i = 0; i < result.getList().size(); i++) {
                                    // Only type 4 entries from the shared gift list belong on this
                                    // tab. All other types are dropped.
                                    if (result.getList().get(i).getType()==4) {
                                        mRewards.add(result.getList().get(i));
                                    }
                                }
                                mAdapter.setNewData(mRewards);
                                // Preselects the first gift, so the send button works without a
                                // click. An empty result leaves any earlier selection in place.
                                if (!mRewards.isEmpty()) {
                                    mCurrentGift = mRewards.get(0);
                                }
                            }
                        }, throwable -> {
                        });
            }
            tvGo.setText("打赏");
            rvList.setVisibility(View.VISIBLE);
            rlOther.setVisibility(View.GONE);
            tvType.setText("打赏数量：");
            mCount = 1;
            tvCount.setText(String.valueOf(1));
            // The recharge entry shows only for the two coin-priced tabs (0 and 1). The ticket
            // tabs show the info line instead.
            rlCharge.setVisibility(View.VISIBLE);
            tvInfo.setVisibility(View.GONE);
        } else if (index == 1) {
            tvGo.setText("催更");
            rvList.setVisibility(View.GONE);
            rlOther.setVisibility(View.VISIBLE);
            ivBg.setBackgroundResource(R.drawable.icon_blade);
            tvItem.setText("催更刀片100书币");
            tvTip.setText("你不急我不慌，作者何时发新章~");
            tvType.setText("催更数量：");
            mCount = 1;
            tvCount.setText(String.valueOf(1));
            rlCharge.setVisibility(View.VISIBLE);
            tvInfo.setVisibility(View.GONE);
        } else if (index == 2) {
            tvGo.setText("投票");
            rvList.setVisibility(View.GONE);
            rlOther.setVisibility(View.VISIBLE);
            ivBg.setBackgroundResource(R.drawable.icon_month);
            tvItem.setText("月票");
            tvTip.setText("每月月票记得投，作品上榜不用愁~");
            tvType.setText("投票数量：");
            mCount = 1;
            tvCount.setText(String.valueOf(1));
            rlCharge.setVisibility(View.GONE);
            tvInfo.setVisibility(View.VISIBLE);
            // The quota text needs a known account. If none is held yet, initAccount below fetches
            // it and writes the same text.
            if (mAccount != null) {
                tvInfo.setText("本作品每月限投5票，还可投" + mAccount.getQuotaCount() + "票");
            }
        } else if (index == 3) {
            tvGo.setText("投票");
            rvList.setVisibility(View.GONE);
            rlOther.setVisibility(View.VISIBLE);
            ivBg.setBackgroundResource(R.drawable.icon_recommend);
            tvItem.setText("推荐票");
            tvTip.setText("要想作品快出道，每天必投推荐票~");
            tvType.setText("投票数量：");
            mCount = 1;
            tvCount.setText(String.valueOf(1));
            rlCharge.setVisibility(View.GONE);
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setText("推荐票仅当日有效，请及时使用");
        }
        // Uses mIndex rather than index. Both callers pass mIndex, so the two match.
        initAccount(mAccount, mIndex);
    }

    @OnClick({R.id.iv_less, R.id.iv_more, R.id.tv_balance, R.id.tv_count, R.id.tv_go, R.id.rl_charge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_balance:
                // Picks the help page path for the current tab and opens it in the web screen.
                String type = "";
                switch (mIndex) {
                    case 0:
                        type = "explain/reward";
                        break;
                    case 1:
                        type = "explain/blade";
                        break;
                    case 2:
                        type = "explain/ticket";
                        break;
                    case 3:
                        type = "explain/recommend";
                        break;
                }
                ARouter.getInstance()
                        .build("/home/jsweb")
                        .withString("webTag", "GiveDialog")
                        .withString("isShowTab", "1")
                        .withString("htmlurl", type)
                        .navigation();
                break;
            case R.id.iv_less:
                // Keeps the quantity at 1 or more. A tap at 1 does nothing.
                if (mCount > 1) {
                    mCount--;
                    tvCount.setText(String.valueOf(mCount));
                }
                break;
            case R.id.iv_more:
                // This dialog puts no upper bound on the quantity.
                mCount++;
                tvCount.setText(String.valueOf(mCount));
                break;
            case R.id.tv_count:
                // GiftNumDialog needs the account to work on, so the click is ignored until an
                // account has been loaded.
                if (mAccount == null) return;
                DialogHelper.showBottom(getContext(), new GiftNumDialog(getContext(), mIndex, mCurrentGift, mAccount, (index, gift, count) -> {
                    // The quantity dialog reports the tab, gift and count. Tab 0 needs a gift, tab
                    // 1 always uses product 1, and any other tab votes.
                    if (index == 0) {
                        if (gift != null) {
                            consume("4", "2", bookId, gift.getGiftId(), count, index);
                        }
                    } else if (index == 1) {
                        consume("4", "3", bookId, 1, count, index);
                    } else {
                        vote(count, bookId, index);
                    }
                }));
                break;
            case R.id.tv_go:
                // Sends the current count. Tab 0 does nothing while no gift is selected. Tab 1
                // uses consumeType "3" with product 1, and tabs 2 and 3 vote.
                if (mIndex==0){
                    if (mCurrentGift!=null)
                        consume("4", "2", bookId, mCurrentGift.getGiftId(), mCount, 0);
                }else if (mIndex==1){
                    consume("4", "3", bookId, 1, mCount, 0);
                }else {
                    vote(mCount, bookId, mIndex);
                }
                break;
            case R.id.rl_charge:
                // Logs a "TopupButton" analytics event before opening the recharge screen for this
                // book.
                Map<String, Object> map = new HashMap<>();
                map.put("name", "打赏弹窗");
                map.put("title", "打赏弹窗");
                map.put("content", "充值");
                MobclickAgent.onEventObject(getContext(), "TopupButton", map);
                ARouter.getInstance()
                        .build("/home/recharge")
                        .withString("bookId", bookId)
                        .withString("viewType", "4")
                        .navigation();
                break;
        }
    }

    /**
     * Posts a purchase as a JSON body in which every value is a string. index selects which
     * balance to reshow after success, and consumeType "2" versus any other value picks the
     * success toast.
     */
    private void consume(String viewType, String consumeType, String bookId, int productId, int buyCount, int index) {
        Map<String, Object> data = new HashMap<>();
        data.put("viewType", viewType);
        data.put("consumeType", consumeType);
        data.put("bookId", bookId);
        data.put("productId", String.valueOf(productId));
        data.put("buyCount", String.valueOf(buyCount));
        // Each call replaces the stored handle, so onDismiss disposes only the latest purchase
        // request.
        consumeRequest = RetrofitFactory.getInstance().create(CommonApi.class)
                .consume(MapToJsonUtil.MapToJson(data))
                .compose(applyScheduler())
                .subscribe(result -> {
                    if (TextUtils.equals("2", consumeType)) {
                        ToastUtils.showShort("打赏成功");
                    } else {
                        ToastUtils.showShort("催更成功");
                    }
                    EventBusUtil.sendEvent(new Event<>(8947848));
                    mCount = 1;
                    tvCount.setText(String.valueOf(1));
                    // Refetches the account, so the balance shown for tab index reflects the
                    // spend.
                    getDiscount(index);
                    if (onConsumeListener!=null){
                        onConsumeListener.onConsume();
                    }
                }, throwable -> {
                    // On failure the count is kept and the server's error message is shown as a
                    // toast.
                    ToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * Casts voteCount tickets of the kind given by tab for the book. Success and failure are
     * handled like consume.
     */
    private void vote(int voteCount, String bookId, int tab) {
        Map<String, Object> data = new HashMap<>();
        // Tab 2 sends ticket type "1" and every other tab sends "2", so only tabs 2 and 3 should
        // reach this method.
        data.put("ticketType", tab == 2 ? "1" : "2");
        data.put("ticketCount", String.valueOf(voteCount));
        data.put("bookId", String.valueOf(bookId));
        voteRequest = RetrofitFactory.getInstance().create(CommonApi.class)
                .vote(MapToJsonUtil.MapToJson(data))
                .compose(applyScheduler())
                .subscribe(result -> {
                    ToastUtils.showShort("赠送成功");
                    EventBusUtil.sendEvent(new Event<>(8947848));
                    mCount = 1;
                    tvCount.setText(String.valueOf(1));
                    getDiscount(tab);
                    if (onConsumeListener!=null){
                        onConsumeListener.onConsume();
                    }
                }, throwable -> {
                    ToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * Fetches the account for bookId, stores it in mAccount and redraws the labels for index.
     */
    private void getDiscount(int index) {
        accountRequest = RetrofitFactory.getInstance().create(CommonApi.class)
                .getAccount(bookId)
                .compose(applyScheduler())
                .subscribe(new Consumer<ReadAccountResult>() {
                    @Override
                    public void accept(ReadAccountResult result) throws Exception {
                        // A null result, a missing account info or a failed request leaves
                        // mAccount and the labels unchanged.
                        if (result != null && result.getAccountInfo() != null) {
                            mAccount = result.getAccountInfo();
                            initAccount(mAccount, index);
                        }
                    }
                }, throwable -> {
                });
    }

    /**
     * Writes the balance line for a tab from the given account.
     */
    private void initAccount(ReadAccount account, int index) {
        // With no account, starts a fetch and returns. The fetch calls back here only with a
        // non-null account, so this cannot loop.
        if (account == null) {
            getDiscount(index);
            return;
        }
        switch (index) {
            case 0:
            // Tabs 0 and 1 both spend coins, so they share the coin balance label.
            case 1:
                tvBalance.setText("余额：" + account.getCurrencyBalance() + "书币");
                break;
            case 2:
                tvBalance.setText("拥有：" + account.getMonthCount() + "月票");
                tvInfo.setText("本作品每月限投5票，还可投" + account.getQuotaCount() + "票");
                break;
            case 3:
                tvBalance.setText("拥有：" + account.getDayCount() + "推荐票");
                break;
        }
    }
    /**
     * Refetches the account for the current tab. The tvGo check skips the call while the views are
     * not bound.
     */
    public void refresh(){
        if (tvGo!=null)
            getDiscount(mIndex);
    }
    @Override
    public int getLayoutId() {
        return R.layout.dialog_gift;
    }

    /**
     * Called after each successful consume or vote, once the refetch has started.
     */
    public interface OnConsumeListener{
        void onConsume();
    }
}
