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

/** A follow made on a user's page shows in the follow list; the followed user's fans list shows the follower. */
@RunWith(RobolectricTestRunner.class)
public class FollowFansTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    @Test
    public void followShowsInFollowListAndFans() throws Exception {
        Program.login("13800000002");
        ARouter.getInstance().build("/home/activity_home_page").withString("user_id", "3003").navigation();
        Activity page = Users.next();
        View root = page.getWindow().getDecorView();
        assertTrue(Users.shows(root, "沈听澜"));
        Users.click(root, R.id.view_follow);
        assertTrue(Users.shows(root, "已关注"));
        Users.click(root, R.id.ll_fans);
        Activity fans = Users.next();
        assertTrue(Users.shows(fans.getWindow().getDecorView(), "新手读者"));

        ARouter.getInstance().build("/home/community_follow").withInt("user_id", 1002).navigation();
        Activity follow = Users.next();
        View list = follow.getWindow().getDecorView();
        assertTrue(Users.shows(list, "沈听澜"));
    }
}
