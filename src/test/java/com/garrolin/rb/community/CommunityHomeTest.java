package com.garrolin.rb.community;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garrolin.rb.HomeActivity;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Community tab lists the channels and each channel's posts; a post can be liked from the list. */
@RunWith(RobolectricTestRunner.class)
public class CommunityHomeTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    @Test
    public void communityTabListsChannelsAndPostsAndLikes() throws Exception {
        Program.login("13800000003");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_tab_community).performClick();
        View root = home.getWindow().getDecorView();
        assertTrue(Users.shows(root, "推荐|书友圈|话题"));
        // the pinned post of the author comes first, with 89 likes
        assertTrue(Users.shows(root, "作者来报到：旅人号下一卷会去一颗下雨的星球。|《星河旅人》|#星际|12|1|置顶|89"));
        Users.click(root, R.id.rl_like);
        assertTrue(Users.shows(root, "置顶|90"));
    }
}
