package com.garrolin.rb.server.entiity.library;

import android.text.TextUtils;

/**
 * Payload of update/autoUpdate under appUpdate: the newest app version.
 */
public class UpdateInfo {
    private String version;
    /**
     * Where the new version is downloaded.
     */
    private String path;
    /**
     * "1" when the update has to be installed.
     */
    private String isForce;
    /**
     * How often an optional update is offered (DataTimeUtils.isSameData codes).
     */
    private String promptFrequency;
    /**
     * "1" while the version is in store review; the update then goes through the app market.
     */
    private String reviewStatus;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getIsForce() {
        return isForce;
    }

    public void setIsForce(String isForce) {
        this.isForce = isForce;
    }

    public String getPromptFrequency() {
        return promptFrequency;
    }

    public void setPromptFrequency(String promptFrequency) {
        this.promptFrequency = promptFrequency;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public boolean forceShow() {
        return TextUtils.equals(isForce, "1");
    }

    public boolean isReview() {
        return TextUtils.equals(reviewStatus, "1");
    }
}
