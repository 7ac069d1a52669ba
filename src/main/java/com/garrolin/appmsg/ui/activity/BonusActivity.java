/*
 * Shows one lucky bag: sender, book, coin count and countdown, a danmaku overlay of chat messages
 * and a ranked user list, and lets the user claim it or post a comment. initData sets up the
 * danmaku player, records startTime and asks BonusPresenter for detail, chat and ranks, which
 * return through onBagDetail, onChatList and onRankList. A claim goes through clickBag to
 * onClickResult, which reloads detail and chat and opens a result dialog. Live chat arrives as
 * event code 57 and is placed on the overlay using danmakuIndex and the time since startTime.
 * bonusEnded records that the bag ended or a claim was tried, and decides whether event 67 is
 * posted on destroy.
 */
package com.garrolin.appmsg.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kuaishou.akdanmaku.DanmakuConfig;
import com.kuaishou.akdanmaku.data.DanmakuItemData;
import com.kuaishou.akdanmaku.render.TypedDanmakuRenderer;
import com.kuaishou.akdanmaku.ui.DanmakuPlayer;
import com.kuaishou.akdanmaku.ui.DanmakuView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.R2;
import com.garrolin.appmsg.component.BonusDanmakuLayout;
import com.garrolin.appmsg.component.BonusDanmakuStyle;
import com.garrolin.appmsg.mvp.presenter.BonusPresenter;
import com.garrolin.appmsg.server.entity.BagDetail;
import com.garrolin.appmsg.server.entity.BonusUser;
import com.garrolin.appmsg.server.entity.ClickResult;
import com.garrolin.appmsg.ui.adapter.BonusUserAdapter;
import com.garrolin.appmsg.ui.contract.BonusContract;
import com.garrolin.appmsg.ui.dialog.LuckyDialog;
import com.garrolin.appmsg.ui.dialog.RuleDialog;
import com.garrolin.appmsg.ui.dialog.UnluckyDialog;
import com.garrolin.appmsg.ui.dialog.WifeInputDialog;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.user.UserSession;
import com.garrolin.libbase.util.event.EventMessage;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.dialog.popup.PopupHelper;
import com.garrolin.libservice.helper.manager.LoginManager;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.home.MessageBody;
import com.garrolin.libservice.util.CountFormatter;
import com.garrolin.libservice.util.event.EventHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

