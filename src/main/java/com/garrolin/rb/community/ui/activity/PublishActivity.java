/*
 * Runs the post-composing screen: text entered in an AddBlogHeader, up to nine photos in a
 * three-column grid, and tags in a horizontal list. The photo list always ends with a placeholder
 * "add" item until nine photos fill it, and isFull records when that placeholder has been taken
 * out. Each picked photo is compressed with Luban and uploaded through UploadManager at once.
 * Upload callbacks find their item again by id, then write progress and the server path back into
 * it. Tags arrive through event bus codes 8 and 9, and publishing is refused until every photo has
 * a server path.
 */
package com.garrolin.rb.community.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.dialog.CommonBottomDialog;
import com.garrolin.rb.community.component.dialog.CuteDialog;
import com.garrolin.rb.community.manager.OssManager;
import com.garrolin.rb.community.manager.UploadManager;
import com.garrolin.rb.community.server.entity.UploadItem;
import com.garrolin.rb.community.server.entity.blog.TagItem;
import com.garrolin.rb.community.server.request.PublishRequest;
import com.garrolin.rb.community.ui.adapter.PublishTagAdapter;
import com.garrolin.rb.community.ui.adapter.UploadAdapter;
import com.garrolin.rb.community.ui.adapter.decoration.AttachmentDecoration;
import com.garrolin.rb.community.ui.adapter.decoration.PhotoDecoration;
import com.garrolin.rb.community.ui.contract.PublishContract;
import com.garrolin.rb.community.ui.header.AddBlogHeader;
import com.garrolin.rb.community.ui.presenter.PublishPresenter;
import com.garrolin.rb.community.util.FilePathUtil;
import com.garrolin.rb.community.util.ImageUtil;
import com.garrolin.rb.libbase.base.activity.BasePresenterActivity;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.rb.libbase.common.BaseApplication;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.widgets.BarView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.util.Glide4Engine;
import com.garrolin.rb.util.manager.DialogHelper;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Describe :发布页面
 */
@Route(path = "/home/publish")
public class PublishActivity extends BasePresenterActivity<PublishPresenter> implements PublishContract.IView, CancelAdapt {

