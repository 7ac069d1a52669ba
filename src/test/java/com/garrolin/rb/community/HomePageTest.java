package com.garrolin.rb.community;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: a user's home page with posts; following the user. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    @Test
    public void homePageShowsPostsAndFollows() throws Exception {
        Program.login("13800000003");
        ARouter.getInstance().build("/home/activity_home_page").withString("user_id", "3002").navigation();
        Activity page = Users.next();
        View root = page.getWindow().getDecorView();
        assertTrue(Users.shows(root, "苏青禾"));
        Users.click(root, R.id.view_follow);
        assertTrue(Users.shows(root, "已关注"));
    }
}
