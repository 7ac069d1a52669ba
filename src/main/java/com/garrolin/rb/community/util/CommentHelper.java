/*
 * Flattens top-level comments and their reply lists into one sequence, with each comment followed
 * directly by its replies.
 */
package com.garrolin.rb.community.util;

import com.garrolin.rb.community.server.entity.blog.BlogComment;

import java.util.ArrayList;
import java.util.List;

/**
 * 将评论及其回复展开为一个列表
 */
public class CommentHelper {

    public static List<BlogComment> formatList(List<BlogComment> list) {
        List<BlogComment> commentList = new ArrayList<>();
        if (list == null || list.isEmpty())
            return commentList;
        for (int i = 0; i < list.size(); i++) {
            // The comment is added before the null check, so null entries pass through to the
            // output.
            commentList.add(list.get(i));
            if (list.get(i) == null || list.get(i).getList() == null || list.get(i).getList().isEmpty()) {
                continue;
            }
            // The input objects are changed in place. For example, a comment with replyNum 5 that
            // carries 2 replies gives the second reply a restNum of 3.
            int size = list.get(i).getList().size();
            //在最后一条回复上记录剩余未展示的回复数
            list.get(i).getList().get(size - 1).setRestNum(list.get(i).getReplyNum() - size);
            commentList.addAll(list.get(i).getList());
        }
        return commentList;
    }
}
