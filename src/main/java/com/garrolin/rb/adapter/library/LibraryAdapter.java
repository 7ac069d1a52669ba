/*
 * Renders LibraryItem records in one of nine row layouts, chosen once per adapter by the
 * constructor's type. getItemType reports that type for every position, createHolder turns it into
 * the matching layout and holder, and each holder's constructor lets ButterKnife fill its view
 * fields. bindView then dispatches on the holder's class: every branch loads the item's image URL
 * through Glide, six branches also set the item's name, and those with a tag view show or hide it
 * according to whether the item has a tag.
 */
package com.garrolin.rb.adapter.library;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.component.MyImageView;
import com.garrolin.rb.libbase.ui.adapter.BaseMultiAdapter;
import com.garrolin.rb.server.entiity.library.LibraryItem;

public class LibraryAdapter extends BaseMultiAdapter<LibraryItem, BaseViewHolder> {
    /**
     * View types passed between getItemType and createHolder. createHolder compares against the
     * literals 1 to 9 rather than these names, so renumbering a constant needs a matching change
     * there.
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
    /**
     * Layout kind for every row; set once in the constructor and never changed.
     */
    private int mType;

    /**
     * type should be one of the TYPE_ constants; createHolder builds no holder for other values.
     */
    public LibraryAdapter(Context context, int type) {
        super(context);
        this.mType = type;
    }

