package com.garrolin.rb.ui.pop;

import com.garrolin.rb.ui.activity.BookCommentActivity;

/**
 * 书评列表中举报一条书评回复: the same choice of report reason as Report2_Pop, for a reply; confirm
 * sends its code with the comment id through the screen.
 */
public class BookCommentDeleteBookCommentReport_Pop extends Report2_Pop {

    public BookCommentDeleteBookCommentReport_Pop(BookCommentActivity activity, String commentId) {
        super(activity, commentId);
    }
}
