/*
 * Shows one book's comment list, fetched page by page through the presenter and drawn by a
 * RecyclerView whose vertical scrolling is turned off. Every fetch calls mPresenter.AppCommentList
 * with the shared bookIds, rankType, pageNo, pageSize and topCommentId values. The presenter
 * answers through AppCommentListReturn or AppCommentListOnerrowReturn, which refresh the book
 * header, replace or extend listComment depending on pageNo, and stop the refresh indicators. The
 * tabs, pull-to-refresh, a successful delete and a successful thumb all reset pageNo to 1 before
 * fetching again, while load-more increments it. Taps on rows open the detail screen, toggle a
 * thumb, open the reply screen, or show a delete or report popup, chosen by whether the comment's
 * oid is the current user's.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.BookCommentAdapter;
import com.garrolin.rb.iview.BookComentIView;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.presenter.BookCommentPresenter;
import com.garrolin.rb.server.entity.UserResult;
import com.garrolin.rb.service.bean.AppCommentListBean;
import com.garrolin.rb.ui.pop.BookCommentDelete2_Pop;
import com.garrolin.rb.ui.pop.BookCommentDeleteBookCommentReport_Pop;
import com.garrolin.rb.ui.pop.BookCommentDeleteBookReply_Pop;
import com.garrolin.rb.ui.pop.BookCommentReport_Pop;
import com.garrolin.rb.ui.pop.Report2_Pop;
import com.garrolin.rb.util.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/bookcomment")
public class BookCommentActivity extends BaseMvpActivity<BookCommentPresenter> implements BookComentIView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.aBookComment_Txt_Tittle)
    TextView aBookComment_Txt_Tittle;
    @BindView(R.id.aBookComment_Txt_BookName)
    TextView aBookComment_Txt_BookName;
    @BindView(R.id.aBookComment_Txt_BookUser)
    TextView aBookComment_Txt_BookUser;
    @BindView(R.id.aBookComment_Img_BookFont)
    ImageView aBookComment_Img_BookFont;
    @BindView(R.id.aBookComment_Txt_BookCommentNum)
    TextView aBookComment_Txt_BookCommentNum;
    @BindView(R.id.aBookComment_Layout_WriteTabLeft)
    RelativeLayout aBookComment_Layout_WriteTabLeft;
    @BindView(R.id.aBookComment_Txt_WriteTabLeft)
    TextView aBookComment_Txt_WriteTabLeft;
    @BindView(R.id.aBookComment_Layout_WriteTabRight)
    RelativeLayout aBookComment_Layout_WriteTabRight;
    @BindView(R.id.aBookComment_Txt_WriteTabRight)
    TextView aBookComment_Txt_WriteTabRight;
    @BindView(R.id.aBookCommentRefresh)
    SmartRefreshLayout aBookCommentRefresh;
    @BindView(R.id.aBookCommentMaterialHeader)
    MaterialHeader aBookCommentMaterialHeader;
    @BindView(R.id.noHaveDate_Layout)
    RelativeLayout noHaveDate_Layout;
    @BindView(R.id.consulant_bottonNo)
    LinearLayout consulant_bottonNo;
    @BindView(R.id.aBookComment_Recycle_Comment)
    RecyclerView aBookComment_Recycle_Comment;

    /**
     * pageNo is 1-based and always holds the page most recently requested. pageSize is 10 once
     * initData has run.
     */
    int pageNo,pageSize;
    /**
     * Set to 3 by the left tab and by initData, and to 2 by the right tab. It is sent to the list
     * request as a string.
     */
    int rankType;
    @Autowired
    String topCommentId,bookIds;
    BookCommentAdapter adapter;
    /**
     * Each popup field holds the dialog currently shown, so that a new tap can dismiss the old one
     * before creating a replacement.
     */
    BookCommentReport_Pop bookCommentReport_pop;
    BookCommentDelete2_Pop bookCommentDelete_pop;
    BookCommentDeleteBookReply_Pop bookCommentDeleteBookReply_pop;
    BookCommentDeleteBookCommentReport_Pop bookCommentDeleteBookCommentReport_pop;
    /**
     * Holds the latest successful list response. initView reads the header fields from it, so
     * initView can only run after at least one response has arrived.
     */
    AppCommentListBean appCommentListBeans;
    /**
     * The adapter is built over this same list object, so the list is cleared or appended in place
     * and never reassigned.
     */
    List<AppCommentListBean.DataBean.BookCommentListBean> listComment;
    YbTokenService ybTokenService;
    Report2_Pop report_pop;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_comment;
    }
    @Override
    public void afterViews() {
        // The view is set on the presenter right after construction. The presenter must exist
        // before the AppCommentList call at the end of this method.
        mPresenter=new BookCommentPresenter(this);
        mPresenter.mView=this;
        int aa= Color.parseColor("#EB6EA5");
        // Applies the parsed color to the pull-down header's spinner.
        aBookCommentMaterialHeader.setColorSchemeColors(aa);
        aBookCommentRefresh.setOnRefreshListener(this); // 刷新
        aBookCommentRefresh.setOnLoadMoreListener(this); // 加载
        ybTokenService=new YbTokenService();
        // initData must run before initBookCommentAdapter, because the adapter is built over
        // listComment. It must also run before the first fetch, because it sets rankType 3, page 1
        // and size 10.
        initData();
       initBookCommentAdapter();//书评评论适配器
        mPresenter.RBUserInfo();//用户信息
        mPresenter.AppCommentList(bookIds,null,String.valueOf(rankType),String.valueOf(pageNo),String.valueOf(pageSize),topCommentId);  //获取数据
    }

    private void initData() {
        listComment=new ArrayList<>();
        rankType=3;
        pageNo=1;
        pageSize=10;
        topCommentId=null;
    }

    public void  initView(){
        // Runs on every list response, including later pages, so the header always reflects the
        // most recent response.
        aBookComment_Txt_Tittle.setText(appCommentListBeans.getData().getBookName());
        aBookComment_Txt_BookName.setText(appCommentListBeans.getData().getBookName());
        aBookComment_Txt_BookUser.setText(appCommentListBeans.getData().getAuthorName());
        // For example, a commentNum of 12 displays as "书评 12".
        aBookComment_Txt_BookCommentNum.setText("书评 "+appCommentListBeans.getData().getCommentNum());
        // Rounds the cover image's corners by 5 pixels and falls back to the placeholder mipmap if
        // the load fails.
        Glide.with(BookCommentActivity.this).load(appCommentListBeans.getData().getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(5)).error(R.mipmap.font_zhanwei)).into(aBookComment_Img_BookFont);
    }

    //书评评论适配器
    public void initBookCommentAdapter(){
        adapter=new BookCommentAdapter(R.layout.item_bookcomment_layout,listComment,this);
        adapter.setOnItemChildClickListener(this);
        aBookComment_Recycle_Comment.setLayoutManager(new LinearLayoutManager(BookCommentActivity.this) {
            @Override
            public boolean canScrollVertically() {
                // Returning false stops the RecyclerView from scrolling vertically on its own.
                return false;
            }
        });
        aBookComment_Recycle_Comment.setAdapter(adapter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes listComment directly. This works because the adapter shows the same
        // list in the same order.
        if(view.getId()==R.id.iBookComment_Layout_All){  //点击书评回复条目跳转到书评详情页面 bookIds  nextOid
            ARouter.getInstance()
                    .build("/home/bookcommentdetail")
                    .withString("nextOid", listComment.get(position).getOid())
                    .withString("bookIds", String.valueOf(bookIds))
                    .withString("thumbNum", String.valueOf(listComment.get(position).getThumbNum()))
                    .withString("isThumb", String.valueOf(listComment.get(position).getIsThumb()))
                    .withString("commentId", String.valueOf(listComment.get(position).getCommentId()))
                    .navigation();
        }else  if(view.getId()==R.id.iBookComment_layout_CommentLike){//点赞
            // A successful toggle reaches AddOrDeleteThumbReturn, which reloads the list from page
            // 1 so the thumb counts update.
            mPresenter.AddOrDeleteThumb("1",String.valueOf(listComment.get(position).getCommentId()));
        }else  if(view.getId()==R.id.iBookComment_layout_CommentNum){//跳转到写书评页面
            if(TokenManager.getInstance().isLogin()) { //登录状态去书评回复页面
                ARouter.getInstance()
                        .build("/home/commentbook")
                        .withString("bookIds", String.valueOf(bookIds))
                        .withString("WriteTag", "CommentBookActivity")
                        .withString("commentId", String.valueOf(listComment.get(position).getCommentId()))
                        .navigation();
            }else{
                TokenManager.getInstance().goLogin();
            }
        }else  if(view.getId()==R.id.iBookComment_Layout_More){//三点弹框
            // The oid of the comment decides which popup appears: the delete popup for the user's
            // own comment, the report popup otherwise.
            if(UserManager.getInstance().isSelf(listComment.get(position).getOid())) {//是自己的评论
                if(bookCommentDelete_pop!=null){
                    // Any exception thrown while dismissing the previous dialog is swallowed, so
                    // the new dialog is still shown.
                    try {
                        bookCommentDelete_pop.dismiss();
                        bookCommentDelete_pop = null;
                    } catch (Exception e) {
                    }
                }
                bookCommentDelete_pop = new BookCommentDelete2_Pop(this,String.valueOf(listComment.get(position).getCommentId()));  //弹出删除弹框
                bookCommentDelete_pop.show(this.getSupportFragmentManager(), "pro");
            }else{//不是自己的评论
                if(bookCommentReport_pop!=null){
                    try {
                        bookCommentReport_pop.dismiss();
                        bookCommentReport_pop = null;
                    } catch (Exception e) {
                    }
                }
                // The popup receives the row position rather than a commentId.
                // clickBookCommentReportPopSure later turns a position back into a commentId
                // through listComment.
                bookCommentReport_pop = new BookCommentReport_Pop(this, "BookCommentActivity",position);
                bookCommentReport_pop.show(this.getSupportFragmentManager(), "pro");
            }
        }
    }

    @OnClick(R.id.aBookComment_Img_Back) //返回
    public void aBookComment_Img_Back(){
        finish();
    }

    @OnClick(R.id.aBookComment_Layout_Write) //写评论
    public void aBookComment_Layout_Write(){
        // Unlike a row's reply tap, this navigation sends no commentId.
        if(TokenManager.getInstance().isLogin()) { //登录状态去书评回复页面
            ARouter.getInstance()
                    .build("/home/commentbook")
                    .withString("bookIds", String.valueOf(bookIds))
                    .withString("WriteTag", "CommentBookActivity")
                    .navigation();
        }else{
            TokenManager.getInstance().goLogin();
        }
    }

    @OnClick(R.id.aBookComment_Layout_WriteTabLeft)
    public void aBookComment_Layout_WriteTabLeft(){
        // Moving to the left tab restarts from page 1 with rankType 3. The page-1 response then
        // replaces the list instead of adding to it.
        rankType=3;
        pageNo=1;
        // Highlights the left tab and dims the right one, both by background and by text color.
        aBookComment_Layout_WriteTabLeft.setBackgroundDrawable(getResources().getDrawable(R.drawable.write_tab_light_left));
        aBookComment_Layout_WriteTabRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.write_tab_hide_right));
        aBookComment_Txt_WriteTabLeft.setTextColor(getResources().getColor(R.color.color_white));
        aBookComment_Txt_WriteTabRight.setTextColor(getResources().getColor(R.color.color_030303));

        mPresenter.AppCommentList(bookIds,null,String.valueOf(rankType),String.valueOf(pageNo),String.valueOf(pageSize),topCommentId);
    }

    @OnClick(R.id.aBookComment_Layout_WriteTabRight)
    public void aBookComment_Layout_WriteTabRight(){
        // Moving to the right tab restarts from page 1 with rankType 2.
        rankType=2;
        pageNo=1;
        aBookComment_Layout_WriteTabLeft.setBackgroundDrawable(getResources().getDrawable(R.mipmap.write_tab_hide_left));
        aBookComment_Layout_WriteTabRight.setBackgroundDrawable(getResources().getDrawable(R.drawable.write_tab_light_right));
        aBookComment_Txt_WriteTabLeft.setTextColor(getResources().getColor(R.color.color_030303));
        aBookComment_Txt_WriteTabRight.setTextColor(getResources().getColor(R.color.color_white));

        mPresenter.AppCommentList(bookIds,null,String.valueOf(rankType),String.valueOf(pageNo),String.valueOf(pageSize),topCommentId);
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {//刷新
        // Resetting to page 1 makes AppCommentListReturn clear listComment before adding the new
        // results.
        pageNo=1;
        mPresenter.AppCommentList(bookIds,null,String.valueOf(rankType),String.valueOf(pageNo),String.valueOf(pageSize),topCommentId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {//加载
        // pageNo is incremented before the request is made, for example from 2 to 3. If the
        // request fails, AppCommentListOnerrowReturn steps it back.
        pageNo++;
        mPresenter.AppCommentList(bookIds,null,String.valueOf(rankType),String.valueOf(pageNo),String.valueOf(pageSize),topCommentId);
    }

    @Override
    public void userInfoReturn(ServerResult<UserResult> beans) { //获取我的信息成功
    }

    //删除评论
    public void clickItemCommentDelete(String data) {  //data删除评论id
        // data is the id of the comment to delete. A successful delete reaches
        // AddOrDeleteCommentReturn, which reloads from page 1.
        mPresenter.AddOrDeleteComment(bookIds,data,"1","");
    }
    public void clickBookCommentReportPopSure(int position) {
        try {
            if(report_pop!=null){
                report_pop.dismiss();
                report_pop=null;
            }
        }catch (Exception e){

        }
        // Builds the report popup from the commentId at the given position in listComment.
        report_pop=new Report2_Pop(BookCommentActivity.this,String.valueOf(listComment.get(position).getCommentId()));
        report_pop.show(this.getSupportFragmentManager(),"pro");
    }

    //举报弹框确定按钮
    public void checkReport(String data,String dataOid) {
        Log.e("checkReport","...........");
        // The presenter receives dataOid first and data second, the reverse of this method's
        // parameter order.
        mPresenter.AddCommengReport(dataOid,data);  //举报评论
    }

    @Override
    public void AddOrDeleteCommentReturn(RbSuccessBean beans) {
        // After a delete, the list is reloaded from page 1 so the removed comment disappears.
        pageNo = 1;
        ToastUtils.showShort("删除成功");
        mPresenter.AppCommentList(bookIds,null,String.valueOf(rankType),String.valueOf(pageNo),String.valueOf(pageSize),topCommentId);
    }

    @Override
    public void AddOrDeleteCommentOnerrowReturn() {
        ToastUtils.showShort("删除失败");
    }

    @Override
    public void AppCommentListReturn(AppCommentListBean beans) { //获取书评列表信息成功
        appCommentListBeans=beans;
       initView();
        // Page 1 replaces the list, and later pages add to it. For example, a first page of 10
        // gives 10 rows, a page 2 with 4 entries gives 14, and an empty page 3 leaves 14, shows
        // the end footer and disables load-more.
        if(pageNo==1){
            listComment.clear();
        }
        listComment.addAll(beans.getData().getBookCommentList());
        if(listComment.size()!=0){
            noHaveDate_Layout.setVisibility(View.GONE);
            if(beans.getData().getBookCommentList().size()!=0) {
                consulant_bottonNo.setVisibility(View.GONE);
                aBookCommentRefresh.setEnableLoadMore(true);
            }else{
                consulant_bottonNo.setVisibility(View.VISIBLE);
                aBookCommentRefresh.setEnableLoadMore(false);
            }
        }else{
            // An empty combined list shows the empty-state layout in place of the end footer.
            consulant_bottonNo.setVisibility(View.GONE);
            noHaveDate_Layout.setVisibility(View.VISIBLE);
            aBookCommentRefresh.setEnableLoadMore(false);
        }
        // Both indicators are stopped whichever one started the request, so a single handler
        // covers refresh and load-more.
        adapter.notifyDataSetChanged();
        aBookCommentRefresh.finishRefresh();
        aBookCommentRefresh.finishLoadMore();
    }

    @Override
    public void AppCommentListOnerrowReturn() {
        // On failure the indicators stop and a failed load-more steps pageNo back. The list keeps
        // its values.
        if(pageNo>1){
            // For example, if page 3 fails, pageNo returns to 2 and the next load-more asks for
            // page 3 again. A failure on page 1 leaves pageNo at 1.
            pageNo--;
        }
        aBookCommentRefresh.finishRefresh();
        aBookCommentRefresh.finishLoadMore();
    }

    @Override
    public void AddOrDeleteThumbReturn(RbSuccessBean beans) {  //添加或删除点赞成功  刷新
        // The list is reloaded from page 1 after a thumb toggle so the counts and thumb states
        // come from the server.
        pageNo = 1;
        mPresenter.AppCommentList(bookIds,null,String.valueOf(rankType),String.valueOf(pageNo),String.valueOf(pageSize),topCommentId);
    }

    @Override
    public void AddOrDeleteThumbOnerrowReturn() {  //添加或删除点赞失败
    }

    @Override
    public void AddCommengReportReturn(RbSuccessBean beans) {  //我要举报书评评论成功
        ToastUtils.showShort("举报成功,系统将会核实处理");
    }

    @Override
    public void AddCommengReportOnerrowReturn() { //我要举报书评评论失败
        ToastUtils.showShort("举报失败");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens an analytics page session that onPause closes with the same page name.
        MobclickAgent.onPageStart("Reviewthelistpage");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Reviewthelistpage");
    }
}
