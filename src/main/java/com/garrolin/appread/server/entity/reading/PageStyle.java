/*
 * Groups, for each reading theme, the Android resource ids the reader screens use: text and
 * background colors, selector drawables, progress and segment colors, and layouts for chapter
 * lists, subscription, options, timing, emotion and voice dialogs. Each enum constant passes forty
 * ids to the single constructor, which copies them into fields of the same names. Getters read the
 * ids and setters replace them. The values are resource ids, not ARGB colors or views, so a color
 * must be resolved through Resources and a layout inflated before use. Enum constants are
 * process-wide singletons, so a setter call changes that theme for every later reader of the
 * constant.
 */
package com.garrolin.appread.server.entity.reading;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.garrolin.appread.R;

/**
 * The constants are declared in the order white, yellow, green, night, blue. Reordering them
 * changes each constant's ordinal() and the order returned by values().
 */
public enum PageStyle {
    /**
     * Arguments bind by position to the constructor parameters, and that order differs from the
     * field declarations. For example, the eighteenth and nineteenth arguments are the progress
     * colors and the twentieth is the read_thumb drawable that becomes thumbDrawable, although
     * thumbDrawable is declared near the end of the fields. A new slot must be added at the same
     * position in every constant's list.
     */
    BG_WHITE(R.color.read_color_font_white, R.color.read_color_bg_white, R.color.read_color_time_white
            , R.color.read_color_select_white,R.color.read_color_tool_white,R.color.read_color_button_white,R.drawable.read_page_mode_white_selector
            ,R.color.read_text_mode_selector_white,R.drawable.read_progress_light_thumb_white,R.color.read_color_segment_line_white,R.color.read_color_segment_dot_white
            ,R.color.read_color_segment_max_white,R.layout.read_dialog_chapter_white,R.layout.read_item_dialog_chapter_volume_white,R.layout.read_item_dialog_chapter_white
            ,R.layout.read_dialog_read_option_white, R.color.read_text_chapter_lock_selector_white,R.color.read_progress_white,R.color.read_progress_bg_white
            ,R.drawable.read_thumb_white, R.color.read_color_end_option_white,R.drawable.read_dot_white,R.drawable.bg_read_author_white,R.color.read_color_author_name_white
            ,R.color.read_color_author_link_white,R.layout.read_dialog_subscribe_white,R.layout.read_scroll_subscribe_white,R.color.read_color_purchase_bg_white
            ,R.layout.read_item_subscribe_white,R.color.read_subscribe_disable_white,R.layout.read_dialog_mode_white,R.layout.read_dialog_segment_mode_white
            ,R.color.read_color_indicator_selected_white,R.color.read_color_indicator_normal_white,R.color.read_color_subscribe_stroke_white,R.color.read_color_frame_line_white
            ,R.layout.read_reading_option_white,R.layout.read_dialog_timing_white,R.layout.read_dialog_emotion_white,R.layout.read_dialog_voice_white),
    /**
     * The yellow theme fills the read-option dialog slot with read_dialog_option_yellow, while
     * white uses read_dialog_read_option_white. Resource names differ from theme to theme, and
     * each one must exist or the R reference fails to compile.
     */
    BG_YELLOW(R.color.read_color_font_yellow,R.color.read_color_bg_yellow,R.color.read_color_time_yellow
            ,R.color.read_color_select_yellow,R.color.read_color_tool_yellow,R.color.read_color_button_yellow,R.drawable.read_page_mode_yellow_selector
            ,R.color.read_text_mode_selector_yellow,R.drawable.read_progress_light_thumb_yellow,R.color.read_color_segment_line_yellow
            ,R.color.read_color_segment_dot_yellow,R.color.read_color_segment_max_yellow,R.layout.read_dialog_chapter_yellow,R.layout.read_item_dialog_chapter_volume_yellow
            ,R.layout.read_item_dialog_chapter_yellow,R.layout.read_dialog_option_yellow,R.color.read_text_chatper_lock_selector_yellow,R.color.read_progress_yellow
            ,R.color.read_progress_bg_yellow,R.drawable.read_thumb_yellow, R.color.read_color_end_option_yellow,R.drawable.read_dot_yellow,R.drawable.bg_read_author_yellow
            ,R.color.read_color_author_name_yellow,R.color.read_color_author_link_yellow,R.layout.read_dialog_subscribe_yellow,R.layout.read_scroll_subscribe_yellow
            ,R.color.read_color_purchase_bg_yellow,R.layout.read_item_subscribe_yellow,R.color.read_subscribe_disable_yellow,R.layout.read_dialog_mode_yellow
            ,R.layout.read_dialog_segment_mode_yellow,R.color.read_color_indicator_selected_yellow,R.color.read_color_indicator_normal_yellow,R.color.read_color_subscribe_stroke_yellow
            ,R.color.read_color_frame_line_yellow,R.layout.read_reading_option_yellow,R.layout.read_dialog_timing_yellow,R.layout.read_dialog_emotion_yellow
            ,R.layout.read_dialog_voice_yellow),
    /**
     * Every one of the forty arguments is a green-suffixed resource, so choosing this constant
     * swaps all ids together.
     */
    BG_GREEN(R.color.read_color_font_green,R.color.read_color_bg_green,R.color.read_color_time_green
            ,R.color.read_color_select_green,R.color.read_color_tool_green,R.color.read_color_button_green
            ,R.drawable.read_page_mode_green_selector,R.color.read_text_mode_selector_green,R.drawable.read_progress_light_thumb_green
            ,R.color.read_color_segment_line_green,R.color.read_color_segment_dot_green,R.color.read_color_segment_max_green
            ,R.layout.read_dialog_chapter_green,R.layout.read_item_dialog_chapter_volume_green,R.layout.read_item_dialog_chapter_green
            ,R.layout.read_dialog_option_green,R.color.read_text_chapter_lock_selector_green,R.color.read_progress_green
            ,R.color.read_progress_bg_green,R.drawable.read_thumb_green, R.color.read_color_end_option_green,R.drawable.read_dot_green
            ,R.drawable.bg_read_author_green,R.color.read_color_author_name_green,R.color.read_color_author_link_green,R.layout.read_dialog_subscribe_green
            ,R.layout.read_scroll_subscribe_green,R.color.read_color_purchase_bg_green,R.layout.read_item_subscribe_green,R.color.read_subscribe_disable_green
            ,R.layout.read_dialog_mode_green,R.layout.read_dialog_segment_mode_green,R.color.read_color_indicator_selected_green,R.color.read_color_indicator_normal_green
            ,R.color.read_color_subscribe_stroke_green,R.color.read_color_frame_line_green,R.layout.read_reading_option_green,R.layout.read_dialog_timing_green,
            R.layout.read_dialog_emotion_green, R.layout.read_dialog_voice_green),
    /**
     * Every one of the forty arguments is a night-suffixed resource.
     */
    BG_NIGHT(R.color.read_color_font_night, R.color.read_color_bg_night, R.color.read_color_time_night
            , R.color.read_color_select_night,R.color.read_color_tool_night,R.color.read_color_button_night,R.drawable.read_page_mode_night_selector
            ,R.color.read_text_mode_selector_night,R.drawable.read_progress_light_thumb_night,R.color.read_color_segment_line_night,R.color.read_color_segment_dot_night
            ,R.color.read_color_segment_max_night,R.layout.read_dialog_chapter_night,R.layout.read_item_dialog_chapter_volume_night,R.layout.read_item_dialog_chapter_night
            ,R.layout.read_dialog_option_night, R.color.read_text_chapter_lock_selector_night,R.color.read_progress_night,R.color.read_progress_bg_night
            ,R.drawable.read_thumb_night, R.color.read_color_end_option_night,R.drawable.read_dot_night,R.drawable.bg_read_author_night,R.color.read_color_author_name_night
            ,R.color.read_color_author_link_night,R.layout.read_dialog_subscribe_night,R.layout.read_scroll_subscribe_night,R.color.read_color_purchase_bg_night
            ,R.layout.read_item_subscribe_night,R.color.read_subscribe_disable_night,R.layout.read_dialog_mode_night,R.layout.read_dialog_segment_mode_night
            ,R.color.read_color_indicator_selected_night,R.color.read_color_indicator_normal_night,R.color.read_color_subscribe_stroke_night,R.color.read_color_frame_line_night
            ,R.layout.read_reading_option_night,R.layout.read_dialog_timing_night,R.layout.read_dialog_emotion_night,R.layout.read_dialog_voice_night),
    /**
     * For the first thirty-seven slots, up to the reading-option layout, this constant passes
     * exactly the white theme's resources. The last three slots (timing, emotion and voice) take
     * the night layouts. No blue-named resource is referenced, so on screen this theme shows the
     * white colors.
     */
    BG_BLUE(R.color.read_color_font_white, R.color.read_color_bg_white, R.color.read_color_time_white
            , R.color.read_color_select_white,R.color.read_color_tool_white,R.color.read_color_button_white,R.drawable.read_page_mode_white_selector
            ,R.color.read_text_mode_selector_white,R.drawable.read_progress_light_thumb_white,R.color.read_color_segment_line_white,R.color.read_color_segment_dot_white
            ,R.color.read_color_segment_max_white,R.layout.read_dialog_chapter_white,R.layout.read_item_dialog_chapter_volume_white,R.layout.read_item_dialog_chapter_white
            ,R.layout.read_dialog_read_option_white, R.color.read_text_chapter_lock_selector_white,R.color.read_progress_white,R.color.read_progress_bg_white
            ,R.drawable.read_thumb_white, R.color.read_color_end_option_white,R.drawable.read_dot_white,R.drawable.bg_read_author_white,R.color.read_color_author_name_white
            ,R.color.read_color_author_link_white,R.layout.read_dialog_subscribe_white,R.layout.read_scroll_subscribe_white,R.color.read_color_purchase_bg_white
            ,R.layout.read_item_subscribe_white,R.color.read_subscribe_disable_white,R.layout.read_dialog_mode_white,R.layout.read_dialog_segment_mode_white
            ,R.color.read_color_indicator_selected_white,R.color.read_color_indicator_normal_white,R.color.read_color_subscribe_stroke_white,R.color.read_color_frame_line_white
            ,R.layout.read_reading_option_white,R.layout.read_dialog_timing_night,R.layout.read_dialog_emotion_night,R.layout.read_dialog_voice_night),
    /**
     * The lone semicolon ends the constant list so that fields and methods can follow. New
     * constants go above it.
     */
    ;

