package com.garrolin.rb.ui.pop;

import com.garrolin.rb.ui.activity.BookCommentActivity;

/**
 * 书评列表中举报一条评论: the same choice of report reason as Report_Pop; confirm sends its code with the
 * comment id through the screen.
 */
public class Report2_Pop extends Report_Pop {

    public Report2_Pop(BookCommentActivity activity, String commentId) {
        super(activity::checkReport, commentId);
    }
}