    /**
     * Maps a view type to its layout and holder class, e.g. 4 (TYPE_LINEAR) inflates
     * item_library_linear into a LinearViewHolder. Values outside 1 to 9 reach the final return.
     */
    @Override
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new TabViewHolder(getItemView(R.layout.item_library_tab, parent));
        } else if (viewType == 2) {
            return new RecViewHolder(getItemView(R.layout.item_library_rec, parent));
        } else if (viewType == 3) {
            return new NineViewHolder(getItemView(R.layout.item_library_nine, parent));
        } else if (viewType == 4) {
            return new LinearViewHolder(getItemView(R.layout.item_library_linear, parent));
        } else if (viewType == 5) {
            return new LineViewHolder(getItemView(R.layout.item_library_line, parent));
        } else if (viewType == 6) {
            return new DoubleViewHolder(getItemView(R.layout.item_library_double, parent));
        } else if (viewType == 7) {
            return new GridViewHolder(getItemView(R.layout.item_library_grid, parent));
        } else if (viewType == 8) {
            return new SixViewHolder(getItemView(R.layout.item_library_six, parent));
        } else if (viewType == 9) {
            return new ThreeViewHolder(getItemView(R.layout.item_library_three, parent));
        }
        return null;
    }

    @Override
    protected int getItemType(int position) {
        // Position is ignored: with mType = TYPE_SIX, position 0 and position 50 both report 8, so
        // no list mixes layouts.
        return mType;
    }

    @Override
    protected void bindView(BaseViewHolder holder, LibraryItem item) {
        // Branch order is irrelevant because the nine holder classes each extend BaseViewHolder
        // directly and none is a subtype of another. Every field read here was filled by
        // ButterKnife in the holder's constructor.
        if (holder instanceof TabViewHolder) {
            ((TabViewHolder) holder).tvTab.setText(item.getContentName());
            // Tab icons load with no placeholder and no transform, unlike every other branch.
            Glide.with(mContext).load(item.getImgUrl()).into(((TabViewHolder) holder).ivTab);
        } else if (holder instanceof RecViewHolder) {
            ((RecViewHolder) holder).tvBook.setText(item.getContentName());
            ((RecViewHolder) holder).tvDesc.setText(item.getAuthorName());
            // CenterCrop runs before RoundedCorners so the corners are cut on the final cropped
            // bitmap. dp2px turns 6 dp into pixels for the screen, e.g. 6 * 3.0 density + 0.5
            // rounds down to 18 px.
            Glide.with(mContext).load(item.getImgUrl()).placeholder(R.mipmap.font_zhanwei)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(6))))
                    .into(((RecViewHolder) holder).ivPoster);
            // Both branches set visibility because holders are reused for other items; without the
            // GONE branch a row bound to an untagged item would keep a previous item's tag.
            // TextUtils.isEmpty treats null and zero-length tags alike.
            if (!TextUtils.isEmpty(item.getShowTag())) {
                ((RecViewHolder) holder).tvFree.setVisibility(View.VISIBLE);
                ((RecViewHolder) holder).tvFree.setText(item.getShowTag());
            } else {
                ((RecViewHolder) holder).tvFree.setVisibility(View.GONE);
            }
        } else if (holder instanceof NineViewHolder) {
            ((NineViewHolder) holder).tvBook.setText(item.getContentName());
            ((NineViewHolder) holder).tvDesc.setText(item.getAuthorName());
            // Same pattern as the Rec branch but with an 8 dp corner radius.
            Glide.with(mContext).load(item.getImgUrl()).placeholder(R.mipmap.font_zhanwei)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8))))
                    .into(((NineViewHolder) holder).ivPoster);
            if (!TextUtils.isEmpty(item.getShowTag())) {
                ((NineViewHolder) holder).tvFree.setVisibility(View.VISIBLE);
                ((NineViewHolder) holder).tvFree.setText(item.getShowTag());
            } else {
                ((NineViewHolder) holder).tvFree.setVisibility(View.GONE);
            }
        } else if (holder instanceof LinearViewHolder) {
            ((LinearViewHolder) holder).tvBook.setText(item.getContentName());
            ((LinearViewHolder) holder).tvDesc.setText(item.getNotes());
            ((LinearViewHolder) holder).tvInfo.setText(item.getAuthorName());
            // Linear rows put the notes in tvDesc and the author in tvInfo, where other kinds put
            // the author in tvDesc; the poster gets 8 dp corners.
            Glide.with(mContext).load(item.getImgUrl()).placeholder(R.mipmap.font_zhanwei)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8))))
                    .into(((LinearViewHolder) holder).ivPoster);
            if (!TextUtils.isEmpty(item.getShowTag())) {
                ((LinearViewHolder) holder).tvFree.setVisibility(View.VISIBLE);
                ((LinearViewHolder) holder).tvFree.setText(item.getShowTag());
            } else {
                ((LinearViewHolder) holder).tvFree.setVisibility(View.GONE);
            }
        } else if (holder instanceof LineViewHolder) {
            ((LineViewHolder) holder).tvBook.setText(item.getContentName());
            ((LineViewHolder) holder).tvDesc.setText(item.getAuthorName());
            // 6 dp corners, as for Rec, Six and Three.
            Glide.with(mContext).load(item.getImgUrl()).placeholder(R.mipmap.font_zhanwei)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(6))))
                    .into(((LineViewHolder) holder).ivPoster);
            if (!TextUtils.isEmpty(item.getShowTag())) {
                ((LineViewHolder) holder).tvFree.setVisibility(View.VISIBLE);
                ((LineViewHolder) holder).tvFree.setText(item.getShowTag());
            } else {
                ((LineViewHolder) holder).tvFree.setVisibility(View.GONE);
            }
        } else if (holder instanceof DoubleViewHolder) {
            // Double and Grid rows show only the image, so no text or tag state needs resetting.
            Glide.with(mContext).load(item.getImgUrl()).placeholder(R.mipmap.font_zhanwei)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8))))
                    .into(((DoubleViewHolder) holder).ivPoster);
        } else if (holder instanceof GridViewHolder) {
            Glide.with(mContext).load(item.getImgUrl()).placeholder(R.mipmap.font_zhanwei)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8))))
                    .into(((GridViewHolder) holder).ivPoster);
        } else if (holder instanceof SixViewHolder) {
            // Here the image request is issued before the text is set; the order has no effect
            // since Glide loads asynchronously.
            Glide.with(mContext).load(item.getImgUrl()).placeholder(R.mipmap.font_zhanwei)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(6))))
                    .into(((SixViewHolder) holder).ivPoster);
            ((SixViewHolder) holder).tvBook.setText(item.getContentName());
            ((SixViewHolder) holder).tvDesc.setText(item.getAuthorName());
            if (!TextUtils.isEmpty(item.getShowTag())) {
                ((SixViewHolder) holder).tvFree.setVisibility(View.VISIBLE);
                ((SixViewHolder) holder).tvFree.setText(item.getShowTag());
            } else {
                ((SixViewHolder) holder).tvFree.setVisibility(View.GONE);
            }
        } else if (holder instanceof ThreeViewHolder) {
            // Three rows, like Double and Grid, carry only the poster.
            Glide.with(mContext).load(item.getImgUrl()).placeholder(R.mipmap.font_zhanwei)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(6))))
                    .into(((ThreeViewHolder) holder).ivPoster);
        }
    }

    public static class TabViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_tab)
        ImageView ivTab;
        @BindView(R.id.tv_tab)
        TextView tvTab;

        public TabViewHolder(View view) {
            super(view);
            // Runs after super so the holder exists, and before any bindView call reads ivTab or
            // tvTab; ButterKnife finds the companion binding class by this holder's nested class
            // name.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the poster, title, author and tag views of a Rec row.
     */
    public static class RecViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R.id.tv_book)
        TextView tvBook;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_free)
        TextView tvFree;

        public RecViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same four views as RecViewHolder, bound from item_library_nine.
     */
    public static class NineViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R.id.tv_book)
        TextView tvBook;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_free)
        TextView tvFree;

        public NineViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adds tvInfo to the four common views; bindView shows the author there.
     */
    public static class LinearViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R.id.tv_book)
        TextView tvBook;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_free)
        TextView tvFree;

        public LinearViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same four views as RecViewHolder, bound from item_library_line.
     */
    public static class LineViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R.id.tv_book)
        TextView tvBook;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_free)
        TextView tvFree;

        public LineViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Image-only holder; its binding looks up just iv_poster.
     */
    public static class DoubleViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_poster)
        MyImageView ivPoster;

        public DoubleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Image-only holder for the grid layout.
     */
    public static class GridViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_poster)
        MyImageView ivPoster;

        public GridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Four-view holder like RecViewHolder, bound from item_library_six.
     */
    public static class SixViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R.id.tv_book)
        TextView tvBook;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_free)
        TextView tvFree;

        public SixViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Image-only holder bound from item_library_three.
     */
    public static class ThreeViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_poster)
        MyImageView ivPoster;

        public ThreeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
