/*
 * Opens the fans ranking of book 3 by route as a seeded reader and reads the podium and the
 * reader's own row by view id. The own-place row fills separately from the podium, so each gets
 * its own wait before its other fields are read.
 */
package com.garrolin.rb.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Fans ranking of a book: the podium from rank/getFansRankList and the user's own place from rank/getFansRankByUser. */
@RunWith(RobolectricTestRunner.class)
public class FansListTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    @Test
    public void ranksTheBooksFansAndShowsTheUsersPlace() throws Exception {
        Program.login("13800000001");
        Activity fans = Detail.open(ARouter.getInstance().build("/home/fanslist").withString("bookIds", "3"));
        // Second place and the first fan count are read right after this, without waiting. They
        // are expected to be filled by the same load as first place.
        assertTrue("first place", Program.waitFor(() -> "夜读人".contentEquals(
                ((TextView) fans.findViewById(R.id.fFansListWeek_Txt_OneUserName)).getText()), 5000));
        assertEquals("书友小林", ((TextView) fans.findViewById(R.id.fFansListWeek_Txt_TwoUserName)).getText().toString());
        assertEquals("300", ((TextView) fans.findViewById(R.id.fFansListWeek_Txt_OneFansNum)).getText().toString());
        // The reader's own rank is expected to be 2, with 120 fans shown next to it.
        assertTrue("own place", Program.waitFor(() -> "2".contentEquals(
                ((TextView) fans.findViewById(R.id.fFansListWeek_Txt_MyRank)).getText()), 5000));
        assertEquals("120", ((TextView) fans.findViewById(R.id.fFansListWeek_Txt_FansNum)).getText().toString());
    }
}