    /**
     * Request code passed to Matisse and checked in onActivityResult, so only picker results are
     * handled there.
     */
    private static final int REQUEST_CODE_CHOOSE = 1001;
    /**
     * Photo limit; because the placeholder also sits in the list, a list size of 10 means nine
     * photos plus the placeholder (see onActivityResult).
     */
    public static final int MAX = 9;
    @BindView(R.id.rvList)
    SwipeRecyclerView rvList;
    @BindView(R.id.iv_add_book)
    ImageView ivAddBook;
    @BindView(R.id.iv_add_tag)
    ImageView ivAddTag;
    @BindView(R.id.rv_tag)
    MyRecyclerView rvTag;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.barView)
    BarView barView;
    /**
     * Set from the launching Intent before initData runs; when non-null it is shown as the first
     * tag.
     */
    @Autowired
    TagItem fromTag;
    /**
     * Photo items plus the placeholder; reassigned to mAdapter.getData() after each add or remove
     * so that getLeft and drag reordering see the current list.
     */
    private List<UploadItem> resource = new ArrayList<>();
    /**
     * True only while the placeholder is out of the list because nine photos are present; each
     * delete or failed upload puts toAdd back and clears it.
     */
    public boolean isFull = false;
    /**
     * Next id for a picked photo, starting at 0 and rising by one per photo; upload callbacks are
     * matched back to items through it in findIndex.
     */
    private int mResourceId;
    //添加按钮
    private UploadItem toAdd;
    private UploadItem uploadItem;
    private UploadAdapter mAdapter;
    private PublishTagAdapter tagAdapter;
    private AddBlogHeader mHeader;
    private List<String> mPaths;
    private List<UploadItem> temp = new ArrayList<>();
    /**
     * Starts empty rather than null so the trim() calls in the back checks never see null before
     * any text is typed.
     */
    private String postContent = "";

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_publish;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        mAdapter = new UploadAdapter(this);
        mHeader = new AddBlogHeader(this);
        mAdapter.setHeaderView(mHeader);
        // Three columns, so nine photos plus the header fill whole rows.
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.setAdapter(mAdapter);
        // Long-press reordering; which moves are allowed is decided by the OnItemMoveListener set
        // in initListener.
        rvList.setLongPressDragEnabled(true);
        rvList.addItemDecoration(new PhotoDecoration());
        // Zero remove and change durations make deletes and the repeated notifyItemChanged calls
        // from upload progress redraw at once, with no animation.
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setRemoveDuration(0);
            rvList.getItemAnimator().setChangeDuration(0);
        }
        // Publish starts dimmed and disabled; only the header's text listener enables it, once the
        // text is non-blank.
        tvPublish.setAlpha(0.5f);
        tvPublish.setEnabled(false);

        tagAdapter = new PublishTagAdapter(this);
        rvTag.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTag.setAdapter(tagAdapter);
        rvTag.addItemDecoration(new AttachmentDecoration());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // rl_add opens the picker. For iv_delete, a full list regains the placeholder at its end,
        // because removing one photo frees a slot; position is checked against item count plus
        // header count before removal.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.rl_add:
                    openAlum();
                    break;
                case R.id.iv_delete:
                    if (isFull) {
                        if (position < mAdapter.getItemCount() + mAdapter.getHeaderLayoutCount()) {
                            mAdapter.removeData(position);
                        }
                        mAdapter.addData(toAdd);
                        resource = mAdapter.getData();
                        isFull = false;
                    } else {
                        if (position < mAdapter.getItemCount() + mAdapter.getHeaderLayoutCount()) {
                            mAdapter.removeData(position);
                        }
                        resource = mAdapter.getData();
                    }
                    break;
            }
        });
        // Hides the keyboard on any touch of the grid; returning false leaves the event to the
        // list so scrolling and dragging still work.
        rvList.setOnTouchListener((view, motionEvent) -> {
            KeyboardUtils.hideSoftInput(this);
            return false;
        });
        rvList.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder fromViewHolder, RecyclerView.ViewHolder toViewHolder) {
                // Refuses moves between different view types, such as the header and a photo.
                if (fromViewHolder.getItemViewType() != toViewHolder.getItemViewType()) {
                    return false;
                }
                int fromPostion = fromViewHolder.getAdapterPosition();
                int toPostion = toViewHolder.getAdapterPosition();
                // Adapter positions include the header, so the header count is subtracted to index
                // resource; moves starting from or landing on the placeholder are refused, which
                // keeps it last.
                if (fromPostion - mAdapter.getHeaderLayoutCount() < resource.size() && resource.get(fromPostion - mAdapter.getHeaderLayoutCount()).isAdd()) {
                    return false;
                }
                if (toPostion - mAdapter.getHeaderLayoutCount() < resource.size() && resource.get(toPostion - mAdapter.getHeaderLayoutCount()).isAdd()) {
                    return false;
                }
                // Moves the item one step at a time; e.g. with one header, a drag from position 1
                // to 3 swaps resource[0]↔[1], then [1]↔[2], so the first photo ends third.
                if (fromPostion < toPostion) {
                    for (int i = fromPostion; i < toPostion; i++) {
                        Collections.swap(resource, i - mAdapter.getHeaderLayoutCount(), i + 1 - mAdapter.getHeaderLayoutCount());
                    }
                } else {
                    for (int i = fromPostion; i > toPostion; i--) {
                        Collections.swap(resource, i - mAdapter.getHeaderLayoutCount(), i - 1 - mAdapter.getHeaderLayoutCount());
                    }
                }
                mAdapter.notifyItemMoved(fromPostion, toPostion);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

            }
        });

        // Keeps the typed text for publishing and the back checks; whitespace-only text keeps
        // publish disabled.
        mHeader.setOnTextChangeListener(content -> {
            postContent = content;
            if (content.trim().length() > 0) {
                tvPublish.setAlpha(1f);
                tvPublish.setEnabled(true);
            } else {
                tvPublish.setAlpha(0.5f);
                tvPublish.setEnabled(false);
            }
        });

        tagAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    tagAdapter.removeData(position);
                    break;
            }
        });
        // Leaves without asking only when the trimmed text is blank, the list holds at most the
        // placeholder, and there are no tags; otherwise it asks for confirmation.
        barView.setLeftListener(view -> {
                    if (TextUtils.isEmpty(postContent.trim()) && mAdapter.getData().size() < 2 && tagAdapter.getData().size() <= 0) {
                        finish();
                    } else {
                        showBackDialog(this);
                    }
                }
        );
        // Hides the tag row while the soft keyboard is showing and shows it again when the
        // keyboard closes.
        KeyboardUtils.registerSoftInputChangedListener(getWindow(), height -> {
            boolean show = KeyboardUtils.isSoftInputVisible(this);
            rvTag.setVisibility(show ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The placeholder is added before the list goes to the adapter, so the list is never
        // without an "add" cell at start.
        toAdd = new UploadItem(true);
        resource.add(toAdd);
        mAdapter.setNewData(resource);
        if (fromTag != null) {
            tagAdapter.addData(fromTag);
        }
        // Refreshes UploadManager's OSS state for this activity on open, before any photo can be
        // picked and uploaded.
        UploadManager.getInstance().refreshOss(this);
    }

    /**
     * Asks for storage permissions first; a denial or a permission error simply does nothing.
     * Picked paths come back in onActivityResult.
     */
    @SuppressLint("CheckResult")
    private void openAlum() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (!granted) return;
                    Matisse.from(this)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                        .countable(true)
                        .maxSelectable(getLeft())
                        .theme(R.style.Matisse_Custom)
                        .imageEngine(new Glide4Engine())
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .showSingleMediaType(true)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .forResult(REQUEST_CODE_CHOOSE);
                }, throwable -> {
                });
    }

    /**
     * Remaining slots: resource counts the placeholder, so the result is MAX - size + 1; e.g.
     * three photos plus the placeholder give 9 - 4 + 1 = 6. A full list gives 0.
     */
    private int getLeft() {
        int has = resource.size();
        if (isFull) {
            return 0;
        }
        return MAX - has + 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            // An empty or missing result is ignored.
            mPaths = Matisse.obtainPathResult(data);
            if (mPaths == null || mPaths.isEmpty()) return;
            for (int i = 0; i < mPaths.size(); i++) {
                // When ImageUtil.judgeImage returns true for a path, that path and every later
                // path in this batch are skipped.
                if (ImageUtil.judgeImage(mPaths.get(i), true)) break;
                uploadItem = new UploadItem(mPaths.get(i), mResourceId);
                mResourceId++;
                // Inserts just before the placeholder, at index size - 1, so the placeholder stays
                // last; the upload starts right away with the item's new id.
                mAdapter.addData(mAdapter.getData().size() - 1, uploadItem);
                uploadSingle(uploadItem);
            }
            // E.g. six photos plus the placeholder (7) and three more picked give 10, so the
            // placeholder is removed and isFull set.
            if (mAdapter.getData().size() == 10) {//说明满了
                mAdapter.removeData(mAdapter.getData().size() - 1);
                isFull = true;
            }
            resource = mAdapter.getData();
        }
    }

    /**
     * Compresses the photo into the forum cache directory; GIFs and empty paths fail the filter
     * and are not compressed. ignoreBy(100) is Luban's size threshold below which files are left
     * as they are.
     */
    private void uploadSingle(UploadItem item) {
        Luban.with(this)
                .load(item.getLocal_path())
                .ignoreBy(100)
                .setTargetDir(FilePathUtil.getForumCacheDir())
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Uploads with the item's id, so the callbacks below can locate the item
                        // even after reordering or deletes.
                        UploadManager.getInstance().uploadPic(BaseApplication.getContext(), item.getId(), file, new UploadManager.OnUploadListener() {
                            @Override
                            public void onProgress(int id, long progress, long total) {
                                // Percentage from long arithmetic; e.g. 512 of 2048 bytes gives
                                // 51200 / 2048 = 25.
                                int fractions = (int) ((progress * 100) / total);
                                // Adapter changes are posted to the UI thread. The item is looked
                                // up by id each time, and an index of -1 means the photo was
                                // deleted, so the update is dropped.
                                runOnUiThread(() -> {
                                    int index = findIndex(id);
                                    if (index != -1) {
                                        mAdapter.getItem(index).setProgress(fractions);
                                        // Data index plus header count gives the adapter position
                                        // to refresh.
                                        mAdapter.notifyItemChanged(index + mAdapter.getHeaderLayoutCount());
                                    }
                                });
                            }

                            @Override
                            public void onSuccess(int id, String file_key, String serverPath) {
                                runOnUiThread(() -> {
                                    int index = findIndex(id);
                                    if (index != -1) {
                                        // The stored path is OssManager's header plus the server
                                        // path; a non-empty file_path is what lets publishing go
                                        // ahead.
                                        mAdapter.getItem(index).setFile_path(OssManager.getInstance().getHeader() + serverPath);
                                    }
                                });
                            }

                            @Override
                            public void onFailure(int id) {
                                runOnUiThread(() -> {
                                    int index = findIndex(id);
                                    if (index != -1) {
                                        // Reports the 1-based grid slot, removes the failed photo
                                        // and puts the placeholder back if the list was full.
                                        ToastUtils.showShort("第" + (index + 1) + "张图上传失败");
                                        mAdapter.removeData(index);
                                        if (isFull) {
                                            mAdapter.addData(toAdd);
                                            isFull = false;
                                        }
                                        resource = mAdapter.getData();
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, the original file is uploaded instead through the
                        // same callbacks.
                        onSuccess(new File(item.getLocal_path()));
                    }
                }).launch();
    }

    /**
     * Linear search over the adapter data that skips the placeholder. It returns a data index, not
     * an adapter position, or -1 when no photo has that id.
     */
    private int findIndex(int id) {
        if (mAdapter.getItemCount() > 0) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                // The placeholder has id 0 too, like the first photo.
                if (!mAdapter.getItem(i).isAdd() && mAdapter.getItem(i).getId() == id) return i;
            }
        }
        return -1;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onPublishSucc(boolean needReCheck) {
        showLoading(false);
        if (!needReCheck) {
            EventBusUtil.sendEvent(new Event<>(16));
            finish();
        } else {
            CuteDialog dialog = new CuteDialog(this, "温馨提示", "您发布的内容有敏感词汇，将自动进行替换", new BaseCenterDialog.OnCommonListener() {
                @Override
                public void onConfirm() {
                    EventBusUtil.sendEvent(new Event<>(16));
                    finish();
                }

                @Override
                public void onCancel() {

                }
            });
            DialogHelper.showCenter(this, dialog);
        }
    }

    @Override
    public void onPublishFailed() {
        // Only hides the loading indicator; the text and photos stay, so the user can try again.
        showLoading(false);
    }

    @OnClick({R.id.iv_add_book, R.id.iv_add_tag, R.id.tv_publish})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_add_book) {
            ARouter.getInstance().build("/home/community_blog_book").navigation();
        } else if (viewId == R.id.iv_add_tag) {
            // Local list that hides the field of the same name; only the non-book tags are passed
            // to the tag screen as "tags".
            List<TagItem> fromTag = new ArrayList<>();
            if (!tagAdapter.getData().isEmpty()) {
                for (int i = 0; i < tagAdapter.getData().size(); i++) {
                    if (!tagAdapter.getItem(i).isBook()) {
                        fromTag.add(tagAdapter.getItem(i));
                    }
                }
            }
            ARouter.getInstance().build("/home/community_blog_tag").withObject("tags", fromTag).navigation();
        } else if (viewId == R.id.tv_publish) {
            // Every photo must have a server path first; the first one still uploading stops
            // publishing with its 1-based number.
            resource = mAdapter.getData();
            if (!resource.isEmpty()) {
                for (int j = 0; j < resource.size(); j++) {
                    if (!resource.get(j).isAdd() && TextUtils.isEmpty(resource.get(j).getFile_path())) {
                        ToastUtils.showShort("等待第" + (j + 1) + "张图上传");
                        return;
                    }
                }
            }
            showLoading(true);
            // The request gets the adapter's list as it is, which still holds the placeholder
            // unless the list is full.
            getPresenter().publish(new PublishRequest(postContent, mAdapter.getData(), tagAdapter.getData()));
        }
    }

    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        switch (event.getCode()) {
            // Code 8 carries one TagItem, which is put first if canAdd allows it.
            case 8:
                if (event.getData() != null && event.getData() instanceof TagItem) {
                    TagItem data = (TagItem) event.getData();
                    if (canAdd(data)) {
                        tagAdapter.addData(0, data);
                    }
                }
                break;
            // Code 9 carries a list that replaces the tags through addTags; a failed unchecked
            // cast or any other exception is swallowed.
            case 9:
                try {
                    if (event.getData() != null) {
                        List<TagItem> list = (List<TagItem>) event.getData();
                        if (list != null) {
                            addTags(list);
                        }
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * Rejects once four tags are present. When the incoming tag is a book and a book is already
     * listed, the last listed book is removed first, so at most one is kept; e.g. [tagA, bookX]
     * plus bookY becomes [bookY, tagA] after insertion at 0.
     */
    private boolean canAdd(TagItem item) {
        List<TagItem> data = tagAdapter.getData();
        if (data.size() == 4) {
            return false;
        }
        if (data.isEmpty()) {
            return true;
        }
        int index = -1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isBook()) {
                index = i;
            }
        }
        if (index != -1 && item.isBook()) {
            tagAdapter.removeData(index);
        }
        return true;
    }

    /**
     * Replaces all tags with list but keeps an existing book in front; e.g. [bookX, t1, t2] with
     * list [t3] becomes [bookX, t3]. If several books are present, the last one is kept.
     */
    private void addTags(List<TagItem> list) {
        List<TagItem> data = tagAdapter.getData();
        if (data.isEmpty()) {
            tagAdapter.setNewData(list);
        } else {
            int index = -1;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isBook()) {
                    index = i;
                }
            }
            if (index != -1) {
                TagItem book = tagAdapter.getItem(index);
                tagAdapter.clear();
                tagAdapter.setNewData(list);
                tagAdapter.addData(0, book);
            } else {
                tagAdapter.clear();
                tagAdapter.setNewData(list);
            }
        }
    }

    /**
     * Confirming closes the screen and drops the draft; cancelling only dismisses the dialog.
     */
    private void showBackDialog(Context context) {
        CommonBottomDialog dialog = new CommonBottomDialog(context, "您还没发布成功，退出内容将不会保存，确定退出吗？", "直接退出", "取消", new BaseBottomDialog.OnCommonListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
        DialogHelper.showBottom(context, dialog);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike the bar's back button, this checks untrimmed text, so whitespace alone also
        // brings up the dialog; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && (!TextUtils.isEmpty(postContent) || mAdapter.getData().size() >= 2 || tagAdapter.getData().size() > 0)) {
            showBackDialog(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
