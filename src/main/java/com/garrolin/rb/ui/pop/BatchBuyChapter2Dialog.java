/*
 * Bottom dialog for buying a run of unpaid chapters of one book, starting at a given chapter. The
 * constructor stores the book, the start chapter, a price, the chapter list and a callback.
 * onCreateView filters the unpaid chapters, wires the views, then asks the server for the
 * account's balances and VIP discount. The slider chooses how many chapters to buy on top of a
 * base of ten, and onProgressChanged turns its progress into a total and a price. The buy button
 * either orders that many chapters or, after a low-balance reply, opens recharge.
 */
package com.garrolin.rb.ui.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.utils.LimitOnClickListener;
import com.garrolin.rb.read.database.tb.TbBookChapter;
import com.garrolin.rb.read.interfaces.AccountGetVipDiscountListener;
import com.garrolin.rb.read.interfaces.IBuyNoMoneyListener;
import com.garrolin.rb.read.interfaces.IBuyOneChapterListener;
import com.garrolin.rb.read.utils.UtilityBusiness;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.ui.activity.BookDetailActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BatchBuyChapter2Dialog extends DialogFragment implements SeekBar.OnSeekBarChangeListener {

    RelativeLayout pBatchBuyChapter_Layout_Dismiss;
    RelativeLayout pBatchBuyChapter_Layout_Buy;
    TextView pBatchBuyChapter_Txt_ChapterName;
    TextView pBatchBuyChapter_Txt_BookCurrencyBalance;
    TextView pBatchBuyChapter_Txt_ReplaceCurrencyBalance;
    TextView pBatchBuyChapter_Txt_ChapterNum;
    TextView pBatchBuyChapter_Txt_OriginalPrice2;
    TextView pBatchBuyChapter_Txt_BuyBtnTxt;
    TextView pBatchBuyChapterTxt_Vip;

    SeekBar pBatchBuyChapter_SeekBar_Chapter;

    /**
     * Account reply from the discount request; it stays null until the reply arrives, and
     * onProgressChanged shows no price while it is null.
     */
    AccountGetVipDiscountBean accountGetVipDiscountBean;
    List<TbBookChapter> lisChapter;
    /**
     * Unpaid chapters with a nonzero price, from the start chapter onward and in list order; every
     * price sum takes the first buyCountNum entries of this list.
     */
    List<TbBookChapter> lisChapterNoBuy;
    IBuyNoMoneyListener iBuyNoMoneyListener;
    BookDetailActivity bookDetailActivity;
    Context context;
    String productName;
    Long productId;
    String consumeType;
    String viewType;
    int bookId;
    double processChapter;
    double price;
    double price2;
    double Currency;
    /**
     * Extra chapters per step of slider progress: chapterSize / 100 kept to two decimals, or 0
     * when ten or fewer chapters are unpaid.
     */
    double percentage;
    String buyCountNum_Str;
    /**
     * Total number of chapters to buy, which is the base plus the slider's extra; it is sent with
     * the order and shown in the count label.
     */
    int buyCountNum;
    int CurrencyInt;
    int oldPrice;
    /**
     * After initData, this is the number of unpaid chapters beyond the base of ten, or the whole
     * unpaid count when that is ten or less.
     */
    int chapterSize = 0;
    double discount_Double;
    /**
     * Base number of chapters that is always bought: 10, or the whole unpaid count when that is
     * ten or less.
     */
    int buyCount;
    String strMsg;
    double discountPrice;
    double discountPrice2;
    /**
     * setStyle is called here because DialogFragment only honours it before its dialog is created.
     * Price must parse as a number, or Double.valueOf throws.
     */
    public BatchBuyChapter2Dialog(BookDetailActivity bookDetailActivity, Context context, int bookId, Long productId, String productName, String Price, List<TbBookChapter> lisChapter, IBuyNoMoneyListener iBuyNoMoneyListener) {
        setStyle(STYLE_NORMAL, R.style.Dialog2);
        this.bookDetailActivity = bookDetailActivity;
        this.context = context;
        this.bookId = bookId;
        this.productId = productId;
        this.price2 = Double.valueOf(Price);
        this.price = Double.valueOf(Price);
        this.productName = productName;
        this.lisChapter = lisChapter;
        this.iBuyNoMoneyListener = iBuyNoMoneyListener;
    }

    /**
     * For the system, which re-creates a shown dialog after a rotation or a restart. The data came
     * through the other constructor and is not kept, so such a dialog closes at once.
     */
    public BatchBuyChapter2Dialog() {
    }

    public int inflateLayoutId() {
        return R.layout.pop_batchbuychapter_layout;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without the chapter list, none of the setup below can run, so no view is built.
        if (lisChapter == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.pop_batchbuychapter_layout, container, false);
        // The slider is looked up before initData, which may set its progress and lock it; the
        // other views are found afterwards, in initView.
        pBatchBuyChapter_SeekBar_Chapter = view.findViewById(R.id.pBatchBuyChapter_SeekBar_Chapter);
        initData();
        initView(view);
        initListener();
        // The discount request runs last because its reply fills views that initView has already
        // found.
        AccountGetVipDiscount();

        return view;
    }

    private void initData() {
        lisChapterNoBuy = new ArrayList<>();
        viewType = "2";
        consumeType = "1";
        buyCount = 10;
        buyCountNum = buyCount;

        lisChapterNoBuy.clear();
        // Scans for the start chapter by id and collects from that chapter onward; if no chapter
        // has that id, nothing is collected.
        for (int i = 0; i < lisChapter.size(); i++) {
            if (lisChapter.get(i).chapterId == productId.longValue()) {
                Log.e(".....", "i:" + i + ",name:" + lisChapter.get(i).chapterName);

                for (int j = i; j < lisChapter.size(); j++) {
                    Log.e("未解锁3", "name:" + lisChapter.get(j).chapterName + "   price:" + lisChapter.get(j).price);
                    // Chapters with a null flag or a null price are skipped, and a price that does
                    // not parse as a number throws.
                    if (lisChapter.get(j).isBuy != null && lisChapter.get(j).price != null) {
                        if (lisChapter.get(j).isBuy.equals("0") && Double.valueOf(lisChapter.get(j).price) != 0) {
                            Log.e("未购买1111", "name:" + lisChapter.get(j).chapterName + "   price:" + lisChapter.get(j).price);
                            lisChapterNoBuy.add(lisChapter.get(j));
                        }
                    }
                }
                // Only the first chapter with the matching id starts the run.
                break;
            }
        }
        // The purchase starts at the first unpaid chapter, which can come after the chapter passed
        // in; if none is unpaid, the passed id and name stay.
        if (lisChapterNoBuy.size() != 0) {
            productName = lisChapterNoBuy.get(0).chapterName;
            productId = lisChapterNoBuy.get(0).chapterId;
        }


        //计算未购买的章节数
        chapterSize = lisChapterNoBuy.size();
        Log.e("未购买的章节数量", "......" + chapterSize);
        // Example: 57 unpaid chapters leave 47 beyond the base, so percentage is 0.47 and full
        // progress adds all 47.
        if (chapterSize > 10) {
            chapterSize = chapterSize - 10;
            percentage = new BigDecimal((double) chapterSize / 100).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } else if (chapterSize <= 10) {
            chapterSize = chapterSize;
            buyCount = chapterSize;
            buyCountNum = buyCount;
            // With ten or fewer unpaid, the whole run is the base: the slider is pinned at full
            // and its touches are consumed, so it cannot be dragged. No callback fires here,
            // because the change listener is only registered later, in initView.
            pBatchBuyChapter_SeekBar_Chapter.setProgress(100);
            pBatchBuyChapter_SeekBar_Chapter.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Log.d("ACETEST","监听");
                    return true;
                }
            });
        }
        Log.e("-基础10章后未购买的章节数量", "......" + chapterSize);
    }

    private void initListener() {
        // The VIP label opens the member web page.
        pBatchBuyChapterTxt_Vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/jsweb")
                        .withString("webTag", "Me")
                        .withString("isShowTab", "1")
                        .withString("htmlurl", "member")
                        .navigation();
            }
        });

        pBatchBuyChapter_Layout_Dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        pBatchBuyChapter_Layout_Buy.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                // The action depends on the button's current text: 确定 places the order, the
                // low-balance text opens recharge, and any other text does nothing.
                if (pBatchBuyChapter_Txt_BuyBtnTxt.getText().equals("确定")) {
                    // By now productId is the first unpaid chapter and buyCountNum is the total
                    // shown in the count label.
                    UtilityBusiness.buyChapter(viewType, consumeType, bookId, productId, buyCountNum, new IBuyOneChapterListener() {
                        @Override
                        public void onBuyOneChapterSuccess(RbSuccessBean rbSuccessBean) {
                            // On code 200, the detail activity reloads its chapter list before the
                            // dialog closes. Code 102 rewrites the button text so that the next
                            // click takes the recharge branch. Any other code changes nothing.
                            if (rbSuccessBean.getCode().equals("200")) {
                                ToastUtils.showShort("购买成功");
                                Log.e("购买成功","购买成功............1");
                                bookDetailActivity.reflshChapterList();
                                dismiss();
                            } else if (rbSuccessBean.getCode().equals("102")) {
                                ToastUtils.showShort("余额不足");
                                iBuyNoMoneyListener.onBuyNoMoneyFail();
                                pBatchBuyChapter_Txt_BuyBtnTxt.setText("余额不足，点击充值");
                            }
                        }

                        @Override
                        public void onBuyOneChapterFail() {
                            ToastUtils.showShort("购买失败");
                        }
                    });
                } else if (pBatchBuyChapter_Txt_BuyBtnTxt.getText().equals("余额不足，点击充值")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", "批量购买弹窗");
                    map.put("title", "批量购买弹窗");
                    map.put("content", "充值");
                    // An analytics event is logged before the app navigates to recharge for this
                    // book; the dialog then closes.
                    MobclickAgent.onEventObject(context, "TopupButton", map);
                    ARouter.getInstance().build("/home/recharge")
                            .withString("bookId", String.valueOf(bookId))
                            .withString("viewType", "2")
                            .navigation();
                    dismiss();
                }
            }
        });

    }

    /**
     * Fetches balances and the VIP discount asynchronously, so pricing waits for the reply.
     */
    public void AccountGetVipDiscount() {
        UtilityBusiness.AccountGetVipDiscount(new AccountGetVipDiscountListener() {
            @Override
            public void onAccountGetVipDiscountSuccess(AccountGetVipDiscountBean AccountGetVipDiscountBean) {
                // The reply is stored before its code is checked, so onProgressChanged prices the
                // selection after any successful reply, even one whose code is not 200.
                accountGetVipDiscountBean = AccountGetVipDiscountBean;
                if (accountGetVipDiscountBean.getCode().equals("200")) {
                    accountGetVipDiscountBean = AccountGetVipDiscountBean;
                    ReflshView();
                    pBatchBuyChapter_Txt_ChapterNum.setText("后" + String.valueOf(buyCountNum) + "章");
                } else {
                    ToastUtils.showShort(accountGetVipDiscountBean.getMsg());
                    pBatchBuyChapter_Txt_ChapterNum.setText("后" + String.valueOf(buyCountNum) + "章");
                }
            }

            @Override
            public void onAccountGetVipDiscountFail() {
                ToastUtils.showShort("请求失败");
            }
        });
    }

    private void initView(View view) {
        pBatchBuyChapter_Layout_Dismiss = (RelativeLayout) view.findViewById(R.id.pBatchBuyChapter_Layout_Dismiss);
        pBatchBuyChapter_Layout_Buy = (RelativeLayout) view.findViewById(R.id.pBatchBuyChapter_Layout_Buy);
        pBatchBuyChapter_Txt_ChapterName = (TextView) view.findViewById(R.id.pBatchBuyChapter_Txt_ChapterName);
        pBatchBuyChapter_Txt_BookCurrencyBalance = (TextView) view.findViewById(R.id.pBatchBuyChapter_Txt_BookCurrencyBalance);
        pBatchBuyChapter_Txt_ReplaceCurrencyBalance = (TextView) view.findViewById(R.id.pBatchBuyChapter_Txt_ReplaceCurrencyBalance);
        pBatchBuyChapter_Txt_ChapterNum = (TextView) view.findViewById(R.id.pBatchBuyChapter_Txt_ChapterNum);
        pBatchBuyChapter_Txt_OriginalPrice2 = (TextView) view.findViewById(R.id.pBatchBuyChapter_Txt_OriginalPrice2);
        pBatchBuyChapter_Txt_BuyBtnTxt = (TextView) view.findViewById(R.id.pBatchBuyChapter_Txt_BuyBtnTxt);
        // productName is already the first unpaid chapter's name, because initData runs before
        // this.
        pBatchBuyChapter_Txt_ChapterName.setText("起始章节：" + productName);
        pBatchBuyChapterTxt_Vip = (TextView) view.findViewById(R.id.pBatchBuyChapterTxt_Vip);
        // The listener is registered after initData's setProgress, so that call triggers no
        // onProgressChanged.
        pBatchBuyChapter_SeekBar_Chapter.setOnSeekBarChangeListener(this);
        pBatchBuyChapter_Txt_ChapterNum.setText("后" + String.valueOf(buyCountNum) + "章");

    }

    public void ReflshView() {
        // The discount is a fraction, and multiplying it by 100 / 10 gives the figure shown in the
        // label, so a discount of 0.8 shows as 8.0.
        discount_Double = Double.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDiscount()) * 100 / 10;
        Currency = price * Double.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDiscount());

        CurrencyInt = (int) Currency;


        pBatchBuyChapter_Txt_BookCurrencyBalance.setText(accountGetVipDiscountBean.getData().getAccountInfo().getCurrencyBalance() + "书币");
        pBatchBuyChapter_Txt_ReplaceCurrencyBalance.setText(accountGetVipDiscountBean.getData().getAccountInfo().getCouponBalance() + "代币");

        // price2 is reset so that the sums below cover only the current count.
        price2 = 0;
        // A level code of 0 means a non-VIP account: the raw prices of the first buyCountNum
        // unpaid chapters are summed and floored once, so 12.5 + 13.7 = 26.2 shows 26.
        if (accountGetVipDiscountBean.getData().getAccountInfo().getVipLevelCode().equals("0")) {
            //普通用户
            pBatchBuyChapterTxt_Vip.setText("成为VIP用户, 可享更多优惠");
            for (int j = 0; j < lisChapterNoBuy.size(); j++) {
                if (j < buyCountNum) {
                    price2 = price2 + Double.valueOf(lisChapterNoBuy.get(j).price);
                }
            }
            price2 = Math.floor(price2);

            pBatchBuyChapter_Txt_OriginalPrice2.setText(new Double(price2).intValue() + "书币");
        } else {
            //VIP用户
            pBatchBuyChapterTxt_Vip.setText("你已是" + accountGetVipDiscountBean.getData().getAccountInfo().getVipLevelName() + "，享" + discount_Double + "折优惠");
            discountPrice = price2 * Double.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDiscount());
            Log.e("discountPrice", "discountPrice:" + discountPrice + "............");
            // For VIP accounts, each chapter's discounted price is floored before summing, so a
            // price of 13 at 0.8 gives 10.4 and counts as 10.
            for (int j = 0; j < lisChapterNoBuy.size(); j++) {
                if (j < buyCountNum) {
                    price2 = price2 + (int) Math.floor(Double.valueOf(lisChapterNoBuy.get(j).price) * Double.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDiscount()));
                }
            }
            strMsg = "<font color=\"#eb6ea5\">折后：</font>" + new Double(price2).intValue() + "书币";

            pBatchBuyChapter_Txt_ChapterNum.setText("后" + String.valueOf(buyCountNum) + "章");
            pBatchBuyChapter_Txt_OriginalPrice2.setText(Html.fromHtml(strMsg));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every move rebuilds the count and the price from the progress alone, so nothing carries
        // over from the previous position.
        buyCountNum = 0;
        buyCountNum_Str = "";
        price = 0.0;
        discountPrice = 0.0;
        // When ten or fewer chapters are unpaid, percentage is 0, so the extra is 0 at any
        // progress.
        processChapter = progress == 100 ? Math.round(progress * percentage) : progress * percentage;
        // Extra chapters beyond the base are truncated. Progress 50 with percentage 0.47 gives
        // 23.5, so 23. At full the product is rounded, so 100 * 0.29 gives 29, not 28.
        buyCountNum = (int) processChapter;
        Log.e("选中的章节数(未取整前):", "............." + buyCountNum);

        // Extras above ten are aligned to tens; extras of ten or less are added to the base as
        // they are.
        if (buyCountNum > 10) {
            buyCountNum_Str = String.valueOf(buyCountNum);
            Log.e("buyCountNum_Str > 10):", "............." + buyCountNum_Str);
            // An extra that is already a multiple of ten is kept as it is, so 20 gives a total of
            // 30.
            if (buyCountNum_Str.endsWith("0")) {
                buyCountNum = buyCount + (int) processChapter;
                Log.e("buyCountNum个位是0:", "............." + buyCountNum);

                pBatchBuyChapter_Txt_ChapterNum.setText("后" + String.valueOf(buyCountNum) + "章");
            } else {
                Log.e("buyCountNum个位不是0:", "............." + buyCountNum);
                // Below full, the extra is rounded up to the next multiple of ten, so 23 becomes
                // 30, or 40 in total. If that would pass chapterSize, the extra is capped at
                // chapterSize and the label shows the resulting total.
                if (progress != 100) {
                    // round up to the next multiple of ten using the last digit
                    buyCountNum_Str = buyCountNum_Str.substring(buyCountNum_Str.length() - 1);
                    Log.e("进度没有到顶:", ".............个位:" + buyCountNum_Str);
                    // Example with chapterSize 47: progress 90 gives 42.3, so 42, and 42 - 2 + 10
                    // = 50 passes 47, so the total is 10 + 47 = 57.
                    if (buyCountNum - Integer.valueOf(buyCountNum_Str) + 10 > chapterSize) {
                        buyCountNum = buyCount + chapterSize;
                        Log.e("超过章节了", ".............章节:" + buyCountNum);
                        pBatchBuyChapter_Txt_ChapterNum.setText("后" + String.valueOf(buyCountNum) + "章");

                    } else {
                        buyCountNum = buyCountNum - Integer.valueOf(buyCountNum_Str) + 10;
                        Log.e("没有超过章节", ".............凑齐整数后的章节:" + buyCountNum);
                        buyCountNum = buyCount + buyCountNum;
                        pBatchBuyChapter_Txt_ChapterNum.setText("后" + String.valueOf(buyCountNum) + "章");
                    }
                } else {
                    Log.e("进度到顶:", ".............");
                    // At full progress the rounded product already equals chapterSize, so the
                    // total covers every unpaid chapter, for example 10 + 47.
                    buyCountNum = buyCount + (int) processChapter;
                    pBatchBuyChapter_Txt_ChapterNum.setText("后" + String.valueOf(buyCountNum) + "章");
                }
            }

        } else {
            Log.e("buyCountNum_Str < 10):", "............." + buyCountNum);
            if (progress != 100) {
                // Example: progress 20 at 0.47 gives 9.4, so an extra of 9 and a total of 19.
                buyCountNum = buyCount + buyCountNum;
                pBatchBuyChapter_Txt_ChapterNum.setText("后" + String.valueOf(buyCountNum) + "章");
            } else {
                buyCountNum = buyCount + (int) processChapter;
                pBatchBuyChapter_Txt_ChapterNum.setText("后" + String.valueOf(buyCountNum) + "章");
            }
        }

        // Prices are shown only once an account reply has been stored. The two branches follow the
        // same rules as ReflshView, but they sum into price.
        if (accountGetVipDiscountBean != null) {
            if (accountGetVipDiscountBean.getData().getAccountInfo().getVipLevelCode().equals("0")) {
                //普通用户
                for (int j = 0; j < lisChapterNoBuy.size(); j++) {
                    if (j < buyCountNum) {
                        price = price + Double.valueOf(lisChapterNoBuy.get(j).price);
                    }
                }
                price = Math.floor(price);
                pBatchBuyChapter_Txt_OriginalPrice2.setText(new Double(price).intValue() + "书币");


            } else {
                //VIP用户
                for (int j = 0; j < lisChapterNoBuy.size(); j++) {
                    if (j < buyCountNum) {
                        price = price + (int) Math.floor(Double.valueOf(lisChapterNoBuy.get(j).price) * Double.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDiscount()));
                    }
                }
                strMsg = "<font color=\"#eb6ea5\">折后：</font>" + new Double(price).intValue() + "书币";
                pBatchBuyChapter_Txt_OriginalPrice2.setText(Html.fromHtml(strMsg));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekBar.getId();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each time the dialog starts, its window is placed at the bottom, fills the screen width
        // and gets a transparent background.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
