package com.garrolin.rb.server.entiity.sort;

/**
 * A period a rank can be counted over.
 */
public class SortValue {
    /**
     * Sent as countType.
     */
    private String value;
    private String text;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
