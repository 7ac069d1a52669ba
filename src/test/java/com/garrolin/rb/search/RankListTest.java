/*
 * Opens the rank screen through a JumpManager link whose JSON asks for rank code 2, count type 2
 * and classify 3. It then checks the book list, the rank and period labels, and how tapping
 * classify rows changes the list. The numbers it expects come from the seed data named in its
 * comments: four ranked books, six classify rows, and a second classify that has no books.
 */
package com.garrolin.rb.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.garrolin.rb.Program;
import com.garrolin.rb.R;
import com.garrolin.rb.ui.activity.ClassificationNewActivity;
import com.garrolin.rb.util.manager.JumpManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** /home/classificationnew from a link (JumpManager type 9): rank, period, classify. */
@RunWith(RobolectricTestRunner.class)
public class RankListTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    @Test
    public void showsTheLinkedRankAndNarrowsItByClassify() throws Exception {
        // The link type "9" picks the rank screen. The JSON values are strings even though they
        // hold numbers. Rank 2 and count 2 should show as 月票榜 and 月榜, and classify 3 should narrow
        // the list to one book.
        JumpManager.getInstance().goJump("", "9", "{\"rankCode\":\"2\",\"countType\":\"2\",\"classifyId\":\"3\"}");
        Activity screen = Nav.next();
        assertEquals(ClassificationNewActivity.class, screen.getClass());
        View classifies = screen.findViewById(R.id.aClassificationNew_Recycle_Classify);
        View books = screen.findViewById(R.id.aClassificationNew_Recycle_Book);

        // 月票榜 over 月榜, 科幻未来 only: 星河旅人.
        assertTrue(Nav.rows(books, 1));
        assertTrue(Nav.rowTexts(books, 0).contains("星河旅人"));
        // These labels are looked up across the whole window's decor view, not inside one list, so
        // they may sit anywhere on the screen.
        assertTrue(Nav.texts(screen.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("月票榜", "月榜")));

        // 全部: the four books by monthly tickets, 星河旅人 (356) first, 雾港来信 (96) last.
        assertTrue(Nav.rows(classifies, 6));
        // Row 0 is 全部. The tap goes to the row's child with the given id, not to the row view
        // itself.
        Nav.clickRow(classifies, 0, R.id.iClassificationRightTab_Layout_All);
        assertTrue(Nav.rows(books, 4));
        assertTrue(Nav.rowTexts(books, 0).contains("星河旅人"));
        // With four rows, index 3 is the last one, so this checks that the lowest count (96) ends
        // the order.
        assertTrue(Nav.rowTexts(books, 3).contains("雾港来信"));

        // 玄幻奇幻 has no book.
        Nav.clickRow(classifies, 1, R.id.iClassificationRightTab_Layout_All);
        assertTrue(Nav.rows(books, 0));
        // The empty-state layout can turn visible only after the list has emptied, so its
        // visibility is polled for up to 5000 ms.
        assertTrue(Program.waitFor(() -> screen.findViewById(R.id.noHaveDate_Layout).getVisibility() == View.VISIBLE, 5000));
    }
}
