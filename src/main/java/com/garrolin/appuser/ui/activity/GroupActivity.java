/*
 * Shows the books filed under one shelf group and lets the user act on them, using the route
 * extras group_id, count and group_name. GroupPresenter does all loading and changes, and results
 * come back through the GroupContract.IView callbacks; most of these show a toast and call
 * loadShelf(groupId) again, so the list and the count are redrawn from the server. Per-book
 * actions open from each row's option icon through ShelfManageDialog. Group-wide actions (rename,
 * dissolve, manage) open from the header icon through GroupOptionDialog. The groups field caches
 * the user's group list; it is null until the first onGroups and is set back to null after a group
 * is created.
 */
package com.garrolin.appuser.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.mvp.presenter.GroupPresenter;
import com.garrolin.appuser.server.entity.Group;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.ui.adapter.ShelfAdapter;
import com.garrolin.appuser.ui.adapter.deco.ShellDecoration;
import com.garrolin.appuser.ui.contract.GroupContract;
import com.garrolin.appuser.ui.dialog.GroupNewDialog;
import com.garrolin.appuser.ui.dialog.GroupOptionDialog;
import com.garrolin.appuser.ui.dialog.ShelfGroupDialog;
import com.garrolin.appuser.ui.dialog.ShelfManageDialog;
import com.garrolin.appuser.ui.dialog.ShelfShareDialog;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.util.ThemeHelper;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.helper.manager.ChapterManager;
import com.garrolin.libservice.helper.manager.LoginManager;
import com.garrolin.libservice.router.navigation.callback.ArrivalCallback;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.garrolin.libservice.util.popup.PopupHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/group")
public class GroupActivity extends BasePresenterActivity<GroupPresenter> implements GroupContract.IView {
    /**
     * Filled by ARouter from the "group_id" extra and used as the key for every loadShelf,
     * deleteGroup and updateGroupName call.
     */
    @Autowired(name = "group_id")
    int groupId;
    /**
     * Starts as the "count" extra so the header shows a number before loading; onShelf replaces it
     * with the size of each non-null list it receives.
     */
    @Autowired(name = "count")
    int bookCount;
    /**
     * Shown in the header and prefilled in the rename dialog; onUpdateSucc overwrites it with the
     * accepted name.
     */
    @Autowired(name = "group_name")
    String groupName;
    @BindView(R2.id.iv_option)
    ImageView ivOption;
    @BindView(4209)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.tv_group)
    TextView tvGroup;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;

    /**
     * Created in initView before switchLayoutMode runs, because switchLayoutMode does nothing
     * while this is null.
     */
    private ShelfAdapter shelfAdapter;
    private GridLayoutManager gridLayoutManager;
    private ShellDecoration shellDecoration;
    /**
     * Null means the group list has not arrived yet; onRemove checks for this before offering a
     * target group.
     */
    private List<Group> groups;

    /**
     * Set before a chapter load starts so further item taps return early until a ChapterManager
     * callback clears it.
     */
    private boolean chapterLoading = false;
    /**
     * One shared list that every per-book action clears and refills with the tapped shelf, so
     * presenter calls and ShelfGroupDialog get exactly that one book; onGroups reuses whatever it
     * holds when it opens the group picker.
     */
    private List<Shelf> selectedShelves = new ArrayList<>();

    /**
     * 操作选择
     */
    private void onShelfOptionClick(BaseQuickAdapter adapter, View view, int position) {
        Shelf shelf = shelfAdapter.getItem(position);
        // Only iv_option is registered as a child click id in initView, so this is the one view
        // that reaches here.
        if (view.getId() == R.id.iv_option) {
            PopupHelper.show(this, new ShelfManageDialog(this, shelf, new ShelfManageDialog.OnShelfManageListener() {
                @Override
                public void onTop(boolean top) {
                    // Clearing first matters: without it, shelves picked in earlier actions would
                    // also be sent to addTop or cancelTop.
                    selectedShelves.clear();
                    selectedShelves.add(shelf);
                    if (top) {
                        getPresenter().addTop(selectedShelves);
                    } else {
                        getPresenter().cancelTop(selectedShelves);
                    }
                }

                @Override
                public void onRemove() {
                    selectedShelves.clear();
                    selectedShelves.add(shelf);
                    // If groups has not loaded yet, it is requested with show=false, so no picker
                    // opens; the user has to tap remove again once onGroups has filled the cache.
                    if (groups == null) {
                        getPresenter().loadGroups(false);
                        ToastUtils.showShort("获取分组中...");
                        return;
                    }
                    // With no groups yet, the user creates one first; onNewGroup then reloads with
                    // show=true, and onGroups opens the picker with the still-selected shelf.
                    if (groups.isEmpty()) {
                        PopupHelper.show(GroupActivity.this, new GroupNewDialog(GroupActivity.this, name -> {
                            createGroup(name);
                        }));
                    } else {
                        PopupHelper.show(GroupActivity.this, new ShelfGroupDialog(GroupActivity.this, groups, selectedShelves, false, new ShelfGroupDialog.OnGroupListener() {
                            @Override
                            public void onNewGroup() {
                                PopupHelper.show(GroupActivity.this, new GroupNewDialog(GroupActivity.this, name -> {
                                    createGroup(name);
                                }));
                            }

                            @Override
                            public void onInsertGroup(String name, List<Integer> destIds) {
                                getPresenter().insertShelves(name, destIds);
                            }
                        }));
                    }
                }

                @Override
                public void onDelete() {
                    selectedShelves.clear();
                    selectedShelves.add(shelf);
                    getPresenter().deleteShelves(selectedShelves);
                }

                @Override
                public void onAuthor() {
                    // Manga entries do not open an author page; only novels navigate to the
                    // community user page with the author id.
                    if (shelf.isManga())
                        return;
                    ARouter.getInstance().build("/community/user/page")
                            .withString("user_id", String.valueOf(shelf.getAuthorId()))
                            .withBoolean("isAuthor", true)
                            .navigation();
                }

                @Override
                public void onCircle() {
                    ARouter.getInstance().build("/community/tag/circle")
                            .withString("novel_id", String.valueOf(shelf.getBookId()))
                            .navigation();
                }

                @Override
                public void onDetail() {
                    // The book type picks the detail route; both routes get the book id and the
                    // same source labels.
                    ARouter.getInstance().build(shelf.isManga() ? "/read/manga/detail" : "/read/novel")
                            .withString("novel_id", String.valueOf(shelf.getBookId()))
                            .withString("page_from", "书架")
                            .withString("title_from", "书架")
                            .navigation();
                }

                @Override
                public void onShare() {
                    PopupHelper.show(GroupActivity.this, new ShelfShareDialog(GroupActivity.this, shelf, GroupActivity.this, new BaseBottomDialog.OnCommonListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                        }
                    }));
                }

                @Override
                public void onDownload() {
                    // The book id goes as a string, like every other id this screen passes to the
                    // presenter.
                    getPresenter().downloadBook("1", String.valueOf(shelf.getBookId()));
                }

                @Override
                public void onNew(boolean isNew) {
                    // Same call as onAuto except for the first code; the toggle becomes "1" when
                    // on and "0" when off.
                    getPresenter().updateShelfSetting("2", String.valueOf(shelf.getBookId()), isNew ? "1" : "0");
                }

                @Override
                public void onAuto(boolean isAuto) {
                    getPresenter().updateShelfSetting("1", String.valueOf(shelf.getBookId()), isAuto ? "1" : "0");
                }

                @Override
                public void onReport() {
                    ARouter.getInstance().build("/user/suggest")
                            .withString("novel", shelf.getBookName())
                            .navigation();
                }

                private void createGroup(String name) {
                    getPresenter().createGroup(name);
                }
            }));
        }
    }


    /**
     * 切换布局
     *
     * @param isList
     */
    private void switchLayoutMode(boolean isList) {
        // List mode uses a vertical LinearLayoutManager and removes the grid spacing decoration;
        // grid mode restores the three-column manager built in initView and adds the decoration.
        // The adapter's layout type is switched to match.
        if (shelfAdapter != null) {
            if (isList) {
                rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                shelfAdapter.setLayoutType(1);
                rvList.removeItemDecoration(shellDecoration);
            } else {
                rvList.setLayoutManager(gridLayoutManager);
                shelfAdapter.setLayoutType(2);
                rvList.addItemDecoration(shellDecoration);
            }
        }
    }

    /**
     * 加载分组书架
     *
     * @param refreshLayout
     */
    private void loadGroupShelf(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the same group; the refresh indicator is stopped in onShelf or
        // onShelfError.
        getPresenter().loadShelf(groupId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_group;
    }

    @Override
    protected void initData() {
        super.initData();
        // The header first shows the route extras; onShelf corrects the count once real data
        // arrives.
        tvGroup.setText(groupName);
        tvCount.setText(bookCount + "本");
        getPresenter().loadShelf(groupId);
        // Fetches groups ahead of time with show=false so that onRemove usually finds them cached.
        getPresenter().loadGroups(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mFreshView.setOnRefreshListener(refreshLayout -> loadGroupShelf(refreshLayout));
        shelfAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                Shelf shelf = shelfAdapter.getItem(position);
                // Tapping a book needs a logged-in user and a local shelf entry; otherwise the tap
                // stops here, with a toast for the second case.
                if (!LoginManager.getInstance().checkLogin())
                    return;
                if (!shelf.isLocal()) {
                    ToastUtils.showShort("书籍已下架");
                    return;
                }
                if (chapterLoading)
                    return;
                chapterLoading = true;
                // The two trailing true flags are passed unchanged to ChapterManager; the listener
                // only resets chapterLoading and shows any non-empty end message.
                ChapterManager.getInstance().loadChapters(shelf.isManga(), shelf.isMangaJap(), String.valueOf(shelf.getBookId()), shelf.getBookName(), shelf.isLocal(), true, true, new ChapterManager.OnChaptersListener() {
                    @Override
                    public void onStart() {
                        chapterLoading = false;
                    }

                    @Override
                    public void onEnd(String message) {
                        chapterLoading = false;
                        if (!TextUtils.isEmpty(message))
                            ToastUtils.showShort(message);
                    }
                });
            }
        });
        shelfAdapter.setOnItemChildClickListener((adapter, view, position) -> onShelfOptionClick(adapter, view, position));
    }

    @Override
    protected void initView() {
        shellDecoration = new ShellDecoration();
        shelfAdapter = new ShelfAdapter(this, ThemeHelper.getInstance().isNightMode());
        // Three columns in grid mode; kept in a field so switchLayoutMode can reuse it when going
        // back from list mode.
        gridLayoutManager = new GridLayoutManager(this, 3);
        // The starting layout follows the saved list/grid preference from ThemeHelper.
        switchLayoutMode(ThemeHelper.getInstance().isListLayout());
        rvList.setAdapter(shelfAdapter);
        // Setting the change duration to 0 makes updates from setShelves redraw rows without the
        // default change animation; the null check covers a RecyclerView whose animator was
        // removed.
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
        ivOption.setImageResource(ThemeHelper.getInstance().isNightMode() ? R.drawable.user_shelf_more_night : R.drawable.user_shelf_more_day);
        // Without this registration the child click listener from initListener would never fire
        // for the option icon.
        shelfAdapter.addChildClickViewIds(R.id.iv_option);
    }

    @Override
    public void onCancelTopSucc() {
        ToastUtils.showShort("取消置顶成功");
        getPresenter().loadShelf(groupId);
    }

    @Override
    public void onChapters(List<Chapter> chapters, String bookTitle) {
        // Returns on a null or empty list; otherwise each chapter is sorted by isPay into one of
        // two id lists.
        if (chapters == null || chapters.size() <= 0)
            return;
        List<String> cachedIds = new ArrayList<>();
        List<String> uncachedIds = new ArrayList<>();
        for (int i = 0; i < chapters.size(); i++) {
            Chapter chapter = chapters.get(i);
            if (!chapter.isPay()) {
                cachedIds.add(String.valueOf(chapter.getChapterId()));
            } else {
                uncachedIds.add(String.valueOf(chapter.getChapterId()));
            }
        }
    }

    @Override
    public void onChaptersEmpty() {
        ToastUtils.showShort("章节列表为空");
    }

    @OnClick({4140})
    public void onClick(View view) {
        // Opens the group menu as an XPopup with no shadow and no animation.
        if (view.getId() == R.id.iv_option) {
            new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(new GroupOptionDialog(this, new GroupOptionDialog.OnGroupListener() {
                        @Override
                        public void onUpdate() {
                            PopupHelper.show(GroupActivity.this, new GroupNewDialog(GroupActivity.this, groupName, name -> updateName(name)));
                        }

                        @Override
                        public void onDelete() {
                            // The group is only dissolved on confirm; cancel does nothing.
                            PopupHelper.showConfirm(GroupActivity.this, "", "解散分组后，书籍不会被移除", "取消", "解散", new CommonDialog.OnCommonListener() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    getPresenter().deleteGroup(groupId);
                                }
                            });
                        }

                        @Override
                        public void onManage() {
                            // This screen finishes once the manage screen is reached, so going
                            // back from it does not return here.
                            ARouter.getInstance().build("/user/group_manage")
                                    .withInt("group_id", groupId)
                                    .navigation(GroupActivity.this, new ArrivalCallback() {
                                        @Override
                                        public void onArrival(Postcard postcard) {
                                            finish();
                                        }
                                    });
                        }

                        private void updateName(String name) {
                            getPresenter().updateGroupName(groupId, name);
                        }
                    })).show();
        }
    }

    @Override
    public void onGroupDelete() {
        ToastUtils.showShort("删除分组成功");
        // The close is posted on the header view with a 300 ms delay rather than done at once.
        tvGroup.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 300);
    }

    @Override
    public void onGroups(List<Group> groups, boolean show) {
        // The list is copied into a new ArrayList, so clearing the cache later in onNewGroup does
        // not change the list the presenter passed in.
        this.groups = new ArrayList<>();
        this.groups.addAll(groups);
        if (show) {
            // A picker only opens when show is true and a shelf has been selected; the show=false
            // loads from initData and onRemove only fill the cache.
            if (selectedShelves != null && !selectedShelves.isEmpty()) {
                PopupHelper.show(this, new ShelfGroupDialog(this, this.groups, selectedShelves, true, new ShelfGroupDialog.OnGroupListener() {
                    @Override
                    public void onNewGroup() {
                        PopupHelper.show(GroupActivity.this, new GroupNewDialog(GroupActivity.this, name -> {
                            createGroup(name);
                        }));
                    }

                    @Override
                    public void onInsertGroup(String name, List<Integer> destIds) {
                        getPresenter().insertShelves(name, destIds);
                    }

                    private void createGroup(String name) {
                        getPresenter().createGroup(name);
                    }
                }));
            }
        }
    }

    @Override
    public void onInsertSucc() {
        getPresenter().loadShelf(groupId);
    }

    @Override
    public void onMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onNewGroup() {
        ToastUtils.showShort("创建分组成功");
        // Clearing and nulling the cache means an onRemove tap before the reload arrives will
        // request the groups again rather than use the stale list.
        if (this.groups != null) {
            this.groups.clear();
        }
        this.groups = null;
        getPresenter().loadGroups(true);
    }

    @Override
    public void onRemoveSucc() {
        ToastUtils.showShort("移出书架成功");
        getPresenter().loadShelf(groupId);
    }

    @Override
    public void onShelf(List<Shelf> shelves) {
        // Called on every result, including the first load from initData, so the indicator stops
        // whatever started the load.
        mFreshView.finishRefresh();
        shelfAdapter.setShelves(shelves);
        // A null list keeps the previous count; otherwise the header shows the new size, e.g. 12
        // books gives "12本".
        if (shelves != null) {
            bookCount = shelves.size();
        }
        tvCount.setText(bookCount + "本");
    }

    @Override
    public void onShelfError(String message) {
        ToastUtils.showShort(message);
        mFreshView.finishRefreshError();
    }

    @Override
    public void onTopSucc() {
        ToastUtils.showShort("置顶成功");
        getPresenter().loadShelf(groupId);
    }

    @Override
    public void onUpdateSucc(String name) {
        // Stored as well as shown so a later rename dialog is prefilled with the current name.
        groupName = name;
        tvGroup.setText(name);
    }
}
