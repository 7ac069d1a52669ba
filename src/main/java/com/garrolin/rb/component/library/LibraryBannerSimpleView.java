/*
 * Shows a frame's recommended items as an auto-rotating, rounded image carousel sized from the
 * screen width, and forwards taps to the jump listener together with the current frame. The
 * constructor only stores state. initView needs the bound banner: it sizes the banner, wires the
 * adapter, indicator and tap handling, then loads the frame's list into mDatas. refreshData swaps
 * in a new frame's items through the same mDatas list.
 */
package com.garrolin.rb.component.library;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.banner.LibraryBannerAdapter;
import com.garrolin.rb.component.BaseLibraryView;
import com.garrolin.rb.component.listener.OnJumpListener;
import com.garrolin.rb.server.entiity.library.LibraryFrame;
import com.garrolin.rb.server.entiity.library.LibraryItem;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

public class LibraryBannerSimpleView extends BaseLibraryView {

    @BindView(R.id.banner)
    Banner<LibraryItem, LibraryBannerAdapter> mBanner;

    private Activity mActivity;
    private LibraryFrame mFrame;
    private LibraryBannerAdapter mBannerAdapter;
    /**
     * The banner receives this same list instance on every setDatas call, so it is cleared and
     * refilled rather than replaced.
     */
    private List<LibraryItem> mDatas;

    private int bannerHeight;

    public LibraryBannerSimpleView(Context context, LibraryFrame frame, OnJumpListener jumpListener) {
        super(context, null, 0);
        this.mFrame = frame;
        // The context must be an Activity, and initView also casts it to LifecycleOwner, so any
        // other context fails with ClassCastException.
        this.mActivity = (Activity) context;
        mDatas = new ArrayList<>();
        this.onJumpListener = jumpListener;
    }

    @Override
    protected void initView() {
        // Height keeps a 126:357 ratio to the screen width minus 18dp, and multiplying before
        // dividing keeps integer precision. Example: a 1080px-wide screen at density 3 gives (1080
        // - 54) * 126 / 357 = 362px.
        bannerHeight = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 126 / 357;
        ViewGroup.MarginLayoutParams bannerParams = (ViewGroup.MarginLayoutParams) mBanner.getLayoutParams();
        bannerParams.height = bannerHeight;
        mBanner.setLayoutParams(bannerParams);
        mBannerAdapter = new LibraryBannerAdapter(getContext());
        mBanner.setAdapter(mBannerAdapter)
                .addBannerLifecycleObserver((LifecycleOwner) mActivity)
                .setIndicator(new RectangleIndicator(mActivity))
                .setLoopTime(4000)
                .setBannerRound(SizeUtils.dp2px(8))
                .setOnBannerListener((data, pos) -> {
                    // mFrame is read at tap time, so after refreshData a tap reports the new
                    // frame.
                    LibraryItem item = (LibraryItem) data;
                    if (onJumpListener != null) {
                        onJumpListener.onJump(item, mFrame);
                    }
                });
        mDatas.clear();
        // mFrame is dereferenced here without a check, so the constructor must receive a non-null
        // frame. A null list leaves the banner empty.
        if (mFrame.getRecommendContentList() != null) {
            mDatas.addAll(mFrame.getRecommendContentList());
        }
        mBanner.setDatas(mDatas);
    }

    @Override
    public void refreshData(LibraryFrame frame) {
        if (mBanner == null || frame == null) {
            return;
        }
        mFrame = frame;
        // With a null list, the current items stay on screen even though mFrame has already been
        // replaced.
        if (frame.getRecommendContentList() != null) {
            mDatas.clear();
            mDatas.addAll(frame.getRecommendContentList());
            mBanner.setDatas(mDatas);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_library_banner_simple;
    }
}
