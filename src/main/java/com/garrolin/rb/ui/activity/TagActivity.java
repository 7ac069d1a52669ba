/*
 * Shows a paged list of books for one classification whose name and filter values arrive as route
 * extras. afterViews wires the refresh and load-more listeners, sets the title, prepares the list
 * and paging state, and requests page 1 through TagPresenter. The presenter answers through
 * GetBookListByParamsReturn or GetBookListByParamsOnerrowReturn, and the shared pageNo decides
 * whether results replace the list or are appended to it. Tapping a book opens the book detail
 * route with that book's id.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.ClassificationTwoAdapter;
import com.garrolin.rb.iview.TagIView;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libbase.ui.controlview.MyScrollView;
import com.garrolin.rb.presenter.TagPresenter;
import com.garrolin.rb.service.bean.BookListByParamsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Other screens open this activity through this route path, so the path must stay in step with
 * their navigation calls.
 */
@Route(path = "/home/classificationtwo")
public class TagActivity extends BaseMvpActivity<TagPresenter> implements TagIView,BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_tag;
    }

    @BindView(R.id.noHaveDate_Layout)
    RelativeLayout noHaveDate_Layout;
    @BindView(R.id.aTag_Txt_Txt1)
    TextView aTag_Txt_Txt1;
    @BindView(R.id.aTag_Refresh)
    SmartRefreshLayout aTag_Refresh;
    @BindView(R.id.aTag_ScrllView)
    MyScrollView aTag_ScrllView;
    @BindView(R.id.aTag_Recycle_Book)
    RecyclerView aTag_Recycle_Book;

    /**
     * The adapter is built on this same list instance, so every change is made in place and then
     * announced with notifyDataSetChanged.
     */
    List<BookListByParamsBean.DataBean.BookListBean> listBook;

    ClassificationTwoAdapter classificationTwoAdapter;
    /**
     * Shared by every request and by the result and error callbacks: 1 means the next result
     * replaces the list, and higher values mean it is appended.
     */
    int pageNo;   //加载页
    int pageSize;  //加载数

    //传值相关
    @Autowired
    String firstClassifyName;
    /**
     * These fields are marked for ARouter injection from the route extras and are sent unchanged
     * as filters in every list request, with the two empty strings fixed.
     */
    @Autowired
    String firstClassify;
    @Autowired
    String firstUpdateState;
    @Autowired
    String firstOtherState;

    @Override
    public void afterViews() {
        // The presenter must exist before the refresh listeners below are registered, since both
        // callbacks call it.
        mPresenter = new TagPresenter(this);   //注入Presenter

        mPresenter.mView = this;                //初始化iView

        aTag_Refresh.setOnRefreshListener(this);
        aTag_Refresh.setOnLoadMoreListener(this);

        //获取传来的数据
        aTag_Txt_Txt1.setText(firstClassifyName);

        // initData must run before initAdapter because the adapter is created around listBook, and
        // before the first request because it sets pageNo and pageSize.
        initData();
        initAdapter();

        //请求数据
        mPresenter.GetBookListByParams(firstClassify,"","",firstUpdateState,firstOtherState,String.valueOf(pageNo),String.valueOf(pageSize),null);
    }

    private void initData(){
        listBook = new ArrayList<>();

        pageNo = 1;
        pageSize = 10;

    }

    private void initAdapter(){
        classificationTwoAdapter = new ClassificationTwoAdapter(R.layout.item_classificationtwo_layout, listBook, this);
        classificationTwoAdapter.setOnItemChildClickListener(this);

        // Vertical scrolling is turned off on the layout manager, so the list does not scroll by
        // itself.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(android.widget.LinearLayout.VERTICAL);
        aTag_Recycle_Book.setLayoutManager(manager);
        aTag_Recycle_Book.setAdapter(classificationTwoAdapter);
    }

    //返回
    @OnClick(R.id.aTag_Img_Back)
    public void aTag_Img_Back() {
        finish();
    }

    //刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 makes the result callback clear the list instead of appending to
        // it.
        pageNo = 1;
        pageSize = 10;
        mPresenter.GetBookListByParams(firstClassify,"","",firstUpdateState,firstOtherState,String.valueOf(pageNo),String.valueOf(pageSize),null);
    }

    //加载
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNo is raised before the request, so a failed load-more must lower it again, which
        // the error callback does.
        pageNo++;
        mPresenter.GetBookListByParams(firstClassify,"","",firstUpdateState,firstOtherState,String.valueOf(pageNo),String.valueOf(pageSize),null);
    }

    //点击
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
        // Only a click on the item's whole-row child navigates; position i indexes listBook, which
        // is the adapter's own data.
        switch (view.getId()){
            case R.id.iClassificationTwo_Layout_All:
                ARouter.getInstance()
                        .build("/home/bookdetail")
                        .withString("source_page", "标签页")
                        .withString("source_page_title", "标签页_" + firstClassifyName)
                        .withString("bookIds", String.valueOf(listBook.get(i).getBookId()))
                        .navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void GetBookListByParamsReturn(BookListByParamsBean bookListByParamsBeans) {
        //加载
        if(pageNo ==1){
            // A page-1 result replaces the old rows, whether it came from the first load or from a
            // pull-to-refresh.
            listBook.clear();
        }
        // Later pages are appended; for example, after pages 1 and 2 of 10 books each, the list
        // holds 20.
        listBook.addAll(bookListByParamsBeans.getData().getBookList());
        //判断是否有数据
        if(listBook.size()==0){
            // The placeholder layout shows only when the list is empty after the merge, so an
            // empty later page does not hide rows that are already loaded.
            noHaveDate_Layout.setVisibility(View.VISIBLE);
        }else{
            noHaveDate_Layout.setVisibility(View.GONE);
        }
        classificationTwoAdapter.notifyDataSetChanged();

        // Both indicators are stopped because the same callback serves refresh and load-more.
        aTag_Refresh.finishRefresh();
        aTag_Refresh.finishLoadMore();
    }

    @Override
    public void GetBookListByParamsOnerrowReturn() {
        // This undoes the increment made in onLoadMore, so the next load-more asks for the same
        // page again, for example 3 back to 2; page 1 stays at 1.
        if (pageNo > 1) {
            pageNo--;
        }
        aTag_Refresh.finishRefresh();
        aTag_Refresh.finishLoadMore();
    }
}
