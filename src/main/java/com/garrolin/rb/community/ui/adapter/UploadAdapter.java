/*
 * Fills the rows of an image upload grid from UploadItem data. A row is either an add tile or a
 * picture with a delete button and an upload progress bar. The constructor works out one cell
 * height that every row shares. bindView applies that height, picks the add or picture layout, and
 * registers the add and delete clicks with the base adapter. Tapping the picture opens a one-image
 * preview built in a list that every row reuses.
 */
package com.garrolin.rb.community.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.previewlibrary.GPreviewBuilder;
import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.UploadItem;
import com.garrolin.rb.component.preview.ImagePreview;
import com.garrolin.rb.component.preview.PreviewActivity;
import com.garrolin.rb.component.preview.PreviewFragment;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;
import com.garrolin.rb.read.widget.page.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadAdapter extends BaseAdapter<UploadItem, UploadAdapter.ViewHolder> {

    private int height;
    private ImagePreview imagePreview;
    private List<ImagePreview>list;

    public UploadAdapter(Context context) {
        super(context, R.layout.item_upload);
        // Leaves 42dp of total horizontal spacing and splits the rest in three. For example, a
        // 1080px-wide screen at 3x density gives (1080 - 126) / 3 = 318px per cell.
        height = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(42)) / 3;
        list = new ArrayList<>();
    }

    @Override
    protected void bindView(ViewHolder holder, UploadItem item) {
        holder.pbProgress.setMax(100);
        ViewGroup.LayoutParams layoutParams = holder.rlContent.getLayoutParams();
        layoutParams.height = height ;
        holder.rlContent.setLayoutParams(layoutParams);
        if (item.isAdd()) {
            holder.rlAdded.setVisibility(View.GONE);
        } else {
            holder.rlAdded.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getLocal_path())) {
                Glide.with(mContext).load(item.getLocal_path()).into(holder.ivItem);
            }
        }
        holder.addOnClickListener(R.id.rl_add);
        holder.addOnClickListener(R.id.iv_delete);
        holder.ivItem.setOnClickListener(v -> {
            Rect rect = new Rect();
            holder.ivItem.getGlobalVisibleRect(rect);
            // The data index is one below the adapter position, so the row at adapter position 1
            // reads data item 0. The captured on-screen bounds go along with the image path.
            imagePreview = new ImagePreview(getData().get(holder.getAdapterPosition() - 1).getLocal_path());
            imagePreview.setBounds(rect);
            // The shared list is emptied first, so the preview always receives exactly one image
            // and opens it at index 0.
            list.clear();
            list.add(imagePreview);
            GPreviewBuilder.from(((Activity)mContext))
                    .setData(list)
                    .setIsScale(true)
                    .setUserFragment(PreviewFragment.class)
                    .setSingleFling(true)
                    .setCurrentIndex(0)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .to(PreviewActivity.class)
                    .start();
        });
        // The bar shows only while file_path is empty and progress is not 100. For example,
        // progress 40 with no file_path shows 40 of 100. Any non-empty file_path hides the bar,
        // whatever the progress.
        if (TextUtils.isEmpty(item.getFile_path())) {
            if (item.getProgress() == 100)
                holder.pbProgress.setVisibility(View.GONE);
            else {
                holder.pbProgress.setVisibility(View.VISIBLE);
                holder.pbProgress.setProgress(item.getProgress());
            }
        } else {
            holder.pbProgress.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.rl_add)
        RelativeLayout rlAdd;
        @BindView(R.id.iv_item)
        ImageView ivItem;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.pbProgress)
        ProgressBar pbProgress;
        @BindView(R.id.rl_added)
        RelativeLayout rlAdded;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
