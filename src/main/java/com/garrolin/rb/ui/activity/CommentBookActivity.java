/*
 * Bottom-sheet style screen where the user types a comment on a book and sends it through the
 * presenter. afterViews creates the presenter, links it back to this view, and installs a
 * character counter and a send handler. Sending checks the text and WriteTag, then calls
 * AddOrDeleteComment with the book id and optional comment id. A success callback shows a toast
 * and closes the screen, and an error callback leaves it open.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.iview.ComentBookIView;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libbase.utils.LimitOnClickListener;
import com.garrolin.rb.presenter.CommentBookPresenter;

/**
 * ARouter opens this screen through this path.
 */
@Route(path = "/home/commentbook")
public class CommentBookActivity extends BaseMvpActivity<CommentBookPresenter> implements ComentBookIView {
    @BindView(R.id.aCommentBook_Edt_Comment)
    EditText aCommentBook_Edt_Comment;//评论内容
    @BindView(R.id.aCommentBook_Txt_NowSize)
    TextView aCommentBook_Txt_NowSize;//评论字数
    @BindView(R.id.aCommentBook_Txt_Send)
    TextView aCommentBook_Txt_Send;//发送评论


    /**
     * Holds the last text passed to sendTxt, which is the value sent to the presenter.
     */
    String commentContent;//评论内容
    /**
     * These fields are marked for ARouter to fill from the extras of the route that opened the
     * screen; sendTxt does nothing while WriteTag is null.
     */
    @Autowired
    String bookIds;
    @Autowired
    String commentId;
    @Autowired
    String WriteTag;


    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_book;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The transition is set before super.onCreate so the screen slides in from the bottom.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is set after super.finish so the close slides out to the bottom instead
        // of using the default animation.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    public void afterViews() {
        // The presenter and its back reference are set before listeners exist, so a send tap
        // always finds mPresenter ready.
        mPresenter = new CommentBookPresenter(this);
        mPresenter.mView = this;
        initListener();

    }


    private void initListener() {
        aCommentBook_Edt_Comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the full text length, not the change size: typing a fourth character into
                // "abc" displays "4".
                aCommentBook_Txt_NowSize.setText(String.valueOf(s.toString().length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        aCommentBook_Txt_Send.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View view) {
                // Only an exactly empty string is rejected here; text made only of spaces is
                // passed on to sendTxt.
                if (!aCommentBook_Edt_Comment.getText().toString().equals("")) {
                    sendTxt(aCommentBook_Edt_Comment.getText().toString());
                } else {
                    ToastUtils.showShort("评论不可以为空");

                }
            }
        });
    }


    @OnClick(R.id.aCommentBook_Img_Back)
    public void aCommentBook_Img_Back() {
        finish();
    }


    public void sendTxt(String txt) {
        // Returns without a toast or a request when the text is empty or no WriteTag was supplied.
        if (txt.equals("") || WriteTag == null) {
            return;
        }
        Log.e("zzzzz", "22222...." + WriteTag);
        commentContent = txt;
        //评论书籍
        if (WriteTag.equals("CommentBookActivity")) {
            if (commentId == null) {
                mPresenter.AddOrDeleteComment(bookIds, null, "0", commentContent);
            } else {
                mPresenter.AddOrDeleteComment(bookIds, commentId, "0", commentContent);
            }
        }
        else if (WriteTag.equals("BoolDetailActivity")) {
            Log.e("zzzzz", "11111");
            if (commentId == null) {
                mPresenter.AddOrDeleteComment(bookIds, null, "0", commentContent);
            } else {
                Log.e("zzzzz", "11111");
                mPresenter.AddOrDeleteComment(bookIds, commentId, "0", commentContent);
            }
        }


    }


    /**
     * Runs after a successful request: shows a confirmation and closes the screen, so the exit
     * animation in finish plays.
     */
    @Override
    public void AddOrDeleteCommentReturn(RbSuccessBean rbSuccessBean) {
        ToastUtils.showShort("评论成功");
        finish();
    }

    /**
     * Leaves the screen open with the typed text on failure so the user can send again.
     */
    @Override
    public void AddOrDeleteCommentOnerrowReturn() {
    }
}
