/*
 * Builds a channel page header with three parts: a three-column grid of channel shortcuts, a
 * horizontal row of sort options and an empty-state text. The constructor copies the shortcut and
 * sort lists, and initView, run on attach, builds the adapters and applies those copies. setSorts
 * selects the first sort marked default. Tapping a sort highlights it and reports its value to
 * OnChannelClickListener. Tapping a shortcut navigates through JumpManager when the item asks for
 * it. setDatas later replaces the shortcuts and refreshes the empty state.
 */
package com.garrolin.rb.community.component.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.Blog;
import com.garrolin.rb.community.server.entity.ChannelJump;
import com.garrolin.rb.community.server.entity.ChannelSort;
import com.garrolin.rb.community.ui.adapter.ChannelHeaderAdapter;
import com.garrolin.rb.community.ui.adapter.ChannelSortAdapter;
import com.garrolin.rb.community.ui.adapter.decoration.ChannelSortDecoration;
import com.garrolin.rb.libbase.ui.view.BaseView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.util.manager.JumpManager;

import java.util.ArrayList;
import java.util.List;

public class ChannelHeader extends BaseView {

    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.rv_sorts)
    MyRecyclerView rvSorts;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private ChannelHeaderAdapter mAdapter;
    private List<ChannelJump> mDatas;
    private ChannelSortAdapter sortAdapter;
    private List<ChannelSort> mSorts;
    private OnChannelClickListener onChannelClickListener;

    public void setOnChannelClickListener(OnChannelClickListener onChannelClickListener) {
        this.onChannelClickListener = onChannelClickListener;
    }

    /**
     * The lists are copied into new ArrayLists, so a null argument becomes an empty list. tvEmpty
     * is used here, so it must already be bound once super returns.
     */
    public ChannelHeader(Context context, List<ChannelJump> datas, List<ChannelSort> sorts, List<Blog> books) {
        this(context, null, 0);
        this.mDatas = new ArrayList<>();
        this.mSorts = new ArrayList<>();
        if (datas != null)
            this.mDatas.addAll(datas);
        if (sorts != null) {
            this.mSorts.addAll(sorts);
        }
        // A null or empty books list shows tvEmpty; any book hides it.
        if (books == null || books.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    public ChannelHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.heder_channel;
    }

    /**
     * The constructor sets the channel data after super(), so initView runs when the view is first attached.
     */
    @Override
    protected boolean isInitOnAttach() {
        return true;
    }

    @Override
    protected void initView() {
        mAdapter = new ChannelHeaderAdapter(getContext());
        // Three columns, so six shortcuts fill two rows.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvList.setAdapter(mAdapter);
        if (rvList != null && mDatas != null && mAdapter != null) {
            mAdapter.setNewData(mDatas);
        }
        sortAdapter = new ChannelSortAdapter(getContext());
        rvSorts.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvSorts.setAdapter(sortAdapter);
        rvSorts.addItemDecoration(new ChannelSortDecoration());
        // Applies the sorts kept by the constructor or an earlier setSorts, including the default
        // selection.
        setSorts(mSorts);
        sortAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The highlight moves before the listener is told, whether or not a listener is set.
            sortAdapter.setIndex(position);
            ChannelSort sort = sortAdapter.getItem(position);
            if (onChannelClickListener != null) {
                onChannelClickListener.onSortClick(sort.getValue());
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChannelJump item = mAdapter.getItem(position);
            // Items whose needJump is false ignore the tap.
            if (item.needJump()) {
                JumpManager.getInstance().goJump(item.getConnUrl(), item.getConnType(), item.getJumpParam());
            }
        });
    }

    /**
     * A null datas keeps the current shortcuts. Before initView has created mAdapter, datas is
     * neither shown nor stored, but the empty-state text is still updated.
     */
    public void setDatas(List<ChannelJump> datas, List<Blog> books) {
        if (rvList != null && datas != null && mAdapter != null) {
            mAdapter.setNewData(datas);
        }
        if (books == null || books.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Non-null sorts are stored so initView can apply them later. The adapter is only touched once
     * initView has built it.
     */
    public void setSorts(List<ChannelSort> sorts) {
        if (sorts != null)
            mSorts = sorts;
        if (rvSorts == null || sorts == null || mAdapter == null)
            return;
        sortAdapter.setNewData(sorts);
        if (sorts.isEmpty())
            return;
        // The first default wins: for [A, B(default), C(default)] the index becomes 1. If none is
        // marked default, setIndex is not called.
        for (int i = 0; i < sorts.size(); i++) {
            if (sorts.get(i).isDefault()) {
                sortAdapter.setIndex(i);
                break;
            }
        }
    }

    public interface OnChannelClickListener {
        void onSortClick(String order);
    }
}
