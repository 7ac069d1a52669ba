/*
 * Built with the tab index, the chosen gift and the account, the dialog fills its list in
 * initData. getCounts picks the amounts for the tab and getLabel words each one. A tap reports
 * index, gift and amount to the listener, then dismisses.
 */
package com.garrolin.rb.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.gift.entity.ItemGift;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.server.entiity.reading.ReadAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * Quick amounts for the gift dialog's tab index (0 reward, 1 blades, 2 monthly tickets, 3
 * recommend tickets). Rewards and blades show what the amount costs; tickets offer only what the
 * account still holds. Picking an amount sends it at once through the listener.
 */
public class GiftNumDialog extends BaseBottomDialog {
    /**
     * Fixed steps for the two paid tabs; every step is shown whatever the balance.
     */
    private static final int[] COIN_COUNTS = {1, 5, 10, 66, 99, 520};
    /**
     * Ticket steps; getCounts keeps only those not above the held count.
     */
    private static final int[] TICKET_COUNTS = {1, 2, 3, 5, 10};
    /**
     * A blade costs 100 书币.
     */
    private static final int BLADE_PRICE = 100;

    TextView tvTitle;
    LinearLayout llNums;
    TextView tvCancel;

    private int index;
    private ItemGift gift;
    private ReadAccount account;
    private OnNumSelectListener onNumSelectListener;

    public GiftNumDialog(Context context, int index, ItemGift gift, ReadAccount account, OnNumSelectListener onNumSelectListener) {
        super(context);
        this.index = index;
        this.gift = gift;
        this.account = account;
        this.onNumSelectListener = onNumSelectListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gift_num;
    }

    @Override
    public void intView() {
        tvTitle = findViewById(R.id.tv_title);
        llNums = findViewById(R.id.ll_nums);
        tvCancel = findViewById(R.id.tv_cancel);
        // Indexes 0 and 1 are paid for in currency, so they ask for an amount; higher indexes ask
        // for votes.
        tvTitle.setText(index <= 1 ? "选择数量" : "选择票数");
    }

    @Override
    public void initListener() {
        tvCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {
        // Cleared first, so calling initData again rebuilds the list instead of appending a second
        // copy.
        llNums.removeAllViews();
        for (int count : getCounts()) {
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setTextSize(15);
            item.setTextColor(Color.parseColor("#333333"));
            item.setText(getLabel(count));
            item.setOnClickListener(v -> {
                if (onNumSelectListener != null) {
                    onNumSelectListener.onSelect(index, gift, count);
                }
                dismiss();
            });
            llNums.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(48)));
        }
    }

    private List<Integer> getCounts() {
        List<Integer> counts = new ArrayList<>();
        if (index <= 1) {
            for (int count : COIN_COUNTS) {
                counts.add(count);
            }
        } else {
            // Monthly tickets are capped by both the month count and the quota, e.g. month 7 and
            // quota 4 give 4; any other ticket tab uses the day count. account must be non-null
            // here.
            int left = index == 2 ? Math.min(account.getMonthCount(), account.getQuotaCount()) : account.getDayCount();
            for (int count : TICKET_COUNTS) {
                // Example: left 4 keeps 1, 2 and 3, then 4 is appended below. Left 0 keeps
                // nothing, and the list shows no rows.
                if (count <= left) {
                    counts.add(count);
                }
            }
            // A count the account holds that is not among the steps is offered as "all".
            if (left > 0 && !counts.contains(left)) {
                counts.add(left);
            }
        }
        return counts;
    }

    private String getLabel(int count) {
        if (index == 0) {
            // With a gift, the cost is its price times the amount; without one, only the number is
            // shown.
            return gift == null ? String.valueOf(count) : count + "个（" + gift.getPrice() * count + "书币）";
        } else if (index == 1) {
            // Example: 66 blades read 66个（6600书币）.
            return count + "个（" + BLADE_PRICE * count + "书币）";
        }
        return count + "票";
    }

    public interface OnNumSelectListener {
        void onSelect(int index, ItemGift gift, int count);
    }
}
