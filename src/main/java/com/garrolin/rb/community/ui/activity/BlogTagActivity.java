/*
 * Lets the user pick tags for a blog post. Typing in the search box runs paged tag searches
 * through the presenter. Results fill a vertical list whose header can offer to create the typed
 * tag, and tapped results join a horizontal list of chosen tags. Search results, create outcomes
 * and errors come back through the BlogTagContract.IView callbacks, which share mKey and the page
 * counter mPage with the listeners. Tags passed in at launch seed the chosen list, and Done posts
 * that list on the event bus as event 9 before closing.
 */
package com.garrolin.rb.community.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.dialog.CuteDialog;
import com.garrolin.rb.community.component.header.AddTagHeader;
import com.garrolin.rb.community.server.entity.blog.TagItem;
import com.garrolin.rb.community.ui.adapter.BlogTagAdapter;
import com.garrolin.rb.community.ui.adapter.PublishTagAdapter;
import com.garrolin.rb.community.ui.adapter.decoration.AttachmentDecoration;
import com.garrolin.rb.community.ui.contract.BlogTagContract;
import com.garrolin.rb.community.ui.presenter.BlogTagPresenter;
import com.garrolin.rb.libbase.base.activity.BasePresenterActivity;
import com.garrolin.rb.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.util.manager.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