    private int fontColor;
    private int bgColor;
    private int timeColor;
    private int selectColor;
    private int toolColor;
    private int buttonColor;
    /**
     * A drawable selector id for the page-mode buttons. pageModeText is the matching color id for
     * their labels.
     */
    private int pageModeButton;
    private int pageModeText;
    /**
     * The ninth argument, the progress light-thumb drawable. It is separate from thumbDrawable,
     * which comes from the twentieth argument.
     */
    private int thumb;
    private int segmentLine;
    /**
     * Filled from the eleventh argument, which every constant sets to a segment dot color
     * resource.
     */
    private int segmentBg;
    private int segmentMaxBg;
    /**
     * The thirteenth through fifteenth arguments give the chapter dialog layout and the layouts
     * for its volume rows and chapter rows.
     */
    private int chapterDialog;
    private int volumeListLayout;
    private int chapterListLayout;
    /**
     * The sixteenth argument. optionsDialog is a separate layout taken from the thirty-seventh
     * argument, the reading_option resources.
     */
    private int readOptionDialog;
    /**
     * A color id that every constant fills with its chapter-lock selector resource.
     */
    private int chapterListText;
    private int dotDefault;
    private int authorBg;
    private int progressColor;
    private int progressBgColor;
    private int optionColor;
    private int authorName;
    private int colorLink;
    private int dialogSubscribe;
    private int scrollSubscribe;
    private int colorSubscribe;
    private int subscribeItem;
    private int colorSubscribeDisable;
    /**
     * The thirty-first argument, the dialog_mode layouts. segmentModeLayout, from the
     * thirty-second argument, holds the segment-mode variant.
     */
    private int pageModeLayout;
    private int thumbDrawable;
    private int segmentModeLayout;
    private int indicatorSelected;
    private int indicatorNormal;
    private int colorSubscribeStroke;
    private int frameLine;
    private int optionsDialog;
    private int timingLayout;
    private int emotionLayout;
    private int voiceLayout;

