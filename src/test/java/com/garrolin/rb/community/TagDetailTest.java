/*
 * Opens tag 1's page, checks its name and one of its posts, and follows the tag. It then ends the
 * session and tries to unfollow, expecting the failed request to leave the followed label and the
 * description text unchanged.
 */
package com.garrolin.rb.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tag's page with its posts and books; the tag can be followed. */
@RunWith(RobolectricTestRunner.class)
public class TagDetailTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    @Test
    public void tagPageListsPostsAndFollows() throws Exception {
        Program.login("13800000003");
        ARouter.getInstance().build("/home/tag_detail").withString("tagId", "1").navigation();
        Activity tag = Users.next();
        View root = tag.getWindow().getDecorView();
        assertTrue(Users.shows(root, "治愈"));
        assertTrue(Users.shows(root, "星河旅人第五章，大家怎么看？我哭了两次。"));
        Users.click(root, R.id.follow_button);
        assertTrue(Users.shows(root, "已关注"));

        // the session ends on the server: the unfollow fails, and the follow and its count stay
        TextView desc = tag.findViewById(R.id.viewDetail).findViewById(R.id.tv_desc);
        // The description is saved after the follow, so the comparison below checks it against the
        // followed state, not the state before.
        String followed = desc.getText().toString();
        Program.endSession();
        Users.click(root, R.id.follow_button);
        // The unfollow needs a confirming tap in a dialog, and that tap sends the request the
        // ended session makes fail.
        Users.click(Program.latestDialog().findViewById(R.id.tv_confirm));
        assertTrue(Program.sessionLost());
        assertEquals(followed, desc.getText().toString());
        assertTrue(Users.shows(root, "已关注"));
    }
}
