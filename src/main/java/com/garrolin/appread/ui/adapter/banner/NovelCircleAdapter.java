/*
 * Renders Blog posts as banner cards, using the same read_item_novel_circle layout as
 * EndCircleAdapter, and fills name, post text, avatar and an optional first-image poster on each
 * bind. No page-style colors are applied, so the text keeps whatever colors the layout defines.
 */
package com.garrolin.appread.ui.adapter.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.community.BlogUrl;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class NovelCircleAdapter extends BannerAdapter<Blog, NovelCircleAdapter.TopLineHolder> {
    private Context context;

    public NovelCircleAdapter(Context context) {
        super(null);
        this.context = context;
    }

    @Override
    public void onBindView(TopLineHolder holder, Blog data, int position, int size) {
        holder.tvContent.setText(data.getPostContent());
        holder.tvName.setText(data.getNickName());
        // cmUserId is converted with String.valueOf before it is handed to loadHead.
        holder.ivHead.loadHead(data.getUserImgUrl(), data.getFrame(), String.valueOf(data.getCmUserId()), true, false);
        List<BlogUrl> images = data.getUrls();
        // A null or empty url list hides the poster. The explicit GONE is needed because a reused
        // holder may still be VISIBLE and showing an earlier post's image.
        if (images != null && !images.isEmpty()) {
            holder.ivPoster.setVisibility(View.VISIBLE);
            ImageLoader
                    .with(context)
                    .load(images.get(0).getFileUrl(), 3)
                    .Z0(holder.ivPoster);
        } else {
            holder.ivPoster.setVisibility(View.GONE);
        }
    }

    @Override
    public TopLineHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TopLineHolder(BannerUtils.getView(parent, R.layout.read_item_novel_circle));
    }

    /**
     * ButterKnife fills these fields from the R2 ids when the constructor runs, and onBindView
     * depends on that having happened.
     */
    class TopLineHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.tv_name)
        TextView tvName;

        public TopLineHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
