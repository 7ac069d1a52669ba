/*
 * Shows a bottom-anchored dialog with four tabs (reward, blade, monthly ticket, recommend ticket)
 * where the user picks a count from 1 to 9999 and sends it for one book. showTag selects the tab,
 * and reflshView redraws the tab colours, the pager page, the holdings line and the count field
 * from accountGetVipDiscountBean and that tab's own counter. onClick handles tab taps, help and
 * recharge navigation, the minus and plus buttons, and the send button. The send button calls
 * OrderConsume for reward and blade, or TicketSend for the two ticket kinds. A successful send
 * resets the counter, reloads the account through AccountGetVipDiscount (which redraws via
 * reflshView) and asks the host activity named by activityTags to refresh. The data-taking
 * constructor must be used, because onCreateView reads everything it stores.
 */
package com.garrolin.rb.ui.pop;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.ViewPageGiveAdapter;
import com.garrolin.rb.jd_widget.view.LastInputEditText;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.activity.BaseActivity;
import com.garrolin.rb.libbase.ui.controlview.ViewPageNoScrollNew;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.libbase.utils.NoDoubleClickUtils;
import com.garrolin.rb.libbase.utils.logger.L;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.FindGiftListBean;
import com.garrolin.rb.service.readhttp.NetManager;
import com.garrolin.rb.ui.activity.BookDetailActivity;
import com.garrolin.rb.ui.activity.ReadBookEndActivity;
import com.garrolin.rb.ui.fragment.child.GiveNew_BladeFragment;
import com.garrolin.rb.ui.fragment.child.GiveNew_MonthlyTicketFragment;
import com.garrolin.rb.ui.fragment.child.GiveNew_RecommendTicketFragment;
import com.garrolin.rb.ui.fragment.child.GiveNew_RewardFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Holds the per-tab counters and chosen gifts itself, and the four child pages get a reference to
 * it through setData or setGiveDialog. Every request's Disposable goes into disposables so that
 * onDestroyView can cancel them together.
 */
public class GiveNewDialog extends DialogFragment implements View.OnClickListener {
    DismissListener dismissListener;
    /**
     * Host activity. After a successful send it is cast to BookDetailActivity or
     * ReadBookEndActivity according to activityTags, so its real type must match that tag.
     */
    BaseActivity activitys;
    // 标题
    TextView pNewGive_Txt_TabReward;
    TextView pNewGive_Txt_TabBlade;
    TextView pNewGive_Txt_TabMonthlyTicket;
    TextView pNewGive_Txt_TabRecomTicket;
    /**
     * pNewGive_Txt_HaveTtttle and pNewGive_Txt_HaveNum form the holdings line, a label and an
     * amount, and reflshView rewrites both for every tab.
     */
    TextView pNewGive_Txt_HaveTtttle;
    TextView pNewGive_Txt_HaveNum;
    // 标签线
    View pNewGive_View_TabRewardLink;
    View pNewGive_View_TabBladeLink;
    View pNewGive_View_TabMonthlyTicketLink;
    View pNewGive_View_TabRecomTicketLink;
    RelativeLayout pNewGive_Layout_TabReward;
    RelativeLayout pNewGive_Layout_TabBlade;
    RelativeLayout pNewGive_Layout_TabMonthlyTicket;
    RelativeLayout pNewGive_Layout_TabRecomTicket;
    ImageView pNewGive_Img_problem;
    /**
     * The recharge button shows on tabs 1 and 2 and hides on the ticket tabs, where
     * pNewGive_Layout_Ticket with its hint text shows instead.
     */
    RelativeLayout pNewGive_Layout_Rechage;
    RelativeLayout pNewGive_Layout_Ticket;
    TextView pNewGive_Txt_TicketTittle;
    /**
     * The page index follows showTag minus 1, so tab 1 is page 0. reflshView moves it, and the tab
     * layouts are the only controls that change it.
     */
    ViewPageNoScrollNew pNewGive_Page;
    TextView pNewGive_Txt_SendNumTittle;
    RelativeLayout pNewGive_Layout_SendNumReduce;
    RelativeLayout pNewGive_Layout_SendNumAdd;
    /**
     * One count field is shared by all four tabs. Its text watcher and changeNum keep it in step
     * with the current tab's counter.
     */
    LastInputEditText pNewGive_Edt_SendNum;
    RelativeLayout pNewGive_Layout_SendNum;
    /**
     * Label on the send button, set per tab to the reward, blade or vote wording.
     */
    TextView pNewGive_Layout_SendNumTittle;

