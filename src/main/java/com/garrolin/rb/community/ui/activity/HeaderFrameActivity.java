/*
 * Shows the avatar frames in a three-column grid, with a live preview and an apply button that
 * sets the chosen frame. The list starts with a local entry whose frame id is -1, meaning no
 * frame, followed by whatever the presenter returns in onListResult. initData requests the frames
 * and the user's page together, and either answer can arrive first. So both onListResult and
 * onUserPage try to select the frame the user currently wears by matching its URL, and whichever
 * runs second finds the other's data. selectedIndex, shared by the click, refresh and apply paths,
 * is the position that apply sends.
 */
package com.garrolin.rb.community.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.UserFrame;
import com.garrolin.rb.community.server.entity.UserPage;
import com.garrolin.rb.community.ui.adapter.FrameAdapter;
import com.garrolin.rb.community.ui.adapter.decoration.FrameDecoration;
import com.garrolin.rb.community.ui.contract.HeaderFrameContract;
import com.garrolin.rb.community.ui.presenter.HeaderFramePresenter;
import com.garrolin.rb.component.HeaderView;
import com.garrolin.rb.libbase.base.activity.BasePresenterActivity;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;
import com.garrolin.rb.util.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 头像框列表
 */
public class HeaderFrameActivity extends BasePresenterActivity<HeaderFramePresenter>
        implements HeaderFrameContract.IView, CancelAdapt {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.iv_head)
    HeaderView ivHead;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;

    private FrameAdapter mAdapter;
    /**
     * Reused for every result: it is cleared, given the no-frame entry at position 0, filled, and
     * handed to the adapter.
     */
    private List<UserFrame> mDatas;
    private UserPage mUserPage;
    /**
     * The no-frame entry with id -1. It is created once in initData and put back at position 0 on
     * every load.
     */
    private UserFrame mFrameNone;
    /**
     * Position 0 is the no-frame entry, so the default of 0 means apply removes the frame.
     */
    private int selectedIndex;//当前选中，默认不选

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header_frame;
    }

    @Override
    protected void findView() {
        super.findView();
        ImmersionBar.with(this).reset().statusBarDarkFont(false).transparentStatusBar().init();
    }

    @Override
    protected void initView() {
        mAdapter = new FrameAdapter(this);
        rvList.setLayoutManager(new GridLayoutManager(this, 3));//设置为3列;
        rvList.setAdapter(mAdapter);
        rvList.addItemDecoration(new FrameDecoration());//间隔
        // A zero change duration makes item updates redraw at once instead of animating.
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedIndex = position;
            mAdapter.setSelectedIndex(position);
            // Apply is enabled only for a frame the user owns or for the id -1 no-frame entry. Any
            // other frame dims the button to 25% and disables it, though the preview still shows
            // that frame.
            if (mAdapter.getItem(position).isGot() || mAdapter.getItem(position).getFrameId() == -1) {
                tvApply.setAlpha(1f);
                tvApply.setEnabled(true);
            } else {
                tvApply.setAlpha(0.25f);
                tvApply.setEnabled(false);
            }
            // Only the second argument is set here; onUserPage passes the current frame in that
            // same slot.
            ivHead.setUrl(null,
                    mAdapter.getItem(position).getImgUrl(), null, false);
        });
        mFreshView.setOnRefreshListener(mRefreshLayout -> {
            // 刷新列表
            this.selectedIndex = 0;
            mAdapter.setSelectedIndex(this.selectedIndex);
            tvApply.setEnabled(true);
            tvApply.setAlpha(1f);
            getPresenter().getFrames();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // mDatas and mFrameNone must exist before the requests go out, because both callbacks read
        // mDatas.
        mDatas = new ArrayList<>();
        mFrameNone = new UserFrame(-1);
        mAdapter.setSelectedIndex(selectedIndex);
        getPresenter().getFrames();
        getPresenter().getUserPage(UserManager.getInstance().getUserId());
    }

    @Override
    public void onListResult(List<UserFrame> list) {
        mFreshView.finishRefresh();
        // A null list only stops the refresh indicator, keeping the old list and title.
        if (list != null) {
            // Counts owned frames for the title; for example, 5 frames with 2 owned gives 获得2个头像框.
            // The no-frame entry is added after counting, so it is never counted.
            int count = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isGot()) {
                    count++;
                }
            }
            tvTitle.setText("获得" + count + "个头像框");
            mDatas.clear();
            mDatas.add(mFrameNone);//添加第一个
            mDatas.addAll(list);
            mAdapter.setNewData(mDatas);
            // mUserPage is still null if the page has not arrived yet, in which case onUserPage
            // does this match later.
            if (mUserPage != null) {
                // 选中当前正在使用的头像框
                if (!TextUtils.isEmpty(mUserPage.getFrame()) && !mDatas.isEmpty()) {
                    // There is no break, so the last matching URL wins. The adapter highlight and
                    // selectedIndex both move here.
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (TextUtils.equals(mUserPage.getFrame(), mDatas.get(i).getImgUrl())) {
                            selectedIndex = i;
                            mAdapter.setSelectedIndex(i);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onListError() {
        mFreshView.finishRefresh();
        // On error the grid drops back to just the no-frame entry, and the title shows zero.
        mDatas.clear();
        mDatas.add(mFrameNone);//添加第一个
        mAdapter.setNewData(mDatas);
        tvTitle.setText("获得0个头像框");
    }

    @Override
    public void onEditSucc() {
        ToastUtils.showShort("更换头像框成功");
        finish();
    }

    @Override
    public void onEditFailed(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onUserError() {

    }

    @Override
    public void onUserPage(UserPage userPage) {
        this.mUserPage = userPage;
        // The header shows the real avatar with the current frame and user id; clicking a grid
        // item later calls setUrl again with only the frame URL.
        ivHead.setUrl(mUserPage.getImgUrl(), mUserPage.getFrame(),
                String.valueOf(mUserPage.getCmUserId()), false);
        // 选中当前正在使用的头像框
        if (!TextUtils.isEmpty(mUserPage.getFrame()) && !mDatas.isEmpty()) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (TextUtils.equals(mUserPage.getFrame(), mDatas.get(i).getImgUrl())) {
                    selectedIndex = i;
                    mAdapter.setSelectedIndex(i);
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_apply})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_apply:
                // Index 0 sends frame id 0, not the entry's -1, to remove the frame.
                if (selectedIndex == 0) {
                    // 不使用头像框
                    getPresenter().editUser(null, -1,
                            null, null, null, 0);
                } else if (selectedIndex < mDatas.size()) {
                    if (selectedIndex > 0) {
                        getPresenter().editUser(null, -1,
                                null, null, null, mAdapter.getItem(selectedIndex).getFrameId());
                    }
                }
                break;
            default:
                break;
        }
    }
}
