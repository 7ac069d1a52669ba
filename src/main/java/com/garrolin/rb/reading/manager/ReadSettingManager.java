/*
 * Keeps reading preferences in Hawk storage under fixed string keys, and each getter returns a
 * default when nothing is stored. The setters for page style, text size, line spacing and margin
 * style also call LineManager.refreshSettings, so the cached layout metrics follow the change; the
 * other setters only write. The singleton holds no fields of its own, so every read goes to
 * storage.
 */
package com.garrolin.rb.reading.manager;

import com.orhanobut.hawk.Hawk;
import com.garrolin.rb.reading.entity.Voice;
import com.garrolin.rb.reading.model.PageMode;
import com.garrolin.rb.reading.model.PageStyle;

import java.util.List;

/**
 * 保存文字阅读的各种配置项
 */
public class ReadSettingManager {
    /**
     * Volatile, so the double-checked creation publishes a fully built instance.
     */
    private static volatile ReadSettingManager sInstance;

    public static ReadSettingManager getInstance() {
        if (sInstance == null) {
            synchronized (ReadSettingManager.class) {
                if (sInstance == null) {
                    sInstance = new ReadSettingManager();
                }
            }
        }
        return sInstance;
    }
    /**
     * Stored values are found by these strings; renaming one makes reads fall back to their
     * defaults.
     */
    public static final String PAGE_MODE = "readPageMode";
    public static final String PARA_LINE = "paraLine";
    public static final String PARA_PAGE = "paraPage";
    public static final String MODE_SCROLL = "modeScroll";
    public static final String PAGE_VOLUME = "pageVolume";
    public static final String SHELL_VERTICAL = "shellVertical";
    public static final String READ_LIGHT_FOLLOW = "readLightFollow";
    public static final String SHELL_SORT_TIME = "shellSort";
    public static final String READ_LIGHT = "readLight";
    public static final String READ_AREA = "readArea";
    public static final String NOTCH_HEIGHT = "notchHeight";
    public static final String MODE_NIGHT = "modeNight";
    public static final String INIT_LISTEN = "isFirstListen";
    public static final String LISTEN_SPEED = "listenSpeed";
    public static final String SPEAKER_INDEX = "speakIndex";
    public static final String LISTEN_CONFIG = "listenConfig";
    public static final String LAST_READ_STYLE = "lastReadBgStyle";
    public static final String READ_STYLE = "readBgStyle";
    public static final String READ_FONT = "readFont";
    public static final String READ_FONT_SIZE = "readFontSize";
    public static final String CHAPTER_SORT_ARC = "chapterSort";
    public static final String SEGMENT_ENABLE = "readSegment";
    public static final String MODE_SWITCH = "modeSwitch";

    /**
     * The write must come before the refresh, because refreshSettings reads the style back through
     * getPageStyle.
     */
    public void setPageStyle(PageStyle style) {
        Hawk.put(READ_STYLE, style);
        //刷新绘制参数
        LineManager.getInstance().refreshSettings();
    }
    public PageStyle getPageStyle() {
        // BG_WHITE when no style has been saved.
        return Hawk.get(READ_STYLE,PageStyle.BG_WHITE);
    }
    public void setTextSize(int textSize) {
        Hawk.put(READ_FONT_SIZE, textSize);
        LineManager.getInstance().refreshSettings();
    }

    public List<Voice> getListenConfig() {
        // Returns null when no voice list has been stored.
        return Hawk.get(LISTEN_CONFIG, null);
    }
    public void setListenConfig(List<Voice> listenConfig) {
        Hawk.put(LISTEN_CONFIG, listenConfig);
    }

    public int getTextSize() {
        // Defaults to 18; LineManager converts this value with spToPx.
        return Hawk.get(READ_FONT_SIZE,18);
    }

    public PageMode getPageMode(){
        return Hawk.get(PAGE_MODE,PageMode.COVER);
    }

    public void setPageMode(PageMode pageMode){
        Hawk.put(PAGE_MODE,pageMode);
    }

    public boolean hasListenSrc(){
        // Returns false regardless of stored data.
        return false;
    }

    public boolean isSegmentEnable() {
        return Hawk.get(SEGMENT_ENABLE,true);
    }

    public void setSegmentEnable(boolean segmentEnable) {
        Hawk.put(SEGMENT_ENABLE,segmentEnable);
    }

    public void setReadFont(int font){
        Hawk.put(READ_FONT,font);
    }
    public int getReadFont(){
        return Hawk.get(READ_FONT,0);
    }

