/*
 * Shows the user's coupon balance and a paged list of their coupons, 10 per page, with
 * pull-to-refresh and load-more. afterViews and a refresh both request the account and page 1,
 * while load-more first advances pageNo and then asks for that page. CouponFindListReturn replaces
 * the list on page 1 and appends otherwise. The error reply steps pageNo back so the next
 * load-more retries the same page. Both list reply paths end the refresh and load-more indicators.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.CouponFindListAdapter;
import com.garrolin.rb.iview.BookCouponListIView;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.presenter.BookCouponListPresenter;
import com.garrolin.rb.service.bean.CouponFindListBean;
import com.garrolin.rb.service.bean.GetAccountByUserBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 书券: the coupon balance and the user's coupons, 10 a page.
 */
@Route(path = "/user/bookcouponlist")
public class BookCouponListActivity extends BaseMvpActivity<BookCouponListPresenter> implements BookCouponListIView {
    TextView aBookCouponList_Txt_Balance;
    TextView aBookCouponList_Txt_NoHave;
    SmartRefreshLayout aBookCouponList_Refresh;

    List<CouponFindListBean.DataBean.ListBean> listAll;
    CouponFindListAdapter adapter;
    /**
     * Page of the most recent list request; the reply handlers read it to choose between replacing
     * and appending, so it must be changed before the request is sent.
     */
    int pageNo;
    int pageSize;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_coupon_list;
    }

    @Override
    public void afterViews() {
        mPresenter = new BookCouponListPresenter(this);
        mPresenter.mView = this;
        aBookCouponList_Txt_Balance = findViewById(R.id.aBookCouponList_Txt_Balance);
        aBookCouponList_Txt_NoHave = findViewById(R.id.aBookCouponList_Txt_NoHave);
        aBookCouponList_Refresh = findViewById(R.id.aBookCouponList_Refresh);
        findViewById(R.id.aBookCouponList_Img_Back).setOnClickListener(v -> finish());

        listAll = new ArrayList<>();
        pageNo = 1;
        pageSize = 10;
        adapter = new CouponFindListAdapter(R.layout.item_bookcouponlist_layout, listAll, this);
        RecyclerView recycler = findViewById(R.id.aBookCouponList_Recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        aBookCouponList_Refresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            pageNo = 1;
            // A refresh reloads the balance as well as the list, while load-more reloads only the
            // list.
            mPresenter.GetAccountByUser();
            mPresenter.CouponFindList(String.valueOf(pageNo), String.valueOf(pageSize), null);
        });
        aBookCouponList_Refresh.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            pageNo++;
            mPresenter.CouponFindList(String.valueOf(pageNo), String.valueOf(pageSize), null);
        });

        mPresenter.GetAccountByUser();
        mPresenter.CouponFindList(String.valueOf(pageNo), String.valueOf(pageSize), null);
    }

    @Override
    public void CouponFindListReturn(CouponFindListBean couponFindListBean) {
        if (pageNo == 1) {
            listAll.clear();
        }
        listAll.addAll(couponFindListBean.getData().getList());
        // The empty text depends on the whole list, so an empty later page keeps earlier coupons
        // shown and the text hidden.
        aBookCouponList_Txt_NoHave.setVisibility(listAll.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        aBookCouponList_Refresh.finishRefresh();
        aBookCouponList_Refresh.finishLoadMore();
    }

    @Override
    public void CouponFindListOnerrowReturn() {
        // Page 1 is never decremented, so a failed refresh leaves pageNo at 1; a failed load of
        // page 3, for example, returns pageNo to 2.
        if (pageNo > 1) {
            pageNo--;
        }
        aBookCouponList_Refresh.finishRefresh();
        aBookCouponList_Refresh.finishLoadMore();
    }

    @Override
    public void GetAccountByUserReturn(GetAccountByUserBean getAccountByUser) {
        // Shows the balance after the label 书券余额; a failed account request leaves the previous
        // text.
        aBookCouponList_Txt_Balance.setText("书券余额：" + getAccountByUser.getData().getAccountInfo().getCouponBalance());
    }

    @Override
    public void GetAccountByUserOnerrowReturn() {
    }
}
