/*
 * Exercises the Shelf tab of the home screen: a logged-in reader's shelf, switching to list mode
 * from the options dialog, and opening a book at its saved chapter. It also covers a rejected
 * token, which sends the user to phone login. Each test sets the login state before the home
 * screen is built, so the shelf's first load uses it. The helper switches tabs and waits for two
 * known titles.
 */
package com.garrolin.rb.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.garrolin.rb.HomeActivity;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.util.manager.HawkManger;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The Shelf tab lists the user's shelf, switches grid/list, and opens a book where it was left. */
@RunWith(RobolectricTestRunner.class)
public class ShelfTabTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    /**
     * Clicks the shelf tab and waits up to five seconds for two seeded titles. On failure the
     * message lists every text shown.
     */
    private static View shelf(HomeActivity home) {
        home.findViewById(R.id.tv_tab_shell).performClick();
        View root = home.getWindow().getDecorView();
        boolean shown = Program.waitFor(() -> Program.texts(root).containsAll(Arrays.asList("星河旅人", "青石巷的猫")), 5000);
        assertTrue(String.valueOf(Program.texts(root)), shown);
        return root;
    }

    @Test
    public void shelfListsBooksSwitchesToListAndOpensTheReadChapter() throws Exception {
        Program.login("13800000001");
        HomeActivity home = Home.open();
        View root = shelf(home);
        // After the switch the current tab index is expected to be 0.
        assertEquals(0, home.getCurrent());

        home.findViewById(R.id.iv_more).performClick();
        assertTrue("options shown", Program.waitFor(() -> Program.latestDialog() != null, 2000));
        Dialog options = Program.latestDialog();
        Home.tap(options.getWindow().getDecorView(), "列表模式");
        // The choice must be stored at once, before the views change. Only list rows show the
        // author, so the author's name appearing proves the layout switched.
        assertTrue(HawkManger.getInstance().isShellVertical());
        // the list rows (VerticalViewHolder) show the author, the grid cells do not
        assertTrue(String.valueOf(Program.texts(root)), Program.waitFor(() -> Program.texts(root).contains("林远舟"), 2000));

        Home.tap(root, "星河旅人");
        // A one-slot array lets the lambda keep the intent it polled.
        Intent[] next = new Intent[1];
        assertTrue("reader opened", Program.waitFor(() -> (next[0] = Program.nextStarted()) != null, 5000));
        assertEquals("com.garrolin.rb.reading.ui.activity.ReadingActivity", next[0].getComponent().getClassName());
        // Book 1 is expected to open at chapter 102, the chapter saved for this reader, not at the
        // first one.
        assertEquals("1", next[0].getStringExtra("bookId"));
        assertEquals(102, ((ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean)
                next[0].getSerializableExtra("chapter")).getChapterId());
    }

    @Test
    public void anExpiredLoginIsSentToTheLoginScreen() {
        // The server rejects this token, so loading the shelf must start the phone login screen
        // and clear the local login.
        TokenManager.getInstance().setToken("expired");
        HomeActivity home = Home.open();
        home.findViewById(R.id.tv_tab_shell).performClick();
        Intent[] next = new Intent[1];
        assertTrue("login opened", Program.waitFor(() -> (next[0] = Program.nextStarted()) != null, 5000));
        assertEquals("com.garrolin.rb.ui.activity.LoginPhoneActivity", next[0].getComponent().getClassName());
        assertTrue(!TokenManager.getInstance().isLogin());
    }
}
