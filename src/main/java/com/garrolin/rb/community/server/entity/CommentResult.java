/*
 * Wraps the reply that commentBlog returns and exposes the newly created BlogComment through
 * replyData.
 */
package com.garrolin.rb.community.server.entity;

import com.garrolin.rb.community.server.entity.blog.BlogComment;

public class CommentResult {
    private BlogComment replyData;

    public BlogComment getReplyData() {
        return replyData;
    }

    public void setReplyData(BlogComment replyData) {
        this.replyData = replyData;
    }
}
