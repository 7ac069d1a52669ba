/*
 * Shows a titled gallery carousel whose centered page is flanked by smaller neighbors. Behind it
 * sits a rounded, blurred copy of the current item's image, with that item's name and author
 * below. Items come from the constructor's list and later from refreshData. initView and the
 * page-change callback both set mCurBanner and call setCurrent, which updates the background and
 * the texts together. Taps on a page go to the jump listener with libraryFrame, and the more label
 * opens a route carrying the title and section id.
 */
package com.garrolin.rb.component.library;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.banner.BannerGalleryAdapter;
import com.garrolin.rb.component.BaseLibraryView;
import com.garrolin.rb.component.listener.OnJumpListener;
import com.garrolin.rb.server.entiity.library.LibraryFrame;
import com.garrolin.rb.server.entiity.library.LibraryItem;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class LibraryGalleryView extends BaseLibraryView {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.banner)
    Banner<LibraryItem, BannerGalleryAdapter> mBanner;
    @BindView(R.id.tv_novel)
    TextView tvNovel;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.rl_gallery)
    RelativeLayout rlGallery;

    /**
     * Holds a copy of the constructor's list, so later changes to the caller's list do not reach
     * the banner. refreshData refills this same instance.
     */
    private List<LibraryItem> mDatas;

    private Activity mActivity;
    private String mTitle;

    /**
     * The item whose image and texts are currently shown. It is set before every setCurrent call.
     */
    private LibraryItem mCurBanner;
    private int leftItemWidth;//左侧预留宽度
    private int bannerPadding;//item间距
    private int mWidth;
    private int mHeight;
    private int mId;
    /**
     * The frame passed along with tapped items. refreshData does not replace it, so taps keep
     * reporting the constructor's frame.
     */
    private LibraryFrame libraryFrame;//封装数据


    /**
     * activity must implement LifecycleOwner, because initView casts it. A null datas list starts
     * the gallery empty.
     */
    public LibraryGalleryView(Context context, List<LibraryItem> datas, Activity activity, String title, int id, LibraryFrame frame, OnJumpListener jumpListener) {
        super(context, null, 0);
        mDatas = new ArrayList<>();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        mActivity = activity;
        mTitle = title;
        mId = id;
        onJumpListener = jumpListener;
        libraryFrame = frame;
    }

    @Override
    protected void initView() {
        tvTitle.setText(mTitle);
        // All sizes scale from the screen width minus 18dp over a base of 357. Example at 1080px
        // wide and density 3 (1026px usable): side strip 1026*83/357 = 238px, gap 1026*18/357 =
        // 51px, page width 1026*156/357 = 448px, and page height 448*208/156 = 597px for a 156:208
        // page.
        leftItemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 83 / 357;
        bannerPadding = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 18 / 357;
        mWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 156 / 357;
        mHeight = mWidth * 208 / 156;

        // The gallery effect takes dp values, so the pixel sizes are converted back. 0.8f is the
        // scale given to neighboring pages.
        mBanner.setAdapter(new BannerGalleryAdapter(mActivity))
                .addBannerLifecycleObserver((LifecycleOwner) mActivity)
                .setBannerGalleryEffect(SizeUtils.px2dp(leftItemWidth), SizeUtils.px2dp(bannerPadding), 0.8f)
                .isAutoLoop(true)
                .setLoopTime(4000)
                .setOnBannerListener((data, pos) -> {
                    // The instanceof check ignores tap data of any other type.
                    if (data instanceof LibraryItem) {
                        LibraryItem item = (LibraryItem) data;
                        if (onJumpListener != null) {
                            onJumpListener.onJump(item, libraryFrame);
                        }
                    }
                });

        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions at or past the list size are ignored rather than read.
                if (mDatas != null && position < mDatas.size()) {
                    mCurBanner = mDatas.get(position);
                    setCurrent();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ViewGroup.LayoutParams layoutParams = rlBg.getLayoutParams();
        // The background is 136dp taller than a page, for example 597px + 408px = 1005px at
        // density 3.
        layoutParams.height = SizeUtils.dp2px(136) + mHeight;
        rlBg.setLayoutParams(layoutParams);
        // With no items, the banner gets no data, and the texts and background keep their layout
        // defaults.
        if (mDatas != null && !mDatas.isEmpty()) {
            mBanner.setDatas(mDatas);
            mCurBanner = mDatas.get(0);
            setCurrent();
        }
    }

    /**
     * 设置当前轮播内容
     */
    private void setCurrent() {
        if (mCurBanner == null) {
            return;
        }
        // Requests a blurred copy through an image-processing query on the URL, rounds its corners
        // by 8dp and cross-fades it in over 900ms.
        Glide.with(getContext()).load(mCurBanner.getImgUrl() + "?x-oss-process=image/blur,r_50,s_50")
                .apply(new RequestOptions()
                        .transform(new RoundedCorners(SizeUtils.dp2px(8))))
                .transition(DrawableTransitionOptions.withCrossFade(900))
                .into(ivBg);
        tvNovel.setText(mCurBanner.getContentName());
        tvAuthor.setText(mCurBanner.getAuthorName());
    }

    @OnClick(R.id.tv_more)
    public void onClick(View v) {
        // The id check makes the method do nothing for any other view it is called with.
        if (v.getId() == R.id.tv_more) {
            // The extra keys tittleName and RegionId must match the ones the destination route
            // reads. mId is sent as a string.
            ARouter.getInstance().build("/home/bookshopmore")
                    .withString("tittleName", mTitle)//组件名称
                    .withString("RegionId", String.valueOf(mId))//每个板块的id
                    .navigation();
        }
    }

    @Override
    public void refreshData(LibraryFrame frame) {
        // tvAuthor is null before binding and after unbind. A null list leaves the current items
        // in place.
        if (frame == null || tvAuthor == null || frame.getRecommendContentList() == null) {
            return;
        }
        mDatas.clear();
        mDatas.addAll(frame.getRecommendContentList());
        mBanner.setDatas(mDatas);
        // An empty list keeps mCurBanner and its texts from before the refresh.
        if (!mDatas.isEmpty()) {
            mCurBanner = mDatas.get(0);
            setCurrent();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_layout_gallery;
    }

    public interface OnBannerClickListener {
        void onBannerClick(String recommendCode, int recommendId, LibraryItem item);
    }
}
