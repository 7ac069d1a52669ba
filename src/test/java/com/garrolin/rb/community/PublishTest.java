package com.garrolin.rb.community;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.rb.HomeActivity;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;
import com.garrolin.rb.util.manager.UserManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Publishing from the Community tab, with a tag picked in the tag screen; the gate refuses a user below level 2. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    private static HomeActivity community() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Users.click(home.findViewById(R.id.tv_tab_community));
        // the tab loads its channels and the user's bound accounts (the phone the gate asks for)
        Program.waitFor(() -> Users.find(home.getWindow().getDecorView(), R.id.iv_add) != null
                && UserManager.getInstance().getThirdInfo() != null, 5000);
        return home;
    }

    @Test
    public void postWithATagIsListedInItsChannel() throws Exception {
        Program.login("13800000001");
        HomeActivity home = community();
        Users.click(home.getWindow().getDecorView(), R.id.iv_add);
        Activity publish = Users.next();
        ((EditText) publish.findViewById(R.id.et_content)).setText("今晚读完了星河旅人");

        Users.click(publish.findViewById(R.id.iv_add_tag));
        Activity tags = Users.next();
        // a tag the search does not find is created (tag/addTag), then selected
        ((EditText) tags.findViewById(R.id.et_search)).setText("读后感");
        assertTrue(Users.shows(tags.getWindow().getDecorView(), "#读后感"));
        Users.click(tags.getWindow().getDecorView(), R.id.tv_create);
        RecyclerView chosen = tags.findViewById(R.id.rv_tags);
        assertTrue(Users.shows(chosen, "读后感"));
        Users.click(tags.findViewById(R.id.tv_done));
        assertTrue(Users.shows(publish.getWindow().getDecorView(), "读后感"));

        Users.click(publish.findViewById(R.id.tv_publish));
        assertTrue(Program.waitFor(publish::isFinishing, 5000));
        // the channel flagged for jumps (推荐) is shown and reloaded
        RecyclerView channel = (RecyclerView) Users.find(home.getWindow().getDecorView(), R.id.rvList);
        assertTrue(Users.listShows(channel, "今晚读完了星河旅人|#读后感"));
    }

    @Test
    public void newUserBelowLevelTwoIsRefused() throws Exception {
        Program.login("13800000009");
        HomeActivity home = community();
        Users.click(home.getWindow().getDecorView(), R.id.iv_add);
        assertNotNull(Program.latestDialog());
        assertTrue(Program.texts(Program.latestDialog().getWindow().getDecorView()).contains("等级达到Lv2"));
        assertNull(Program.nextStarted());
    }
}
