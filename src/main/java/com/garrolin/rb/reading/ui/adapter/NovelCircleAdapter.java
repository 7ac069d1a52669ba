/*
 * Binds community posts into a banner. Each page shows the poster's nickname, the post text, a
 * header avatar and, when the post has images, the first one cropped with rounded corners. The
 * adapter starts with no data. The banner library builds holders through onCreateHolder from
 * item_novel_circle and passes each post and position to onBindView.
 */
package com.garrolin.rb.reading.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.Blog;
import com.garrolin.rb.community.server.entity.BlogUrl;
import com.garrolin.rb.component.HeaderView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * Banner of the book's community posts: author, text and the first image of each post.
 */
public class NovelCircleAdapter extends BannerAdapter<Blog, NovelCircleAdapter.CircleHolder> {
    /**
     * Used as the Glide request context, so image loads follow the lifecycle of the context passed
     * in.
     */
    private Context context;

    public NovelCircleAdapter(Context context) {
        // The posts are supplied after construction.
        super(null);
        this.context = context;
    }

    @Override
    public CircleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new CircleHolder(BannerUtils.getView(parent, R.layout.item_novel_circle));
    }

    @Override
    public void onBindView(CircleHolder holder, Blog data, int position, int size) {
        holder.tvContent.setText(data.getPostContent());
        holder.tvName.setText(data.getNickName());
        // Hands the header the avatar url, the frame, the user id converted to a string and two
        // flags, the last taken from data.fromAuthor().
        holder.ivHead.setUrl(data.getUserImgUrl(), data.getFrame(), String.valueOf(data.getCmUserId()), true, data.fromAuthor());
        List<BlogUrl> images = data.getUrls();
        // Set in both branches because holders are reused.
        if (images != null && !images.isEmpty()) {
            holder.ivPoster.setVisibility(View.VISIBLE);
            // Only the first image is shown. CenterCrop runs before RoundedCorners, so the corners
            // are rounded on the cropped image. The 3dp radius becomes pixels through SizeUtils,
            // for example 9px at a density of 3.
            Glide.with(context).load(images.get(0).getFileUrl())
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(3f))))
                    .into(holder.ivPoster);
        } else {
            holder.ivPoster.setVisibility(View.GONE);
        }
    }

    static class CircleHolder extends RecyclerView.ViewHolder {
        HeaderView ivHead;
        ImageView ivPoster;
        TextView tvContent;
        TextView tvName;

        /**
         * The child views are found once per holder, so each bind reuses them instead of searching
         * the layout again.
         */
        CircleHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            ivPoster = itemView.findViewById(R.id.iv_poster);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
