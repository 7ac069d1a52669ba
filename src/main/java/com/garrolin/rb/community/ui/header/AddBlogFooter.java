/*
 * A footer view for composing a blog that holds the chosen tags in a horizontal list. initView
 * builds the PublishTagAdapter and lets the delete icon on each tag remove it. The other public
 * methods pass straight through to that adapter, so the caller adds, removes, replaces and reads
 * tags only through this view. Before initView has run, the adapter is null and these calls are
 * skipped or return defaults.
 */
package com.garrolin.rb.community.ui.header;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.blog.TagItem;
import com.garrolin.rb.community.ui.adapter.PublishTagAdapter;
import com.garrolin.rb.community.ui.adapter.decoration.AttachmentDecoration;
import com.garrolin.rb.libbase.ui.view.BaseView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AddBlogFooter extends BaseView {
    @BindView(R.id.rv_tag)
    MyRecyclerView rvTag;

    private PublishTagAdapter tagAdapter;

    public AddBlogFooter(Context context) {
        this(context, null);
    }

    public AddBlogFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddBlogFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.footer_add_blog;
    }

    @Override
    protected void initView() {
        tagAdapter = new PublishTagAdapter(getContext());
        rvTag.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvTag.setAdapter(tagAdapter);
        rvTag.addItemDecoration(new AttachmentDecoration());

        // Only a tap on the iv_delete child removes the tag; taps on other child views are
        // ignored.
        tagAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                tagAdapter.removeData(position);
            }
        });
    }

    public void setTags() {

    }

    /**
     * Returns 0 before the adapter exists, so a caller checking a tag limit sees an empty list.
     */
    public int getTagCount() {
        if (null != tagAdapter) {
            return tagAdapter.getItemCount();
        }
        return 0;
    }

    public void addData(TagItem tagItem) {
        if (null != tagAdapter) {
            tagAdapter.addData(tagItem);
        }
    }

    public void addData(int position, TagItem tagItem) {
        if (null != tagAdapter) {
            tagAdapter.addData(position, tagItem);
        }
    }

    public void removeData(int position) {
        if (null != tagAdapter) {
            tagAdapter.removeData(position);
        }
    }

    /**
     * The list comes from the adapter while it exists; before that, a fresh empty list is
     * returned, and adding to it has no effect on the view.
     */
    public List<TagItem> getData() {
        if (null != tagAdapter) {
            return tagAdapter.getData();
        }
        return new ArrayList<>();
    }

    public void setNewData(List<TagItem> list) {
        if (null != tagAdapter) {
            tagAdapter.setNewData(list);
        }
    }

    public void clear() {
        if (null != tagAdapter) {
            tagAdapter.clear();
        }
    }
}
