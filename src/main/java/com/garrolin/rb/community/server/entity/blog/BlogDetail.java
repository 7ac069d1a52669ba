package com.garrolin.rb.community.server.entity.blog;

import com.garrolin.rb.community.server.entity.Blog;

import java.util.List;

/**
 * 帖子详情 (apppost/getApppostDetail): the post and the first page of its comments.
 */
public class BlogDetail extends Blog {
    private List<BlogComment> list;

    public List<BlogComment> getList() {
        return list;
    }

    public void setList(List<BlogComment> list) {
        this.list = list;
    }
}
