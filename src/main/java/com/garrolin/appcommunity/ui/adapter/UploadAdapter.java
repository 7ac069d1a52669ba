/*
 * Renders upload tiles, one per UploadItem, all the same height. An add item hides the
 * added-content area, and any other item shows its local image and upload progress. convert sizes
 * each cell, sets visibility from isAdd, the file path and the progress, and hooks a tap on the
 * image to openPreview. openPreview opens a one-image preview of that item's local file, taken
 * from the image's on-screen bounds.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.previewlibrary.GPreviewBuilder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.server.entity.UploadItem;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libservice.component.preview.ImagePreview;
import com.garrolin.libservice.component.preview.PreviewActivity;
import com.garrolin.libservice.component.preview.PreviewFragment;

import java.util.ArrayList;
import java.util.List;

public class UploadAdapter extends BaseAdapter<UploadItem, UploadAdapter.ViewHolder> {
    // 每个item尺寸
    private int itemSize = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(42)) / 3;
    /**
     * Holds the latest preview entry; each openPreview call replaces it.
     */
    private ImagePreview imagePreview;
    // 预览集合
    private List<ImagePreview> previewList = new ArrayList<>();

    public UploadAdapter(@NonNull Context context) {
        super(context, R.layout.community_item_upload);
    }

    // 打开预览
    private void openPreview(ViewHolder holder, View v) {
        Rect rect = new Rect();
        // Captures where the thumbnail sits on screen so the preview entry starts from those
        // bounds.
        holder.ivItem.getGlobalVisibleRect(rect);
        // Shifts the adapter position down by one to index getData(), so adapter position 3 reads
        // the item at index 2.
        imagePreview = new ImagePreview(getData().get(holder.getAdapterPosition() - 1).getLocal_path());
        imagePreview.setBounds(rect);
        // Cleared and refilled on every tap so the preview holds only the tapped image, never
        // entries from earlier taps.
        previewList.clear();
        previewList.add(imagePreview);
        // The adapter's context is cast to Activity here, so an adapter built with a non-Activity
        // context throws ClassCastException on tap.
        GPreviewBuilder.from((Activity) mContext)
                .setData(previewList)
                .k(true)
                .setUserFragment(PreviewFragment.class)
                .n(true)
                .e(0)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .to(PreviewActivity.class)
                .start();
    }

    @Override
    protected void convert(ViewHolder holder, UploadItem item) {
        holder.pbProgress.setMax(100);
        // Every cell gets the same height: a third of what is left of the screen width after 42dp
        // is taken off. For example, on a 1080px screen where 42dp is 126px, the height is
        // (1080-126)/3 = 318px.
        ViewGroup.LayoutParams layoutParams = holder.rlContent.getLayoutParams();
        layoutParams.height = itemSize;
        holder.rlContent.setLayoutParams(layoutParams);
        // An add item hides rlAdded and loads no image. Any other item shows rlAdded and loads its
        // local path only when one is set.
        if (item.isAdd()) {
            holder.rlAdded.setVisibility(View.GONE);
        } else {
            holder.rlAdded.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getLocal_path())) {
                ImageLoader.with(mContext).loadLocal(item.getLocal_path(), 3).Z0(holder.ivItem);
            }
        }
        // The listener is set again on every bind, and openPreview reads the position at tap time,
        // so a recycled holder previews the item it currently shows.
        holder.ivItem.setOnClickListener(view -> openPreview(holder, view));
        // The bar shows only while the file path is empty and progress is not 100. For example, an
        // empty path with progress 40 shows the bar at 40, while a set file path hides the bar
        // whatever the progress.
        if (TextUtils.isEmpty(item.getFile_path())) {
            if (item.getProgress() == 100) {
                holder.pbProgress.setVisibility(View.GONE);
            } else {
                holder.pbProgress.setVisibility(View.VISIBLE);
                holder.pbProgress.setProgress(item.getProgress());
            }
        } else {
            holder.pbProgress.setVisibility(View.GONE);
        }
        // isNight is inherited state; when it is true the add icon is dimmed to 60% opacity.
        holder.ivAdd.setAlpha(isNight ? 0.6f : 1f);
    }

    /**
     * Its fields are bound in the constructor, so they are all set before convert uses the holder.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_add)
        ImageView ivAdd;
        @BindView(R2.id.rl_add)
        RelativeLayout rlAdd;
        @BindView(R2.id.iv_item)
        ImageView ivItem;
        @BindView(R2.id.iv_delete)
        ImageView ivDelete;
        @BindView(R2.id.pbProgress)
        ProgressBar pbProgress;
        @BindView(R2.id.rl_added)
        RelativeLayout rlAdded;
        @BindView(R2.id.rl_content)
        RelativeLayout rlContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