    /**
     * Spacing style 0 to 4 as read by LineManager's interval mapping; the default of 2 gives gaps
     * of 3/4 of the text size.
     */
    public void setParaLine(int paraLine){
        Hawk.put(PARA_LINE,paraLine);
        LineManager.getInstance().refreshSettings();
    }
    public int getParaLine(){
        return Hawk.get(PARA_LINE,2);
    }
    /**
     * Margin style for LineManager; the default of 0 gives a 22dp margin.
     */
    public void setParaPage(int paraPage){
        Hawk.put(PARA_PAGE,paraPage);
        LineManager.getInstance().refreshSettings();
    }
    public int getParaPage(){
        return Hawk.get(PARA_PAGE,0);
    }
    public void setPageVolume(boolean pageVolume){
        Hawk.put(PAGE_VOLUME,pageVolume);
    }
    public boolean getPageVolume(){
        return Hawk.get(PAGE_VOLUME,true);
    }

    public boolean isShellVertical(){
        return Hawk.get(SHELL_VERTICAL,true);
    }
    public boolean isShellSortTime(){
        return Hawk.get(SHELL_SORT_TIME,true);
    }
    /**
     * Returns the result that Hawk.put reports for the write.
     */
    public boolean setShellSortTime(boolean shellSort){
        return Hawk.put(SHELL_SORT_TIME,shellSort);
    }

    public void setShellVertical(boolean shellVertical){
        Hawk.put(SHELL_VERTICAL,shellVertical);
    }

    /** 设置阅读页的亮度跟随 */
    public void lightFollow(boolean isLightFollow) {
        Hawk.put(READ_LIGHT_FOLLOW, isLightFollow);
    }
    /**
     * Boxed Boolean; defaults to true.
     */
    public Boolean isLightFollow() {
        return Hawk.get(READ_LIGHT_FOLLOW, true);
    }

    /** 亮度值 */
    public void setLight(int light) {
        Hawk.put(READ_LIGHT, light);
    }
    public int getLight() {
        // Defaults to 127 when unset.
        return Hawk.get(READ_LIGHT, 127);
    }

    /**设置禁止滑动区域*/
    public void setReadArea(int area){
        Hawk.put(READ_AREA, area);
    }
    public int getReadArea() {
        return Hawk.get(READ_AREA, 0);
    }

    /** 设置刘海屏 */
    public void setNotchHeight(int height) {
        // Does not refresh LineManager, so layouts use the new value only after the next
        // refreshSettings call.
        Hawk.put(NOTCH_HEIGHT, height);
    }
    public int getNotchHeight() {
        return Hawk.get(NOTCH_HEIGHT, 0);
    }

    /** 设置夜间模式 */
    public void setModeNight(boolean isNight) {
        Hawk.put(MODE_NIGHT, isNight);
    }
    public boolean isModeNight() {
        return Hawk.get(MODE_NIGHT, false);
    }
    public boolean isStyleNight() {
        // Checks only the stored page style and ignores the separate MODE_NIGHT flag.
        return getPageStyle() == PageStyle.BG_NIGHT;
    }

    /** 听书相关配置 */
    public boolean isFirstListen() {
        return Hawk.get(INIT_LISTEN, true);
    }
    public void setFirstListen(boolean isFirstListen) {
        Hawk.put(INIT_LISTEN, isFirstListen);
    }
    public int getListenSpeed() {
        // Defaults to 6.
        return Hawk.get(LISTEN_SPEED, 6);
    }
    public void setListenSpeed(int listenSpeed) {
        Hawk.put(LISTEN_SPEED, listenSpeed);
    }
    public int getSpeakIndex() {
        return Hawk.get(SPEAKER_INDEX, 0);
    }
    public void setSpeakIndex(int index) {
        Hawk.put(SPEAKER_INDEX, index);
    }

    public boolean isModeSwitch(){
        return Hawk.get(MODE_SWITCH,false);
    }

    public void setSwitchMode(boolean switchMode){
        Hawk.put(MODE_SWITCH,switchMode);
    }

    public boolean isScrollMode(){
        return Hawk.get(MODE_SCROLL,false);
    }

    public void setScrollMode(boolean scrollMode){
        Hawk.put(MODE_SCROLL,scrollMode);
    }

    public boolean getChapterSortArc(){
        return Hawk.get(CHAPTER_SORT_ARC,true);
    }
    /**
     * Returns the result that Hawk.put reports for the write.
     */
    public boolean setChapterSortArc(boolean arc){
        return Hawk.put(CHAPTER_SORT_ARC,arc);
    }
}
