/*
 * Shows a frame's first item as a large card with poster, name, notes, author and an optional tag,
 * and the remaining items in a three-column grid beneath a title view. initView sizes the poster
 * and card from the screen width and splits the list; refreshData repeats the split for a new
 * frame. The temp list is shared by both and handed to the adapter. Taps on the card report item
 * 0, taps on grid cells report that cell's item, both with the current frame.
 */
package com.garrolin.rb.component.library;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.library.LibraryAdapter;
import com.garrolin.rb.component.BaseLibraryView;
import com.garrolin.rb.component.MyImageView;
import com.garrolin.rb.component.listener.OnJumpListener;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.server.entiity.library.LibraryFrame;
import com.garrolin.rb.server.entiity.library.LibraryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 书库-首本大图加宫格样式
 *
 */
public class LibraryPlusOneView extends BaseLibraryView {

    @BindView(R.id.view_title)
    LibraryTitleView viewTitle;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.iv_poster)
    MyImageView ivPoster;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_book)
    TextView tvBook;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.rl_content)
    LinearLayout rlContent;

    private LibraryAdapter mAdapter;
    private LibraryFrame mFrame;
    /**
     * Holds items from index 1 onward, so grid position 0 is frame item 1 and adapter positions
     * are one less than frame list indexes.
     */
    private List<LibraryItem> temp;

    public LibraryPlusOneView(Context context, LibraryFrame frame, OnJumpListener jumpListener) {
        super(context, null, 0);
        mFrame = frame;
        temp = new ArrayList<>();
        onJumpListener = jumpListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_library_plus_one;
    }

    @Override
    protected void initView() {
        rvList.setNestedScrollingEnabled(false);
        mAdapter = new LibraryAdapter(getContext(), 3);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvList.setAdapter(mAdapter);
        ViewGroup.LayoutParams params = ivPoster.getLayoutParams();
        // Width is a third of the screen width minus 78dp; on a 1080px screen at density 3 that is
        // (1080 - 234) / 3 = 282px.
        params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(78)) / 3;
        ivPoster.setLayoutParams(params);
        ViewGroup.LayoutParams params2 = rlContent.getLayoutParams();
        // Height is the poster width times 132/99, a 4:3 height-to-width ratio; multiplying before
        // dividing keeps integer precision, giving 282 * 132 / 99 = 376px in the example above.
        params2.height = ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(78)) / 3) * 132 / 99;
        rlContent.setLayoutParams(params2);
        viewTitle.setTitle(mFrame);
        // With no frame or list the card is left untouched and the adapter gets no data.
        if (mFrame != null && mFrame.getRecommendContentList() != null) {
            List<LibraryItem> dataList = mFrame.getRecommendContentList();
            if (dataList.size() > 0) {
                // Index 0 fills the card and every later index is appended to temp; for 7 items
                // the card shows item 0 and the grid gets 6, two full rows.
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == 0) {
                        tvBook.setText(dataList.get(0).getContentName());
                        tvDesc.setText(dataList.get(0).getNotes());
                        tvInfo.setText(dataList.get(0).getAuthorName());
                        // CenterCrop runs before RoundedCorners, so the 8dp corners are cut on the
                        // cropped image.
                        Glide.with(getContext()).load(dataList.get(0).getImgUrl()).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8)))).into(ivPoster);
                        // TextUtils.isEmpty counts null as empty, so a missing tag hides the
                        // label.
                        if (!TextUtils.isEmpty(dataList.get(0).getShowTag())) {
                            tvFree.setVisibility(VISIBLE);
                            tvFree.setText(dataList.get(0).getShowTag());
                        } else {
                            tvFree.setVisibility(GONE);
                        }
                    } else {
                        temp.add(dataList.get(i));
                    }
                }
            }
            // An empty list still reaches the adapter here, giving an empty grid.
            mAdapter.setNewData(temp);
        }
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (onJumpListener != null) onJumpListener.onJump(mAdapter.getItem(position), mFrame);
        });
        if (rvList.getItemAnimator() != null) rvList.getItemAnimator().setChangeDuration(0);
    }

    @Override
    public void refreshData(LibraryFrame frame) {
        if (frame != null && rvList != null) {
            mFrame = frame;
            if (mFrame != null && mFrame.getRecommendContentList() != null) {
                List<LibraryItem> dataList = mFrame.getRecommendContentList();
                // temp is cleared before refilling so the previous frame's items do not stay in
                // the grid.
                temp.clear();
                // For an empty list the grid empties but the card keeps showing the previous first
                // item.
                if (dataList.size() > 0) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (i == 0) {
                            tvBook.setText(dataList.get(0).getContentName());
                            tvDesc.setText(dataList.get(0).getNotes());
                            tvInfo.setText(dataList.get(0).getAuthorName());
                            Glide.with(getContext()).load(dataList.get(0).getImgUrl()).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8)))).into(ivPoster);
                            if (!TextUtils.isEmpty(dataList.get(0).getShowTag())) {
                                tvFree.setVisibility(VISIBLE);
                                tvFree.setText(dataList.get(0).getShowTag());
                            } else {
                                tvFree.setVisibility(GONE);
                            }
                        } else {
                            temp.add(dataList.get(i));
                        }
                    }
                }
                mAdapter.setNewData(temp);
            }
        }
    }

    @OnClick(R.id.ll_one)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_one:
                // Uses the current frame's item 0, the same item the split puts on the card; a
                // missing or empty list ignores the tap.
                if (onJumpListener != null && mFrame != null && mFrame.getRecommendContentList() != null && !mFrame.getRecommendContentList().isEmpty()) {
                    onJumpListener.onJump(mFrame.getRecommendContentList().get(0), mFrame);
                }
                break;
            default:
                break;
        }
    }
}
