/*
 * Hosts the monthly-ticket page inside a GiveNewDialog, showing its own layout. Once the views
 * exist it builds a MonthlyTicketChildPresenter and wires that presenter back to this fragment as
 * its view. It registers for the event bus but acts on no event code. The dialog it stores is
 * supplied afterward through setGiveDialog.
 */
package com.garrolin.rb.ui.fragment.child;

import android.util.Log;

import com.garrolin.rb.R;
import com.garrolin.rb.iview.MonthlyTicketChildIView;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.ui.fragment.BaseMvpFragment;
import com.garrolin.rb.presenter.MonthlyTicketChildPresenter;
import com.garrolin.rb.ui.pop.GiveNewDialog;

public class GiveNew_MonthlyTicketFragment extends BaseMvpFragment<MonthlyTicketChildPresenter> implements MonthlyTicketChildIView {

    YbTokenService ybTokenService;
    GiveNewDialog giveDialog;

    //new一个对象
    public static GiveNew_MonthlyTicketFragment getInstance() {
        Log.e("BladeFragment","..............");
        return new GiveNew_MonthlyTicketFragment();
    }

    public void setGiveDialog(GiveNewDialog giveDialog) {
        this.giveDialog = giveDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_givenew_monthlyticket_layout;
    }

    @Override
    protected void afterViews() {

        //初始化
        mPresenter = new MonthlyTicketChildPresenter(getContext());
        // The presenter calls the fragment back through this field, so it is filled straight after
        // the presenter is created.
        mPresenter.mView = this;
        ybTokenService = new YbTokenService();
        initData();

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    //EventBus接收消息
    @Override
    protected void receiveEvent(Event event) {
        int eventCode = event.getCode();
        // With no cases listed, every event falls through to default and nothing happens.
        switch (eventCode) {

            default:
                break;
        }

    }


    private void initData() {

    }

}
