/*
 * Covers a book's circle screen: the header with its counts and follow button, the post list,
 * following, and what a failed unfollow leaves behind. The follow is checked on the open screen
 * and again on a second screen opened by the same route, so the new count must come from the
 * server. The last step ends the session on the server before unfollowing, and the header must
 * keep 已关注 and a count of 2.
 */
package com.garrolin.rb.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Book circle: the circle of a book with its posts; following it; a post opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    @Test
    public void showsTheBooksCircleFollowsItAndOpensAPost() throws Exception {
        // A fresh reader, so the header starts at one follower and the button reads 关注.
        Program.login("13800000062"); // a new reader: follows no circle yet
        // viewDetail is the header, so its texts are checked apart from the post list.
        Activity circle = Detail.open(ARouter.getInstance().build("/home/tag_circle").withString("bookId", "3"));
        View header = circle.findViewById(R.id.viewDetail);
        assertTrue(Detail.shows(circle, "有没有人一起讨论一下长安那一剑到底是不是故意的？"));
        assertTrue(Program.texts(header).toString(), Program.texts(header).containsAll(java.util.Arrays.asList(
                "剑落长安", "关注：1    帖子：1", "关注")));

        // Following is expected to raise the follower count from 1 to 2 and switch the button to
        // 已关注.
        header.findViewById(R.id.follow_button).performClick();
        assertTrue("followed", Program.waitFor(() -> Program.texts(header).containsAll(java.util.Arrays.asList(
                "关注：2    帖子：1", "已关注")), 5000));
        Activity again = Detail.open(ARouter.getInstance().build("/home/tag_circle").withString("bookId", "3"));
        assertTrue("kept by the server", Detail.shows(again, "已关注"));

        // Taps the post on the first screen, not the second one. The intent must open the post
        // detail with postId 4.
        Detail.tap(circle.getWindow().getDecorView(), "有没有人一起讨论一下长安那一剑到底是不是故意的？");
        Intent post = Detail.nextIntent();
        assertEquals("com.garrolin.rb.community.ui.activity.BlogDetailActivity", post.getComponent().getClassName());
        assertEquals(4, post.getIntExtra("postId", 0));

        // the session ends on the server: the unfollow fails, and the follow and its count stay
        Program.endSession();
        // Unfollowing asks for confirmation first, so it is the tv_confirm click in the latest
        // dialog that sends the request.
        header.findViewById(R.id.follow_button).performClick();
        Program.latestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(Program.sessionLost());
        assertTrue(Program.texts(header).toString(), Program.texts(header).containsAll(java.util.Arrays.asList(
                "关注：2    帖子：1", "已关注")));
    }
}
