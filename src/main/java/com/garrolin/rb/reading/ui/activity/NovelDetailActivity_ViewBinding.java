/*
 * Connects a NovelDetailActivity to the views of its layout. The constructor looks up each view by
 * resource id, casts it and stores it in the matching activity field. It attaches a debounced
 * click listener to fifteen of those views, and each listener forwards to the activity's single
 * onClick method. The views that got listeners are also kept here so that unbind can later detach
 * them. unbind runs once after a finished constructor: it nulls the activity's view fields and
 * listeners, and any second call throws.
 */
package com.garrolin.rb.reading.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;

public class NovelDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind. A null value here marks the bindings as
     * already cleared.
     */
    private NovelDetailActivity target;

    /**
     * Each of these fifteen fields keeps a view that received a click listener, so unbind can
     * remove that listener. The listeners capture the activity, so if they stayed attached the
     * activity would still be reachable from its views.
     */
    private View chaptersClickView;
    private View fansClickView;
    private View commentsClickView;
    private View authorClickView;
    private View shellClickView;
    private View downloadClickView;
    private View readClickView;
    private View authorTopClickView;
    private View posterClickView;
    private View backClickView;
    private View shareClickView;
    private View rewardClickView;
    private View knifeClickView;
    private View monthClickView;
    private View recClickView;

    /**
     * Uses the activity's whole window decor view as the search root, so any view in the
     * activity's layout tree can be found.
     */
    public NovelDetailActivity_ViewBinding(NovelDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Views are bound in the order of the statements below. If a required view is missing or has
     * the wrong type, butterknife's Utils throws and stops the constructor, while the fields bound
     * before that point stay set.
     */
    public NovelDetailActivity_ViewBinding(final NovelDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view. It holds the looked-up view long enough to cast it into
        // the activity field, record it in the matching click field and attach the listener.
        View view;
        // The quoted text only names the field, or for clickable views the field and method, in
        // the error if the lookup fails. For example, a layout without R.id.iv_bg stops binding
        // here, before any listener is set.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
        target.tvKnife = Utils.findRequiredViewAsType(source, R.id.tv_knife, "field 'tvKnife'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.tvRec = Utils.findRequiredViewAsType(source, R.id.tv_rec, "field 'tvRec'", TextView.class);
        target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", ExpandableTextView.class);
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        // Clickable views are looked up once as a plain View and then cast. The same object serves
        // both as the typed activity field and as the view that owns the listener.
        view = Utils.findRequiredView(source, R.id.tv_chapters, "field 'tvChapters' and method 'onClick'");
        target.tvChapters = Utils.castView(view, R.id.tv_chapters, "field 'tvChapters'", TextView.class);
        chaptersClickView = view;
        // The debouncing base class filters rapid repeated clicks before doClick runs.
        // target.onClick receives the clicked view itself, for example the TextView with id
        // R.id.tv_chapters, and must tell the fifteen sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onClick'");
        target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
        fansClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Lists and other display-only views get no listener. They therefore need no click field
        // here, and unbind only nulls their activity field.
        target.rvFans = Utils.findRequiredViewAsType(source, R.id.rv_fans, "field 'rvFans'", MyRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_comments, "field 'tvComments' and method 'onClick'");
        target.tvComments = Utils.castView(view, R.id.tv_comments, "field 'tvComments'", TextView.class);
        commentsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivAuthor = Utils.findRequiredViewAsType(source, R.id.iv_author, "field 'ivAuthor'", ImageView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.tvAuthorDesc = Utils.findRequiredViewAsType(source, R.id.tv_author_desc, "field 'tvAuthorDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_author, "field 'llAuthor' and method 'onClick'");
        target.llAuthor = Utils.castView(view, R.id.ll_author, "field 'llAuthor'", LinearLayout.class);
        authorClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvRec = Utils.findRequiredViewAsType(source, R.id.rv_rec, "field 'rvRec'", MyRecyclerView.class);
        target.scView = Utils.findRequiredViewAsType(source, R.id.scView, "field 'scView'", NestedScrollView.class);
        target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_shell, "field 'tvShell' and method 'onClick'");
        target.tvShell = Utils.castView(view, R.id.tv_shell, "field 'tvShell'", TextView.class);
        shellClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
        target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
        downloadClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_read, "field 'ivRead' and method 'onClick'");
        target.ivRead = Utils.castView(view, R.id.iv_read, "field 'ivRead'", ImageView.class);
        readClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_author_top, "field 'tvAuthorTop' and method 'onClick'");
        target.tvAuthorTop = Utils.castView(view, R.id.tv_author_top, "field 'tvAuthorTop'", TextView.class);
        authorTopClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        target.tvFrame = Utils.findRequiredViewAsType(source, R.id.tv_frame, "field 'tvFrame'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_poster, "field 'ivPoster' and method 'onClick'");
        target.ivPoster = Utils.castView(view, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
        posterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.tvNameBar = Utils.findRequiredViewAsType(source, R.id.tv_name_bar, "field 'tvNameBar'", TextView.class);
        target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", MyRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        shareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvFansEmpty = Utils.findRequiredViewAsType(source, R.id.tv_fans_empty, "field 'tvFansEmpty'", TextView.class);
        target.tvCircleEmpty = Utils.findRequiredViewAsType(source, R.id.tv_circle_empty, "field 'tvCircleEmpty'", TextView.class);
        // The reward, knife, month and rec rows are clickable through their LinearLayout
        // containers. The TextViews tvReward, tvKnife, tvMonth and tvRec bound earlier get no
        // listener of their own.
        view = Utils.findRequiredView(source, R.id.ll_reward, "field 'llReward' and method 'onClick'");
        target.llReward = Utils.castView(view, R.id.ll_reward, "field 'llReward'", LinearLayout.class);
        rewardClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_knife, "field 'llKnife' and method 'onClick'");
        target.llKnife = Utils.castView(view, R.id.ll_knife, "field 'llKnife'", LinearLayout.class);
        knifeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_month, "field 'llMonth' and method 'onClick'");
        target.llMonth = Utils.castView(view, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
        monthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_rec, "field 'llRec' and method 'onClick'");
        target.llRec = Utils.castView(view, R.id.ll_rec, "field 'llRec'", LinearLayout.class);
        recClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last two lookups are plain fields. Once they succeed, every field that unbind clears
        // has been assigned.
        target.ivFrameRec = Utils.findRequiredViewAsType(source, R.id.iv_frame_rec, "field 'ivFrameRec'", ImageView.class);
        target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", MyRecyclerView.class);
    }

    /**
     * Must follow a completed constructor. A second call throws IllegalStateException, because the
     * first call leaves target null.
     */
    @Override
    public void unbind() {
        // Copies target into a local before clearing the field. The rest of the method can still
        // reach the activity while this object already counts as unbound.
        NovelDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each activity view field set in the constructor. Code in the activity that touches
        // one of these views after unbind sees null instead of a stale view.
        target.ivBg = null;
        target.tvReward = null;
        target.tvKnife = null;
        target.tvMonth = null;
        target.tvRec = null;
        target.llAccount = null;
        target.tvDesc = null;
        target.tvUpdate = null;
        target.tvChapters = null;
        target.tvFans = null;
        target.rvFans = null;
        target.tvComments = null;
        target.ivAuthor = null;
        target.tvAuthor = null;
        target.tvAuthorDesc = null;
        target.llAuthor = null;
        target.rvRec = null;
        target.scView = null;
        target.rlBar = null;
        target.tvShell = null;
        target.tvDownload = null;
        target.ivRead = null;
        target.mFreshView = null;
        target.tvName = null;
        target.tvAuthorTop = null;
        target.tvInfo = null;
        target.tvValue = null;
        target.tvFrame = null;
        target.ivPoster = null;
        target.rlTop = null;
        target.tvNameBar = null;
        target.rvTags = null;
        target.ivBack = null;
        target.ivShare = null;
        target.tvFansEmpty = null;
        target.tvCircleEmpty = null;
        target.llReward = null;
        target.llKnife = null;
        target.llMonth = null;
        target.llRec = null;
        target.ivFrameRec = null;
        target.rvComments = null;

        // Each listener is removed before its view reference is dropped. This breaks the link from
        // the view to the anonymous listener, and through that listener to the activity.
        chaptersClickView.setOnClickListener(null);
        chaptersClickView = null;
        fansClickView.setOnClickListener(null);
        fansClickView = null;
        commentsClickView.setOnClickListener(null);
        commentsClickView = null;
        authorClickView.setOnClickListener(null);
        authorClickView = null;
        shellClickView.setOnClickListener(null);
        shellClickView = null;
        downloadClickView.setOnClickListener(null);
        downloadClickView = null;
        readClickView.setOnClickListener(null);
        readClickView = null;
        authorTopClickView.setOnClickListener(null);
        authorTopClickView = null;
        posterClickView.setOnClickListener(null);
        posterClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
        rewardClickView.setOnClickListener(null);
        rewardClickView = null;
        knifeClickView.setOnClickListener(null);
        knifeClickView = null;
        monthClickView.setOnClickListener(null);
        monthClickView = null;
        // The rec row is cleared last. After this the object holds no views and no activity.
        recClickView.setOnClickListener(null);
        recClickView = null;
    }
}
