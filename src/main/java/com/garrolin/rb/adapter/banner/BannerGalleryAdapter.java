/*
 * Feeds LibraryItem covers into a banner gallery. Each page inflates item_banner_gallery, and
 * onBindView loads the item's image and sets the page height, which the Activity constructor works
 * out once from the screen width. The list constructor sets no Activity, so pages built that way
 * get no image and keep their layout height.
 */
package com.garrolin.rb.adapter.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.garrolin.rb.R;
import com.garrolin.rb.server.entiity.library.LibraryItem;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class BannerGalleryAdapter extends BannerAdapter<LibraryItem, BannerGalleryAdapter.ViewHolder> {
    private Activity mActivity;
    private int mHeight;
    private int mWidth;

    public BannerGalleryAdapter(List<LibraryItem> mDatas) {
        super(mDatas);
    }

    public BannerGalleryAdapter(Activity mContext) {
        super(null);
        mActivity = mContext;
        // The width is 156/357 of the screen width less 18 dp, and the height keeps a 156:208
        // ratio. With integer division on a 1080 px screen at density 3, that gives 1026 * 156 /
        // 357 = 448 px wide and 448 * 208 / 156 = 597 px high.
        mWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18f)) * 156 / 357;
        mHeight = mWidth * 208 / 156;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(BannerUtils.getView(parent, R.layout.item_banner_gallery));
    }

    @Override
    public void onBindView(ViewHolder holder, LibraryItem data, int position, int size) {
        // Skips the load once the Activity is destroyed, because Glide.with rejects a destroyed
        // Activity.
        if (mActivity != null && mActivity instanceof Activity && !mActivity.isDestroyed()) {
            Glide.with(mActivity)
                .load(data.getImgUrl())
                .error(R.mipmap.font_zhanwei)
                .into(holder.ivBanner);
            ViewGroup.LayoutParams params = holder.ivBanner.getLayoutParams();
            params.height = mHeight;
            holder.ivBanner.setLayoutParams(params);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_banner)
        ImageView ivBanner;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
