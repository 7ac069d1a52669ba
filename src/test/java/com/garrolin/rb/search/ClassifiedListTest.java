/*
 * Opens the classification list through JumpManager link type 8 with a JSON link and checks that
 * the screen shown is TagActivity. It then checks that the link's classifyId and endState decide
 * which books load. The same classify is opened twice, with endState 1 and then 0. The first open
 * must list exactly one book and hide the empty state; the second must show the empty state and
 * hold zero rows.
 */
package com.garrolin.rb.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.garrolin.rb.Program;
import com.garrolin.rb.R;
import com.garrolin.rb.ui.activity.TagActivity;
import com.garrolin.rb.util.manager.JumpManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** /home/classificationtwo from a link (JumpManager type 8) with its filters. */
@RunWith(RobolectricTestRunner.class)
public class ClassifiedListTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    /**
     * Nav.next waits for the started intent and follows it. The class check fails the test if the
     * link opened any other screen.
     */
    private static Activity open(String linkJson) throws Exception {
        JumpManager.getInstance().goJump("", "8", linkJson);
        Activity screen = Nav.next();
        assertEquals(TagActivity.class, screen.getClass());
        return screen;
    }

    @Test
    public void listsTheBooksOfTheClassifyWithTheLinksFilters() throws Exception {
        // 都市生活 (2) holds one book, 青石巷的猫, which is finished (endState 1).
        Activity finished = open("{\"classifyId\":\"2\",\"endState\":\"1\"}");
        View books = finished.findViewById(R.id.aTag_Recycle_Book);
        // Nav.rows counts the adapter's data, so a load-more footer does not count toward the
        // single row.
        assertTrue(Nav.rows(books, 1));
        assertTrue(Nav.rowTexts(books, 0).contains("青石巷的猫"));
        assertEquals(View.GONE, finished.findViewById(R.id.noHaveDate_Layout).getVisibility());

        Activity ongoing = open("{\"classifyId\":\"2\",\"endState\":\"0\"}");
        View empty = ongoing.findViewById(R.id.noHaveDate_Layout);
        // The empty state is awaited before rows are counted, because the list holds zero rows
        // both before and after loading.
        assertTrue("empty state", Program.waitFor(() -> empty.getVisibility() == View.VISIBLE, 5000));
        assertTrue(Nav.rows(ongoing.findViewById(R.id.aTag_Recycle_Book), 0));
    }
}
