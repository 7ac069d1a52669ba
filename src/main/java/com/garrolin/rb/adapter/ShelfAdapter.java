/*
 * Drives the bookshelf as a vertical list or a grid, with a manage mode in which rows can be
 * picked for bulk actions. setType and setManage switch the whole list and redraw it. Picked rows
 * are kept as adapter positions in selectedIndex: addSelect toggles them, selectAll fills or
 * empties the list, and bindView reads it to draw the check and the grid mask. An item flagged as
 * the add button becomes an add tile with book content hidden. Other items show a cover, a title,
 * last-read text and a red dot when the book was updated after its last read.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.component.MyImageView;
import com.garrolin.rb.libbase.ui.adapter.BaseMultiAdapter;
import com.garrolin.rb.server.entiity.Shell;
import com.garrolin.rb.util.TimeStrUtils;

import java.util.ArrayList;
import java.util.List;

public class ShelfAdapter extends BaseMultiAdapter<Shell, BaseViewHolder> {
    public static final int TYPE_VERTICAL = 1;
    public static final int TYPE_GRID = 2;

    /**
     * Applies to every row, since getItemType returns it for all positions.
     */
    private int mType = TYPE_VERTICAL;
    private boolean isManage;
    /**
     * Holds adapter positions rather than items, and bindView matches them against each holder's
     * adapter position.
     */
    private List<Integer> selectedIndex = new ArrayList<>();

    public ShelfAdapter(Context context) {
        super(context);
    }

    public void setType(int type) {
        this.mType = type;
        notifyDataSetChanged();
    }

    public void setManage(boolean manage) {
        isManage = manage;
        notifyDataSetChanged();
    }

    /**
     * Toggles the position. The cast to Integer makes remove drop the matching value rather than
     * the element at that index, so toggling 5 off in [5, 0] leaves [0].
     */
    public void addSelect(int position) {
        if (!selectedIndex.contains(position)) {
            selectedIndex.add(position);
        } else {
            selectedIndex.remove((Integer) position);
        }
        notifyDataSetChanged();
    }

    /**
     * True when the number of picked positions equals the number of items, e.g. right after
     * selectAll(true).
     */
    public boolean isFull() {
        return selectedIndex.size() == getData().size();
    }

    public int getSelectedCount() {
        return selectedIndex.size();
    }

    /**
     * Returns the list itself, so changes made by the caller affect what bindView draws.
     */
    public List<Integer> getSelectedIndex() {
        return selectedIndex;
    }

    public void selectAll(boolean isSelect) {
        if (isSelect) {
            // Clearing first leaves each of 0..size-1 exactly once, with no repeats from earlier
            // picks. An empty data list leaves it empty.
            selectedIndex.clear();
            if (!getData().isEmpty()) {
                for (int i = 0; i < getData().size(); i++) {
                    selectedIndex.add(i);
                }
            }
        } else {
            selectedIndex.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike the other selection methods, this does not call notifyDataSetChanged, so visible
     * checks remain until the next redraw.
     */
    public void clearSelect() {
        selectedIndex.clear();
    }

    @Override
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_VERTICAL, including TYPE_GRID, gets the grid layout.
        if (viewType == TYPE_VERTICAL) {
            return new VerticalViewHolder(getItemView(R.layout.home_book_shell_vertical, parent));
        }
        return new GridViewHolder(getItemView(R.layout.home_book_shell_grid, parent));
    }

    @Override
    protected int getItemType(int position) {
        return mType;
    }

    @Override
    protected void bindView(BaseViewHolder holder, Shell item) {
        // The holder class, chosen in createHolder from mType, decides which layout's views are
        // filled.
        if (holder instanceof VerticalViewHolder) {
            VerticalViewHolder vHolder = (VerticalViewHolder) holder;
            // Each branch resets every view the other branch changes, because a recycled holder
            // may have shown the other kind of item.
            if (item.isBtnAdd()) {
                vHolder.rlAdd.setVisibility(View.VISIBLE);
                vHolder.ivPoster.setVisibility(View.INVISIBLE);
                vHolder.tvTitle.setText("");
                vHolder.tvAuthor.setText("");
                vHolder.tvUpdate.setText("");
                vHolder.viewDot.setVisibility(View.GONE);
                vHolder.ivSelect.setVisibility(View.GONE);
            } else {
                vHolder.ivPoster.setVisibility(View.VISIBLE);
                vHolder.rlAdd.setVisibility(View.GONE);
                vHolder.tvTitle.setText(item.getBookName());
                vHolder.tvAuthor.setText(item.getAuthorName());
                Glide.with(mContext).load(item.getImgUrl())
                        .placeholder(R.mipmap.font_zhanwei)
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8f))))
                        .into(vHolder.ivPoster);
                // 更新时间晚于阅读时间时显示更新红点
                long span = 0;
                // TimeUtils.getTimeSpan parses both strings with its default pattern and returns
                // update minus read in seconds. If either string is empty, span stays 0 and no dot
                // shows. For example, an update 120 seconds after the last read gives 120 and a
                // visible dot.
                if (!TextUtils.isEmpty(item.getLatestUpdateTime()) && !TextUtils.isEmpty(item.getLatestReadTime())) {
                    span = TimeUtils.getTimeSpan(item.getLatestUpdateTime(), item.getLatestReadTime(), TimeConstants.SEC);
                }
                if (span > 0) {
                    vHolder.viewDot.setVisibility(View.VISIBLE);
                } else vHolder.viewDot.setVisibility(View.GONE);
                vHolder.tvUpdate.setText(TimeStrUtils.getDistanceTime(item.getLatestReadTime()) + "看过 · " + item.getReadChapterName());
                vHolder.ivSelect.setVisibility(isManage ? View.VISIBLE : View.GONE);
                // The check is selected when this row's current adapter position is in
                // selectedIndex.
                vHolder.ivSelect.setSelected(selectedIndex.contains(vHolder.getAdapterPosition()));
            }
        } else {
            GridViewHolder gHolder = (GridViewHolder) holder;
            if (item.isBtnAdd()) {
                gHolder.rlAdd.setVisibility(View.VISIBLE);
                gHolder.tvTitle.setVisibility(View.INVISIBLE);
                gHolder.tvUpdate.setVisibility(View.INVISIBLE);
                gHolder.viewDot.setVisibility(View.INVISIBLE);
                gHolder.ivPoster.setVisibility(View.INVISIBLE);
                gHolder.ivSelect.setVisibility(View.GONE);
                gHolder.ivMask.setVisibility(View.GONE);
            } else {
                gHolder.ivPoster.setVisibility(View.VISIBLE);
                gHolder.rlAdd.setVisibility(View.GONE);
                gHolder.tvTitle.setVisibility(View.VISIBLE);
                gHolder.tvUpdate.setVisibility(View.VISIBLE);
                // This VISIBLE is overridden just below by the span check.
                gHolder.viewDot.setVisibility(View.VISIBLE);
                gHolder.tvTitle.setText(item.getBookName());
                Glide.with(mContext).load(item.getImgUrl())
                        .placeholder(R.mipmap.font_zhanwei)
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8f))))
                        .into(gHolder.ivPoster);
                // 更新时间晚于阅读时间时显示更新红点
                long span = 0;
                if (!TextUtils.isEmpty(item.getLatestUpdateTime()) && !TextUtils.isEmpty(item.getLatestReadTime())) {
                    span = TimeUtils.getTimeSpan(item.getLatestUpdateTime(), item.getLatestReadTime(), TimeConstants.SEC);
                }
                if (span > 0) {
                    gHolder.viewDot.setVisibility(View.VISIBLE);
                } else gHolder.viewDot.setVisibility(View.GONE);
                gHolder.tvUpdate.setText(TimeStrUtils.getDistanceTime(item.getLatestReadTime()) + "看过");
                gHolder.ivSelect.setVisibility(isManage ? View.VISIBLE : View.GONE);
                gHolder.ivSelect.setSelected(selectedIndex.contains(gHolder.getAdapterPosition()));
                // The mask depends only on selectedIndex, not on isManage, so it covers a row's
                // cover whenever that row's position is picked.
                gHolder.ivMask.setVisibility(selectedIndex.contains(gHolder.getAdapterPosition()) ? View.VISIBLE : View.GONE);
            }
        }
    }

    public static class VerticalViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_poster)
        ImageView ivPoster;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_update)
        TextView tvUpdate;
        @BindView(R.id.view_dot)
        View viewDot;
        @BindView(R.id.rl_add)
        LinearLayout rlAdd;
        @BindView(R.id.tv_author)
        TextView tvAuthor;

        /**
         * ButterKnife.bind fills the annotated fields from the view by id.
         */
        public VerticalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class GridViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R.id.iv_mask)
        MyImageView ivMask;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_update)
        TextView tvUpdate;
        @BindView(R.id.view_dot)
        View viewDot;
        @BindView(R.id.rl_poster)
        RelativeLayout rlPoster;
        @BindView(R.id.rl_add)
        RelativeLayout rlAdd;

        /**
         * Binding goes through ShelfAdapter$GridViewHolder_ViewBinding, which requires each
         * annotated id to exist in the home_book_shell_grid view inflated by createHolder.
         */
        public GridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
