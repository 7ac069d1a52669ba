/*
 * Plain data holder for one gift entry, with one getter and setter per field and no checks. Fields
 * the response leaves out keep Java defaults, 0 or null.
 */
package com.garrolin.rb.adapter.gift.entity;

/**
 * A gift (gift/findGiftList).
 */
public class ItemGift {
    /**
     * An int, so a missing id reads as 0.
     */
    private int giftId;
    private String giftName;
    /**
     * Address of the gift's picture, kept exactly as received; may be null.
     */
    private String imgUrl;
    /**
     * Price in coins.
     */
    private int price;
    /**
     * Monthly tickets given with the gift.
     */
    private int ticketCount;
    /**
     * 4 for a reward gift.
     */
    private int type;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getTicketCount() {
        return ticketCount;
    }

    public void setTicketCount(int ticketCount) {
        this.ticketCount = ticketCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
