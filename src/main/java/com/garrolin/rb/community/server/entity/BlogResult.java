/*
 * Holds the payload of getChannelBlog: the channel's posts in list, the recommendation entries in
 * recomList and the sort options in sortList. Each getter returns the stored list as is, or null
 * if it was never set.
 */
package com.garrolin.rb.community.server.entity;

import java.util.List;

public class BlogResult {
    private List<Blog> list;
    private List<ChannelJump> recomList;
    private List<ChannelSort> sortList;

    public List<Blog> getList() {
        return list;
    }

    public void setList(List<Blog> list) {
        this.list = list;
    }

    public List<ChannelJump> getRecomList() {
        return recomList;
    }

    public void setRecomList(List<ChannelJump> recomList) {
        this.recomList = recomList;
    }

    public List<ChannelSort> getSortList() {
        return sortList;
    }

    public void setSortList(List<ChannelSort> sortList) {
        this.sortList = sortList;
    }
}
