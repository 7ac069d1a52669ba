/*
 * Renders Blog posts as cards in a youth banner carousel. onCreateHolder inflates
 * read_item_novel_circle and CircleHolder binds its four views; onBindView then fills the author
 * name, post text, avatar and an optional poster for each item. Text colors follow the reader's
 * PageStyle, which is read once from ReadConfigManager when the adapter is built. The constructor
 * hands null to BannerAdapter as the starting data.
 */
package com.garrolin.appread.ui.adapter.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.manager.ReadConfigManager;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.community.BlogUrl;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class EndCircleAdapter extends BannerAdapter<Blog, EndCircleAdapter.CircleHolder> {
    private Context context;
    private PageStyle pageStyle;

    public EndCircleAdapter(Context context) {
        super(null);
        this.context = context;
        // Read once here, so a page style changed later is not seen by this adapter until a new
        // one is created.
        pageStyle = ReadConfigManager.getInstance().getPageStyle();
    }

    @Override
    public void onBindView(CircleHolder holder, Blog data, int position, int size) {
        holder.tvContent.setText(data.getPostContent());
        holder.tvName.setText(data.getNickName());
        holder.ivHead.loadHead(data.getUserImgUrl(), data.getFrame(), String.valueOf(data.getCmUserId()), true, false);
        List<BlogUrl> images = data.getUrls();
        // Only the first attachment is shown. The else branch matters because holders are reused:
        // without resetting to GONE, a post with no images could still show a poster from an
        // earlier item.
        if (images != null && !images.isEmpty()) {
            holder.ivPoster.setVisibility(View.VISIBLE);
            ImageLoader
                    .with(context)
                    .load(images.get(0).getFileUrl(), 3)
                    .Z0(holder.ivPoster);
        } else {
            holder.ivPoster.setVisibility(View.GONE);
        }
        // getFontColor yields a color resource id, resolved here against the context. Both text
        // views are recolored on every bind, so reused holders pick up the current style's color.
        holder.tvName.setTextColor(ContextCompat.getColor(context, pageStyle.getFontColor()));
        holder.tvContent.setTextColor(ContextCompat.getColor(context, pageStyle.getFontColor()));
    }

    @Override
    public CircleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new CircleHolder(BannerUtils.getView(parent, R.layout.read_item_novel_circle));
    }

    class CircleHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_head)
        HeaderView ivHead;
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.tv_name)
        TextView tvName;

        public CircleHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