@Route(path = "/wife/bonus")
public class BonusActivity extends BasePresenterActivity<BonusPresenter> implements BonusContract.IView {
    @BindView(R2.id.scView)
    NestedScrollView scView;
    @BindView(R2.id.viewDm)
    DanmakuView viewDm;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_head)
    HeaderView ivHead;
    @BindView(R2.id.iv_book)
    ImageView ivBook;
    @BindView(R2.id.tv_click)
    TextView tvClick;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.tv_call)
    TextView tvCall;
    @BindView(R2.id.tv_coin)
    TextView tvCoin;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_book)
    TextView tvBook;
    @BindView(R2.id.tv_name_bar)
    TextView tvNameBar;
    @BindView(R2.id.tv_rule)
    TextView tvRule;
    @BindView(R2.id.tv_comment)
    TextView tvComment;
    @BindView(R2.id.tv_show)
    TextView tvShow;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;
    @BindView(R2.id.rv_bonus)
    MyRecyclerView rvBonus;
    @BindView(R2.id.tv_author)
    TextView tvAuthor;

    private BonusUserAdapter bonusUserAdapter;
    private DanmakuPlayer danmakuPlayer;
    private DanmakuConfig danmakuConfig;

    /**
     * Null until the first onBagDetail, which is why the book link in onClick checks it.
     */
    private BagDetail bagDetail;
    /**
     * Subscription of the running countdown; onBagDetail disposes it before starting a new one so
     * two timers never write tvCount at once.
     */
    private Disposable disposable;
    @Autowired(name = "bag_id")
    String bagId;
    @Autowired(name = "comment")
    boolean comment;
    /**
     * 308dp converted to pixels; scrolling past this offset makes the top bar solid.
     */
    private int scrollThreshold = SizeUtils.dp2px(308);
    /**
     * onScrollChanged repaints only when the scroll side and this flag disagree, so crossing the
     * threshold repaints once.
     */
    private boolean barTransparent = true;
    /**
     * onChatList sets this to the list size plus one and onEvent increments it before use, so
     * after 5 loaded items the first live message gets id 7.
     */
    private int danmakuIndex = 1;
    /**
     * Live danmaku positions are millisecond offsets from this value.
     */
    private long startTime;  //开始弹幕时间
    private boolean bonusEnded;  //退出时是否通知刷新
    private ObjectAnimator scaleXAnimator;
    private ObjectAnimator scaleYAnimator;
    private AnimatorSet animatorSet;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // The status bar starts transparent with light icons to match the transparent bar;
        // onScrollChanged switches both.
        ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color.color_trans).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_bonus;
    }

    @Override
    protected void initData() {
        super.initData();
        //初始化弹幕框架
        danmakuPlayer = new DanmakuPlayer(new TypedDanmakuRenderer(new BonusDanmakuLayout(), new Pair<>(2, new BonusDanmakuStyle())), null);
        danmakuPlayer.g(viewDm);
        danmakuConfig = new DanmakuConfig();
        danmakuConfig.r0(true);
        danmakuPlayer.H(danmakuConfig);
        // Taken after player setup and before any request, so live messages are timed from when
        // the page opened.
        startTime = System.currentTimeMillis();
        getPresenter().getBagDetail(bagId);
        getPresenter().getChatList(bagId);
        getPresenter().getRankList(bagId);
        // Opening the page with comment true shows the comment input straight away.
        if (comment) {
            showCommentDialog();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        scView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY);
        });
        mFreshView.setOnRefreshListener(this::onRefresh);
    }

    @Override
    protected void initView() {
        bonusUserAdapter = new BonusUserAdapter(this);
        rvBonus.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvBonus.setAdapter(bonusUserAdapter);
        // Nested scrolling is off so the list moves with scView, whose offset drives the bar
        // colour.
        rvBonus.setNestedScrollingEnabled(false);
        // tvClick pulses to 115% and back on both axes.
        scaleXAnimator = ObjectAnimator.ofFloat(tvClick, "ScaleX", 1.0f, 1.15f, 1.0f);
        scaleYAnimator = ObjectAnimator.ofFloat(tvClick, "ScaleY", 1.0f, 1.15f, 1.0f);
        scaleXAnimator.setRepeatCount(1000);
        scaleYAnimator.setRepeatCount(1000);
        animatorSet = new AnimatorSet();
        // Setting the duration on the set gives each animator a 1200 ms cycle.
        animatorSet.setDuration(1200);
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
    }

    @Override
    protected boolean useImmersive() {
        return true;
    }

    @Override
    protected void onEvent(EventMessage event) {
        super.onEvent(event);
        switch (event.getCode()) {
            // Any exception, for example data that is not a MessageBody, is caught and that
            // message is dropped.
            case 57:
                try {
                    MessageBody body = (MessageBody) event.getData();
                    danmakuIndex++;

                    // The sender id is compared with the current user's id to choose 2 for own
                    // messages and 1 for others.
                    danmakuPlayer.E(new DanmakuItemData(danmakuIndex, System.currentTimeMillis() - startTime,
                            body.getChatContent(),
                            1, 16, Color.WHITE, 0,
                            TextUtils.equals(body.getCmUserId(), UserInfoManager.getInstance().getUserId()) ? 2 : 1,
                            9, 0L, 0));
                } catch (Exception e) {

                }
                break;
        }
    }

    @Override
    public void onBagDetail(BagDetail bagDetail) {
        // Kept so the book link in onClick can read the book id.
        this.bagDetail = bagDetail;
        mFreshView.stopRefresh();
        tvCall.setText(bagDetail.getMsg());
        tvCoin.setText(bagDetail.getCouponCount() + "币");
        tvName.setText(bagDetail.getSendUserName());
        ivHead.setHead(bagDetail.getSendUserImgUrl(), "", String.valueOf(bagDetail.getSendUserId()), true);
        tvBook.setText(bagDetail.getBookName());
        tvAuthor.setText(bagDetail.getAuthorName());
        ImageLoader.with(this).loadRound(bagDetail.getImgUrl(), 5).into(ivBook);
        // Each refresh, claim and countdown end calls getBagDetail again, so the previous timer is
        // stopped first.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // A countdown runs only while time remains and the bag can be claimed; otherwise the pulse
        // stops and the label shows the received text for receive status "2" and the expired text
        // for anything else.
        if (bagDetail.getRemaining() > 0 && bagDetail.canClick()) {
            animatorSet.start();
            long remaining = bagDetail.getRemaining();
            // interval emits 0, 1, 2 and so on each second starting at once, and take(remaining +
            // 1) with the map turns that into remaining down to 0: remaining 3 yields 3, 2, 1, 0
            // and then completes.
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .take(remaining + 1)
                    .map(aLong -> remaining - aLong)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(Long along) {
                            // At zero the bag is over, so bonusEnded is set and the detail is
                            // fetched again to show the new state.
                            if (along == 0) {
                                bonusEnded = true;
                                getPresenter().getBagDetail(bagId);
                            } else {
                                // The seconds left reach CountFormatter as an int.
                                tvCount.setText(CountFormatter.formatTime(Integer.parseInt(along.toString())));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            animatorSet.end();
            if (TextUtils.equals(bagDetail.getReceiveStatus(), "2")) {
                tvCount.setText("已领取");
            } else {
                tvCount.setText("已过期");
            }
            // An ended or claimed bag also makes onDestroy post event 67.
            bonusEnded = true;
        }
        // The button's look follows canClick alone, independent of the countdown, and its text
        // comes from getReceiveString.
        tvClick.setBackgroundResource(bagDetail.canClick() ? R.drawable.msg_bonus_click : R.drawable.msg_bonus_unclick);
        tvClick.setTextColor(ContextCompat.getColor(this, bagDetail.canClick() ? R.color.text_wife_bonus_click : R.color.color_white));
        tvClick.setText(bagDetail.getReceiveString());
    }

    @Override
    public void onChatList(List<DanmakuItemData> danmuItemData) {
        // The next live message id starts after the loaded list.
        danmakuIndex = danmuItemData.size() + 1;
        danmakuPlayer.N(danmuItemData);
    }

    @OnClick({R2.id.iv_back, R2.id.tv_rule, R2.id.tv_click, R2.id.tv_comment, R2.id.ll_item})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_rule) {
            PopupHelper.show(this, new RuleDialog(this));
        } else if (id == R.id.tv_click) {
            // Set on every press, even before login or on an ended bag, so leaving afterwards
            // always posts event 67.
            bonusEnded = true;
            if (!UserSession.getInstance().isLogin()) {
                LoginManager.getInstance().toLogin();
            } else {
                // The countdown label doubles as the state: the two final texts set by onBagDetail
                // stop a claim request.
                if (tvCount.getText().equals("已过期") || tvCount.getText().equals("已领取")) {
                    return;
                }
                getPresenter().clickBag(bagId);
            }
        } else if (id == R.id.tv_comment) {
            showCommentDialog();
        } else if (id == R.id.ll_item) {
            // Without loaded detail there is no book id, so the tap does nothing.
            if (bagDetail != null) {
                ARouter.getInstance().build("/read/novel").withString("novel_id", String.valueOf(bagDetail.getBookId()))
                        .withString("page_from", "福袋")
                        .withString("title_from", "福袋")
                        .navigation();
            }
        }
    }

    /**
     * 滚动监听
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only a crossing of scrollThreshold repaints; while scrolling on one side the flag
        // already matches and nothing changes.
        if (scrollY > scrollThreshold) {
            if (barTransparent) {
                barTransparent = false;
                rlBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_wife_scroll));
                tvNameBar.setTextColor(ContextCompat.getColor(this, R.color.text_title));
                tvRule.setTextColor(ContextCompat.getColor(this, R.color.text_title));
                ivBack.setImageResource(R.drawable.icon_bar_back);
                // The solid bar gets dark status bar icons; the transparent branch restores light
                // ones.
                ImmersionBar.with(this).statusBarColor(R.color.color_wife_scroll).statusBarDarkFont(true).init();
            }
        } else {
            if (!barTransparent) {
                barTransparent = true;
                rlBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_trans));
                tvNameBar.setTextColor(ContextCompat.getColor(this, R.color.color_white));
                tvRule.setTextColor(ContextCompat.getColor(this, R.color.color_white));
                ivBack.setImageResource(R.drawable.icon_bar_back_white);
                ImmersionBar.with(this).statusBarColor(R.color.color_trans).statusBarDarkFont(false).init();
            }
        }
    }

    @Override
    public void onClickResult(ClickResult clickResult) {
        // Detail and chat are refetched whether or not the claim won, so the countdown, button and
        // overlay reflect it.
        getPresenter().getBagDetail(bagId);
        getPresenter().getChatList(bagId);
        // Both dialog listeners are empty for a win; after a loss, the dialog's onClick opens the
        // comment input.
        if (clickResult.isGot()) {
            new XPopup.Builder(this)
                    .popupType(PopupType.Center)
                    .dismissOnTouchOutside(false)
                    .hasShadowBg(true)
                    .enableDrag(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(new LuckyDialog(this, false, clickResult, new LuckyDialog.OnClickListener() {
                        @Override
                        public void onClick() {

                        }

                        @Override
                        public void onClose() {

                        }
                    }))
                    .show();
        } else {
            new XPopup.Builder(this)
                    .popupType(PopupType.Center)
                    .dismissOnTouchOutside(false)
                    .hasShadowBg(true)
                    .enableDrag(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(new UnluckyDialog(this, new UnluckyDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            showCommentDialog();
                        }

                        @Override
                        public void onClose() {
                        }
                    }))
                    .show();
        }

    }

    @Override
    public void toastMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onRankList(List<BonusUser> bonusUserList) {
        // Null and empty both show the empty text; the adapter is not updated then, so it keeps
        // any earlier rows.
        if (bonusUserList == null || bonusUserList.isEmpty()) {
            tvShow.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            bonusUserAdapter.m1(bonusUserList);
            tvShow.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新抽奖信息
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // The rank list is not reloaded here; the spinner stops when onBagDetail calls
        // stopRefresh.
        getPresenter().getBagDetail(bagId);
        getPresenter().getChatList(bagId);
    }

    /**
     * 显示评论弹窗
     */
    private void showCommentDialog() {
        // Entered text goes to sendComment, and both popup callbacks do nothing.
        PopupHelper.showWithCallback(this, true, new WifeInputDialog(this, true, text -> {
            sendComment(text);
        }), new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
            }

            @Override
            public void onShow(BasePopupView popupView) {
            }
        });
    }

    /**
     * 发送弹幕
     */
    private void sendComment(String content) {
        // Nothing is added to the overlay here; it changes only through onEvent and onChatList.
        getPresenter().sendChat(content, bagId);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pulse repeats 1000 times; it ends with the page.
        animatorSet.end();
        // Event 67 is posted only if bonusEnded was set, by the countdown reaching zero, an ended
        // bag or a claim press.
        if (bonusEnded) {
            EventHelper.post(new EventMessage<>(67));
        }
    }
}
