package com.garrolin.rb.read.model.standard;

/**
 * One chapter row of the chapter menu, copied from a chapter of the chapter list.
 */
public class BookMenuItemInfo {
    /**
     * The chapter id.
     */
    public long id;
    public String name;
    public int sortNum;
    /**
     * "1" when the chapter has to be paid for.
     */
    public String isFee;
    public String price;
    /**
     * "1" when the user has bought the chapter.
     */
    public String isBuy;
    public int volumeId;
    public String title;
    public int volumeSortNum;
    public String copyright;
}
