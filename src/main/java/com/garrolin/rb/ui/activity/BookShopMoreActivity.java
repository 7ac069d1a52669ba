/*
 * Shows the books of one recommend region in a paged list, with tittleName as the title.
 * afterViews asks for page 1. Pull-to-refresh resets pageNo to 1 and load-more increments it, and
 * each repeats the region request. The reply replaces or appends items, shows either the no-data
 * layout or the end-of-list layout, and turns load-more off once a page comes back empty. Tapping
 * a row opens the book detail route with the book's resource id.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.SearchRecomdAdapter;
import com.garrolin.rb.iview.BookShopMoreIView;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.presenter.BookShopMorePresenter;
import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 书城更多: every book of one recommend region (RegionId), titled tittleName, paged by pull-to-refresh
 * and load-more.
 */
@Route(path = "/home/bookshopmore")
public class BookShopMoreActivity extends BaseMvpActivity<BookShopMorePresenter> implements BookShopMoreIView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * ButterKnife fills these views from the layout by id; they stay null until binding has run.
     */
    @BindView(R.id.aBookShopMore_Txt_Tittle)
    TextView aBookShopMore_Txt_Tittle;
    @BindView(R.id.aBookShopMore_Refresh)
    SmartRefreshLayout aBookShopMore_Refresh;
    @BindView(R.id.aBookShopMoreMaterialHeader)
    MaterialHeader aBookShopMoreMaterialHeader;
    @BindView(R.id.noHaveDate_Layout)
    RelativeLayout noHaveDate_Layout;
    @BindView(R.id.consulant_bottonNo)
    LinearLayout consulant_bottonNo;
    @BindView(R.id.aBookShopMore_RecycleBookList)
    RecyclerView aBookShopMore_RecycleBookList;

    /**
     * Filled from the route's string extras of the same names; either may be null when the caller
     * omits it, and RegionId goes unchanged into every request.
     */
    @Autowired
    String RegionId;
    @Autowired
    String tittleName;

    List<RecommendContentListByRegionIdBean.DataBean.RecommendContentListBean> listBook;
    SearchRecomdAdapter adapter;
    /**
     * pageNo is the page of the latest request and changes before sending, since the reply reads
     * it to choose between replacing and appending; pageSize stays 10.
     */
    int pageNo, pageSize;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_shop_more;
    }

    @Override
    public void afterViews() {
        mPresenter = new BookShopMorePresenter(this);
        mPresenter.mView = this;

        aBookShopMore_Txt_Tittle.setText(tittleName);
        aBookShopMoreMaterialHeader.setColorSchemeColors(Color.parseColor("#EB6EA5"));
        aBookShopMore_Refresh.setOnRefreshListener(this);
        aBookShopMore_Refresh.setOnLoadMoreListener(this);

        listBook = new ArrayList<>();
        pageNo = 1;
        pageSize = 10;
        adapter = new SearchRecomdAdapter(R.layout.item_search_layout, listBook, this);
        adapter.setOnItemChildClickListener(this);
        aBookShopMore_RecycleBookList.setLayoutManager(new LinearLayoutManager(this));
        aBookShopMore_RecycleBookList.setAdapter(adapter);

        mPresenter.RecommendContentListByRegionId(RegionId, String.valueOf(pageNo), String.valueOf(pageSize));
    }

    @OnClick(R.id.aBookShopMore_Img_Back)
    public void aBookShopMore_Img_Back() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mPresenter.RecommendContentListByRegionId(RegionId, String.valueOf(pageNo), String.valueOf(pageSize));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNo++;
        mPresenter.RecommendContentListByRegionId(RegionId, String.valueOf(pageNo), String.valueOf(pageSize));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A row opens the detail page only when its content id is present, yet the id sent is the
        // resource id.
        if (view.getId() == R.id.iSearch_Layout_All && listBook.get(position).getContentId() != null) {
            // The detail route receives two fixed-label source strings, the second ending in
            // tittleName, plus the book id as a string.
            ARouter.getInstance().build("/home/bookdetail")
                    .withString("source_page", "书城更多页")
                    .withString("source_page_title", "书城更多页_" + tittleName)
                    .withString("bookIds", String.valueOf(listBook.get(position).getResourceId()))
                    .navigation();
        }
    }

    @Override
    public void RecommendContentListByRegionIdReturn(RecommendContentListByRegionIdBean bean) {
        // Page 1 replaces the list; later pages append, and an empty one ends loading.
        if (pageNo == 1) {
            listBook.clear();
        }
        listBook.addAll(bean.getData().getRecommendContentList());
        // pageEmpty looks only at this page. For example, if page 3 returns nothing after 20
        // books, the list keeps 20, the end layout shows and load-more is disabled; a later
        // refresh that returns items turns load-more on again.
        boolean pageEmpty = bean.getData().getRecommendContentList().isEmpty();
        noHaveDate_Layout.setVisibility(listBook.isEmpty() ? View.VISIBLE : View.GONE);
        consulant_bottonNo.setVisibility(!listBook.isEmpty() && pageEmpty ? View.VISIBLE : View.GONE);
        aBookShopMore_Refresh.setEnableLoadMore(!pageEmpty);
        adapter.notifyDataSetChanged();
        aBookShopMore_Refresh.finishRefresh();
        aBookShopMore_Refresh.finishLoadMore();
    }

    @Override
    public void RecommendContentListByRegionIdOnerrowReturn() {
        // A failed load-more steps pageNo back so the next attempt asks for the same page; page 1
        // stays at 1.
        if (pageNo > 1) {
            pageNo--;
        }
        aBookShopMore_Refresh.finishRefresh();
        aBookShopMore_Refresh.finishLoadMore();
    }
}
