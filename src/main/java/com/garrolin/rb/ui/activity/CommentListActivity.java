/*
 * Screen showing a book's header (cover, title, author) above a list of its comments. afterViews
 * creates an empty comment list and then fills the header views from the book fields, loading the
 * cover with Glide.
 */
package com.garrolin.rb.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garrolin.rb.R;
import com.garrolin.rb.iview.CommentListIView;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.presenter.CommentListPresenter;
import com.garrolin.rb.service.bean.AppCommentListBean;

import java.util.ArrayList;
import java.util.List;

public class CommentListActivity extends BaseMvpActivity<CommentListPresenter> implements CommentListIView {

    /**
     * initView copies these values into the header views; bookImg is the source Glide loads.
     */
    String bookId;
    String bookImg;
    String bookName;
    String bookAuthor;
    @BindView(R.id.aCommentList_Recycle_Comment)
    RecyclerView aCommentList_Recycle_Comment;//评论列表
    @BindView(R.id.aCommentList_Img_BookImg)
    ImageView aCommentList_Img_BookImg;//书籍图片
    @BindView(R.id.aCommentList_Txt_BookName)
    TextView aCommentList_Txt_BookName;//书籍名
    @BindView(R.id.aCommentList_Txt_Author)
    TextView aCommentList_Txt_Author;//书籍作者名
    @BindView(R.id.aCommentList_Txt_BookCommentNum)
    TextView aCommentList_Txt_BookCommentNum;//书籍评论总数


    /**
     * Created empty by initData.
     */
    List<AppCommentListBean.DataBean.BookCommentListBean> listComment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    public void afterViews() {
        // initData runs before initView, so the list exists before any view setup that might use
        // it.
        initData();
        initView();

    }

    private void initData() {
        listComment = new ArrayList<>();
    }

    private void initView() {
        aCommentList_Txt_BookName.setText(bookName);
        aCommentList_Txt_Author.setText(bookAuthor);
        // Loads the cover with corners rounded to a radius of 5 pixels and shows the placeholder
        // image if the load fails.
        Glide.with(this).load(bookImg).apply(RequestOptions.bitmapTransform(new RoundedCorners(5)).error(R.mipmap.font_zhanwei)).into(aCommentList_Img_BookImg);
    }


}
