/*
 * Constructed with the current chapter, the account's discount info, the book's chapter list and a
 * listener. initData gathers the locked chapters from the current one on and selects the first
 * option. selectCount turns the chosen option into mCount and mAmount and updates the price, title
 * and button. Confirm compares mAmount with currency plus coupons to choose between recharge and
 * onPurchase. mDiscount must be non-null, since intView reads it.
 */
package com.garrolin.rb.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe：批量购买
 * Buys the next 10, 20, 50 or 100 locked chapters from the chapter being read. The price is the
 * sum of those chapters, with the VIP discount for VIP accounts; when currency and coupons do not
 * cover it, confirm opens recharge instead, and the purchase itself is charged by the server.
 */
public class PurchaseDialog extends BaseBottomDialog {
    /**
     * Matched by position to tvCounts; index 0 is preselected.
     */
    private static final int[] COUNTS = {10, 20, 50, 100};

    ImageView ivClose;
    TextView tvTitle;
    TextView tvStart;
    TextView[] tvCounts;
    TextView tvPrice;
    TextView tvPriceOriginal;
    TextView tvBalance;
    TextView tvReplace;
    TextView tvVip;
    TextView tvConfirm;

    private ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean mChapter;
    private AccountGetVipDiscountBean.DataBean.AccountInfoBean mDiscount;
    private List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> mChapters;
    private String bookId;
    private OnPurchaseListener onPurchaseListener;
    /**
     * The locked chapters from the current one on, in reading order.
     */
    private List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> lockChapters = new ArrayList<>();
    /**
     * Chapters the current option buys, never more than the number of locked chapters.
     */
    private int mCount;
    /**
     * Price of those chapters rounded down, after the VIP discount when there is one.
     */
    private int mAmount;

    public PurchaseDialog(@NonNull Context context,
                          ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean mChapter,
                          AccountGetVipDiscountBean.DataBean.AccountInfoBean mDiscount,
                          List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> mChapters,
                          String bookId, OnPurchaseListener onPurchaseListener) {
        super(context);
        this.mChapter = mChapter;
        this.mDiscount = mDiscount;
        this.mChapters = mChapters;
        this.bookId = bookId;
        this.onPurchaseListener = onPurchaseListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_purchase_batch;
    }

    @Override
    public void intView() {
        ivClose = findViewById(R.id.iv_close);
        tvTitle = findViewById(R.id.tv_title);
        tvStart = findViewById(R.id.tv_start);
        tvCounts = new TextView[]{findViewById(R.id.tv_count_10), findViewById(R.id.tv_count_20),
                findViewById(R.id.tv_count_50), findViewById(R.id.tv_count_100)};
        tvPrice = findViewById(R.id.tv_price);
        tvPriceOriginal = findViewById(R.id.tv_price_original);
        tvBalance = findViewById(R.id.tv_balance);
        tvReplace = findViewById(R.id.tv_replace);
        tvVip = findViewById(R.id.tv_vip);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvBalance.setText(mDiscount.getCurrencyBalance() + "书币");
        tvReplace.setText(mDiscount.getCouponBalance() + "代币");
        // Level code "0" shows the become-VIP prompt. Other codes show the discount in 折, e.g.
        // discount "0.8" gives 0.8 * 100 / 10 = 8.0. getDiscount must parse as a number, or this
        // throws.
        if ("0".equals(mDiscount.getVipLevelCode())) {
            tvVip.setText("成为VIP用户, 可享更多优惠");
        } else {
            double p = Double.parseDouble(mDiscount.getDiscount()) * 100 / 10;
            tvVip.setText("你已是" + mDiscount.getVipLevelName() + "，享" + p + "折优惠");
        }
    }

    @Override
    public void initData() {
        lockChapters.clear();
        if (mChapters != null) {
            for (int i = 0; i < mChapters.size(); i++) {
                ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter = mChapters.get(i);
                // Chapters are filtered by sortNum, not by list position, and the current chapter
                // is included if it is locked. Kept in mChapters' order.
                if (chapter.getSortNum() >= mChapter.getSortNum() && chapter.isLock()) {
                    lockChapters.add(chapter);
                }
            }
        }
        // The current chapter counts even when the directory has not arrived yet.
        if (lockChapters.isEmpty()) {
            lockChapters.add(mChapter);
        }
        // lockChapters holds at least one chapter here, so get(0) always has an element.
        tvStart.setText("起始章节：" + lockChapters.get(0).getChapterName());
        // Preselects 10 chapters, or fewer, so the price is set before the dialog shows.
        selectCount(0);
    }

