/*
 * Opens the home page of seeded user 3001 and checks that the user's name shows. It also checks
 * that the works tab lists the user's book and that following turns the button to the followed
 * label. novels finds the works fragment only once it has a view, so the test waits for that
 * before searching the fragment's list.
 */
package com.garrolin.rb.community;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;
import com.garrolin.rb.community.ui.fragment.UserNovelFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A user's home page with posts (an author's, with his books); following the user. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    @Test
    public void homePageShowsPostsAndFollows() throws Exception {
        Program.login("13800000003");
        ARouter.getInstance().build("/home/activity_home_page").withString("user_id", "3001").navigation();
        Activity page = Users.next();
        View root = page.getWindow().getDecorView();
        assertTrue(Users.shows(root, "林远舟"));
        // novels is called twice: the wait only proves that a fragment with a view exists, and the
        // second call fetches it for the list check.
        assertTrue("作品 lists his book", Program.waitFor(() -> novels(page) != null, 5000)
                && Users.listShows(novels(page).getView().findViewById(R.id.rv_list), "星河旅人"));
        Users.click(root, R.id.view_follow);
        assertTrue(Users.shows(root, "已关注"));
    }

    private static Fragment novels(Activity page) {
        for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            // A fragment without a view is skipped, so a tab that is created but not yet laid out
            // counts as absent.
            if (f instanceof UserNovelFragment && f.getView() != null) return f;
        }
        return null;
    }
}
