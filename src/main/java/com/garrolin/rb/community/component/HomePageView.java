/*
 * Profile header. setUser stores a UserPage in mUserPage and fills the bound views from it;
 * setSelf chooses between the edit link and the follow button. setFollow writes the follow flag
 * back into the stored page and redraws the follow button. Clicks either navigate with ARouter to
 * the fans, follow or edit pages, or report the current follow state to OnFollowListener. Every
 * action depends on mUserPage, which stays null until setUser runs.
 */
package com.garrolin.rb.community.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.UserPage;
import com.garrolin.rb.component.HeaderView;
import com.garrolin.rb.component.MyImageView;
import com.garrolin.rb.component.user.SmallGender;
import com.garrolin.rb.component.user.SmallLevel;
import com.garrolin.rb.component.user.SmallVip;
import com.garrolin.rb.libbase.ui.view.BaseView;

public class HomePageView extends BaseView {

    @BindView(R.id.iv_bg)
    MyImageView ivBg;
    @BindView(R.id.iv_head)
    HeaderView ivHead;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.view_follow)
    TinyFollowButton viewFollow;
    @BindView(R.id.viewGender)
    SmallGender viewGender;
    @BindView(R.id.viewVip)
    SmallVip viewVip;
    @BindView(R.id.viewLevel)
    SmallLevel viewLevel;
    @BindView(R.id.ll_extra)
    LinearLayout llExtra;
    @BindView(R.id.viewUserTag)
    UserTagView viewUserTag;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;

    public HomePageView(Context context) {
        this(context, null);
    }

    public HomePageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomePageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The last page passed to setUser. It is stored even when the views are not bound yet, so
     * later clicks and setFollow can still use it.
     */
    private UserPage mUserPage;

    /**
     * true shows the edit link and hides the follow button; false does the reverse.
     */
    public void setSelf(boolean self) {
        // A null tvEdit means the views are not bound yet, and then nothing changes.
        if (tvEdit == null) return;
        if (self) {
            tvEdit.setVisibility(VISIBLE);
            viewFollow.setVisibility(GONE);
        } else {
            tvEdit.setVisibility(GONE);
            viewFollow.setVisibility(VISIBLE);
        }
    }

    public void setUser(UserPage user) {
        this.mUserPage = user;
        if (tvEdit == null) return;
        // With an empty background URL, ivBg keeps its current image. Otherwise the default
        // homepage drawable is shown until Glide finishes loading.
        if (!TextUtils.isEmpty(user.getBackground())) {
            Glide.with(this)
                    .load(user.getBackground())
                    .placeholder(R.drawable.icon_homepage_default)
                    .into(ivBg);
        }
        tvName.setText(user.getNickName());
        tvFans.setText(String.valueOf(user.getFansNum()));
        tvFollow.setText(String.valueOf(user.getAttNum()));
        // Empty notes fall back to a fixed "nothing left here" message.
        tvIntro.setText(TextUtils.isEmpty(user.getNotes()) ? "这个人很懒，什么都没留下~" : user.getNotes());
        ivHead.setUrl(user.getImgUrl(), user.getFrame(), String.valueOf(user.getCmUserId()), false, user.isAuthor());
        viewGender.setGender(user.getSex());
        viewVip.setVip(user.getVipLevelCode());
        viewLevel.setLevel(user.getReaderLevelCode());
        viewFollow.setFollow(user);
        // Banned users have the whole extra row hidden; everyone else sees it.
        llExtra.setVisibility(user.isBan() ?  GONE : VISIBLE);
        viewUserTag.setBlogType(user.getUserRole());
    }

    /**
     * mUserPage is dereferenced without a check, so this must be called only after setUser. It
     * stores "1" for followed and "0" otherwise, then redraws viewFollow from the updated page.
     */
    public void setFollow(boolean follow) {
        if (follow) {
            mUserPage.setIsAtt("1");
        } else {
            mUserPage.setIsAtt("0");
        }
        viewFollow.setFollow(mUserPage);
    }


    private OnFollowListener onFollowListener;

    public void setOnFollowListener(OnFollowListener onFollowListener) {
        this.onFollowListener = onFollowListener;
    }

    @OnClick({R.id.tv_edit, R.id.view_follow, R.id.ll_follow, R.id.ll_fans})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fans:
                if (mUserPage != null) {
                    // A user id of 0 is treated as no user, and no navigation happens; returning
                    // here has the same effect as breaking.
                    if (mUserPage.getCmUserId() == 0) return;
                    ARouter.getInstance().build("/home/community_fans")
                            .withInt("user_id", mUserPage.getCmUserId()).navigation();
                }
                break;
            case R.id.ll_follow:
                if (mUserPage != null) {
                    if (mUserPage.getCmUserId() == 0) return;
                    ARouter.getInstance().build("/home/community_follow")
                            .withInt("user_id", mUserPage.getCmUserId()).navigation();
                }
                break;
            case R.id.tv_edit:
                // The edit page opens without parameters, and only once a user has been set.
                if (mUserPage == null) return;
                ARouter.getInstance().build("/home/activity_home_edit").navigation();
                break;
            case R.id.view_follow:
                // Reports the follow state from before the click; the view does not change its own
                // follow display here, which only happens through setFollow.
                if (onFollowListener != null && mUserPage != null)
                    onFollowListener.onFollow(mUserPage.isFollow());
                break;
            default:
                break;
        }
    }

    /**
     * Callback that receives the current follow state when the follow button in the header is
     * clicked.
     */
    public interface OnFollowListener {
        void onFollow(boolean follow);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_page;
    }
}
