package com.garrolin.rb.reading.entity;

/**
 * A voice of the read-aloud engine (voice/getVPList).
 */
public class Voice {
    /**
     * Where the voice's resource pack is downloaded.
     */
    private String pUrl;

    public String getpUrl() {
        return pUrl;
    }

    public void setpUrl(String pUrl) {
        this.pUrl = pUrl;
    }
}
