/*
 * Shows one book comment at the top of the screen, with a paged list of replies below it that can
 * be sorted by time or by heat. afterViews builds the presenter, wires pull-to-refresh and
 * load-more, then asks the presenter for the logged-in user and for page 1. The presenter answers
 * through the *Return callbacks, which fill the header, replace or extend listComment, and update
 * the adapter. The shared fields pageNo, rankType, actionTag and ThumbTag must be set before each
 * request, because the callbacks read them to choose what happens next: reload, close the screen,
 * or show a toast.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.garrolin.rb.adapter.BookCommentDeliteAdapter;
import com.garrolin.rb.iview.BookComentDetailIView;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.presenter.BookCommentDetailPresenter;
import com.garrolin.rb.server.entity.UserResult;
import com.garrolin.rb.service.bean.AppCommentListBean;
import com.garrolin.rb.ui.dialog.InputTextMsgDialog;
import com.garrolin.rb.ui.pop.BookCommentDelete3_Pop;
import com.garrolin.rb.ui.pop.BookCommentDelete_Pop;
import com.garrolin.rb.ui.pop.Report_Pop;
import com.garrolin.rb.util.SoftKeyBoardListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/bookcommentdetail")
public class BookCommentDetailActivity extends BaseMvpActivity<BookCommentDetailPresenter> implements BookComentDetailIView, BaseQuickAdapter.OnItemChildClickListener,OnRefreshListener,OnLoadMoreListener {

    /**
     * Compared with the logged-in user's oid in userInfoReturn and aBookCommentDetail_Txt_Delete
     * to decide whether the top comment offers delete or report. It must be non-null by the time
     * those run.
     */
    @Autowired
    String nextOid;
    @BindView(R.id.aBookCommentDetail_Edt_WriteComment)
    TextView aBookCommentDetail_Edt_WriteComment;       //评论书籍
    @BindView(R.id.aBookCommentDetailRefresh)
    SmartRefreshLayout aBookCommentDetailRefresh;
    @BindView(R.id.aBookCommentDetailMaterialHeader)
    MaterialHeader aBookCommentDetailMaterialHeader;
    @BindView(R.id.aBookCommentDetail_Img_WorkHead)
    ImageView aBookCommentDetail_Img_WorkHead;     //评论人头像
    @BindView(R.id.aBookCommentDetail_Img_BookFont)
    ImageView aBookCommentDetail_Img_BookFont;      //书籍封面
    @BindView(R.id.aBookCommentDetail_Txt_BookWorkName)
    TextView aBookCommentDetail_Txt_BookWorkName;      //作者
    @BindView(R.id.aBookCommentDetail_Txt_BookName)
    TextView aBookCommentDetail_Txt_BookName;   //书籍名字
    @BindView(R.id.aBookCommentDetail_Txt_WorkName)
    TextView aBookCommentDetail_Txt_WorkName;        //评论人名字
    @BindView(R.id.aBookCommentDetail_Txt_Time)
    TextView aBookCommentDetail_Txt_Time;       //评论时间
    @BindView(R.id.aBookCommentDetail_Txt_BookCommentNum)
    TextView aBookCommentDetail_Txt_BookCommentNum; //评论下面的评论数目
    @BindView(R.id.aBookCommentDetail_Layout_WriteComment)
    RelativeLayout aBookCommentDetail_Layout_WriteComment;
    @BindView(R.id.aBookCommentDetail_Recycle_Comment)
    RecyclerView aBookCommentDetail_Recycle_Comment;
    @BindView(R.id.aBookCommentDetail_Layout_Send)
    RelativeLayout aBookCommentDetail_Layout_Send;
    @BindView(R.id.aBookCommentDetail_Txt_Contxt)
    TextView aBookCommentDetail_Txt_Contxt;
    @BindView(R.id.consulant_bottonNo)
    LinearLayout consulant_bottonNo;
    @BindView(R.id.noHaveDate_Layout)
    RelativeLayout noHaveDate_Layout;
    @BindView(R.id.aBookCommentDetail_Layout_WriteTabLeft)
    RelativeLayout aBookCommentDetail_Layout_WriteTabLeft;
    @BindView(R.id.aBookCommentDetail_Txt_WriteTabLeft)
    TextView aBookCommentDetail_Txt_WriteTabLeft;
    @BindView(R.id.aBookCommentDetail_Layout_WriteTabRight)
    RelativeLayout aBookCommentDetail_Layout_WriteTabRight;
    @BindView(R.id.aBookCommentDetail_Txt_WriteTabRight)
    TextView aBookCommentDetail_Txt_WriteTabRight;
    @BindView(R.id.aBookCommentDetail_Layout_CommentList)
    RelativeLayout aBookCommentDetail_Layout_CommentList;
    /**
     * Sent with every list, post and delete request.
     */
    @Autowired
    String bookIds;
    //点赞需要的相关数据
    @Autowired
    String commentId;
    @Autowired
    String thumbNum;
    @Autowired
    String isThumb;
    @BindView(R.id.aBookCommentDetail_Txt_Delete)
    TextView aBookCommentDetail_Txt_Delete;
    /**
     * Passed as the last argument of every AppCommentList request.
     */
    @Autowired
    String topCommentId;

    /**
     * Built on demand by initInputTextMsgDialog and set back to null by dismissInputDialog, so
     * each opening uses a new dialog.
     */
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Its keyboard-hide callback closes and discards the input dialog.
     */
    private SoftKeyBoardListener mKeyBoardListener;
    private int offsetY;

    //拿到用户信息
    ServerResult<UserResult> rbUserInfoBean;
    //拿到评论列表
    AppCommentListBean appCommentListBeans;
    //拿到评论列表
    List<AppCommentListBean.DataBean.BookCommentListBean> listComment;
    /**
     * Shares the listComment object. AppCommentListReturn changes that list in place and then
     * calls notifyDataSetChanged, so listComment must never be replaced with a new list.
     */
    BookCommentDeliteAdapter adapter;
    GradientDrawable gd;
    int colorBg;
    //评论详情个人评论中使用到的数据,分别是评论的对应着的id，评论者的名字，评论内容

    String commentIds;
    /**
     * Together with commentIds, holds the reply row picked in onItemChildClick. A null commentIds
     * makes sendTxt post under the top comment's commentId instead. sendTxt clears all three
     * fields after posting.
     */
    String commentUserName;
    String commentContent;

    /**
     * One-based page number. It is reset to 1 before each full reload, so AppCommentListReturn
     * clears the list. onLoadMore raises it, and a failed load lowers it again.
     */
    int pageNo;
    int pageSize;
    /**
     * 3 sorts by time (the left tab, and the default) and 2 sorts by heat (the right tab). It is
     * sent to the server as a string.
     */
    int rankType;

    //用来标记点赞接口返回参数，1为正常点赞，2为取消点赞，3为评论点赞，4为评论取消点赞
    int ThumbTag;

    //整体评论的删除界面
    BookCommentDelete_Pop bookCommentDelete_pop;
    //评论单个的删除界面
    BookCommentDelete3_Pop bookCommentDelete3_pop;
    //举报界面
    Report_Pop report_pop;
    //删除成功后的回调业务 .0评论采纳1用户删除评论.2用户删除自己的评论。3用户举报评论。4调整评论接口。5发布评论
    //标记自评论删除的标记，以后修改的话，最好修改这一个
    int actionTag;
    YbTokenService ybTokenService;



    @Override
    public void afterViews() {

        // The presenter is created first, because every later step and listener calls mPresenter.
        // initData must also run before initBookCommentAdapter, since the adapter is handed
        // listComment.
        mPresenter = new BookCommentDetailPresenter(this);
        mPresenter.mView = this;
        //刷新界面的颜色
        int color = Color.parseColor("#EB6EA5");
        // Tints the pull-down header's spinner with this pink.
        aBookCommentDetailMaterialHeader.setColorSchemeColors(color);
        aBookCommentDetailRefresh.setOnRefreshListener(this);
        aBookCommentDetailRefresh.setOnLoadMoreListener(this);
        ybTokenService = new YbTokenService();
        //初始化数据
        initData();

        //初始化监听，用于底部文本框弹出接口
        initListener();

        //评论详情的评论adapter
        initBookCommentAdapter();

        //有用户登陆返回登陆用户的信息
        mPresenter.RBUserInfo();

        //评论详情的列表
        mPresenter.AppCommentList(bookIds, commentId, String.valueOf(rankType), String.valueOf(pageNo), String.valueOf(pageSize), topCommentId);
    }




    /**
     * Sets the defaults for the first request: time order, page 1, 10 rows per page, and no reply
     * target.
     */
    private void initData() {

        listComment = new ArrayList<>();
        rankType = 3;
        pageNo = 1;
        pageSize = 10;

        commentIds = null;
        commentUserName = null;
        commentContent = null;

        // Throws ClassCastException if the send layout's background is not a GradientDrawable.
        gd = (GradientDrawable) aBookCommentDetail_Layout_Send.getBackground();
    }

    //书籍评论列表顶部
    public void initView() {
        // Runs on every list response, load-more pages included, so the header is refilled from
        // the latest response each time. It requires getData() to be non-null.
        aBookCommentDetail_Txt_WorkName.setText(appCommentListBeans.getData().getNickName());
        aBookCommentDetail_Txt_Contxt.setText(appCommentListBeans.getData().getCommentContent());
        // Both images get 5-pixel rounded corners and fall back to the font_zhanwei image if
        // loading fails.
        Glide.with(this).load(appCommentListBeans.getData().getUserImgUrl()).
                apply(RequestOptions.bitmapTransform(new RoundedCorners(5)).
                        error(R.mipmap.font_zhanwei)).into(aBookCommentDetail_Img_WorkHead);
        Glide.with(this).load(appCommentListBeans.getData().getImgUrl()).
                apply(RequestOptions.bitmapTransform(new RoundedCorners(5)).
                        error(R.mipmap.font_zhanwei)).into(aBookCommentDetail_Img_BookFont);
        aBookCommentDetail_Txt_BookName.setText(appCommentListBeans.getData().getBookName());
        aBookCommentDetail_Txt_BookWorkName.setText(appCommentListBeans.getData().getAuthorName());
        aBookCommentDetail_Txt_Time.setText(appCommentListBeans.getData().getCreateTime());
        // Prefixes the count with 回复. For example, a reply count of 12 shows as "回复 12".
        aBookCommentDetail_Txt_BookCommentNum.setText("回复 " + appCommentListBeans.getData().getReplyNum());

    }

    //评论详情的评论adapter
    public void initBookCommentAdapter() {
        // The adapter receives this activity along with the row layout and the shared list.
        adapter = new BookCommentDeliteAdapter(R.layout.item_bookcommentdetail_layout, listComment,this);
        adapter.setOnItemChildClickListener(this);
        //列表自身不纵向滚动
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        aBookCommentDetail_Recycle_Comment.setLayoutManager(linearLayoutManager);
        aBookCommentDetail_Recycle_Comment.setAdapter(adapter);
    }

    /**
     * 评论弹窗启动监听
     */
    private void initListener() {
        // Only the hide event is acted on. Showing the keyboard changes nothing.
        mKeyBoardListener = new SoftKeyBoardListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardHide(int height) {
                dismissInputDialog();
            }

            @Override
            public void keyBoardShow(int height) {

            }
        });
    }


    /**
     * Dispatches on which child view of a reply row was tapped. position indexes listComment
     * directly, because the adapter shows that list unchanged.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //显示评论的评论,需要登录
        if (view.getId() == R.id.iBookCommentDetail_layout_CommentNum) {
            if (TokenManager.getInstance().isLogin()) {
                // Stores the tapped reply as the target, so the next sendTxt posts under it rather
                // than under the top comment.
                this.commentIds = String.valueOf(listComment.get(position).getCommentId());
                this.commentUserName = String.valueOf(listComment.get(position).getNickName());
                initInputTextMsgDialog(null);
            } else {
                TokenManager.getInstance().goLogin();
            }

            //点赞，或者取消点赞
        } else if (view.getId() == R.id.iBookCommentDetail_layout_CommentLike) {
            // ThumbTag is set before the request so that AddOrDeleteThumbReturn reloads page 1
            // when the answer arrives.
            ThumbTag = 1;
            mPresenter.AddOrDeleteThumb("1", String.valueOf(listComment.get(position).getCommentId()));

        } else if (view.getId() == R.id.iBookCommentDetail_Layout_More) {
            // Reads rbUserInfoBean, which is only set by userInfoReturn. Until the user info has
            // arrived, the item is treated as another user's.
            if (rbUserInfoBean != null && listComment.get(position).getOid().equals(rbUserInfoBean.getData().getCmUser().getOid())) {
                //评论详情中，他人删除评论需要先取消原先的窗口。
                try {
                    // Any earlier delete pop is dismissed and dropped first. Exceptions from
                    // dismissing are swallowed so a new pop can still open.
                    if (bookCommentDelete_pop != null) {
                        bookCommentDelete_pop.dismiss();
                        bookCommentDelete_pop = null;
                    }
                } catch (Exception e) {

                }
                //弹出删除界面.传入评论数据
                bookCommentDelete_pop = new BookCommentDelete_Pop(this, String.valueOf(listComment.get(position).getCommentId()));
                //0评论采纳1用户删除评论.2用户删除自己的评论。3用户举报评论。4调整评论接口。5发布评论
                actionTag = 2;
                // actionTag 2 makes a successful delete reload page 1 in AddOrDeleteCommentReturn
                // rather than close the screen.
                bookCommentDelete_pop.show(getSupportFragmentManager(), "pro");
            } else {
                //举报，先把原先的举报给取消
                try {
                    // Same pattern as the delete branch: an old report pop is dismissed, ignoring
                    // errors, before a new one is built.
                    if (report_pop != null) {
                        report_pop.dismiss();
                        report_pop = null;
                    }
                } catch (Exception e) {

                }
                //弹出举报界面，传入对应的commentId,
                report_pop = new Report_Pop(this, String.valueOf(listComment.get(position).getCommentId()));
                // No branch of AddOrDeleteCommentReturn acts on 3. The report's result comes back
                // through AddCommengReportReturn or AddCommengReportOnerrowReturn.
                actionTag = 3;
                report_pop.show(getSupportFragmentManager(), "pro");
            }

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 makes AppCommentListReturn replace the list instead of appending to it.
        pageNo = 1;
        mPresenter.AppCommentList(bookIds, commentId, String.valueOf(rankType), String.valueOf(pageNo), String.valueOf(pageSize), topCommentId);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request and lowered again by AppCommentListOnerrowReturn
        // if the request fails. For example, 2 becomes 3, then goes back to 2 on an error.
        pageNo++;
        mPresenter.AppCommentList(bookIds, commentId, String.valueOf(rankType), String.valueOf(pageNo), String.valueOf(pageSize), topCommentId);

    }

    @OnClick({
            R.id.aBookCommentDetail_Img_Back,//返回
    })
    public void aBookCommentDetail_Img_Back() {
        finish();
    }

    @OnClick({
            R.id.aBookCommentDetail_Layout_WriteTabLeft,//评论按时间
    })
    public void aBookCommentDetail_Layout_WriteTabLeft() {
        // Switching order restarts at page 1, so the rows in the old order are cleared when the
        // answer arrives.
        rankType = 3;
        pageNo = 1;
        // Lights the left tab and dims the right one. The text colours are swapped to match on the
        // next two lines.
        aBookCommentDetail_Layout_WriteTabLeft.setBackgroundDrawable(getResources().getDrawable(R.mipmap.write_tab_light_left));
        aBookCommentDetail_Layout_WriteTabRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.write_tab_hide_right));

        aBookCommentDetail_Txt_WriteTabLeft.setTextColor(getResources().getColor(R.color.color_white));
        aBookCommentDetail_Txt_WriteTabRight.setTextColor(getResources().getColor(R.color.color_030303));

        mPresenter.AppCommentList(bookIds, commentId, String.valueOf(rankType), String.valueOf(pageNo), String.valueOf(pageSize), topCommentId);
    }

    @OnClick({
            R.id.aBookCommentDetail_Layout_WriteTabRight,//评论按热度

    })
    public void aBookCommentDetail_Layout_WriteTabRight() {
        // Mirror of the left tab: heat order, page 1, right tab lit.
        rankType = 2;
        pageNo = 1;
        aBookCommentDetail_Layout_WriteTabLeft.setBackgroundDrawable(getResources().getDrawable(R.mipmap.write_tab_hide_left));
        aBookCommentDetail_Layout_WriteTabRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.write_tab_light_right));

        aBookCommentDetail_Txt_WriteTabLeft.setTextColor(getResources().getColor(R.color.color_030303));
        aBookCommentDetail_Txt_WriteTabRight.setTextColor(getResources().getColor(R.color.color_white));
        mPresenter.AppCommentList(bookIds, commentId, String.valueOf(rankType), String.valueOf(pageNo), String.valueOf(pageSize), topCommentId);
    }




    /**
     * 返回用户信息
     */
    @Override
    public void userInfoReturn(ServerResult<UserResult> rbUserInfoBean) {
        // Caches the user so the More and delete taps can compare owners. It then labels the top
        // comment's action: pink 删除 when nextOid equals the user's oid, grey 举报 otherwise.
        this.rbUserInfoBean = rbUserInfoBean;
        if (nextOid.equals(rbUserInfoBean.getData().getCmUser().getOid())) {
            aBookCommentDetail_Txt_Delete.setTextColor(getResources().getColor(R.color.color_EB6EA5));
            aBookCommentDetail_Txt_Delete.setText("删除");
        } else {
            aBookCommentDetail_Txt_Delete.setTextColor(getResources().getColor(R.color.color_7B7B7B));
            aBookCommentDetail_Txt_Delete.setText("举报");
        }
    }

    @Override
    public void AppCommentListReturn(AppCommentListBean appCommentListBeans) {
        // The whole response is kept, and the header is redrawn from it before the rows are
        // merged.
        this.appCommentListBeans = appCommentListBeans;
        initView();      //初始化最顶部的评论人，评论书籍
        // Page 1 replaces the rows. Later pages are appended.
        if (pageNo == 1) {
            listComment.clear();
        }
        listComment.addAll(appCommentListBeans.getData().getBookCommentList());
        //判断有没有评论
        if (listComment.size() != 0) {
            noHaveDate_Layout.setVisibility(View.GONE);
            //判断列表中有没有数值，没有数值不允许刷新
            if (appCommentListBeans.getData().getBookCommentList().size() != 0) {
                consulant_bottonNo.setVisibility(View.GONE);
                aBookCommentDetailRefresh.setEnableLoadMore(true);
            } else {
                consulant_bottonNo.setVisibility(View.VISIBLE);
                aBookCommentDetailRefresh.setEnableLoadMore(false);
            }

        } else {
            // With no rows at all, the empty view is shown, the footer is hidden and load-more is
            // switched off.
            consulant_bottonNo.setVisibility(View.GONE);
            noHaveDate_Layout.setVisibility(View.VISIBLE);
            aBookCommentDetailRefresh.setEnableLoadMore(false);
        }

        adapter.notifyDataSetChanged();
        // Both finish calls are made whichever gesture started the request, so neither spinner is
        // left running.
        aBookCommentDetailRefresh.finishRefresh();
        aBookCommentDetailRefresh.finishLoadMore();
    }


    @Override
    public void AppCommentListOnerrowReturn() {
        // Only a load-more page is stepped back. Page 1 stays at 1.
        if (pageNo > 1) {
            pageNo--;
        }
        aBookCommentDetailRefresh.finishRefresh();
        aBookCommentDetailRefresh.finishLoadMore();
    }

    @Override
    public void AddOrDeleteCommentReturn(RbSuccessBean rbSuccessBean) {
        //刷新用的内容
        pageNo = 1;
        //0评论采纳1用户删除评论.2用户删除自己的评论。3用户举报评论。4调整评论接口。5发布评论
        if (actionTag == 5) {
            // actionTag 5 means a reply was posted. The list reloads from page 1 so the new reply
            // shows.
            ToastUtils.showShort("发布成功");
            mPresenter.AppCommentList(bookIds, commentId, String.valueOf(rankType), String.valueOf(pageNo), String.valueOf(pageSize), topCommentId);
        } else if (actionTag == 1) {
            // actionTag 1 means the top comment itself was deleted, so the screen closes.
            ToastUtils.showShort("删除成功");
            finish();
        } else if (actionTag == 2) {
            // actionTag 2 means a reply was deleted, so the list reloads from page 1.
            ToastUtils.showShort("删除成功");
            mPresenter.AppCommentList(bookIds, commentId, String.valueOf(rankType), String.valueOf(pageNo), String.valueOf(pageSize), topCommentId);
        }
    }

    @Override
    public void AddOrDeleteCommentOnerrowReturn() {
        // Any tag other than 5 shows the delete-failure toast, including the report tag 3.
        ToastUtils.showShort(actionTag == 5 ? "发布失败" : "删除失败");
    }

    @Override
    public void AddOrDeleteThumbReturn(RbSuccessBean rbSuccessBean) {
        // Only ThumbTag 1 or 2 triggers a reload. In the code shown here, onItemChildClick only
        // ever sets it to 1.
        pageNo = 1;
        //点赞，1为正常点赞，2为取消点赞，3为评论点赞，4为评论取消点赞
        if (ThumbTag == 1) {
            mPresenter.AppCommentList(bookIds, commentId, String.valueOf(rankType), String.valueOf(pageNo), String.valueOf(pageSize), topCommentId);
        } else if (ThumbTag == 2) {
            mPresenter.AppCommentList(bookIds, commentId, String.valueOf(rankType), String.valueOf(pageNo), String.valueOf(pageSize), topCommentId);
        }
    }

    @Override
    public void AddOrDeleteThumbOnerrowReturn() {

    }


    @Override
    public void AddCommengReportReturn(RbSuccessBean rbSuccessBean) {
        // Fires after either report path, the top comment or a reply, succeeds.
        ToastUtils.showShort("举报成功,系统将会核实处理");

    }

    @Override
    public void AddCommengReportOnerrowReturn() {
        ToastUtils.showShort("举报失败");
    }

    @Override
    public int getLayoutId() {
        // The layout that the BindView fields above are resolved against.
        return R.layout.activity_book_comment_detail;
    }


    //发出评论文本框弹窗
    public void sendTxt(String text) {
        //如果点击的是发布按钮
        if (text!=null) {
            // A null text does nothing. Otherwise the text is posted with action "0": under
            // commentIds when a reply target is set, or under the top commentId when not. Both
            // paths set actionTag 5 first.
            commentContent = text;
            if (commentIds != null) {
                actionTag = 5;
                mPresenter.AddOrDeleteComment(bookIds, commentIds, "0", commentContent);
            } else {
                actionTag = 5;
                mPresenter.AddOrDeleteComment(bookIds, commentId, "0", commentContent);
            }

            // The target is cleared once the request is sent, so the next post goes to the top
            // comment unless a row is tapped again.
            commentIds = null;
            commentUserName = null;
            commentContent = null;
        }
    }



    //评论详情评论，跳转到评论文本框弹窗
    //这是textView的内部评论弹窗
    @OnClick({
            R.id.aBookCommentDetail_Layout_WriteComment,//写评论
    })
    public void aBookCommentDetail_Layout_WriteCommentBox() {
        // Clearing the target makes the following sendTxt post under the top comment.
        if (TokenManager.getInstance().isLogin()) {
            commentIds = null;
            commentUserName = null;
            //换一个弹窗,view用来获取顶部位置定位
            initInputTextMsgDialog(null);
        } else
            TokenManager.getInstance().goLogin();
    }

    //删除或者举报
    @OnClick({
            R.id.aBookCommentDetail_Txt_Delete,//删除自已的评论
    })
    public void aBookCommentDetail_Txt_Delete() {
        // The top comment's nextOid is matched against the logged-in user. Until
        // userInfoReturn has run, a tap reports.
        if (rbUserInfoBean != null && nextOid.equals(rbUserInfoBean.getData().getCmUser().getOid())) {
            //评论详情中删除自己的评论
            try {
                if (bookCommentDelete3_pop != null) {
                    bookCommentDelete3_pop.dismiss();
                    bookCommentDelete3_pop = null;
                }
            } catch (Exception e) {

            }
            // The pop gets the top comment's id. This branch leaves actionTag unchanged;
            // clickCommentDelete sets it to 1, which makes a successful delete close the screen.
            bookCommentDelete3_pop = new BookCommentDelete3_Pop(this, String.valueOf(commentId));
            bookCommentDelete3_pop.show(getSupportFragmentManager(), "pro");
        } else {
            //举报
            try {
                if (report_pop != null) {
                    report_pop.dismiss();
                    report_pop = null;
                }
            } catch (Exception e) {

            }
            report_pop = new Report_Pop(this, commentId);
            // Same tag as a reply report. The result arrives in AddCommengReportReturn.
            actionTag = 3;
            report_pop.show(getSupportFragmentManager(), "pro");
        }
    }


    //点击评论评论后的删除弹窗（这里dialog页面中只需要传递一个commentId，及可以了）
    public void clickItemCommentDelete(String commentId){
        // Leaves actionTag as it is, so the outcome in AddOrDeleteCommentReturn depends on the
        // last value set. That value is 2 when the row's delete pop was opened from
        // onItemChildClick.
        mPresenter.AddOrDeleteComment(bookIds, commentId, "1", "");
    }
    //点击评论本身的删除功能
    public void clickCommentDelete(String commentId){
        actionTag = 1;
        // Action "1" with empty content is the delete request. The tag is set first so that
        // success closes the screen.
        mPresenter.AddOrDeleteComment(bookIds, commentId, "1", "");
    }


    //举报评论以后，使用接口直接上传数据
    public void checkReport(String reportContent,String commentId){
        Log.e("checkReport","...........");
        // Sends the comment id and the report text. The answer comes back through
        // AddCommengReportReturn or AddCommengReportOnerrowReturn.
        mPresenter.AddCommengReport(commentId,reportContent);
    }



    /**评论相关
     * 显示底部弹窗
     */
    private void initInputTextMsgDialog(View view) {
        // Any existing dialog is discarded first, so every call shows a freshly built one.
        dismissInputDialog();
        if (view != null) {
            offsetY = view.getTop();
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog, this);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {

                @Override
                public void onTextSend(String msg) {
                }

                @Override
                public void dismiss() {
                }
            });

        }

        showInputTextMsgDialog();
    }

    /**
     * 销毁弹出框
     */
    private void dismissInputDialog() {
        // Does nothing when no dialog exists. Otherwise it dismisses the dialog if shown, cancels
        // it, and nulls the field so the next initInputTextMsgDialog builds a new one.
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    /**
     * 显示弹出框
     */
    private void showInputTextMsgDialog() {
        // Needs inputTextMsgDialog to be non-null, which initInputTextMsgDialog ensures just
        // before calling here.
        inputTextMsgDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported to MobclickAgent under the same page name as onPause, so every start is paired
        // with an end.
        MobclickAgent.onPageStart("Reviewthedetailspage");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Reviewthedetailspage");
    }

}
