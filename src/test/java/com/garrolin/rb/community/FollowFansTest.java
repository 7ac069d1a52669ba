/*
 * Checks a follow from both sides and recovery after a failed unfollow. The first test follows
 * seeded user 3003 from that user's page, opens that user's fans list, then opens the follow list
 * of account 1002. The second follows circle 2 through the backend and opens the circle page of
 * the account's follow screen. It ends the session so one unfollow fails, logs in again and
 * repeats the tap, then polls the backend until the follow total is zero.
 */
package com.garrolin.rb.community;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;
import com.garrolin.rb.community.ui.fragment.CircleFollowFragment;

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
        // Users.shows waits up to 5 s, so the follow request must return before the followed label
        // is found.
        ARouter.getInstance().build("/home/activity_home_page").withString("user_id", "3003").navigation();
        Activity page = Users.next();
        View root = page.getWindow().getDecorView();
        assertTrue(Users.shows(root, "沈听澜"));
        Users.click(root, R.id.view_follow);
        assertTrue(Users.shows(root, "已关注"));
        // The fans list is opened from the followed user's page, so the follower's name must
        // appear in it.
        Users.click(root, R.id.ll_fans);
        Activity fans = Users.next();
        assertTrue(Users.shows(fans.getWindow().getDecorView(), "新手读者"));

        // Account 1002 is expected to be the one logged in above; its follow list must now hold
        // the user followed on the page.
        ARouter.getInstance().build("/home/community_follow").withInt("user_id", 1002).navigation();
        Activity follow = Users.next();
        View list = follow.getWindow().getDecorView();
        assertTrue(Users.shows(list, "沈听澜"));
    }

    @Test
    public void aCircleWhoseUnfollowFailedCanBeTappedAgain() throws Exception {
        Program.login("13800000072"); // a new reader
        // The account's own id, read from the backend, opens its follow screen below and queries
        // its follows at the end.
        int me = Program.api("user/getUserInfo").getAsJsonObject("data").getAsJsonObject("cmUser").get("cmUserId").getAsInt();
        // The circle is followed through the backend directly, so the screen opens with it already
        // listed.
        Program.api("attention/addOrCancel", "circleId", "2", "attType", "2");
        ARouter.getInstance().build("/home/community_follow").withInt("user_id", me).navigation();
        FragmentActivity follow = (FragmentActivity) Users.next();
        ((ViewPager) follow.findViewById(R.id.vpFollow)).setCurrentItem(1);
        View circles = null;
        for (Fragment f : follow.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleFollowFragment) circles = f.getView();
        }
        assertTrue(Users.shows(circles, "热血"));

        // the session ends on the server, so the unfollow fails; after a new login the same tap goes through
        Program.endSession();
        // The unfollow asks for confirmation in a dialog; tv_confirm sends the request that the
        // ended session makes fail.
        Users.click(circles, R.id.view_follow);
        Users.click(Program.latestDialog().findViewById(R.id.tv_confirm));
        assertTrue(Program.sessionLost());
        Program.login("13800000072");
        // The same row is tapped again without reopening the screen, which passes only if the
        // failed attempt left the row tappable.
        Users.click(circles, R.id.view_follow);
        Users.click(Program.latestDialog().findViewById(R.id.tv_confirm));
        // An API exception while polling counts as not done yet, so the check is retried until the
        // 5 s limit.
        assertTrue("unfollowed on the server", Program.waitFor(() -> {
            try {
                return Program.api("attention/getUserAttentionList?cmUserId=" + me).getAsJsonObject("data").get("total").getAsInt() == 0;
            } catch (Exception e) {
                return false;
            }
        }, 5000));
    }
}
