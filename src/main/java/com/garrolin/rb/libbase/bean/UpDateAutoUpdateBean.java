/*
 * Nests the update record as data.appUpdate under the inherited code and message. Every field of
 * the record is a String, so flags such as isForce, promptFrequency and reviewStatus are compared
 * as text, not as numbers. Success is still decided by the inherited isSuccess on the outer bean.
 */
package com.garrolin.rb.libbase.bean;

/**
 * Answer of update/autoUpdate: the newest app version in data.appUpdate. isForce "0" is an
 * optional update; promptFrequency "1" to "5" says how often it is offered; reviewStatus "1" sends
 * the user to the store, otherwise path is opened in a browser.
 */
public class UpDateAutoUpdateBean extends RbSuccessBean {
    /**
     * Null unless it has been set, so check it before calling getAppUpdate on it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds nothing but appUpdate, mirroring the data.appUpdate nesting of the response.
     */
    public static class DataBean {
        private AppUpdateBean appUpdate;

        public AppUpdateBean getAppUpdate() {
            return appUpdate;
        }

        public void setAppUpdate(AppUpdateBean appUpdate) {
            this.appUpdate = appUpdate;
        }
    }

    /**
     * Static, so it can be created without an outer UpDateAutoUpdateBean instance.
     */
    public static class AppUpdateBean {
        private String version;
        private String name;
        private String note;
        private String path;
        private String isForce;
        /**
         * Held as text; this class does not check it against the "1" to "5" range or for null.
         */
        private String promptFrequency;
        private String reviewStatus;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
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
    }
}
