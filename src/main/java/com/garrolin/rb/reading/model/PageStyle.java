/*
 * Defines five reading themes, each a fixed bundle of twenty Android resource ids: colours,
 * drawables and layouts for text, background, toolbars, page-mode buttons, progress thumbs,
 * segment markers, chapter dialogs and option dialogs. A caller picks one constant and reads the
 * id it needs through a getter; the ints are generated R ids, not colour values. The constructor
 * takes the ids by position. Every setter writes into the shared enum constant itself, so a change
 * is seen everywhere that constant is used for the rest of the process.
 */
package com.garrolin.rb.reading.model;

import com.garrolin.rb.R;

/**
 * Description :配置页面样式的枚举类
 */
public enum PageStyle {
    /**
     * Arguments are positional and must follow the constructor's order: font, background, time and
     * select colours; tool and button colours; page-mode button drawable and page-mode text
     * colour; thumb drawable; three segment colours; four layouts (chapter dialog, volume item,
     * chapter item, read-option dialog); chapter-list text colour; progress colour; end-option
     * colour; and last the dot drawable. All are plain ints mixing R.color, R.drawable and
     * R.layout ids, so swapping two neighbours still compiles but hands a getter the wrong kind of
     * resource.
     */
    BG_WHITE(R.color.color_read_font_white,R.color.color_read_bg_white,R.color.color_read_time_white,
            R.color.color_read_select_white,R.color.color_read_tool_white,R.color.color_read_button_white,
            R.drawable.bg_page_mode_white_selector,R.color.text_read_mode_selector_white,R.drawable.progress_light_thumb_white,
            R.color.color_read_segment_line_white,R.color.color_read_segment_dot_white,R.color.color_read_segment_max_white,
            R.layout.dialog_chapter_white, R.layout.item_dialog_chapter_volume_white, R.layout.item_dialog_chapter_white,
            R.layout.dialog_read_option_white,R.color.text_chapter_lock_selector_white,R.color.color_read_progress_white,
            R.color.color_read_end_option_white,
            R.drawable.bg_dot_white),

    /**
     * Same twenty slots as BG_WHITE, each filled with the yellow counterpart.
     */
    BG_YELLOW(R.color.color_read_font_yellow,R.color.color_read_bg_yellow,R.color.color_read_time_yellow,
            R.color.color_read_select_yellow,R.color.color_read_tool_yellow,R.color.color_read_button_yellow,
            R.drawable.bg_page_mode_yellow_selector,R.color.text_read_mode_selector_yellow,R.drawable.progress_light_thumb_yellow,
            R.color.color_read_segment_line_yellow,R.color.color_read_segment_dot_yellow,R.color.color_read_segment_max_yellow,
            R.layout.dialog_chapter_yellow, R.layout.item_dialog_chapter_volume_yellow, R.layout.item_dialog_chapter_yellow,
            R.layout.dialog_read_option_yellow,R.color.text_chatper_lock_selector_yellow,R.color.color_read_progress_yellow,
            R.color.color_read_end_option_yellow,
            R.drawable.bg_dot_yellow),
    BG_GREEN(R.color.color_read_font_green,R.color.color_read_bg_green,R.color.color_read_time_green,
            R.color.color_read_select_green,R.color.color_read_tool_green,R.color.color_read_button_green,
            R.drawable.bg_page_mode_green_selector,R.color.text_read_mode_selector_green,R.drawable.progress_light_thumb_green,
            R.color.color_read_segment_line_green,R.color.color_read_segment_dot_green,R.color.color_read_segment_max_green,
            R.layout.dialog_chapter_green, R.layout.item_dialog_chapter_volume_green, R.layout.item_dialog_chapter_green,
            R.layout.dialog_read_option_green,R.color.text_chapter_lock_selector_green,R.color.color_read_progress_green,
            R.color.color_read_end_option_green,
            R.drawable.bg_dot_green),
    BG_BLUE(R.color.color_read_font_blue,R.color.color_read_bg_blue,R.color.color_read_time_blue,
            R.color.color_read_select_blue,R.color.color_read_tool_blue,R.color.color_read_button_blue,
            R.drawable.bg_page_mode_blue_selector,R.color.text_read_mode_selector_blue,R.drawable.progress_light_thunb_blue,
            R.color.color_read_segment_line_blue,R.color.color_read_segment_dot_blue,R.color.color_read_segment_max_blue,
            R.layout.dialog_chapter_blue, R.layout.item_dialog_chapter_volume_blue, R.layout.item_dialog_chapter_blue,
            R.layout.dialog_read_option_blue,R.color.text_chapter_lock_selector_blue,R.color.color_read_progress_blue,
            R.color.color_read_end_option_blue,
            R.drawable.bg_dot_blue),
    /**
     * Night follows the same slot order; a new theme must supply all twenty ids, since the only
     * constructor has no defaults.
     */
    BG_NIGHT(R.color.color_read_font_night,R.color.color_read_bg_night,R.color.color_read_time_night,
            R.color.color_read_select_night,R.color.color_read_tool_night,R.color.color_read_button_night,
            R.drawable.bg_page_mode_night_selector,R.color.text_read_mode_selector_night,R.drawable.progress_light_thumb_night,
            R.color.color_read_segment_line_night,R.color.color_read_segment_dot_night,R.color.color_read_segment_max_night,
            R.layout.dialog_chapter_night, R.layout.item_dialog_chapter_volume_night, R.layout.item_dialog_chapter_night,
            R.layout.dialog_read_option_night,R.color.text_chapter_lock_selector_night,R.color.color_read_progress_night,
            R.color.color_read_end_option_night,
            R.drawable.bg_dot_night);


