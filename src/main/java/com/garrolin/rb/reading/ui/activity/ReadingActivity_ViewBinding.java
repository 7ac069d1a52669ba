/*
 * Connects ReadingActivity to its inflated layout: the constructor looks up every view by resource
 * ID under a root view, casts it, stores it in the activity's fields, and for 31 of them installs
 * a click listener that forwards to the activity's single onClick method. The views that got
 * listeners are also kept in this object's own fields, because unbind needs them later to detach
 * those listeners. The required order is: the layout must be in place before construction, since
 * each lookup throws if its ID is missing, and unbind may run only once, after which the
 * activity's view fields are all null.
 */
package com.garrolin.rb.reading.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.reading.page.PageView;

/**
 * Pairs one ReadingActivity with the views bound to it; a missing or wrongly typed view makes the
 * constructor throw instead of leaving a null field for the activity to trip over later.
 */
public class ReadingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind has run; unbind reads this null as "already cleared"
   * and throws.
   */
  private ReadingActivity target;

  /**
   * Each of these fields keeps a view that got a click listener, apart from the activity's own
   * field for it. unbind uses them to remove the listeners even after it has nulled the activity's
   * fields, so that a view outliving the activity no longer holds a listener that captures the
   * activity.
   */
  private View ivListenPlayClickView;
  private View ivListenLastClickView;
  private View ivListenNextClickView;
  private View ivListenCloseClickView;
  private View tvListenCloseClickView;
  private View llListenClickView;
  private View tvNoneClickView;
  private View tvCoverClickView;
  private View tvSimulateClickView;
  private View tvVerticalClickView;
  private View tvScrollClickView;
  private View tvChapterPreClickView;
  private View tvChapterNextClickView;
  private View ivFontLeftClickView;
  private View ivFontRightClickView;
  private View ivCatalogClickView;
  private View tvCatalogClickView;
  private View ivProgressClickView;
  private View tvProgressClickView;
  private View ivLightClickView;
  private View tvLightClickView;
  private View ivSettingClickView;
  private View tvSettingClickView;
  private View ivBackClickView;
  private View ivListenClickView;
  private View ivRewardClickView;
  private View ivRecommendClickView;
  private View ivDownloadClickView;
  private View ivOptionClickView;
  private View ivVolumeClickView;
  private View tvShelfClickView;

  /**
   * Uses the window's decor view as the lookup root, so it can run only after the activity's
   * content view is set; before that the IDs are not found and the first required lookup throws.
   */
  public ReadingActivity_ViewBinding(ReadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the views in a fixed sequence; each lookup searches under source, so source must contain
   * every ID listed here. Any failure throws part-way, leaving earlier fields already set on the
   * target and no Unbinder returned to clear them.
   */
  public ReadingActivity_ViewBinding(final ReadingActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws IllegalStateException when the ID is absent, and the
    // description string names the field and method so the message points at the binding that
    // failed.
    view = Utils.findRequiredView(source, R.id.iv_listen_play, "field 'ivListenPlay' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the field name if the
    // layout holds another type under this ID.
    target.ivListenPlay = Utils.castView(view, R.id.iv_listen_play, "field 'ivListenPlay'", ImageView.class);
    // Kept here for unbind, which must detach the listener from this exact view.
    ivListenPlayClickView = view;
    // DebouncingOnClickListener is ButterKnife's listener that ignores a second click arriving
    // before it re-enables clicks on the main thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor calls the same onClick with the clicked view, so
        // onClick has to tell the buttons apart by that view, for example by its ID.
        target.onClick(clicked);
      }
    });
    // Same find, cast, keep and listen sequence as the button above, repeated for each clickable
    // view that follows.
    view = Utils.findRequiredView(source, R.id.iv_listen_last, "field 'ivListenLast' and method 'onClick'");
    target.ivListenLast = Utils.castView(view, R.id.iv_listen_last, "field 'ivListenLast'", ImageView.class);
    ivListenLastClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_listen_next, "field 'ivListenNext' and method 'onClick'");
    target.ivListenNext = Utils.castView(view, R.id.iv_listen_next, "field 'ivListenNext'", ImageView.class);
    ivListenNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views bound with findRequiredViewAsType only fill an activity field; they get no listener
    // here and need no extra field, so unbind only nulls them.
    target.rvSpeaker = Utils.findRequiredViewAsType(source, R.id.rv_speaker, "field 'rvSpeaker'", MyRecyclerView.class);
    target.tvListenSlow = Utils.findRequiredViewAsType(source, R.id.tv_listen_slow, "field 'tvListenSlow'", TextView.class);
    target.tvListenFast = Utils.findRequiredViewAsType(source, R.id.tv_listen_fast, "field 'tvListenFast'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_listen_close, "field 'ivListenClose' and method 'onClick'");
    target.ivListenClose = Utils.castView(view, R.id.iv_listen_close, "field 'ivListenClose'", ImageView.class);
    ivListenCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_listen_close, "field 'tvListenClose' and method 'onClick'");
    target.tvListenClose = Utils.castView(view, R.id.tv_listen_close, "field 'tvListenClose'", TextView.class);
    tvListenCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // A LinearLayout is bound with a click listener too, so taps on that whole container also
    // reach onClick.
    view = Utils.findRequiredView(source, R.id.ll_listen, "field 'llListen' and method 'onClick'");
    target.llListen = Utils.castView(view, R.id.ll_listen, "field 'llListen'", LinearLayout.class);
    llListenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_none is the first of the page-mode buttons; it gets its own field and listener here and
    // is looked up again at the end for the modeButtons list.
    view = Utils.findRequiredView(source, R.id.tv_none, "field 'tvNone' and method 'onClick'");
    target.tvNone = Utils.castView(view, R.id.tv_none, "field 'tvNone'", TextView.class);
    tvNoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The page view is bound only as a field; whatever touch or click handling it has is not set
    // up here.
    target.mPageView = Utils.findRequiredViewAsType(source, R.id.mPageView, "field 'mPageView'", PageView.class);
    // tv_cover, tv_simulate, tv_vertical and tv_scroll get the same per-field binding and listener
    // as tv_none, in this order, which differs from their order in modeButtons.
    view = Utils.findRequiredView(source, R.id.tv_cover, "field 'tvCover' and method 'onClick'");
    target.tvCover = Utils.castView(view, R.id.tv_cover, "field 'tvCover'", TextView.class);
    tvCoverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_simulate, "field 'tvSimulate' and method 'onClick'");
    target.tvSimulate = Utils.castView(view, R.id.tv_simulate, "field 'tvSimulate'", TextView.class);
    tvSimulateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vertical, "field 'tvVertical' and method 'onClick'");
    target.tvVertical = Utils.castView(view, R.id.tv_vertical, "field 'tvVertical'", TextView.class);
    tvVerticalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scroll, "field 'tvScroll' and method 'onClick'");
    target.tvScroll = Utils.castView(view, R.id.tv_scroll, "field 'tvScroll'", TextView.class);
    tvScrollClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // A block of plain field lookups follows, with no listeners; each still throws if its ID is
    // missing or its type does not match.
    target.ivRecycler = Utils.findRequiredViewAsType(source, R.id.iv_recycler, "field 'ivRecycler'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", MyRecyclerView.class);
    target.rlRecycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rlRecycler'", RelativeLayout.class);
    target.tvScrollChapter = Utils.findRequiredViewAsType(source, R.id.tv_scroll_chapter, "field 'tvScrollChapter'", TextView.class);
    target.tvScrollTime = Utils.findRequiredViewAsType(source, R.id.tv_scroll_time, "field 'tvScrollTime'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.rlScrollContent = Utils.findRequiredViewAsType(source, R.id.rl_scroll_content, "field 'rlScrollContent'", LinearLayout.class);
    target.rlScroll = Utils.findRequiredViewAsType(source, R.id.rl_scroll, "field 'rlScroll'", RelativeLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tvChapter'", TextView.class);
    // The previous- and next-chapter buttons get listeners; the two SeekBars between them are
    // bound only as fields, so any change listener on them has to be attached elsewhere.
    view = Utils.findRequiredView(source, R.id.tv_chapter_pre, "field 'tvChapterPre' and method 'onClick'");
    target.tvChapterPre = Utils.castView(view, R.id.tv_chapter_pre, "field 'tvChapterPre'", TextView.class);
    tvChapterPreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // pbChapter and pbListen must both be SeekBar in the layout, or castView inside
    // findRequiredViewAsType throws.
    target.pbChapter = Utils.findRequiredViewAsType(source, R.id.pb_chapter, "field 'pbChapter'", SeekBar.class);
    target.pbListen = Utils.findRequiredViewAsType(source, R.id.pb_listen, "field 'pbListen'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_chapter_next, "field 'tvChapterNext' and method 'onClick'");
    target.tvChapterNext = Utils.castView(view, R.id.tv_chapter_next, "field 'tvChapterNext'", TextView.class);
    tvChapterNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llChapter = Utils.findRequiredViewAsType(source, R.id.ll_chapter, "field 'llChapter'", LinearLayout.class);
    target.ivLightLeft = Utils.findRequiredViewAsType(source, R.id.iv_light_left, "field 'ivLightLeft'", ImageView.class);
    target.pbLight = Utils.findRequiredViewAsType(source, R.id.pb_light, "field 'pbLight'", SeekBar.class);
    target.ivLightRight = Utils.findRequiredViewAsType(source, R.id.iv_light_right, "field 'ivLightRight'", ImageView.class);
    target.rvColors = Utils.findRequiredViewAsType(source, R.id.rv_colors, "field 'rvColors'", MyRecyclerView.class);
    target.llLight = Utils.findRequiredViewAsType(source, R.id.ll_light, "field 'llLight'", LinearLayout.class);
    // The two font buttons around pbFont are clickable; pbFont itself is only stored.
    view = Utils.findRequiredView(source, R.id.iv_font_left, "field 'ivFontLeft' and method 'onClick'");
    target.ivFontLeft = Utils.castView(view, R.id.iv_font_left, "field 'ivFontLeft'", ImageView.class);
    ivFontLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pbFont = Utils.findRequiredViewAsType(source, R.id.pbFont, "field 'pbFont'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_font_right, "field 'ivFontRight' and method 'onClick'");
    target.ivFontRight = Utils.castView(view, R.id.iv_font_right, "field 'ivFontRight'", ImageView.class);
    ivFontRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    target.rlPlat = Utils.findRequiredViewAsType(source, R.id.rl_plat, "field 'rlPlat'", RelativeLayout.class);
    // The catalog, progress, light and setting entries each come as an image and a text view, and
    // both views of a pair get their own listener, so onClick may receive either view for the same
    // action.
    view = Utils.findRequiredView(source, R.id.iv_catalog, "field 'ivCatalog' and method 'onClick'");
    target.ivCatalog = Utils.castView(view, R.id.iv_catalog, "field 'ivCatalog'", ImageView.class);
    ivCatalogClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_catalog, "field 'tvCatalog' and method 'onClick'");
    target.tvCatalog = Utils.castView(view, R.id.tv_catalog, "field 'tvCatalog'", TextView.class);
    tvCatalogClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_progress, "field 'ivProgress' and method 'onClick'");
    target.ivProgress = Utils.castView(view, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
    ivProgressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_progress, "field 'tvProgress' and method 'onClick'");
    target.tvProgress = Utils.castView(view, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    tvProgressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'ivLight' and method 'onClick'");
    target.ivLight = Utils.castView(view, R.id.iv_light, "field 'ivLight'", ImageView.class);
    ivLightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_light, "field 'tvLight' and method 'onClick'");
    target.tvLight = Utils.castView(view, R.id.tv_light, "field 'tvLight'", TextView.class);
    tvLightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // llBottom is stored without a listener, unlike llListen above.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The back, listen, reward, recommend, download and option buttons follow the same clickable
    // pattern.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_listen, "field 'ivListen' and method 'onClick'");
    target.ivListen = Utils.castView(view, R.id.iv_listen, "field 'ivListen'", ImageView.class);
    ivListenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reward, "field 'ivReward' and method 'onClick'");
    target.ivReward = Utils.castView(view, R.id.iv_reward, "field 'ivReward'", ImageView.class);
    ivRewardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recommend, "field 'ivRecommend' and method 'onClick'");
    target.ivRecommend = Utils.castView(view, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    ivRecommendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onClick'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    ivDownloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_option, "field 'ivOption' and method 'onClick'");
    target.ivOption = Utils.castView(view, R.id.iv_option, "field 'ivOption'", ImageView.class);
    ivOptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // rlTop and tvVolume are stored only; ivVolume right after them gets a listener.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_volume, "field 'ivVolume' and method 'onClick'");
    target.ivVolume = Utils.castView(view, R.id.iv_volume, "field 'ivVolume'", ImageView.class);
    ivVolumeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_shelf is the last clickable view; its field here matches the last pair of lines in
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_shelf, "field 'tvShelf' and method 'onClick'");
    target.tvShelf = Utils.castView(view, R.id.tv_shelf, "field 'tvShelf'", TextView.class);
    tvShelfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Builds modeButtons from the five mode views in the order none, cover, scroll, simulate,
    // vertical, so index 0 is tvNone, 1 tvCover, 2 tvScroll, 3 tvSimulate and 4 tvVertical. Code
    // that indexes this list must follow that order, not the order of the single-field bindings
    // above. The views are looked up a second time, so they are the same objects as tvNone and the
    // rest. Every lookup is required and throws rather than returning null, so listFilteringNull,
    // which drops null entries, always gets five views here.
    target.modeButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'modeButtons'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'modeButtons'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_scroll, "field 'modeButtons'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_simulate, "field 'modeButtons'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_vertical, "field 'modeButtons'", TextView.class));
  }

  /**
   * Clears everything the constructor set; a second call throws instead of doing nothing.
   */
  @Override
  public void unbind() {
    // Reads the field into a local so the null check and the clearing use one reference even
    // though the field is nulled on the next lines.
    ReadingActivity target = this.target;
    // A null target means unbind already ran; throwing here also keeps the later listener removal
    // from calling setOnClickListener on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing work, so even if a later step throws, a second call is still
    // reported as already cleared.
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so any later access through
    // them fails with a NullPointerException rather than reaching a detached view.
    target.ivListenPlay = null;
    target.ivListenLast = null;
    target.ivListenNext = null;
    target.rvSpeaker = null;
    target.tvListenSlow = null;
    target.tvListenFast = null;
    target.ivListenClose = null;
    target.tvListenClose = null;
    target.llListen = null;
    target.tvNone = null;
    target.mPageView = null;
    target.tvCover = null;
    target.tvSimulate = null;
    target.tvVertical = null;
    target.tvScroll = null;
    target.ivRecycler = null;
    target.rvList = null;
    target.rlRecycler = null;
    target.tvScrollChapter = null;
    target.tvScrollTime = null;
    target.rlRight = null;
    target.rlScrollContent = null;
    target.rlScroll = null;
    target.rlBg = null;
    target.tvChapter = null;
    target.tvChapterPre = null;
    target.pbChapter = null;
    target.pbListen = null;
    target.tvChapterNext = null;
    target.llChapter = null;
    target.ivLightLeft = null;
    target.pbLight = null;
    target.ivLightRight = null;
    target.rvColors = null;
    target.llLight = null;
    target.ivFontLeft = null;
    target.pbFont = null;
    target.ivFontRight = null;
    target.llSetting = null;
    target.rlPlat = null;
    target.ivCatalog = null;
    target.tvCatalog = null;
    target.ivProgress = null;
    target.tvProgress = null;
    target.ivLight = null;
    target.tvLight = null;
    target.ivSetting = null;
    target.tvSetting = null;
    target.llBottom = null;
    target.ivBack = null;
    target.ivListen = null;
    target.ivReward = null;
    target.ivRecommend = null;
    target.ivDownload = null;
    target.ivOption = null;
    target.rlTop = null;
    target.tvVolume = null;
    target.ivVolume = null;
    target.tvShelf = null;
    // modeButtons is nulled as a whole; the list is not emptied, so anyone still holding it keeps
    // the five views.
    target.modeButtons = null;

    // Each listener is an anonymous class holding the final target from the constructor, so
    // removing it from the view is what breaks the link from a surviving view back to the
    // activity; then the stored reference is dropped. This needs the ClickView fields because the
    // activity fields were nulled above.
    ivListenPlayClickView.setOnClickListener(null);
    ivListenPlayClickView = null;
    ivListenLastClickView.setOnClickListener(null);
    ivListenLastClickView = null;
    ivListenNextClickView.setOnClickListener(null);
    ivListenNextClickView = null;
    ivListenCloseClickView.setOnClickListener(null);
    ivListenCloseClickView = null;
    tvListenCloseClickView.setOnClickListener(null);
    tvListenCloseClickView = null;
    llListenClickView.setOnClickListener(null);
    llListenClickView = null;
    tvNoneClickView.setOnClickListener(null);
    tvNoneClickView = null;
    tvCoverClickView.setOnClickListener(null);
    tvCoverClickView = null;
    tvSimulateClickView.setOnClickListener(null);
    tvSimulateClickView = null;
    tvVerticalClickView.setOnClickListener(null);
    tvVerticalClickView = null;
    tvScrollClickView.setOnClickListener(null);
    tvScrollClickView = null;
    tvChapterPreClickView.setOnClickListener(null);
    tvChapterPreClickView = null;
    tvChapterNextClickView.setOnClickListener(null);
    tvChapterNextClickView = null;
    ivFontLeftClickView.setOnClickListener(null);
    ivFontLeftClickView = null;
    ivFontRightClickView.setOnClickListener(null);
    ivFontRightClickView = null;
    ivCatalogClickView.setOnClickListener(null);
    ivCatalogClickView = null;
    tvCatalogClickView.setOnClickListener(null);
    tvCatalogClickView = null;
    ivProgressClickView.setOnClickListener(null);
    ivProgressClickView = null;
    tvProgressClickView.setOnClickListener(null);
    tvProgressClickView = null;
    ivLightClickView.setOnClickListener(null);
    ivLightClickView = null;
    tvLightClickView.setOnClickListener(null);
    tvLightClickView = null;
    ivSettingClickView.setOnClickListener(null);
    ivSettingClickView = null;
    tvSettingClickView.setOnClickListener(null);
    tvSettingClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivListenClickView.setOnClickListener(null);
    ivListenClickView = null;
    ivRewardClickView.setOnClickListener(null);
    ivRewardClickView = null;
    ivRecommendClickView.setOnClickListener(null);
    ivRecommendClickView = null;
    ivDownloadClickView.setOnClickListener(null);
    ivDownloadClickView = null;
    ivOptionClickView.setOnClickListener(null);
    ivOptionClickView = null;
    ivVolumeClickView.setOnClickListener(null);
    ivVolumeClickView = null;
    // The last pair; after it no field of this object and no view field of the activity holds a
    // view bound here.
    tvShelfClickView.setOnClickListener(null);
    tvShelfClickView = null;
  }
}