    ViewPageGiveAdapter pageGiveAdapter;
    /**
     * Pages are in the fixed order reward, blade, monthly ticket, recommend ticket, which is what
     * makes showTag minus 1 the page index.
     */
    List<Fragment> listView;

    GiveNew_RewardFragment giveNew_rewardFragment;
    GiveNew_BladeFragment givewNew_bladeFragment;
    GiveNew_MonthlyTicketFragment giveNew_monthlyTicketFragment;
    GiveNew_RecommendTicketFragment giveNew_recommendTicketFragment;

    // 1 打赏; 2 催更; 3 月票; 4推荐票
    int showTag;
    int bookId;
    /**
     * Account snapshot passed in by the caller and replaced only by a successful
     * AccountGetVipDiscount. reflshView reads the currency balance, month count, quota count and
     * day count from it, so it must hold data and account info before onCreateView.
     */
    AccountGetVipDiscountBean accountGetVipDiscountBean;
    /**
     * Caller's gift list. initData treats index 0 as the blade gift and every later entry as a
     * reward gift.
     */
    List<FindGiftListBean.DataBean.GiftItem> listGift;
    List<FindGiftListBean.DataBean.GiftItem> listGiftShow;
    /**
     * The constructor's context, used for colour lookups in reflshView rather than getContext().
     */
    Context context;
    // editView
    int inPutNuber;
    private ProgressLoading progressBar;
    /**
     * Final and only cleared, never disposed, in onDestroyView, so a view created again later can
     * still add to it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    //记录数字
    int RewardNum = 1;
    int BladeNum = 1;
    int MonthlyTicketNum = 1;
    int RecomTicketNum = 1;
    /**
     * Reward gift for tab 1. It defaults to listGift index 1 and is replaced by checkReward; while
     * it is null the reward send does nothing.
     */
    FindGiftListBean.DataBean.GiftItem giftBean;
    /**
     * Blade gift, set by initData from listGift index 0. The blade send is skipped while it is
     * null, which is the case for an empty list.
     */
    FindGiftListBean.DataBean.GiftItem baldeBean;

    /**
     * Help page path chosen by the help icon for the current tab. It keeps its previous value when
     * showTag is outside 1 to 4.
     */
    String htmlUrl = "";

