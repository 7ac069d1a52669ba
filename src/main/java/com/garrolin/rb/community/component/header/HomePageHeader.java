/*
 * Header for a user's page that shows avatar, nickname, role tag and a follow button, all taken
 * from a UserPage. setUserPage fills the views and stores the page. setFollow and onClick later
 * read that stored page, so setUserPage must be called before them. A follow tap is only reported
 * to the OnFollowClickListener set by the owner. The button changes only when setFollow is called
 * back.
 */
package com.garrolin.rb.community.component.header;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.rb.R;
import com.garrolin.rb.community.component.TinyFollowButton;
import com.garrolin.rb.community.component.UserTagView;
import com.garrolin.rb.community.component.listener.OnFollowClickListener;
import com.garrolin.rb.community.server.entity.UserPage;
import com.garrolin.rb.component.HeaderView;
import com.garrolin.rb.libbase.ui.view.BaseView;
import com.garrolin.rb.util.manager.UserManager;

/**
 * 用户主页头部
 *
 */
public class HomePageHeader extends BaseView {

    @BindView(R.id.iv_head_bar)
    HeaderView ivHeadBar;
    @BindView(R.id.tv_name_bar)
    TextView tvNameBar;
    @BindView(R.id.viewFollowBar)
    TinyFollowButton viewFollowBar;
    @BindView(R.id.view_tag_header)
    UserTagView userTagView;
    /**
     * Page from the last setUserPage call. It is null before that call, and onClick checks for
     * this.
     */
    private UserPage mUserPage;
    private OnFollowClickListener onFollowClickListener;

    public void setOnFollowClickListener(OnFollowClickListener onFollowClickListener) {
        this.onFollowClickListener = onFollowClickListener;
    }

    public HomePageHeader(Context context) {
        this(context, null);
    }

    public HomePageHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomePageHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_home_page;
    }

    @Override
    protected void initView() {

    }

    public void setUserPage(UserPage userPage) {
        this.mUserPage = userPage;
        ivHeadBar.setUrl(mUserPage.getImgUrl(),mUserPage.getFrame(), String.valueOf(mUserPage.getCmUserId()), false,mUserPage.isAuthor());
        tvNameBar.setText(mUserPage.getNickName());
        // The numeric user id becomes text and is compared with the signed-in user's id, so a user
        // viewing their own page sees no follow button.
        if (TextUtils.equals(String.valueOf(userPage.getCmUserId()), UserManager.getInstance().getUserId())) {
            viewFollowBar.setVisibility(GONE);
        } else
            viewFollowBar.setVisibility(VISIBLE);
        // The follow state is pushed to the button whether it is shown or hidden.
        viewFollowBar.setFollow(userPage);
        userTagView.setBlogType(userPage.getUserRole());
    }

    /**
     * Writes "1" for followed and "0" otherwise into the stored page, then redraws the button from
     * it. It throws NullPointerException if setUserPage has not run yet.
     */
    public void setFollow(boolean isFollow) {
        if (isFollow) {
            mUserPage.setIsAtt("1");
        } else
            mUserPage.setIsAtt("0");
        viewFollowBar.setFollow(mUserPage);
    }

    /**
     * Passes an empty string and 0 instead of an id. Nothing happens unless both a listener and a
     * page have been set.
     */
    @OnClick({R.id.viewFollowBar})
    public void onClick() {
        if (onFollowClickListener!=null&&mUserPage!=null) {
            onFollowClickListener.onListenClick("",0);
        }
    }
}
