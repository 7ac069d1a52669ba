/*
 * Holds the gift list parsed from the response; the list stays null until set.
 */
package com.garrolin.rb.adapter.gift.entity;

import java.util.List;

/**
 * Payload of gift/findGiftList.
 */
public class GiftResult {
    private List<ItemGift> list;

    public List<ItemGift> getList() {
        return list;
    }

    public void setList(List<ItemGift> list) {
        this.list = list;
    }
}
