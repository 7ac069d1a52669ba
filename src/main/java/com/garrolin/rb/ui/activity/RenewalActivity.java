/*
 * Sets up the car renewal-policy screen: it inflates activity_renewal, creates a RenewalPresenter
 * and links it back to this activity, and makes itself the refresh and load-more listener of the
 * refresh layout. The bound view fields are filled from the layout by RenewalActivity_ViewBinding.
 * afterViews dereferences aRenawal_Refresh, so the bindings must already be in place when it runs.
 * The back image closes the screen through finish().
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garrolin.rb.R;
import com.garrolin.rb.iview.RenewalIView;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.presenter.RenewalPresenter;

/**
 * 汽车-续费保单
 */
public class RenewalActivity extends BaseMvpActivity<RenewalPresenter> implements RenewalIView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.aRenawal_Refresh)
    SmartRefreshLayout aRenawal_Refresh;
    @BindView(R.id.aRenewal_Txt_Time)
    TextView aRenewal_Txt_Time;
    @BindView(R.id.aRenewal_Txt_CarType)
    TextView aRenewal_Txt_CarType;
    @BindView(R.id.aRenewal_Txt_Province)
    TextView aRenewal_Txt_Province;
    @BindView(R.id.aRenewal_recycleLayout)
    RelativeLayout aRenewal_recycleLayout;
    @BindView(R.id.noHaveDate_Layout)
    RelativeLayout noHaveDate_Layout;
    @BindView(R.id.consulant_bottonNo)
    LinearLayout consulant_bottonNo;
    @BindView(R.id.aRenewal_Edt_Number)
    EditText aRenewal_Edt_Number;
    @BindView(R.id.aRenewal_Layout_ThisMonth)
    RelativeLayout aRenewal_Layout_ThisMonth;
    @BindView(R.id.aRenewal_Txt_ThisMonth)
    TextView aRenewal_Txt_ThisMonth;
    @BindView(R.id.aRenewal_Layout_NextMonth)
    RelativeLayout aRenewal_Layout_NextMonth;
    @BindView(R.id.aRenewal_Txt_NextMonth)
    TextView aRenewal_Txt_NextMonth;
    @BindView(R.id.aRenewal_Layout_ThreeMonth)
    RelativeLayout aRenewal_Layout_ThreeMonth;
    @BindView(R.id.aRenewal_Txt_ThreeMonth)
    TextView aRenewal_Txt_ThreeMonth;
    @BindView(R.id.aRenewal_recycle)
    RecyclerView aRenewal_recycle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_renewal;
    }

    @Override
    public void afterViews() {
        // The presenter receives this activity both through its constructor and through mView, and
        // both refer to the same object.
        mPresenter = new RenewalPresenter(this);
        mPresenter.mView = this;
        initAdapter();
        // These two registrations route the refresh layout's pull-down and pull-up gestures to
        // onRefresh and onLoadMore below.
        aRenawal_Refresh.setOnRefreshListener(this);
        aRenawal_Refresh.setOnLoadMoreListener(this);
    }

    public void initAdapter() {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Invoked by the view binding's debounced click listener on aRenewal_Img_Back, and finish()
     * ends this activity.
     */
    @OnClick(R.id.aRenewal_Img_Back)
    public void aRenewal_Img_Back() {
        finish();
    }

    @Override
    public void InsuranceBillContinueOnerrowReturn() {
    }
}
