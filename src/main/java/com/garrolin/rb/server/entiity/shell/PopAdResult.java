/*
 * Wraps the pop-up list returned by ShellApi.getPop; popList is null until set.
 */
package com.garrolin.rb.server.entiity.shell;

import java.util.List;

public class PopAdResult {
    private List<PopAd> popList;

    public List<PopAd> getPopList() {
        return popList;
    }

    public void setPopList(List<PopAd> popList) {
        this.popList = popList;
    }
}
