/*
 * Wraps the update-check payload in one appUpdate field, which is null until set.
 */
package com.garrolin.rb.server.entiity.library;

public class UpdateResult {
    private UpdateInfo appUpdate;

    public UpdateInfo getAppUpdate() {
        return appUpdate;
    }

    public void setAppUpdate(UpdateInfo appUpdate) {
        this.appUpdate = appUpdate;
    }
}