    /**
     * Stores the caller's data for onCreateView. setStyle runs here, before the fragment is
     * created, so the Dialog2 theme is in place when the dialog is built.
     */
    public GiveNewDialog(Context context, int bookId,
                         List<FindGiftListBean.DataBean.GiftItem> listGift,
                         AccountGetVipDiscountBean accountGetVipDiscountBean,
                         int showTag, DismissListener dismissListener,
                         BaseActivity activity_, String activityTags) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
        this.context = context;
        this.bookId = bookId;
        this.listGift = listGift;
        this.accountGetVipDiscountBean = accountGetVipDiscountBean;
        this.showTag = showTag;
        this.dismissListener = dismissListener;
        this.activitys = activity_;
        this.activityTags = activityTags;
        // 第一项是催更礼物，默认选中的打赏礼物是第二项
        if (listGift.size() > 1) {
            this.giftBean = this.listGift.get(1);
        }
    }

    /**
     * Name of the host activity type. It is matched as a string after a successful send to choose
     * which refreshGiveData to call; a value matching neither case skips the refresh.
     */
    String activityTags;

    /**
     * For the system, which re-creates a shown dialog after a rotation or a restart. The data came
     * through the other constructor and is not kept, so such a dialog closes at once.
     */
    public GiveNewDialog() {
    }

    public interface DismissListener {
        void dismissTrue();
    }

    /**
     * Builds the view in a fixed order. Data and child pages come first, then view lookups, then
     * listeners, then the pager (which needs both the pages and the pager view), and finally
     * reflshView, which needs every view plus accountGetVipDiscountBean.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (listGift == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.pop_newgive_layout, container, false);
        initData();
        initView(view, inflater);
        initListener();
        initViewPage();
        reflshView();
        return view;
    }

    private void initData() {
        this.inPutNuber = 1;
        listView = new ArrayList<>();
        listGiftShow = new ArrayList<>();
        listGiftShow.clear();
        // Splits listGift: index 0 becomes baldeBean and indexes 1 and up are copied into
        // listGiftShow. For example, five gifts give one blade gift and four reward gifts, one
        // gift gives an empty reward list, and an empty list leaves baldeBean null.
        for (int i = 0; i < listGift.size(); i++) {
            if (i == 0) {
                baldeBean = listGift.get(i);
            } else {
                listGiftShow.add(listGift.get(i));
            }
        }
        // Each child page receives this dialog, and the reward page also receives listGiftShow.
        giveNew_rewardFragment = GiveNew_RewardFragment.getInstance();
        giveNew_rewardFragment.setData(this, listGiftShow);
        givewNew_bladeFragment = GiveNew_BladeFragment.getInstance();
        givewNew_bladeFragment.setGiveDialog(this);
        giveNew_monthlyTicketFragment = GiveNew_MonthlyTicketFragment.getInstance();
        giveNew_monthlyTicketFragment.setGiveDialog(this);
        giveNew_recommendTicketFragment = GiveNew_RecommendTicketFragment.getInstance();
        giveNew_recommendTicketFragment.setGiveDialog(this);
        listView.add(giveNew_rewardFragment);
        listView.add(givewNew_bladeFragment);
        listView.add(giveNew_monthlyTicketFragment);
        listView.add(giveNew_recommendTicketFragment);

    }

    private void initView(View view, LayoutInflater inflater2) {
        // The loader is created against getContext(), shown by each request and hidden when its
        // result or error arrives.
        progressBar = ProgressLoading.create(getContext());
        pNewGive_Layout_TabReward = (RelativeLayout) view.findViewById(R.id.pNewGive_Layout_TabReward);
        pNewGive_Txt_TabReward = (TextView) view.findViewById(R.id.pNewGive_Txt_TabReward);
        pNewGive_View_TabRewardLink = (View) view.findViewById(R.id.pNewGive_View_TabRewardLink);
        pNewGive_Layout_TabBlade = (RelativeLayout) view.findViewById(R.id.pNewGive_Layout_TabBlade);
        pNewGive_Txt_TabBlade = (TextView) view.findViewById(R.id.pNewGive_Txt_TabBlade);
        pNewGive_View_TabBladeLink = (View) view.findViewById(R.id.pNewGive_View_TabBladeLink);
        pNewGive_Layout_TabMonthlyTicket = (RelativeLayout) view.findViewById(R.id.pNewGive_Layout_TabMonthlyTicket);
        pNewGive_Txt_TabMonthlyTicket = (TextView) view.findViewById(R.id.pNewGive_Txt_TabMonthlyTicket);
        pNewGive_View_TabMonthlyTicketLink = (View) view.findViewById(R.id.pNewGive_View_TabMonthlyTicketLink);
        pNewGive_Layout_TabRecomTicket = (RelativeLayout) view.findViewById(R.id.pNewGive_Layout_TabRecomTicket);
        pNewGive_Txt_TabRecomTicket = (TextView) view.findViewById(R.id.pNewGive_Txt_TabRecomTicket);
        pNewGive_View_TabRecomTicketLink = (View) view.findViewById(R.id.pNewGive_View_TabRecomTicketLink);
        pNewGive_Txt_HaveTtttle = (TextView) view.findViewById(R.id.pNewGive_Txt_HaveTtttle);
        pNewGive_Txt_HaveNum = (TextView) view.findViewById(R.id.pNewGive_Txt_HaveNum);
        pNewGive_Img_problem = (ImageView) view.findViewById(R.id.pNewGive_Img_problem);
        pNewGive_Layout_Rechage = (RelativeLayout) view.findViewById(R.id.pNewGive_Layout_Rechage);
        pNewGive_Layout_Ticket = (RelativeLayout) view.findViewById(R.id.pNewGive_Layout_Ticket);
        pNewGive_Txt_TicketTittle = (TextView) view.findViewById(R.id.pNewGive_Txt_TicketTittle);
        pNewGive_Page = (ViewPageNoScrollNew) view.findViewById(R.id.pNewGive_Page);
        pNewGive_Txt_SendNumTittle = (TextView) view.findViewById(R.id.pNewGive_Txt_SendNumTittle);
        pNewGive_Layout_SendNumReduce = (RelativeLayout) view.findViewById(R.id.pNewGive_Layout_SendNumReduce);
        pNewGive_Layout_SendNumAdd = (RelativeLayout) view.findViewById(R.id.pNewGive_Layout_SendNumAdd);
        pNewGive_Edt_SendNum = (LastInputEditText) view.findViewById(R.id.pNewGive_Edt_SendNum);
        pNewGive_Layout_SendNum = (RelativeLayout) view.findViewById(R.id.pNewGive_Layout_SendNum);
        pNewGive_Layout_SendNumTittle = (TextView) view.findViewById(R.id.pNewGive_Layout_SendNumTittle);

    }

    private void initViewPage() {
        // Using the child fragment manager ties the pages' lifecycle to this dialog rather than to
        // the host activity.
        pageGiveAdapter = new ViewPageGiveAdapter(getChildFragmentManager(), listView);
        pNewGive_Page.setAdapter(pageGiveAdapter);
        // Asks the pager to keep as many pages off screen as there are pages (four), so switching
        // tabs does not rebuild them.
        pNewGive_Page.setOffscreenPageLimit(listView.size());
        // Starts on page 0. reflshView, which onCreateView calls next, moves to the page for the
        // showTag the caller passed.
        pNewGive_Page.setCurrentItem(0);
    }

    private void initListener() {
        pNewGive_Layout_TabReward.setOnClickListener(this);
        pNewGive_Layout_TabBlade.setOnClickListener(this);
        pNewGive_Layout_TabMonthlyTicket.setOnClickListener(this);
        pNewGive_Layout_TabRecomTicket.setOnClickListener(this);
        pNewGive_Img_problem.setOnClickListener(this);
        pNewGive_Layout_Rechage.setOnClickListener(this);
        pNewGive_Layout_SendNumReduce.setOnClickListener(this);
        pNewGive_Layout_SendNumAdd.setOnClickListener(this);
        pNewGive_Layout_SendNum.setOnClickListener(this);
        // The watcher fires for user typing and also for every setText in this class (reflshView,
        // changeNum and its own correction), so any text written there must already be in range to
        // avoid a loop.
        pNewGive_Edt_SendNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Starts from 1. An empty or non-numeric text makes Integer.valueOf throw, the
                // catch swallows it, and the tab's counter keeps its last value while the field
                // stays as typed.
                inPutNuber = 1;
                if (s != null && !s.equals("")) {
                    try {
                        inPutNuber = Integer.valueOf(s.toString());
                        // An out-of-range value is replaced by the tab's stored count, which
                        // re-enters this watcher once with a valid number. For example, on tab 1
                        // with RewardNum 12, typing 10000 writes "12" back, and the nested call
                        // parses 12 and stores it again. Typing 0 or a negative number also
                        // restores the old count.
                        switch (showTag) {
                            case 1:
                                if (inPutNuber >= 1 && inPutNuber <= 9999) {
                                    RewardNum = inPutNuber;
                                } else {
                                    pNewGive_Edt_SendNum.setText(String.valueOf(RewardNum));
                                }
                                break;
                            case 2:
                                if (inPutNuber >= 1 && inPutNuber <= 9999) {
                                    BladeNum = inPutNuber;
                                } else {
                                    pNewGive_Edt_SendNum.setText(String.valueOf(BladeNum));
                                }
                                break;
                            case 3:
                                if (inPutNuber >= 1 && inPutNuber <= 9999) {
                                    MonthlyTicketNum = inPutNuber;
                                } else {
                                    pNewGive_Edt_SendNum.setText(String.valueOf(MonthlyTicketNum));
                                }
                                break;
                            case 4:
                                if (inPutNuber >= 1 && inPutNuber <= 9999) {
                                    RecomTicketNum = inPutNuber;
                                } else {
                                    pNewGive_Edt_SendNum.setText(String.valueOf(RecomTicketNum));
                                }
                                break;
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * Redraws everything tied to showTag: selected tab colour and underline, pager page, holdings
     * label and amount, recharge button versus ticket hint, count title, count field and send
     * label. A value outside 1 to 4 changes nothing. It is called on creation, on each tab tap and
     * after each successful account reload.
     */
    public void reflshView() {
        switch (showTag) {
            case 1:
                pNewGive_Page.setCurrentItem(0);
                pNewGive_Txt_TabReward.setTextColor(context.getResources().getColor(R.color.color_FF2E5A));
                pNewGive_View_TabRewardLink.setVisibility(View.VISIBLE);
                pNewGive_Txt_TabBlade.setTextColor(context.getResources().getColor(R.color.color_666666));
                pNewGive_View_TabBladeLink.setVisibility(View.GONE);
                pNewGive_Txt_TabMonthlyTicket.setTextColor(context.getResources().getColor(R.color.color_666666));
                pNewGive_View_TabMonthlyTicketLink.setVisibility(View.GONE);
                pNewGive_Txt_TabRecomTicket.setTextColor(context.getResources().getColor(R.color.color_666666));
                pNewGive_View_TabRecomTicketLink.setVisibility(View.GONE);
                pNewGive_Txt_HaveTtttle.setText("余额：");
                // Tabs 1 and 2 show the same currency balance and recharge button; only their
                // titles and counters differ.
                pNewGive_Txt_HaveNum.setText(String.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getCurrencyBalance()) + "书币");
                pNewGive_Layout_Rechage.setVisibility(View.VISIBLE);
                pNewGive_Layout_Ticket.setVisibility(View.GONE);
                pNewGive_Txt_SendNumTittle.setText("打赏数量：");
                // Writing the stored count triggers the text watcher, which parses it back to the
                // same value.
                pNewGive_Edt_SendNum.setText(String.valueOf(RewardNum));
                pNewGive_Layout_SendNumTittle.setText("打赏");
                break;
            case 2:
                pNewGive_Page.setCurrentItem(1);
                pNewGive_Txt_TabReward.setTextColor(context.getResources().getColor(R.color.color_666666));
                pNewGive_View_TabRewardLink.setVisibility(View.GONE);
                pNewGive_Txt_TabBlade.setTextColor(context.getResources().getColor(R.color.color_FF2E5A));
                pNewGive_View_TabBladeLink.setVisibility(View.VISIBLE);
                pNewGive_Txt_TabMonthlyTicket.setTextColor(context.getResources().getColor(R.color.color_666666));
                pNewGive_View_TabMonthlyTicketLink.setVisibility(View.GONE);
                pNewGive_Txt_TabRecomTicket.setTextColor(context.getResources().getColor(R.color.color_666666));
                pNewGive_View_TabRecomTicketLink.setVisibility(View.GONE);
                pNewGive_Txt_HaveTtttle.setText("余额：");
                pNewGive_Txt_HaveNum.setText(String.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getCurrencyBalance()) + "书币");
                pNewGive_Layout_Rechage.setVisibility(View.VISIBLE);
                pNewGive_Layout_Ticket.setVisibility(View.GONE);
                pNewGive_Txt_SendNumTittle.setText("催更数量：");
                pNewGive_Edt_SendNum.setText(String.valueOf(BladeNum));
                pNewGive_Layout_SendNumTittle.setText("催更");
                break;
            case 3:
                pNewGive_Page.setCurrentItem(2);
                pNewGive_Txt_TabReward.setTextColor(context.getResources().getColor(R.color.color_666666));
                pNewGive_View_TabRewardLink.setVisibility(View.GONE);
                pNewGive_Txt_TabBlade.setTextColor(context.getResources().getColor(R.color.color_666666));
                pNewGive_View_TabBladeLink.setVisibility(View.GONE);
                pNewGive_Txt_TabMonthlyTicket.setTextColor(context.getResources().getColor(R.color.color_FF2E5A));
                pNewGive_View_TabMonthlyTicketLink.setVisibility(View.VISIBLE);
                pNewGive_Txt_TabRecomTicket.setTextColor(context.getResources().getColor(R.color.color_666666));
                pNewGive_View_TabRecomTicketLink.setVisibility(View.GONE);
                pNewGive_Txt_HaveTtttle.setText("拥有：");
                // Tab 3 shows the month count and a hint built from getQuotaCount, the number of
                // votes still allowed this month under the five-per-month limit stated in the
                // text.
                pNewGive_Txt_HaveNum.setText(String.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getMonthCount()) + "月票");
                pNewGive_Layout_Rechage.setVisibility(View.GONE);
                pNewGive_Layout_Ticket.setVisibility(View.VISIBLE);
                pNewGive_Txt_TicketTittle.setText("本作品每月限投5票，还可投" + accountGetVipDiscountBean.getData().getAccountInfo().getQuotaCount() + "票");
                pNewGive_Txt_SendNumTittle.setText("投票数量：");
                pNewGive_Edt_SendNum.setText(String.valueOf(MonthlyTicketNum));
                pNewGive_Layout_SendNumTittle.setText("投票");
                break;
            case 4:
                pNewGive_Page.setCurrentItem(3);
                pNewGive_Txt_TabReward.setTextColor(context.getResources().getColor(R.color.color_666666));
                pNewGive_View_TabRewardLink.setVisibility(View.GONE);
                pNewGive_Txt_TabBlade.setTextColor(context.getResources().getColor(R.color.color_666666));
                pNewGive_View_TabBladeLink.setVisibility(View.GONE);
                pNewGive_Txt_TabMonthlyTicket.setTextColor(context.getResources().getColor(R.color.color_666666));
                pNewGive_View_TabMonthlyTicketLink.setVisibility(View.GONE);
                pNewGive_Txt_TabRecomTicket.setTextColor(context.getResources().getColor(R.color.color_FF2E5A));
                pNewGive_View_TabRecomTicketLink.setVisibility(View.VISIBLE);
                pNewGive_Txt_HaveTtttle.setText("拥有：");
                // Tab 4 shows the day count with a fixed hint that these tickets are valid only on
                // the day.
                pNewGive_Txt_HaveNum.setText(String.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDayCount()) + "推荐票");
                pNewGive_Layout_Rechage.setVisibility(View.GONE);
                pNewGive_Layout_Ticket.setVisibility(View.VISIBLE);
                pNewGive_Txt_TicketTittle.setText("推荐票仅当日有效，请及时使用");
                pNewGive_Txt_SendNumTittle.setText("投票数量：");
                pNewGive_Edt_SendNum.setText(String.valueOf(RecomTicketNum));
                pNewGive_Layout_SendNumTittle.setText("投票");
                break;
        }
    }


    /**
     * Every tappable view is routed here by its id. Tab taps only set showTag and redraw; the
     * other views navigate or send.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pNewGive_Layout_TabReward:
                showTag = 1;
                reflshView();
                break;
            case R.id.pNewGive_Layout_TabBlade:
                showTag = 2;
                reflshView();
                break;
            case R.id.pNewGive_Layout_TabMonthlyTicket:
                showTag = 3;
                reflshView();
                break;
            case R.id.pNewGive_Layout_TabRecomTicket:
                showTag = 4;
                reflshView();
                break;
            // Opens the web route with the help path for the current tab.
            case R.id.pNewGive_Img_problem:
                switch (showTag) {
                    case 1:
                        htmlUrl = "explain/reward";
                        break;
                    case 2:
                        htmlUrl = "explain/blade";
                        break;
                    case 3:
                        htmlUrl = "explain/ticket";
                        break;
                    case 4:
                        htmlUrl = "explain/recommend";
                        break;

                }
                ARouter.getInstance()
                        .build("/home/jsweb")
                        .withString("webTag", "GiveDialog")
                        .withString("isShowTab", "1")
                        .withString("htmlurl", htmlUrl).navigation();
                break;
            // Records a TopupButton analytics event that names this dialog as the source, then
            // opens the recharge route with this book's id and viewType "4".
            case R.id.pNewGive_Layout_Rechage:
                Map<String, Object> map = new HashMap<>();
                map.put("name", "打赏弹窗");
                map.put("title", "打赏弹窗");
                map.put("content", "充值");
                MobclickAgent.onEventObject(getContext(), "TopupButton", map);
                ARouter.getInstance()
                        .build("/home/recharge")
                        .withString("bookId", String.valueOf(bookId))
                        .withString("viewType", "4").navigation();
                break;
            case R.id.pNewGive_Layout_SendNumReduce:
                // Minus and plus step the field by one and leave range checking to changeNum. An
                // empty field passes 0, which is out of range, so the stored count is written back
                // unchanged. For example, "1" minus gives 0 and the count stays 1, while "9999"
                // plus gives 10000 and the count stays 9999.
                if (pNewGive_Edt_SendNum.getText().toString() != null && !pNewGive_Edt_SendNum.getText().toString().equals("")) {
                    changeNum(Integer.valueOf(pNewGive_Edt_SendNum.getText().toString()) - 1);
                } else {
                    changeNum(0);
                }

                break;
            case R.id.pNewGive_Layout_SendNumAdd:
                if (pNewGive_Edt_SendNum.getText().toString() != null && !pNewGive_Edt_SendNum.getText().toString().equals("")) {
                    changeNum(Integer.valueOf(pNewGive_Edt_SendNum.getText().toString()) + 1);
                } else {
                    changeNum(0);
                }

                break;
            case R.id.pNewGive_Layout_SendNum:
                // An empty field sends nothing. Each send uses the tab's stored counter rather
                // than the field text, and runs only when NoDoubleClickUtils.isDoubleClick()
                // returns true.
                if (!pNewGive_Edt_SendNum.getText().toString().equals("")) {
                    switch (showTag) {
                        case 1:
                            if (NoDoubleClickUtils.isDoubleClick()) {
                                if (giftBean != null) {
                                    // A reward order uses viewType "4" and consumeType "2" with
                                    // the chosen gift's id; a blade order uses consumeType "3"
                                    // with baldeBean's id.
                                    OrderConsume("4", "2", bookId, giftBean.getGiftId(), RewardNum);
                                }

                            }
                            break;
                        case 2:
                            if (NoDoubleClickUtils.isDoubleClick() && baldeBean != null) {
                                OrderConsume("4", "3", bookId, baldeBean.getGiftId(), BladeNum);
                            }
                            break;
                        case 3:
                            if (NoDoubleClickUtils.isDoubleClick()) {
                                // Monthly tickets go as ticketType "1" and recommend tickets as
                                // "2", with the count sent as a string.
                                TicketSend("1", String.valueOf(MonthlyTicketNum), bookId);
                            }
                            break;
                        case 4:
                            if (NoDoubleClickUtils.isDoubleClick()) {
                                TicketSend("2", String.valueOf(RecomTicketNum), bookId);
                            }
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Applies a new count to the current tab only if it lies in 1 to 9999, then in each case
     * writes the tab's count back into the field, so a rejected value simply redraws the old one.
     * A showTag outside 1 to 4 does nothing.
     */
    public void changeNum(int changeInput) {
        switch (showTag) {
            case 1:
                if (changeInput >= 1 && changeInput <= 9999) {
                    RewardNum = changeInput;
                }
                pNewGive_Edt_SendNum.setText(String.valueOf(RewardNum));
                break;
            case 2:
                if (changeInput >= 1 && changeInput <= 9999) {
                    BladeNum = changeInput;
                }
                pNewGive_Edt_SendNum.setText(String.valueOf(BladeNum));
                break;
            case 3:
                if (changeInput >= 1 && changeInput <= 9999) {
                    MonthlyTicketNum = changeInput;
                }
                pNewGive_Edt_SendNum.setText(String.valueOf(MonthlyTicketNum));
                break;
            case 4:
                if (changeInput >= 1 && changeInput <= 9999) {
                    RecomTicketNum = changeInput;
                }
                pNewGive_Edt_SendNum.setText(String.valueOf(RecomTicketNum));
                break;
        }
    }

    /**
     * Posts an order request as JSON built from a string map, with every id and count converted to
     * a string, and shows the loader until a callback hides it.
     */
    public void OrderConsume(String viewType, String consumeType, int bookId, long productId, int buyCount) {
        progressBar.showLoading();
        Map<String, Object> Map = new HashMap<>();
        Map.put("viewType", viewType);
        Map.put("consumeType", consumeType);
        Map.put("bookId", String.valueOf(bookId));
        Map.put("productId", String.valueOf(productId));
        Map.put("buyCount", String.valueOf(buyCount));
        RequestBody requestBody = MapToJsonUtil.MapToJson(Map);
        // The request runs on the io scheduler and its callbacks on the main thread, so the
        // callbacks may touch views. onSubscribe adds the subscription to disposables.
        NetManager.getInstance("Tag").Apiservice().OrderConsume(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RbSuccessBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);

            }

            @Override
            public void onNext(RbSuccessBean registerBean) {
                L.e("onNext2", "..........");
                progressBar.hide();
                // Only code "200" counts as success; any other code shows the server's message and
                // changes nothing.
                if (registerBean.getCode().equals("200")) {
                    L.e("onNext3333", "..........");
                    ToastUtils.showShort("赠送成功");
                    // This switch reads showTag when the response arrives, so the counter reset
                    // applies to whichever tab is open at that moment. Only the reward and blade
                    // cases post the Event carrying 8947848.
                    switch (showTag) {
                        case 1:
                            RewardNum = 1;
                            EventBusUtil.sendEvent(new Event<>(8947848));
                            break;
                        case 2:
                            BladeNum = 1;
                            EventBusUtil.sendEvent(new Event<>(8947848));
                            break;
                        case 3:
                            MonthlyTicketNum = 1;
                            break;
                        case 4:
                            RecomTicketNum = 1;
                            break;
                    }
                    // Reloads the account, whose reflshView then shows the reset count of 1 and
                    // the new balance. The host refresh below runs without waiting for that
                    // reload.
                    AccountGetVipDiscount(String.valueOf(bookId));
                    // activitys is cast to the type named by activityTags. Only
                    // ReadBookEndActivity is told which tab was sent.
                    switch (activityTags) {
                        case "BookDetailActivity":
                            ((BookDetailActivity) activitys).refreshGiveData();
                            break;
                        case "ReadBookEndActivity":
                            ((ReadBookEndActivity) activitys).refreshGiveData(showTag);
                            break;
                    }

                } else {
                    L.e("onNext1", "..........");
                    ToastUtils.showShort(registerBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort("赠送失败");
                progressBar.hide();
            }

            @Override
            public void onComplete() {
                progressBar.hide();
            }
        });
    }


    /**
     * Follows the same flow as OrderConsume, but for tickets: it posts ticket type, count and book
     * id as JSON, then on code "200" performs the same reset, reload and host refresh. Unlike
     * OrderConsume, it posts no EventBus event.
     */
    public void TicketSend(String ticketType, String ticketCount, int bookId) {
        progressBar.showLoading();
        Map<String, Object> Map = new HashMap<>();
        Map.put("ticketType", ticketType);
        Map.put("ticketCount", ticketCount);
        Map.put("bookId", String.valueOf(bookId));
        RequestBody requestBody = MapToJsonUtil.MapToJson(Map);
        NetManager.getInstance("Tag").Apiservice().TicketSend(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RbSuccessBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                L.e("onSubscribe", "..........");
                disposables.add(d);

            }

            @Override
            public void onNext(RbSuccessBean registerBean) {
                progressBar.hide();
                if (registerBean.getCode().equals("200")) {
                    ToastUtils.showShort("赠送成功");
                    switch (showTag) {
                        case 1:
                            RewardNum = 1;
                            break;
                        case 2:
                            BladeNum = 1;
                            break;
                        case 3:
                            MonthlyTicketNum = 1;
                            break;
                        case 4:
                            RecomTicketNum = 1;
                            break;
                    }
                    AccountGetVipDiscount(String.valueOf(bookId));
                    switch (activityTags) {
                        case "BookDetailActivity":
                            ((BookDetailActivity) activitys).refreshGiveData();
                            break;
                        case "ReadBookEndActivity":
                            ((ReadBookEndActivity) activitys).refreshGiveData(showTag);
                            break;
                    }
                } else {
                    ToastUtils.showShort(registerBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort("赠送失败");
                progressBar.hide();
            }

            @Override
            public void onComplete() {
                progressBar.hide();
            }
        });
    }

    /**
     * Fetches the account snapshot for the book. On code "200" it replaces
     * accountGetVipDiscountBean and redraws through reflshView; otherwise the old snapshot stays
     * and the server message is shown.
     */
    public void AccountGetVipDiscount(String bookId) {
        // A send's onNext has just hidden the loader before calling this, so the loader shows
        // again until the reload ends.
        progressBar.showLoading();
        NetManager.getInstance("Tag").Apiservice().AccountGetVipDiscount(bookId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AccountGetVipDiscountBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);

            }

            @Override
            public void onNext(AccountGetVipDiscountBean accountGetVipDiscount) {
                if (accountGetVipDiscount.getCode().equals("200")) {
                    accountGetVipDiscountBean = accountGetVipDiscount;
                    reflshView();
                } else {
                    ToastUtils.showShort(accountGetVipDiscount.getMsg());
                }
                // hide runs here and again in onComplete, and a normal response reaches both.
                progressBar.hide();

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort("赠送失败");
                progressBar.hide();
            }

            @Override
            public void onComplete() {
                progressBar.hide();
            }
        });
    }

    /**
     * Sets the gift used by the next reward send, replacing the constructor's default. The send
     * reads giftBean at click time, so the latest call wins.
     */
    public void checkReward(FindGiftListBean.DataBean.GiftItem giftBean) {
        this.giftBean = giftBean;
    }


    /**
     * Window settings run in onStart, once the dialog has its window. They set bottom gravity,
     * full width and a transparent background (colour 0), so only the layout's own background
     * shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Disposing before the view goes away stops pending responses from reaching callbacks that
     * touch views and the loader.
     */
    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // dismissListener is called on every dismissal; a dialog the system re-created has none.
        if (dismissListener != null) {
            dismissListener.dismissTrue();
        }
        // Calls NoDoubleClickUtils.initLastClickTime after the listener; this is the same helper
        // whose isDoubleClick gates each send in onClick.
        NoDoubleClickUtils.initLastClickTime();

    }

    /**
     * Returns the same layout that onCreateView inflates.
     */
    public int inflateLayoutId() {
        return R.layout.pop_newgive_layout;
    }
}
