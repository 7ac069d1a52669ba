package com.garrolin.rb.server.entity;

/**
 * Payload of user/getUserInfo: the user, and the action and banner of the mine page.
 */
public class UserResult {
    private User cmUser;
    private Action action;
    /**
     * Image url of the mine page banner.
     */
    private String banner;

    public User getCmUser() {
        return cmUser;
    }

    public void setCmUser(User cmUser) {
        this.cmUser = cmUser;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }
}