    /**
     * Every field holds a resource id: fontColor through buttonColor, progressColor and
     * optionColor take R.color ids, while pageModeButton, thumb and dotDefault take R.drawable
     * ids.
     */
    private int fontColor;
    private int bgColor;
    private int timeColor;
    private int selectColor;
    private int toolColor;
    private int buttonColor;
    private int pageModeButton;
    private int pageModeText;
    private int thumb;
    /**
     * The three segment fields receive the segment line, dot and max colours in that order, so
     * segmentBg holds the dot colour id.
     */
    private int segmentLine;
    private int segmentBg;
    private int segmentMaxBg;
    /**
     * These four hold R.layout ids: the chapter dialog, its volume-row and chapter-row items, and
     * the read-option dialog.
     */
    private int chapterDialog;
    private int volumeListLayout;
    private  int chapterListLayout;
    private int readOptionDialog;
    /**
     * Receives the R.color id passed in the chapter-lock slot.
     */
    private int chapterListText;
    /**
     * Declaration order here differs from the constructor's, which takes dotDefault last; only the
     * parameter order decides which id lands in which field.
     */
    private int dotDefault;
    private int progressColor;
    private int optionColor;

    /**
     * Runs once per constant when the enum class initialises, copying each parameter into its
     * same-named field.
     */
    PageStyle(int fontColor, int bgColor, int timeColor, int selectColor, int toolColor, int buttonColor, int pageModeButton
    , int pageModeText, int thumb, int segmentLine, int segmentBg, int segmentMaxBg, int chapterDialog,int volumeListLayout,int chapterListLayout,int readOptionDialog,int chapterListText,
              int progressColor, int optionColor, int dotDefault) {
        this.fontColor = fontColor;
        this.bgColor = bgColor;
        this.timeColor = timeColor;
        this.selectColor = selectColor;
        this.toolColor = toolColor;
        this.buttonColor = buttonColor;
        this.pageModeButton = pageModeButton;
        this.pageModeText = pageModeText;
        this.thumb = thumb;
        this.segmentLine = segmentLine;
        this.segmentBg = segmentBg;
        this.segmentMaxBg = segmentMaxBg;
        this.chapterDialog = chapterDialog;
        this.volumeListLayout = volumeListLayout;
        this.chapterListLayout = chapterListLayout;
        this.readOptionDialog = readOptionDialog;
        this.chapterListText =chapterListText;
        this.dotDefault = dotDefault;
        this.progressColor = progressColor;
        this.optionColor = optionColor;
    }

    /**
     * Returns an R.color id, which has to be resolved through the platform's resources before it
     * can serve as a paint colour.
     */
    public int getFontColor() {
        return fontColor;
    }

    /**
     * Like every setter here, this overwrites the id on the shared constant, not on a copy, so all
     * later getFontColor calls on that constant return the new id until the process ends.
     */
    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getTimeColor() {
        return timeColor;
    }

    public void setTimeColor(int timeColor) {
        this.timeColor = timeColor;
    }

    public int getSelectColor() {
        return selectColor;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public int getToolColor() {
        return toolColor;
    }

    public void setToolColor(int toolColor) {
        this.toolColor = toolColor;
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
    }

    public int getPageModeButton() {
        return pageModeButton;
    }

    public void setPageModeButton(int pageModeButton) {
        this.pageModeButton = pageModeButton;
    }

    public int getPageModeText() {
        return pageModeText;
    }

    public void setPageModeText(int pageModeText) {
        this.pageModeText = pageModeText;
    }

    /**
     * Returns an R.drawable id, not a colour.
     */
    public int getThumb() {
        return thumb;
    }

    public void setThumb(int thumb) {
        this.thumb = thumb;
    }

    public int getSegmentLine() {
        return segmentLine;
    }

    public void setSegmentLine(int segmentLine) {
        this.segmentLine = segmentLine;
    }

    public int getSegmentBg() {
        return segmentBg;
    }

    public void setSegmentBg(int segmentBg) {
        this.segmentBg = segmentBg;
    }

    public int getSegmentMaxBg() {
        return segmentMaxBg;
    }

    public void setSegmentMaxBg(int segmentMaxBg) {
        this.segmentMaxBg = segmentMaxBg;
    }

    public int getChapterDialog() {
        return chapterDialog;
    }

    public void setChapterDialog(int chapterDialog) {
        this.chapterDialog = chapterDialog;
    }

    public int getVolumeListLayout() {
        return volumeListLayout;
    }

    public int getChapterListLayout() {
        return chapterListLayout;
    }

    public void setChapterListLayout(int chapterListLayout) {
        this.chapterListLayout = chapterListLayout;
    }

    public void setVolumeListLayout(int volumeListLayout) {
        this.volumeListLayout = volumeListLayout;
    }

    public int getChapterListText() {
        return chapterListText;
    }

    public void setChapterListText(int chapterListText) {
        this.chapterListText = chapterListText;
    }

    public int getReadOptionDialog() {
        return readOptionDialog;
    }

    public void setReadOptionDialog(int readOptionDialog) {
        this.readOptionDialog = readOptionDialog;
    }

    /**
     * Returns the R.drawable id passed last to the constructor.
     */
    public int getDotDefault() {
        return dotDefault;
    }

    public void setDotDefault(int dotDefault) {
        this.dotDefault = dotDefault;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public int getOptionColor() {
        return optionColor;
    }

    public void setOptionColor(int optionColor) {
        this.optionColor = optionColor;
    }
}
