/*
 * Bottom sheet for buying several locked chapters at once. When shown, it requests the reader's
 * account for the book. Only when the account arrives does it fill the balance and VIP views,
 * gather the locked chapters from the start onward, and price a default batch. Moving the seek bar
 * re-prices the batch through setPrice, which also switches the confirm button between a purchase
 * label and a recharge prompt. Confirm then either hands the first locked chapter and the count to
 * OnBatchPurchaseListener or opens the recharge page, and the dialog closes in both cases.
 */
package com.garrolin.rb.reading.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.utils.StringUtils;
import com.garrolin.rb.reading.server.entity.Chapter;
import com.garrolin.rb.server.api.CommonApi;
import com.garrolin.rb.server.entiity.reading.ReadAccount;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BatchDialog extends BaseBottomDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.pb_purchase)
    SeekBar pbPurchase;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_replace)
    TextView tvReplace;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Holds a private list of the chapters handed in, so later changes to the caller's list do not
     * alter which chapters are scanned.
     */
    private List<Chapter> mDatas;
    /**
     * Locked chapters at or after the start, in the order of mDatas; initChapters fills it once
     * and pricing reads it.
     */
    private List<Chapter> countList;
    private Chapter start;
    private int totalPay;
    /**
     * Chapter count passed to the listener. It stays 10 until setPrice first runs, and a value of
     * 0 blocks the purchase callback.
     */
    private int batchCount = 10;
    private OnBatchPurchaseListener onBatchPurchaseListener;
    private String bookId;
    private ReadAccount mAccount;
    private Disposable mRequest;

    public BatchDialog(Context context, Chapter chapter, List<Chapter> list, String bookId, OnBatchPurchaseListener onBatchPurchaseListener) {
        super(context);
        this.onBatchPurchaseListener = onBatchPurchaseListener;
        this.mDatas = new ArrayList<>();
        this.mDatas.addAll(list);
        this.countList = new ArrayList<>();
        this.start = chapter;
        this.bookId = bookId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_purchase;
    }

    @Override
    public void intView() {
        // The bar's range is offset when there are more than 10 locked chapters, so the smallest
        // batch is 10. With 25 chapters the max is 15: progress 0 prices 10 chapters and progress
        // 15 prices all 25. With 10 or fewer chapters, progress is the count itself and can drop
        // to 0.
        pbPurchase.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // with more than 10 locked chapters the bar starts at 10
                if (countList.size() > 10) {
                    setPrice(progress + 10);
                } else {
                    setPrice(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void initData() {
        getDiscount();
    }

    @Override
    public void initListener() {

    }

    private void initChapters() {
        // Keeps only locked chapters whose sortNum is at least the start's, so unlocked or earlier
        // chapters are never priced.
        if (start != null && !mDatas.isEmpty()) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getSortNum() >= start.getSortNum()) {
                    if (mDatas.get(i).isLock()) countList.add(mDatas.get(i));
                }
            }
        }
        if (countList.size() > 0) {
            // The purchase begins at the first locked chapter, which may come after the chapter
            // passed in.
            start = countList.get(0);
            if (countList.size() > 10) {
                pbPurchase.setMax(countList.size() - 10);
                pbPurchase.setProgress(0);
            } else {
                pbPurchase.setMax(countList.size());
                pbPurchase.setProgress(countList.size());
            }
            // The default batch is 10 chapters, or all of them if there are fewer; for example, 6
            // locked chapters give a full bar and a count of 6.
            setPrice(Math.min(countList.size(), 10));
        } else {
            // With nothing locked, the bar is emptied and the totals show zero with the confirm
            // label.
            pbPurchase.setMax(0);
            tvTotal.setText(0 + "书币");
            tvConfirm.setText("确定");
            tvCount.setText("后" + 0 + '章');
        }
        tvStart.setText("起始章节：" + start.getChapterName());
    }

    @OnClick({R.id.iv_close, R.id.tv_vip, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_vip:
                ARouter.getInstance().build("/home/jsweb")
                        .withString("webTag", "Me")
                        .withString("isShowTab", "1")
                        .withString("htmlurl", "member")
                        .navigation();
                break;
            case R.id.tv_confirm:
                // The button's own text decides the action, so setPrice must already have set it.
                // The recharge prompt logs an analytics event and opens the recharge page for this
                // book, while the confirm label starts the purchase.
                if (!TextUtils.equals(tvConfirm.getText(), "确定")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", "批量购买弹窗");
                    map.put("title", "批量购买弹窗");
                    map.put("content", "充值");
                    MobclickAgent.onEventObject(getContext(), "TopupButton", map);
                    ARouter.getInstance().build("/home/recharge").withString("bookId", bookId).withString("viewType", "2").navigation();
                } else {
                    if (onBatchPurchaseListener != null && batchCount != 0)
                        onBatchPurchaseListener.onBatch(start, batchCount);
                }
                dismiss();
                break;
        }
    }

    /**
     * Sums the discounted prices of the first count chapters in countList, stopping at the end of
     * the list, then updates the total, the count and the confirm label. It does nothing until the
     * account has loaded, since the discount and balances come from it.
     */
    private void setPrice(int count) {
        if (mAccount == null) return;
        this.totalPay = 0;
        this.batchCount = count;
        double discount = Double.parseDouble(mAccount.getDiscount());
        for (int i = 0; i < count; i++) {
            if (i >= countList.size()) break;
            totalPay += StringUtils.formatPrice(countList.get(i).getPrice(), discount);
        }
        // The discount prefix appears only when the discount is not exactly 1.
        tvTotal.setText((discount == 1 ? "" : "折后：") + totalPay + "书币");
        // Coins and coupons together must strictly exceed the total: a balance of 100 against a
        // total of 100 shows the recharge prompt.
        if (mAccount.getCurrencyBalance() + mAccount.getCouponBalance() > totalPay)
            tvConfirm.setText("确定");
        else tvConfirm.setText("余额不足，点击充值");
        tvCount.setText("后" + count + '章');
    }

    private void getDiscount() {
        mRequest = RetrofitFactory.getInstance().create(CommonApi.class).getAccount(bookId)
                .compose(applyScheduler())
                .subscribe(result -> {
                    if (result != null && result.getAccountInfo() != null) {
                        mAccount = result.getAccountInfo();
                        initAccount(mAccount);
                        initChapters();
                    }
                }, error -> {
                });
    }


    public void initAccount(ReadAccount account) {
        if (account == null) return;
        tvBalance.setText(account.getCurrencyBalance() + "书币");
        tvReplace.setText(account.getCouponBalance() + "代币");
        if (account.getVipLevelCode().equals("0")) {
            tvVip.setText("成为VIP用户, 可享更多优惠");
        } else {
            // Converts the discount fraction into the tenths-based display value; for example, 0.8
            // becomes 8.0.
            double dis = Double.parseDouble(account.getDiscount()) * 100 / 10;
            tvVip.setText("你已是" + mAccount.getVipLevelName() + "，享" + dis + "折优惠");
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Cancels a pending account request so its callback does not update the dialog after it
        // closes.
        if (mRequest != null) mRequest.dispose();
    }

    public interface OnBatchPurchaseListener {
        void onBatch(Chapter start, int count);
    }
}
