/*
 * Bottom sheet for buying one chapter. It shows the chapter name, the price with or without the
 * VIP discount, and the two balances, then either hands the purchase back to the caller or sends
 * the user to recharge. The views are bound before intView runs, and intView reads the chapter,
 * the discount and the auto flag that the constructor stored. Taps arrive at onClick and go out
 * through OnPurchaseListener: the caller pays for the chapter or opens batch buying.
 */
package com.garrolin.rb.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.utils.StringUtils;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe：单章购买
 */
public class PurchaseSingleDialog extends BaseBottomDialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_original)
    TextView tvPriceOriginal;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_replace)
    TextView tvReplace;
    @BindView(R.id.tv_auto_next)
    TextView tvAutoNext;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_batch)
    TextView tvBatch;
    /**
     * 当前章节
     */
    private ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean mChapter;
    /**
     * 折扣信息
     */
    private AccountGetVipDiscountBean.DataBean.AccountInfoBean mDiscount;
    /**
     * 默认是否自动购买
     */
    private boolean isAuto;
    /**
     * 当前作品
     */
    private String bookId;
    /**
     * 购买监听
     */
    private OnPurchaseListener onPurchaseListener;

    /**
     * Stores the inputs only, because the views are not bound yet. intView reads all of them
     * later, and the listener may be null.
     */
    public PurchaseSingleDialog(@NonNull Context context,
                                ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean mChapter,
                                AccountGetVipDiscountBean.DataBean.AccountInfoBean mDiscount,
                                boolean isAuto, String bookId, OnPurchaseListener onPurchaseListener) {
        super(context);
        this.mChapter = mChapter;
        this.mDiscount = mDiscount;
        this.isAuto = isAuto;
        this.bookId = bookId;
        this.onPurchaseListener = onPurchaseListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_purchase_single;
    }

    /**
     * Fills the views from mChapter and mDiscount. A null VIP level code throws here, and so does
     * a discount string that Double.parseDouble cannot read.
     */
    @Override
    public void intView() {
        tvTitle.setText(mChapter.getChapterName());
        tvAutoNext.setSelected(isAuto);
        tvBalance.setText(mDiscount.getCurrencyBalance() + "书币");
        tvReplace.setText(mDiscount.getCouponBalance() + "代币");
        int amount;
        // A level code of "0" means a non-VIP user. That path passes 1 to formatPrice where the
        // VIP path passes the discount, and it hides the original-price line.
        if (mDiscount.getVipLevelCode().equals("0")) {
            // 非vip
            amount = StringUtils.formatPrice(mChapter.getPrice(), 1);
            tvVip.setText("成为VIP用户, 可享更多优惠");
            tvPriceOriginal.setVisibility(View.GONE);
            tvPrice.setText(amount + "书币");
        } else {
            // Turns the discount into the 折 figure shown to the user. For example, "0.8" gives 0.8
            // * 100 / 10 = 8.0, which displays as "享8.0折优惠".
            double p = Double.parseDouble(mDiscount.getDiscount()) * 100 / 10;
            amount = StringUtils.formatPrice(mChapter.getPrice(), Double.parseDouble(mDiscount.getDiscount()));
            tvVip.setText("你已是" + mDiscount.getVipLevelName() + "，享" + p + "折优惠");
            tvPrice.setText("折后：" + amount + "书币");
        }
        // The two balances are added together before the comparison. For example, an amount of 50
        // against 30 书币 plus 10 代币 (40) switches the button to the recharge label.
        if (amount > mDiscount.getCurrencyBalance() + mDiscount.getCouponBalance()) {
            tvConfirm.setText("余额不足，点击充值");
        } else {
            tvConfirm.setText("确定");
        }
        // After this block the toggle is selected in both branches. When the caller asked for
        // auto-buy, the toggle is also hidden.
        if (!isAuto) {
            tvAutoNext.setSelected(true);
        } else {
            tvAutoNext.setSelected(true);
            tvAutoNext.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    /**
     * The single handler for all five clickable views, wired through the binding class.
     */
    @OnClick({R.id.iv_close, R.id.tv_auto_next, R.id.tv_vip, R.id.tv_confirm, R.id.tv_batch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close: // 关闭
                dismiss();
                break;
            case R.id.tv_auto_next: // 自动购买下一章
                tvAutoNext.setSelected(!tvAutoNext.isSelected());
                break;
            case R.id.tv_vip: // 去了解VIP
                ARouter.getInstance().build("/home/jsweb")
                        .withString("webTag", "Me")
                        .withString("isShowTab", "1")
                        .withString("htmlurl", "member")
                        .navigation();
                break;
            case R.id.tv_confirm: // 确认购买
                // This check uses the chapter's parsed list price, not the discounted amount. For
                // example, price "45" against 30 + 10 leads to recharge. In that case an analytics
                // event is logged, the recharge page opens for this book, and the dialog stays
                // open.
                if (Double.parseDouble(mChapter.getPrice()) > (mDiscount.getCurrencyBalance() + mDiscount.getCouponBalance())) {
                    Map<String, Object> map = new HashMap<>(16);
                    map.put("name", "单章购买弹窗");
                    map.put("title", "单章购买弹窗");
                    map.put("content", "充值");
                    MobclickAgent.onEventObject(getContext(), "TopupButton", map);
                    ARouter.getInstance().build("/home/recharge")
                            .withString("bookId", bookId)
                            .withString("viewType", "2")
                            .navigation();
                } else {
                    // Reports the toggle's current selection as the auto-buy choice, then closes
                    // the dialog.
                    if (onPurchaseListener != null) {
                        onPurchaseListener.onPurchase(mChapter, tvAutoNext.isSelected());
                    }
                    dismiss();
                }
                break;
            case R.id.tv_batch: // 批量购买
                if (onPurchaseListener != null) {
                    onPurchaseListener.onBatchPurchase();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Can be called before or after binding. Before binding only isAuto changes, and intView picks
     * it up. After unbind the null check skips the view.
     */
    public void setAuto(boolean auto) {
        isAuto = auto;
        if (tvAutoNext != null) {
            tvAutoNext.setSelected(isAuto);
        }
    }

    public interface OnPurchaseListener {
        void onPurchase(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean bean, boolean isAuto);

        void onBatchPurchase();
    }
}