    @Override
    public void initListener() {
        ivClose.setOnClickListener(v -> dismiss());
        for (int i = 0; i < tvCounts.length; i++) {
            final int index = i;
            tvCounts[i].setOnClickListener(v -> selectCount(index));
        }
        // Opens the member page in the web screen through the htmlurl, isShowTab and webTag extras
        // that JsWebActivity's injector reads.
        tvVip.setOnClickListener(v -> ARouter.getInstance().build("/home/jsweb")
                .withString("webTag", "Me")
                .withString("isShowTab", "1")
                .withString("htmlurl", "member")
                .navigation());
        tvConfirm.setOnClickListener(v -> {
            // Uses the same mAmount that selectCount used, so the button text and this branch
            // agree.
            if (mAmount > mDiscount.getCurrencyBalance() + mDiscount.getCouponBalance()) {
                // Logs the recharge tap as a TopupButton event before routing.
                Map<String, Object> map = new HashMap<>(16);
                map.put("name", "批量购买弹窗");
                map.put("title", "批量购买弹窗");
                map.put("content", "充值");
                MobclickAgent.onEventObject(getContext(), "TopupButton", map);
                // bookId and viewType "2" are the extras that the recharge screen's injector
                // reads.
                ARouter.getInstance().build("/home/recharge")
                        .withString("bookId", bookId)
                        .withString("viewType", "2")
                        .navigation();
            } else {
                if (onPurchaseListener != null) {
                    // Passes the first locked chapter and mCount, not the list, so the receiver
                    // gets a start and a length.
                    onPurchaseListener.onPurchase(lockChapters.get(0), mCount);
                }
                // The dialog closes only on this branch; after routing to recharge it stays open.
                dismiss();
            }
        });
    }

    /**
     * Picks the option at index; fewer chapters than the option are left, so the count is cut to
     * what remains.
     */
    private void selectCount(int index) {
        for (int i = 0; i < tvCounts.length; i++) {
            tvCounts[i].setSelected(i == index);
        }
        // Example: with 7 locked chapters, the 50 option gives mCount 7 and the title 后7章.
        mCount = Math.min(COUNTS[index], lockChapters.size());
        double original = 0;
        for (int i = 0; i < mCount; i++) {
            try {
                // Prices are strings; one that fails to parse, or is null, adds nothing instead of
                // aborting the total.
                original += Double.parseDouble(lockChapters.get(i).getPrice());
            } catch (Exception e) {
                // A chapter without a price adds nothing.
            }
        }
        if ("0".equals(mDiscount.getVipLevelCode())) {
            mAmount = (int) Math.floor(original);
            tvPriceOriginal.setVisibility(View.GONE);
            tvPrice.setText(mAmount + "书币");
        } else {
            // The discount applies to the summed price before rounding down, e.g. 12 + 15 + 9 = 36
            // at 0.8 gives 28.8, so 28书币, with 原价 36.
            mAmount = (int) Math.floor(original * Double.parseDouble(mDiscount.getDiscount()));
            tvPriceOriginal.setVisibility(View.VISIBLE);
            tvPriceOriginal.setText("原价：" + (int) Math.floor(original) + "书币");
            tvPrice.setText("折后：" + mAmount + "书币");
        }
        tvTitle.setText("批量购买（后" + mCount + "章）");
        // Same test as confirm, so the button reads 余额不足 exactly when confirm will open recharge.
        if (mAmount > mDiscount.getCurrencyBalance() + mDiscount.getCouponBalance()) {
            tvConfirm.setText("余额不足，点击充值");
        } else {
            tvConfirm.setText("确定");
        }
    }

    /**
     * Buys count chapters from firstChapter on.
     */
    public interface OnPurchaseListener {
        void onPurchase(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean firstChapter, int count);
    }
}
