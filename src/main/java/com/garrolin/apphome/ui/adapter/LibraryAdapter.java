/*
 * Renders LibraryItem entries in one of ten layouts, picked once per adapter by the layoutType
 * given to the constructor. getDefItemViewType returns that type for every position.
 * onCreateDefViewHolder maps the type to a layout and a holder class. convert then dispatches on
 * the holder class to fill text, cover image, price or membership tag and day or night colours.
 * The holders bind their views with ButterKnife in their constructors. Every holder is therefore
 * ready before convert runs, and isNight is read once at construction and shared by all bindings.
 */
package com.garrolin.apphome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.base.adapter.BaseMultiAdapter;
import com.garrolin.libbase.theme.ThemeHelper;
import com.garrolin.libbase.util.image.ImageHelper;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libservice.server.entity.home.LibraryItem;

public class LibraryAdapter extends BaseMultiAdapter<LibraryItem, BaseViewHolder> {
    /**
     * View-type ids from 1 to 10, passed in as layoutType and returned as every item's view type.
     * Each value selects exactly one layout and holder in onCreateDefViewHolder.
     */
    public static final int TYPE_TAB = 1;
    public static final int TYPE_REC = 2;
    public static final int TYPE_NINE = 3;
    public static final int TYPE_LINEAR = 4;
    public static final int TYPE_LINE = 5;
    public static final int TYPE_DOUBLE = 6;
    public static final int TYPE_GRID = 7;
    public static final int TYPE_SIX = 8;
    public static final int TYPE_THREE = 9;
    public static final int TYPE_MANGA = 10;

    /**
     * Fixed for the adapter's lifetime. Any value outside TYPE_TAB..TYPE_MANGA makes
     * onCreateDefViewHolder return null.
     */
    private int layoutType;

    /**
     * layoutType should be one of the TYPE_ constants, because the adapter never changes it
     * afterwards.
     */
    public LibraryAdapter(Context context, int layoutType) {
        super(context);
        this.layoutType = layoutType;
        // isNight is declared in the base adapter. In the shown code it is set only here, and
        // convert reads it for every text colour it applies.
        isNight = ThemeHelper.getInstance().isNightMode();
    }

