/*
 * Checks the read-history screen for two new phone numbers. The first has read nothing and must
 * see the empty state. The second reads books 3 and 1, then adds book 3 to the shelf from its
 * record. It also deletes the other record with a long press and the confirm dialog. Each open()
 * call routes to the screen again and takes the activity Nav.next() gives, so every call yields a
 * fresh screen.
 */
package com.garrolin.rb.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;
import com.garrolin.rb.read.database.AppDatabase;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * /home/readhistroy. New readers (numbers not in the seed) keep the seeded users' history
 * and shelves as they are for other tests.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadHistoryTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    private static Activity open() throws Exception {
        ARouter.getInstance().build("/home/readhistroy").navigation();
        return Nav.next();
    }

    @Test
    public void historyAddsToTheShelfAndDeletesRecords() throws Exception {
        // 13800000061 has read nothing here, so the first screen must list no record.
        Program.login("13800000061");
        Activity empty = open();
        assertTrue(Nav.rows(empty.findViewById(R.id.aReadHistory_Recycler), 0));
        assertTrue(Program.waitFor(() -> empty.findViewById(R.id.noHaveDate_Layout).getVisibility() == View.VISIBLE, 5000));

        Program.login("13800000062");
        // Reading book 3 and then book 1 creates the two records that the next screen is expected
        // to list.
        Nav.read(3);
        Nav.read(1);
        Activity screen = open();
        View records = screen.findViewById(R.id.aReadHistory_Recycler);
        assertTrue(Nav.rows(records, 2));
        // The order of the two records is not asserted. So jian holds the row of 剑落长安 (0 or 1),
        // and 1 - jian is the other record.
        int jian = Nav.rowTexts(records, 0).contains("剑落长安") ? 0 : 1;
        assertTrue("the book's author", Nav.rowTexts(records, jian).contains("沈听澜"));
        assertTrue(Nav.rowTexts(records, jian).contains("加入书架"));
        // Book 3 is missing from the local shelf before the tap, so finding it afterwards proves
        // that the tap added it.
        assertNull(AppDatabase.getInstance().BookShelfDao().getEntity(3));
        Nav.clickRow(records, jian, R.id.iBookHistory_Layout_Read);
        // The row's button text changes from 加入书架 to 继续阅读 once the add finishes, so it is polled
        // for up to 5000 ms.
        assertTrue(Program.waitFor(() -> Nav.rowTexts(records, jian).contains("继续阅读"), 5000));
        assertEquals("kept on the local shelf too", "沈听澜", AppDatabase.getInstance().BookShelfDao().getEntity(3).author);

        // A long press asks; the record goes once the server has deleted it.
        ((RecyclerView) records).getLayoutManager().findViewByPosition(1 - jian)
                .findViewById(R.id.iBookHistory_Layout_All).performLongClick();
        // Time is advanced so the long press can show its dialog before it is looked up by the
        // fragment tag "pro".
        Program.advance(50);
        DialogFragment ask = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("pro");
        ask.getDialog().findViewById(R.id.pCommonSure_Txt_Sure).performClick();
        assertTrue(Nav.rows(records, 1));
        // A newly opened screen reads the history again. Seeing one row there, 剑落长安, shows the
        // delete was kept and did not just vanish from the first list.
        View again = open().findViewById(R.id.aReadHistory_Recycler);
        assertTrue(Nav.rows(again, 1));
        assertTrue(Nav.rowTexts(again, 0).contains("剑落长安"));
    }
}
