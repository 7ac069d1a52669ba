/*
 * Lists the books that have automatic purchase switched on or off and lets each row's switch
 * change that setting on the server. afterViews builds the adapter over listAll and asks the
 * presenter for up to 100 entries. The presenter answers through SwitchGetSwitchListReturn, which
 * refills listAll. A switch tap records the row and its new state in clickItem and clickIsOpen
 * before calling the presenter. The success reply copies that state into the row, and the error
 * reply rebinds the list so the switch again shows the row's unchanged isOpen.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.iview.AUtoPurchaseIView;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.presenter.AutoPurchasePresenter;
import com.garrolin.rb.service.bean.SwitchGetSwitchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动购买: the books whose chapters are bought automatically; a row's switch turns it off or on.
 */
@Route(path = "/home/autopurchase")
public class AutoPurchaseActivity extends BaseMvpActivity<AutoPurchasePresenter> implements AUtoPurchaseIView {
    List<SwitchGetSwitchBean.DataBean.ListBean> listAll;
    BaseQuickAdapter<SwitchGetSwitchBean.DataBean.ListBean, BaseViewHolder> adapter;
    /**
     * The row whose switch was last tapped, and the state sent for it.
     */
    SwitchGetSwitchBean.DataBean.ListBean clickItem;
    String clickIsOpen;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_purchase;
    }

    @Override
    public void afterViews() {
        mPresenter = new AutoPurchasePresenter(this);
        // mView is set before any request below is sent, so replies can reach this view's
        // callbacks.
        mPresenter.mView = this;
        findViewById(R.id.aAutoPurchase_Img_Back).setOnClickListener(v -> finish());
        listAll = new ArrayList<>();
        adapter = new BaseQuickAdapter<SwitchGetSwitchBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_auto_purchase_layout, listAll) {
            @Override
            protected void convert(BaseViewHolder helper, SwitchGetSwitchBean.DataBean.ListBean item) {
                ((TextView) helper.getView(R.id.iAutoPurchase_Txt_BookName)).setText(item.getBookName());
                ((Switch) helper.getView(R.id.iAutoPurchase_Switch)).setChecked("1".equals(item.getIsOpen()));
                helper.addOnClickListener(R.id.iAutoPurchase_Switch);
            }
        };
        adapter.setOnItemChildClickListener((a, view, position) -> {
            clickItem = listAll.get(position);
            // The Switch toggles itself before its click listener runs, so isChecked is the state
            // the user asked for, sent as "1" or "0".
            clickIsOpen = ((Switch) view).isChecked() ? "1" : "0";
            mPresenter.SwitchAddOrCancelSwitch(clickItem.getSwitchType(), clickItem.getResourceId(), clickIsOpen);
        });
        RecyclerView recycler = findViewById(R.id.aAutoPurchase_Recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // pageNo, pageSize
        mPresenter.SwitchGetSwitchList("1", "100");
    }

    @Override
    public void SwitchAddOrCancelSwitchReturn(RbSuccessBean success) {
        // Storing the sent state in the item keeps later rebinds, such as scrolling, from drawing
        // the switch in its old position.
        clickItem.setIsOpen(clickIsOpen);
    }

    @Override
    public void SwitchAddOrCancelSwitchOnerrowReturn() {
        // the switch goes back to the state the server keeps
        adapter.notifyDataSetChanged();
    }

    @Override
    public void SwitchGetSwitchListReturn(SwitchGetSwitchBean switchGetSwitch) {
        listAll.clear();
        // Only the single page of up to 100 entries requested in afterViews is shown; no later
        // page is ever asked for.
        listAll.addAll(switchGetSwitch.getData().getList());
        findViewById(R.id.aAutoPurchase_Txt_NoHave).setVisibility(listAll.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void SwitchGetSwitchListOnerrowReturn() {
    }
}
