package com.garrolin.rb.server.entiity;

/**
 * Payload of read/getUserReaderTime: this week's reading time.
 */
public class ReadTime {
    private int minute;
    /**
     * "0" while the reading reward has not been collected.
     */
    private String isReceive;

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(String isReceive) {
        this.isReceive = isReceive;
    }
}