    /**
     * This parameter order is the contract that each constant's argument list must follow. The
     * annotations let Android lint flag an argument of the wrong resource type, such as a layout
     * id in a color slot. The body only copies ids and does no checks, so a zero or mismatched id
     * is stored as given and shows up only when it is resolved through Resources.
     */
    PageStyle(@ColorRes int fontColor, @ColorRes int bgColor, @ColorRes int timeColor, @ColorRes int selectColor
            , @ColorRes int toolColor, @ColorRes int buttonColor, @DrawableRes int pageModeButton
            , @ColorRes int pageModeText, @DrawableRes int thumb, @ColorRes int segmentLine, @ColorRes int segmentBg
            , @ColorRes int segmentMaxBg, @LayoutRes int chapterDialog, @LayoutRes int volumeListLayout, @LayoutRes int chapterListLayout, @LayoutRes int readOptionDialog
            , @ColorRes int chapterListText, @ColorRes int progressColor, @ColorRes int progressBgColor, @DrawableRes int thumbDrawable, @ColorRes int optionColor
            , @DrawableRes int dotDefault, @DrawableRes int authorBg, @ColorRes int authorName,@ColorRes int colorLink,@LayoutRes int dialogSubscribe
            , @LayoutRes int scrollSubscribe, @ColorRes int colorSubscribe, @LayoutRes int subscribeItem,@ColorRes int colorSubscribeDisable
            , @LayoutRes int pageModeLayout, @LayoutRes int segmentModeLayout, @ColorRes int indicatorSelected,@ColorRes int indicatorNormal
            , @ColorRes int colorSubscribeStroke, @ColorRes int frameLine, @LayoutRes int optionsDialog, @LayoutRes int timingLayout, @LayoutRes int emotionLayout
            , @LayoutRes int voiceLayout) {
        this.fontColor=fontColor;
        this.bgColor=bgColor;
        this.timeColor=timeColor;
        this.selectColor=selectColor;
        this.toolColor=toolColor;
        this.buttonColor=buttonColor;
        this.pageModeButton=pageModeButton;
        this.pageModeText=pageModeText;
        this.thumb=thumb;
        this.segmentLine=segmentLine;
        this.segmentBg=segmentBg;
        this.segmentMaxBg=segmentMaxBg;
        this.chapterDialog=chapterDialog;
        this.volumeListLayout=volumeListLayout;
        this.chapterListLayout=chapterListLayout;
        this.readOptionDialog=readOptionDialog;
        this.chapterListText=chapterListText;
        this.dotDefault=dotDefault;
        this.authorBg=authorBg;
        this.progressColor=progressColor;
        this.progressBgColor=progressBgColor;
        this.optionColor=optionColor;
        this.authorName=authorName;
        this.colorLink=colorLink;
        this.dialogSubscribe=dialogSubscribe;
        this.scrollSubscribe=scrollSubscribe;
        this.colorSubscribe=colorSubscribe;
        this.subscribeItem=subscribeItem;
        this.colorSubscribeDisable=colorSubscribeDisable;
        this.pageModeLayout=pageModeLayout;
        this.thumbDrawable=thumbDrawable;
        this.segmentModeLayout=segmentModeLayout;
        this.indicatorSelected=indicatorSelected;
        this.indicatorNormal=indicatorNormal;
        this.colorSubscribeStroke=colorSubscribeStroke;
        this.frameLine=frameLine;
        this.optionsDialog=optionsDialog;
        this.timingLayout=timingLayout;
        this.emotionLayout=emotionLayout;
        this.voiceLayout=voiceLayout;
    }

