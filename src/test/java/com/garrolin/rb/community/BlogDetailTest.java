package com.garrolin.rb.community;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: a post's detail with its comments; another user likes it and replies. */
@RunWith(RobolectricTestRunner.class)
public class BlogDetailTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    @Test
    public void detailShowsCommentsTakesALikeAndAReply() throws Exception {
        Program.login("13800000002");
        ARouter.getInstance().build("/home/blog_detail").withInt("postId", 4).navigation();
        Activity detail = Users.next();
        View root = detail.getWindow().getDecorView();
        assertTrue(Users.shows(root, "有没有人一起讨论一下长安那一剑到底是不是故意的？"));
        Users.click(root, R.id.tv_like);
        TextView like = detail.findViewById(R.id.tv_like);
        assertTrue(Program.waitFor(() -> "5".contentEquals(like.getText()), 5000));

        Users.click(root, R.id.tv_comment);
        Dialog input = Program.latestDialog();
        assertNotNull(input);
        ((EditText) input.findViewById(R.id.etComment)).setText("好可爱的掌柜");
        Users.click(input.findViewById(R.id.tv_send));
        assertTrue(Users.listShows(detail.findViewById(R.id.rv_list), "好可爱的掌柜"));
    }
}
