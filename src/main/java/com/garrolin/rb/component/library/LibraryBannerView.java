/*
 * Draws a carousel of a frame's recommended items over a full-width background that shows a
 * blurred copy of the current item's image, cross-fading as pages change. The constructor stores
 * the frame and the listener. initView sizes the background and places the banner below the status
 * bar, then wires the adapter, indicator, page-change and tap handling. It then fills mDatas and
 * shows the first item's blurred image. refreshData refills the same mDatas list and resets the
 * background to the first item, and taps go to the jump listener with whichever frame is current.
 */
package com.garrolin.rb.component.library;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.banner.LibraryBannerAdapter;
import com.garrolin.rb.component.BaseLibraryView;
import com.garrolin.rb.component.listener.OnJumpListener;
import com.garrolin.rb.server.entiity.library.LibraryFrame;
import com.garrolin.rb.server.entiity.library.LibraryItem;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class LibraryBannerView extends BaseLibraryView {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.banner)
    Banner<LibraryItem, LibraryBannerAdapter> mBanner;
    private LibraryFrame mFrame;
    private Activity mActivity;
    private LibraryBannerAdapter mBannerAdapter;
    /**
     * Shared by the banner and the page-change callback, which indexes this list by the selected
     * position.
     */
    private List<LibraryItem> mDatas;

    private int bannerHeight;

    public LibraryBannerView(Context context, LibraryFrame frame, OnJumpListener jumpListener) {
        super(context, null, 0);
        this.mFrame = frame;
        // Requires an Activity context, and initView also casts it to LifecycleOwner.
        this.mActivity = (Activity) context;
        mDatas = new ArrayList<>();
        this.onJumpListener = jumpListener;
    }

    @Override
    protected void initView() {
        // Uses the same 126:357 ratio as the simple banner, giving 362px on a 1080px-wide screen
        // at density 3.
        bannerHeight = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 126 / 357;
        ViewGroup.LayoutParams layoutParams = rlBg.getLayoutParams();
        // The background's height is the banner height plus 106dp plus the status bar. The
        // banner's top margin is 96dp plus the status bar, so the background is 10dp taller than
        // the banner's margin and height combined.
        layoutParams.height = bannerHeight + SizeUtils.dp2px(106) + ImmersionBar.getStatusBarHeight(mActivity);
        rlBg.setLayoutParams(layoutParams);

        ViewGroup.MarginLayoutParams bannerParams = (ViewGroup.MarginLayoutParams) mBanner.getLayoutParams();
        bannerParams.height = bannerHeight;
        bannerParams.topMargin = SizeUtils.dp2px(96) + ImmersionBar.getStatusBarHeight(mActivity);
        mBanner.setLayoutParams(bannerParams);
        mBannerAdapter = new LibraryBannerAdapter(getContext());
        mBanner.setAdapter(mBannerAdapter)
                .addBannerLifecycleObserver((LifecycleOwner) mActivity)
                .setIndicator(new RectangleIndicator(mActivity))
                .setLoopTime(4000)
                .setBannerRound(SizeUtils.dp2px(8))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Appends an image-processing query asking the image host for a blurred
                        // copy and cross-fades it in over 900ms. The position is used directly as
                        // an index into mDatas.
                        Glide.with(getContext()).load(mDatas.get(position).getImgUrl() + "?x-oss-process=image/blur,r_50,s_50")
                                .transition(DrawableTransitionOptions.withCrossFade(900))
                                .into(ivBg);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setOnBannerListener((data, pos) -> {
                    LibraryItem item = (LibraryItem) data;
                    if (onJumpListener != null) {
                        onJumpListener.onJump(item, mFrame);
                    }
                });
        mDatas.clear();
        // mFrame is dereferenced without a check, so the constructor's frame must not be null.
        if (mFrame.getRecommendContentList() != null) {
            mDatas.addAll(mFrame.getRecommendContentList());
        }
        mBanner.setDatas(mDatas);
        // Loads item 0's blurred background right away, without a cross-fade, so a background
        // appears before any page change. An empty list leaves it unloaded.
        if (!mDatas.isEmpty()) {
            Glide.with(getContext()).load(mDatas.get(0).getImgUrl() + "?x-oss-process=image/blur,r_50,s_50").into(ivBg);
        }
    }

    @Override
    public void refreshData(LibraryFrame frame) {
        if (frame == null || mBanner == null) {
            return;
        }
        mFrame = frame;
        // A null list leaves the displayed items and the background unchanged, although mFrame has
        // already been replaced.
        if (frame.getRecommendContentList() != null) {
            mDatas.clear();
            mDatas.addAll(mFrame.getRecommendContentList());
            mBanner.setDatas(mDatas);
            if (!mDatas.isEmpty()) {
                Glide.with(getContext()).load(mDatas.get(0).getImgUrl() + "?x-oss-process=image/blur,r_50,s_50").into(ivBg);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_library_banner;
    }
}
