/*
 * Shows a grid of gift items inside a GiveNewDialog and reports the one the user taps back to that
 * dialog. setData must supply the dialog and the gift list before the views are built. afterViews
 * marks the first item as selected and passes the same list to a RewardAdapter. A tap on an item's
 * root view moves the single selected flag to that position, redraws the grid and calls the
 * dialog's checkReward with the chosen item.
 */
package com.garrolin.rb.ui.fragment.child;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.RewardAdapter;
import com.garrolin.rb.iview.RewardChildIView;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.ui.fragment.BaseMvpFragment;
import com.garrolin.rb.presenter.RewardChildPresenter;
import com.garrolin.rb.service.bean.FindGiftListBean;
import com.garrolin.rb.ui.pop.GiveNewDialog;
import com.garrolin.rb.ui.widget.HorizontalPageLayoutManager;

import java.util.List;

public class GiveNew_RewardFragment extends BaseMvpFragment<RewardChildPresenter> implements RewardChildIView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.fGiveNewReward_Recycle)
    RecyclerView fGiveNewReward_Recycle;

    YbTokenService ybTokenService;
    RewardAdapter adapter;
    /**
     * Gift items whose click-state flags record which one is selected; filled through setData.
     */
    List<FindGiftListBean.DataBean.GiftItem> listAll;
    GiveNewDialog giveDialog;

    //new一个对象
    public static GiveNew_RewardFragment getInstance() {
        Log.e("RewardFragment","..............");
        return new GiveNew_RewardFragment();
    }

    /**
     * Has to be called before the views are created, since afterViews walks listAll straight away
     * and a tap later uses giveDialog.
     */
    public void setData(GiveNewDialog giveDialog,List<FindGiftListBean.DataBean.GiftItem> listAll){
        this.giveDialog = giveDialog;
        this.listAll = listAll;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_givenew_reward_layout;
    }

    @Override
    protected void afterViews() {

        //初始化
        mPresenter = new RewardChildPresenter(getContext());
        mPresenter.mView = this;
        ybTokenService = new YbTokenService();
        initData();
        // Runs before initAdapter, so the grid's first draw already shows item 0 as selected.
        reflshData();
        initAdapter();
    }

    /**
     * Marks index 0 as selected and clears the flag on every other item; an empty list leaves
     * nothing selected.
     */
    private void reflshData() {
        for (int i=0;i<listAll.size();i++){
            if (i == 0){
                listAll.get(i).setClickState(true);
            }else {
                listAll.get(i).setClickState(false);
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    //EventBus接收消息
    @Override
    protected void receiveEvent(Event event) {
        int eventCode = event.getCode();
        switch (eventCode) {

            default:
                break;
        }

    }

    public void initAdapter() {
        HorizontalPageLayoutManager horizontalPage = new HorizontalPageLayoutManager(2,4);
        // Four columns per row, with vertical scrolling kept on by the override.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),4){
            @Override
            public boolean canScrollVertically() {
                //竖直方向是否可以滑动
                return true;
            }
        };
        fGiveNewReward_Recycle.setLayoutManager(layoutManager);
        adapter = new RewardAdapter(R.layout.item_reward_layout, listAll, getContext());
        // Taps on child views of each item come back to onItemChildClick below.
        adapter.setOnItemChildClickListener(this);
        fGiveNewReward_Recycle.setAdapter(adapter);
    }

    //Adapter的监听点击事件
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Only the item's root view triggers a selection; taps on other child views are ignored.
        if (view.getId()==R.id.iReward_Layout_All){

            // Example: with four items and position 2, the flags become false, false, true, false,
            // so exactly one item stays selected.
            for (int i =0;i<listAll.size();i++){
                if (i == position){
                    listAll.get(i).setClickState(true);
                }else {
                    listAll.get(i).setClickState(false);
                }
            }
            adapter.notifyDataSetChanged();

            // The dialog receives the tapped item itself, after the grid has been told to redraw.
            giveDialog.checkReward(listAll.get(position));

        }

    }


    private void initData() {

    }

}