    /**
     * Each TYPE_ constant inflates its own home_item_library layout through getItemView and wraps
     * it in the matching holder. The holder's constructor binds its views immediately. For
     * example, TYPE_NINE (3) yields a NineViewHolder over home_item_library_nine.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TAB) {
            return new TabViewHolder(getItemView(R.layout.home_item_library_tab, parent));
        } else if (viewType == TYPE_REC) {
            return new RecViewHolder(getItemView(R.layout.home_item_library_rec, parent));
        } else if (viewType == TYPE_NINE) {
            return new NineViewHolder(getItemView(R.layout.home_item_library_nine, parent));
        } else if (viewType == TYPE_LINEAR) {
            return new LinearViewHolder(getItemView(R.layout.home_item_library_linear, parent));
        } else if (viewType == TYPE_LINE) {
            return new LineViewHolder(getItemView(R.layout.home_item_library_line, parent));
        } else if (viewType == TYPE_DOUBLE) {
            return new DoubleViewHolder(getItemView(R.layout.home_item_library_double, parent));
        } else if (viewType == TYPE_GRID) {
            return new GridViewHolder(getItemView(R.layout.home_item_library_grid, parent));
        } else if (viewType == TYPE_SIX) {
            return new SixViewHolder(getItemView(R.layout.home_item_library_six, parent));
        } else if (viewType == TYPE_THREE) {
            return new ThreeViewHolder(getItemView(R.layout.home_item_library_three, parent));
        } else if (viewType == TYPE_MANGA) {
            return new MangaViewHolder(getItemView(R.layout.home_item_library_manga, parent));
        } else {
            // Reached only when layoutType is not one of the ten constants.
            return null;
        }
    }

    // every item uses the layout type this adapter was created with
    @Override
    protected int getDefItemViewType(int pos) {
        // pos is ignored, so one adapter never mixes holder kinds, and a list needing two layouts
        // needs two adapters.
        return layoutType;
    }

    /**
     * Picks the branch by the holder's runtime class. The holder classes are unrelated siblings,
     * so the order of the checks does not change the result. Tagged book layouts reset tvTag and
     * tvFree on every call because holders are reused across items. Without the reset, a recycled
     * row could keep the previous item's badge.
     */
    @Override
    protected void convert(BaseViewHolder helper, LibraryItem item) {
        // Tab items get only a name and an icon. The icon goes through ImageHelper, while the
        // other branches use ImageLoader.
        if (helper instanceof TabViewHolder) {
            TabViewHolder holder = ((TabViewHolder) helper);
            holder.tvTab.setText(item.getContentName());
            ImageHelper.with(context).load(item.getImgUrl()).into(holder.ivTab);
            holder.tvTab.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_title_night : R.color.text_title));
        } else if (helper instanceof RecViewHolder) {
            RecViewHolder holder = ((RecViewHolder) helper);
            holder.tvBook.setText(item.getContentName());
            holder.tvDesc.setText(item.getAuthorName());
            // loadCover applies to the book-style layouts, while the Double, Grid, Three and Manga
            // branches use loadImage.
            ImageLoader.with(context).loadCover(item.getImgUrl(), 6).into(holder.ivPoster);
            // Badge rule: start with tvTag hidden and tvFree shown only for free items. Then the
            // discount, member and limit-free checks each overwrite the result, so the last true
            // one wins. For example, an item that is both isLimitDiscount and isLimitFree ends
            // with tvTag showing "限免" on the limit-free background, and tvFree hidden.
            holder.tvTag.setVisibility(View.GONE);
            holder.tvFree.setVisibility(item.isFree() ? View.VISIBLE : View.GONE);
            // The text is set even when tvFree is hidden, so a later visibility change shows the
            // current item's tag.
            holder.tvFree.setText(item.getShowTag());
            // The discount check hides tvFree, so a free item that is also discounted shows only
            // the discount tag.
            if (item.isLimitDiscount()) {
                holder.tvFree.setVisibility(View.GONE);
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_discount_small);
                // getDiscountInt is placed between the two characters; a value of 8 gives "限时8折".
                holder.tvTag.setText("限时" + item.getDiscountInt() + "折");
            }
            // Overrides the discount tag when both flags are set.
            if (item.isMember()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvFree.setVisibility(View.GONE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_tag_member_small);
                holder.tvTag.setText("畅读");
            }
            // Checked last, so it takes precedence over both the discount and member tags.
            if (item.isLimitFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvFree.setVisibility(View.GONE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free_small);
                holder.tvTag.setText("限免");
            }
            // Colours are chosen from isNight on every bind, so day and night resources must both
            // exist for each colour used.
            holder.tvBook.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_title_night : R.color.text_title));
            holder.tvDesc.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_888_night : R.color.text_888));
            holder.tvFree.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_white_night : R.color.text_white));
            holder.tvTag.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_white_night : R.color.text_white));
        } else if (helper instanceof NineViewHolder){
            NineViewHolder holder = ((NineViewHolder) helper);
            holder.tvBook.setText(item.getContentName());
            holder.tvDesc.setText(item.getAuthorName());
            ImageLoader.with(context).loadCover(item.getImgUrl(), 8).into(holder.ivPoster);
            holder.tvTag.setVisibility(View.GONE);
            holder.tvFree.setVisibility(item.isFree() ? View.VISIBLE : View.GONE);
            holder.tvFree.setText(item.getShowTag());
            if (item.isLimitDiscount()) {
                holder.tvFree.setVisibility(View.GONE);
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_discount);
                holder.tvTag.setText("限时" + item.getDiscountInt() + "折");
            }
            if (item.isMember()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvFree.setVisibility(View.GONE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_tag_member);
                holder.tvTag.setText("畅读");
            }
            if (item.isLimitFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvFree.setVisibility(View.GONE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free);
                holder.tvTag.setText("限免");
            }
            holder.tvBook.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_title_night : R.color.text_title));
            holder.tvDesc.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_888_night : R.color.text_888));
            holder.tvFree.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_white_night : R.color.text_white));
            holder.tvTag.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_white_night : R.color.text_white));
        } else if (helper instanceof LinearViewHolder) {
            LinearViewHolder holder = ((LinearViewHolder) helper);
            holder.tvBook.setText(item.getContentName());
            holder.tvDesc.setText(item.getNotes());
            holder.tvInfo.setText(item.getAuthorName());
            ImageLoader.with(context).loadCover(item.getImgUrl(), 8).into(holder.ivPoster);
            holder.tvTag.setVisibility(View.GONE);
            holder.tvFree.setVisibility(item.isFree() ? View.VISIBLE : View.GONE);
            holder.tvFree.setText(item.getShowTag());
            if (item.isLimitDiscount()) {
                holder.tvFree.setVisibility(View.GONE);
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_discount);
                holder.tvTag.setText("限时" + item.getDiscountInt() + "折");
            }
            if (item.isMember()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvFree.setVisibility(View.GONE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_tag_member);
                holder.tvTag.setText("畅读");
            }
            if (item.isLimitFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvFree.setVisibility(View.GONE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free);
                holder.tvTag.setText("限免");
            }
            holder.tvBook.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_title_night : R.color.text_title));
            holder.tvDesc.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_888_night : R.color.text_888));
            holder.tvFree.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_white_night : R.color.text_white));
            // tvInfo alone uses the text_999 colour pair.
            holder.tvInfo.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_999_night : R.color.text_999));
            holder.tvTag.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_white_night : R.color.text_white));
        } else if (helper instanceof LineViewHolder) {
            LineViewHolder holder = ((LineViewHolder) helper);
            holder.tvBook.setText(item.getContentName());
            holder.tvDesc.setText(item.getAuthorName());
            ImageLoader.with(context).loadCover(item.getImgUrl(), 6).into(holder.ivPoster);
            holder.tvTag.setVisibility(View.GONE);
            holder.tvFree.setVisibility(item.isFree() ? View.VISIBLE : View.GONE);
            holder.tvFree.setText(item.getShowTag());
            if (item.isLimitDiscount()) {
                holder.tvFree.setVisibility(View.GONE);
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_discount_small);
                holder.tvTag.setText("限时" + item.getDiscountInt() + "折");
            }
            if (item.isMember()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvFree.setVisibility(View.GONE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_tag_member_small);
                holder.tvTag.setText("畅读");
            }
            if (item.isLimitFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvFree.setVisibility(View.GONE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free_small);
                holder.tvTag.setText("限免");
            }
            holder.tvBook.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_title_night : R.color.text_title));
            holder.tvDesc.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_888_night : R.color.text_888));
            holder.tvFree.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_white_night : R.color.text_white));
            holder.tvTag.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_white_night : R.color.text_white));
        } else if (helper instanceof DoubleViewHolder) {
            DoubleViewHolder holder = ((DoubleViewHolder) helper);
            ImageLoader.with(context).loadImage(item.getImgUrl(), 8).into(holder.ivPoster);
        } else if (helper instanceof GridViewHolder) {
            GridViewHolder holder = ((GridViewHolder) helper);
            ImageLoader.with(context).loadImage(item.getImgUrl(), 8).into(holder.ivPoster);
        } else if (helper instanceof SixViewHolder) {
            SixViewHolder holder = ((SixViewHolder) helper);
            ImageLoader.with(context).loadCover(item.getImgUrl(), 6).into(holder.ivPoster);
            holder.tvBook.setText(item.getContentName());
            holder.tvDesc.setText(item.getAuthorName());
            holder.tvTag.setVisibility(View.GONE);
            holder.tvFree.setVisibility(item.isFree() ? View.VISIBLE : View.GONE);
            holder.tvFree.setText(item.getShowTag());
            if (item.isLimitDiscount()) {
                holder.tvFree.setVisibility(View.GONE);
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_discount_small);
                holder.tvTag.setText("限时" + item.getDiscountInt() + "折");
            }
            if (item.isMember()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvFree.setVisibility(View.GONE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_tag_member_small);
                holder.tvTag.setText("畅读");
            }
            if (item.isLimitFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvFree.setVisibility(View.GONE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free_small);
                holder.tvTag.setText("限免");
            }
            holder.tvBook.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_title_night : R.color.text_title));
            holder.tvDesc.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_888_night : R.color.text_888));
            holder.tvFree.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_white_night : R.color.text_white));
            holder.tvTag.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_white_night : R.color.text_white));
        } else if (helper instanceof ThreeViewHolder) {
            ThreeViewHolder holder = ((ThreeViewHolder) helper);
            ImageLoader.with(context).loadImage(item.getImgUrl(), 6).into(holder.ivPoster);
        } else if (helper instanceof MangaViewHolder) {
            MangaViewHolder holder = ((MangaViewHolder) helper);
            ImageLoader.with(context).loadImage(item.getImgUrl(), 8).into(holder.ivPoster);
            holder.tvTitle.setText(item.getContentName());
            holder.tvDesc.setText(item.getNotes());
            // Title and description colours are set before the badge logic. No colour is applied
            // to tvFree or tvTag in this branch, so they keep the colours from the layout.
            holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_title_night : R.color.text_title));
            holder.tvDesc.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.text_888_night : R.color.text_888));
            holder.tvTag.setVisibility(View.GONE);
            holder.tvFree.setVisibility(item.isFree() ? View.VISIBLE : View.GONE);
            holder.tvFree.setText(item.getShowTag());
            if (item.isLimitDiscount()) {
                holder.tvFree.setVisibility(View.GONE);
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_discount_small);
                holder.tvTag.setText("限时" + item.getDiscountInt() + "折");
            }
            if (item.isMember()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvFree.setVisibility(View.GONE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_tag_member_small);
                holder.tvTag.setText("畅读");
            }
            if (item.isLimitFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvFree.setVisibility(View.GONE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free_small);
                holder.tvTag.setText("限免");
            }
        }
    }

    /**
     * Every holder binds its annotated fields in its constructor via ButterKnife.bind, so the
     * fields are set before convert uses them. The annotations use R2 ids because annotation
     * values must be compile-time constants.
     */
    public static class TabViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_tab)
        ImageView ivTab;
        @BindView(R2.id.tv_tab)
        TextView tvTab;

        public TabViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fields read by the Rec branch of convert; the poster is a MyImageView loaded through
     * ImageLoader.loadCover.
     */
    public static class RecViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_book)
        TextView tvBook;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_free)
        TextView tvFree;
        @BindView(R2.id.tv_tag)
        TextView tvTag;

        public RecViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class NineViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_book)
        TextView tvBook;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_free)
        TextView tvFree;
        @BindView(R2.id.tv_tag)
        TextView tvTag;

        public NineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The only holder with tvInfo, which convert fills with the author name.
     */
    public static class LinearViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_free)
        TextView tvFree;
        @BindView(R2.id.tv_book)
        TextView tvBook;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_info)
        TextView tvInfo;
        @BindView(R2.id.tv_tag)
        TextView tvTag;

        public LinearViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Same five views as RecViewHolder, declared with tvTag before tvFree.
     */
    public static class LineViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_book)
        TextView tvBook;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_tag)
        TextView tvTag;
        @BindView(R2.id.tv_free)
        TextView tvFree;

        public LineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Poster-only holder, shared in shape by GridViewHolder and ThreeViewHolder.
     */
    public static class DoubleViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;

        public DoubleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class GridViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;

        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class SixViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_book)
        TextView tvBook;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_free)
        TextView tvFree;
        @BindView(R2.id.tv_tag)
        TextView tvTag;

        public SixViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ThreeViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;

        public ThreeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Uses tvTitle rather than tvBook, matching the tv_title id in its layout.
     */
    public static class MangaViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_tag)
        TextView tvTag;
        @BindView(R2.id.tv_free)
        TextView tvFree;

        public MangaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