    /**
     * Each getter returns the id captured at construction, or the value from the last call to the
     * matching setter.
     */
    public int getAuthorBg() {
        return authorBg;
    }

    public int getAuthorName() {
        return authorName;
    }

    /**
     * Returns a color id, not a color int. Passing it straight to setBackgroundColor would paint
     * with the id's bit pattern, so resolve it first, for example with ContextCompat.getColor.
     */
    public int getBgColor() {
        return bgColor;
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public int getChapterDialog() {
        return chapterDialog;
    }

    public int getChapterListLayout() {
        return chapterListLayout;
    }

    /**
     * A color id that points at the chapter-lock selector resource in every theme.
     */
    public int getChapterListText() {
        return chapterListText;
    }

    public int getColorLink() {
        return colorLink;
    }

    public int getColorSubscribe() {
        return colorSubscribe;
    }

    public int getColorSubscribeDisable() {
        return colorSubscribeDisable;
    }

    public int getColorSubscribeStroke() {
        return colorSubscribeStroke;
    }

    public int getDialogSubscribe() {
        return dialogSubscribe;
    }

    public int getDotDefault() {
        return dotDefault;
    }

    public int getEmotionLayout() {
        return emotionLayout;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getFrameLine() {
        return frameLine;
    }

    public int getIndicatorNormal() {
        return indicatorNormal;
    }

    public int getIndicatorSelected() {
        return indicatorSelected;
    }

    public int getOptionColor() {
        return optionColor;
    }

    /**
     * The thirty-seventh-argument layout. Do not confuse it with getReadOptionDialog, which
     * returns the sixteenth-argument layout.
     */
    public int getOptionsDialog() {
        return optionsDialog;
    }

    /**
     * A drawable selector id. Pair it with getPageModeText for the label color of the same
     * buttons.
     */
    public int getPageModeButton() {
        return pageModeButton;
    }

    public int getPageModeLayout() {
        return pageModeLayout;
    }

    public int getPageModeText() {
        return pageModeText;
    }

    public int getProgressBgColor() {
        return progressBgColor;
    }

    public int getProgressColor() {
        return progressColor;
    }

    /**
     * The sixteenth-argument layout, which differs from getOptionsDialog in every theme.
     */
    public int getReadOptionDialog() {
        return readOptionDialog;
    }

    public int getScrollSubscribe() {
        return scrollSubscribe;
    }

    /**
     * Returns the segment dot color stored from the eleventh argument.
     */
    public int getSegmentBg() {
        return segmentBg;
    }

    public int getSegmentLine() {
        return segmentLine;
    }

    public int getSegmentMaxBg() {
        return segmentMaxBg;
    }

    public int getSegmentModeLayout() {
        return segmentModeLayout;
    }

    public int getSelectColor() {
        return selectColor;
    }

    public int getSubscribeItem() {
        return subscribeItem;
    }

    /**
     * The light-thumb drawable from the ninth argument. getThumbDrawable returns the
     * twentieth-argument read_thumb drawable instead.
     */
    public int getThumb() {
        return thumb;
    }

    public int getThumbDrawable() {
        return thumbDrawable;
    }

    public int getTimeColor() {
        return timeColor;
    }

    /**
     * For BG_BLUE, this getter and the emotion and voice getters return night layouts, while every
     * other getter returns a white resource.
     */
    public int getTimingLayout() {
        return timingLayout;
    }

    public int getToolColor() {
        return toolColor;
    }

    public int getVoiceLayout() {
        return voiceLayout;
    }

    public int getVolumeListLayout() {
        return volumeListLayout;
    }

    /**
     * Each setter overwrites the id on the shared enum constant. Every screen that uses this theme
     * sees the change until the process restarts, and nothing restores the value passed to the
     * constructor.
     */
    public void setAuthorBg(int authorBg) {
        this.authorBg = authorBg;
    }

    public void setAuthorName(int authorName) {
        this.authorName = authorName;
    }

    /**
     * No type or range check is made, so any int, including 0, is stored as given.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
    }

    public void setChapterDialog(int chapterDialog) {
        this.chapterDialog = chapterDialog;
    }

    public void setChapterListLayout(int chapterListLayout) {
        this.chapterListLayout = chapterListLayout;
    }

    public void setChapterListText(int chapterListText) {
        this.chapterListText = chapterListText;
    }

    public void setColorLink(int colorLink) {
        this.colorLink = colorLink;
    }

    public void setColorSubscribe(int colorSubscribe) {
        this.colorSubscribe = colorSubscribe;
    }

    public void setColorSubscribeDisable(int colorSubscribeDisable) {
        this.colorSubscribeDisable = colorSubscribeDisable;
    }

    public void setColorSubscribeStroke(int colorSubscribeStroke) {
        this.colorSubscribeStroke = colorSubscribeStroke;
    }

    public void setDialogSubscribe(int dialogSubscribe) {
        this.dialogSubscribe = dialogSubscribe;
    }

    public void setDotDefault(int dotDefault) {
        this.dotDefault = dotDefault;
    }

    public void setEmotionLayout(int emotionLayout) {
        this.emotionLayout = emotionLayout;
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public void setFrameLine(int frameLine) {
        this.frameLine = frameLine;
    }

    public void setIndicatorNormal(int indicatorNormal) {
        this.indicatorNormal = indicatorNormal;
    }

    public void setIndicatorSelected(int indicatorSelected) {
        this.indicatorSelected = indicatorSelected;
    }

    public void setOptionColor(int optionColor) {
        this.optionColor = optionColor;
    }

    public void setOptionsDialog(int optionsDialog) {
        this.optionsDialog = optionsDialog;
    }

    public void setPageModeButton(int pageModeButton) {
        this.pageModeButton = pageModeButton;
    }

    /**
     * Changes only the page-mode dialog layout. The page-mode button drawable and text color keep
     * their own setters.
     */
    public void setPageModeLayout(int pageModeLayout) {
        this.pageModeLayout = pageModeLayout;
    }

    public void setPageModeText(int pageModeText) {
        this.pageModeText = pageModeText;
    }

    public void setProgressBgColor(int progressBgColor) {
        this.progressBgColor = progressBgColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setReadOptionDialog(int readOptionDialog) {
        this.readOptionDialog = readOptionDialog;
    }

    public void setScrollSubscribe(int scrollSubscribe) {
        this.scrollSubscribe = scrollSubscribe;
    }

    public void setSegmentBg(int segmentBg) {
        this.segmentBg = segmentBg;
    }

    public void setSegmentLine(int segmentLine) {
        this.segmentLine = segmentLine;
    }

    public void setSegmentMaxBg(int segmentMaxBg) {
        this.segmentMaxBg = segmentMaxBg;
    }

    public void setSegmentModeLayout(int segmentModeLayout) {
        this.segmentModeLayout = segmentModeLayout;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public void setSubscribeItem(int subscribeItem) {
        this.subscribeItem = subscribeItem;
    }

    /**
     * setThumb replaces the ninth-argument light thumb and setThumbDrawable replaces the
     * twentieth-argument thumb. Calling the wrong one swaps which drawable changes.
     */
    public void setThumb(int thumb) {
        this.thumb = thumb;
    }

    public void setThumbDrawable(int thumbDrawable) {
        this.thumbDrawable = thumbDrawable;
    }

    public void setTimeColor(int timeColor) {
        this.timeColor = timeColor;
    }

    public void setTimingLayout(int timingLayout) {
        this.timingLayout = timingLayout;
    }

    public void setToolColor(int toolColor) {
        this.toolColor = toolColor;
    }

    public void setVoiceLayout(int voiceLayout) {
        this.voiceLayout = voiceLayout;
    }

    public void setVolumeListLayout(int volumeListLayout) {
        this.volumeListLayout = volumeListLayout;
    }
}
