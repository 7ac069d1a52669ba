/*
 * Starts the home screen with no login and waits for the Library's channels, regions and books
 * from the seeded server. The Library must be tab index 1 when the app opens. Tapping a book must
 * start the novel detail with the book's id in bookIds.
 */
package com.garrolin.rb.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.garrolin.rb.HomeActivity;
import com.garrolin.rb.Program;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The Library tab, shown first, lists the seeded channels and the regions of the first one; a book opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTabTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    @Test
    public void libraryShowsChannelsRegionsAndOpensABook() {
        HomeActivity home = Home.open();
        View root = home.getWindow().getDecorView();
        boolean shown = Program.waitFor(() -> Program.texts(root).containsAll(
                Arrays.asList("精选", "男生", "女生", "主编力荐", "热门连载", "星河旅人", "剑落长安")), 5000);
        assertTrue(String.valueOf(Program.texts(root)), shown);
        assertEquals(1, home.getCurrent());

        Home.tap(root, "剑落长安");
        // Read once without a wait, so the tap is expected to start the activity straight away.
        Intent next = Program.nextStarted();
        assertNotNull("book opened", next);
        assertEquals("com.garrolin.rb.reading.ui.activity.NovelDetailActivity", next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("bookIds"));
    }
}
