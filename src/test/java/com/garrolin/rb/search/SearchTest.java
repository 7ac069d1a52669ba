/*
 * Drives the search screen, whose ViewPager holds the start page at index 0 and the results at
 * index 1. Every search goes through search(), which types the keyword, taps the search button and
 * advances time by 50 ms. The steps cover the recommend region, then an empty keyword, a two-match
 * tag and a keyword with no match. They also check the history kept on the start page and where
 * the empty state's button leads.
 */
package com.garrolin.rb.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;
import com.garrolin.rb.ui.activity.ClassificationNewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** /home/search, its recommend regions, a search with two results, one with none, history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    /**
     * search() writes straight into the EditText rather than simulating key presses. The 50 ms
     * advance lets the click's work run before the caller asserts.
     */
    private static void search(Activity screen, String keyword) {
        ((EditText) screen.findViewById(R.id.aSearchEnd_Edt_Search)).setText(keyword);
        screen.findViewById(R.id.aSearchEnd_Txt_Search).performClick();
        Program.advance(50);
    }

    @Test
    public void searchListsMatchesShowsTheEmptyStateAndKeepsHistory() throws Exception {
        ARouter.getInstance().build("/home/search").navigation();
        Activity screen = Nav.next();
        ViewPager pages = screen.findViewById(R.id.aSearch_Page);
        // The search page's recommend region "热门搜索" (seed: books 1, 3, 2).
        assertTrue(Nav.rows(screen.findViewById(R.id.aSearchrecomd_Recycle_Recomond), 3));
        assertTrue(Nav.texts(screen.findViewById(R.id.aSearchrecomd_Recycle_RecmondTab)).contains("热门搜索"));

        // Nothing is typed, so the pager must stay on page 0.
        search(screen, "");
        assertEquals("an empty keyword does not search", 0, pages.getCurrentItem());

        // The tag 热血 is on books 1 and 3.
        search(screen, "热血");
        assertEquals(1, pages.getCurrentItem());
        View results = screen.findViewById(R.id.aSearch_Recycle_SerchList);
        assertTrue(Nav.rows(results, 2));
        // A further 50 ms advance is made before reading the texts of the rows just counted.
        Program.advance(50);
        // The row texts are joined with "|" so a failed assertion prints everything the results
        // showed.
        String shown = String.join("|", Nav.texts(results));
        assertTrue(shown, shown.contains("星河旅人") && shown.contains("剑落长安"));
        assertEquals(View.GONE, screen.findViewById(R.id.noHaveDate_Layout).getVisibility());

        search(screen, "没有这本书");
        assertTrue(Nav.rows(results, 0));
        assertTrue(Program.waitFor(() -> screen.findViewById(R.id.noHaveDate_Layout).getVisibility() == View.VISIBLE, 5000));

        // Both searches are kept, newest first.
        screen.findViewById(R.id.aSearchEnd_Layout_Back).performClick();
        Program.advance(50);
        assertEquals(0, pages.getCurrentItem());
        // Only 热血 and 没有这本书 count as searches. The empty keyword added no entry, so there are two
        // rows.
        assertTrue(Nav.rows(screen.findViewById(R.id.aSearch_Recycle_SearchHistory), 2));

        // The empty state leads to the rank screen with no filter.
        search(screen, "没有这本书");
        screen.findViewById(R.id.noHaveDate_Layout_GoLook).performClick();
        // Only the class of the started intent is checked. The search screen is not finishing, so
        // it stays under the rank screen.
        assertEquals(ClassificationNewActivity.class.getName(), Nav.nextIntent().getComponent().getClassName());
        assertFalse(screen.isFinishing());
    }
}