@Route(path = "/home/community_blog_tag")
public class BlogTagActivity extends BasePresenterActivity<BlogTagPresenter> implements BlogTagContract.IView, CancelAdapt {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.tv_tags)
    TextView tvTags;
    @BindView(R.id.rv_tags)
    MyRecyclerView rvTags;

    private AddTagHeader mHeader;
    private BlogTagAdapter mAdapter;
    private PublishTagAdapter tagAdapter;

    // Filled by the ARouter injector from the "tags" extra
    List<TagItem> tags;
    /**
     * The trimmed text of the latest query, reused for the fresh search that follows a successful
     * tag creation.
     */
    private String mKey;

    /**
     * Kept between errors so that a tag-related create error does not stack a second dialog over
     * one already showing.
     */
    private CuteDialog tipDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blog_tag;

    }

    @Override
    protected void initView() {
        mHeader = new AddTagHeader(this);

        mAdapter = new BlogTagAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        mAdapter.setHeaderView(mHeader);

        tagAdapter = new PublishTagAdapter(this);
        rvTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTags.setAdapter(tagAdapter);
        rvTags.addItemDecoration(new AttachmentDecoration());
        etSearch.requestFocus();
    }

    @Override
    protected void initListener() {
        super.initListener();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty edit restarts at page 1, even whitespace only, in which case the
                // trimmed key sent to the presenter is empty.
                if (!TextUtils.isEmpty(s.toString()) && s.toString().length() > 0) {
                    ivClose.setVisibility(View.VISIBLE);
                    mKey = etSearch.getEditableText().toString().trim();
                    mPage = 1;
                    goSearch(mPage, mKey, false);
                } else {
                    // An empty box clears the results, and createTag(null) removes the header's
                    // offer to create a tag.
                    ivClose.setVisibility(View.GONE);
                    mKey = "";
                    mPage = 1;
                    mAdapter.setNewData(new ArrayList<>());
                    mHeader.createTag(null);
                }
            }
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(etSearch.getEditableText().toString().trim())) {
                    // Returning false on every path lets the system's default editor-action
                    // handling still run.
                    return false;
                }
                mKey = etSearch.getEditableText().toString().trim();
                mPage = 1;
                goSearch(mPage, mKey, false);
                KeyboardUtils.hideSoftInput(this);
            }
            return false;
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // addTagData enforces the size limit and skips duplicates, so tapping a result may add
            // nothing.
            addTagData(mAdapter.getItem(position));
        });

        tagAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                // After a removal, the label's visibility and the Done state are recomputed from
                // the remaining chosen tags.
                tagAdapter.removeData(position);
                if (tagAdapter.getData().isEmpty()) {
                    tvTags.setVisibility(View.GONE);
                } else {
                    tvTags.setVisibility(View.VISIBLE);
                }
                setDoneEnable();
            }
        });

        mHeader.setOnCreateListener((tag, key) -> {
            // The create outcome arrives later at onCreateSucc or onCreateError.
            getPresenter().createTag(key, tag);
        });
    }

    private void goSearch(int page, String key, boolean isSelectFirst) {
        // When isSelectFirst is true, onResult also adds the first result to the chosen tags.
        getPresenter().searchTags(page, key, isSelectFirst);
    }

    @Override
    protected void initData() {
        super.initData();
        // tags is null when the extra was absent or no serialization service was available, and
        // only a non-empty list seeds the chosen row.
        if (tags != null && !tags.isEmpty()) {
            setTags(tags);
        }
    }

    @Override
    public void onResult(List<TagItem> result, String key, boolean isSelectFirst) {
        mAdapter.setKeyWord(key);
        // Page 1 replaces the list and later pages append to it. A page with fewer than 15 items
        // ends load-more: 15 results keep it open, while 14 close it.
        if (mPage == 1) {
            if (result.isEmpty()) {
                mAdapter.setNewData(new ArrayList<>());
                // With no matches on page 1, load-more ends and the header offers the key as a new
                // tag.
                mAdapter.loadMoreEnd(true);
                mHeader.createTag(key);
            } else {
                mAdapter.setNewData(result);

                if (isSelectFirst) {
                    // Only onCreateSucc asks for this, so the tag just created can be picked
                    // without a tap.
                    addTagData(result.get(0));
                }

                // The offer is hidden only on an exact, case-sensitive match with the first
                // result. For example, key "java" with first result "Java" still shows it.
                if (!TextUtils.equals(result.get(0).getOriginName(), key)) {
                    mHeader.createTag(key);
                } else {
                    mHeader.createTag(null);
                }

                if (result.size() < 15) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        } else {
            if (result.isEmpty()) {
                // An empty later page moves the page counter back one, to the last page that
                // returned items.
                mPage--;
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(result);
                if (result.size() < 15) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onError() {
        // A failure ends load-more only when results are already listed, and leaves an empty list
        // as it is.
        if (!mAdapter.getData().isEmpty()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onCreateError(Throwable throwable) {
        // Create errors whose message contains "标签" appear in a dialog, and all others appear as a
        // short toast.
        if (throwable != null && !TextUtils.isEmpty(throwable.getMessage()) && throwable.getMessage().contains("标签")) {
            // The dialog is built with the current message unless one is already showing.
            if (tipDialog == null || !tipDialog.isShow()) {
                tipDialog = new CuteDialog(this, "温馨提示", throwable.getMessage(), new BaseCenterDialog.OnCommonListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {

                    }
                });
            }
            // A dialog already on screen is neither rebuilt nor shown twice.
            if (!tipDialog.isShow()) {
                DialogHelper.showCenter(this, tipDialog);
            }
        } else {
            ToastUtils.showShort(throwable.getMessage());
        }
    }

    @Override
    public void onCreateSucc(String result) {
        ToastUtils.showShort("创建成功！");
        mPage = 1;
        // This searches page 1 again with isSelectFirst set, so onResult adds the first result to
        // the chosen tags.
        goSearch(mPage, mKey, true);
        KeyboardUtils.hideSoftInput(this);
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_close:
                // setText("") also fires the text watcher's empty branch, so the resets that
                // follow repeat what it does.
                etSearch.setText("");
                mKey = "";
                mPage = 1;
                mAdapter.setNewData(new ArrayList<>());
                mHeader.createTag(null);
                break;
            case R.id.tv_done:
                // The event carries the adapter's current chosen list as its payload.
                EventBusUtil.sendEvent(new Event<>(9, tagAdapter.getData()));
                finish();
                break;
        }
    }

    private void setDoneEnable() {
        // Done is dimmed to half opacity and disabled while no tag is chosen.
        if (tagAdapter.getData().size() == 0) {
            tvDone.setAlpha(0.5f);
            tvDone.setEnabled(false);
        } else {
            tvDone.setAlpha(1f);
            tvDone.setEnabled(true);
        }
    }

    public void setTags(List<TagItem> tags) {
        // This replaces the chosen list outright, and the label and Done state then follow its
        // size.
        tagAdapter.setNewData(tags);
        if (tagAdapter.getData().isEmpty()) {
            tvTags.setVisibility(View.GONE);
        } else {
            tvTags.setVisibility(View.VISIBLE);
        }
        setDoneEnable();
    }

    public void addTagData(TagItem tag) {
        // The check is for exactly three chosen tags, which blocks a fourth one with a toast.
        if (tagAdapter.getData().size() == 3) {
            ToastUtils.showShort("最多可以选择三个标签哦~");
            return;
        }
        for (int i = 0; i < tagAdapter.getData().size(); i++) {
            // Tags are compared by id, so a result with the same id as a chosen tag is ignored
            // silently.
            if (TextUtils.equals(tagAdapter.getItem(i).getTagId(), tag.getTagId())) {
                return;
            }
        }
        tagAdapter.addData(tag);
        if (tagAdapter.getData().isEmpty()) {
            tvTags.setVisibility(View.GONE);
        } else {
            tvTags.setVisibility(View.VISIBLE);
        }
        setDoneEnable();
        // Clearing the search box after an add also clears the results through the text watcher.
        etSearch.setText("");
    }
}
