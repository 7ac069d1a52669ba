/*
 * Robolectric tests of the Mine tab on HomeActivity. mineTab launches the home screen and taps the
 * tab. The logged-in test checks the name, ID, the coin balance read from the server and the
 * unread badge, then taps six rows and checks the full class name of each screen started. The
 * logged-out test never logs in, expects the login prompt and the hidden edit icon, and checks
 * that tapping the name starts the phone login screen.
 */
package com.garrolin.rb.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garrolin.rb.HomeActivity;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Mine tab of the home screen: user, balances, unread count, and the rows it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    static HomeActivity mineTab() {
        HomeActivity home = Program.launch(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        home.findViewById(R.id.tv_tab_mine).performClick();
        // The wait's result is not checked; a missing tv_name fails in whatever reads it next.
        Program.waitFor(() -> home.findViewById(R.id.tv_name) != null, 2000);
        return home;
    }

    static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Unlike MessagesTest.opened, this returns the full class name, and returns null if nothing
     * started within 2000 ms.
     */
    static String opened() {
        Intent[] next = new Intent[1];
        Program.waitFor(() -> (next[0] = Program.nextStarted()) != null, 2000);
        return next[0] == null ? null : next[0].getComponent().getClassName();
    }

    @Test
    public void loggedInShowsTheUserAndBalancesAndOpensItsRows() throws Exception {
        Program.login("13800000001");
        String coins = String.valueOf(Accounts.coins());
        HomeActivity home = mineTab();
        // The server's balance must show as text within 5000 ms; name and ID are read after that,
        // once the user has loaded.
        assertTrue(Program.waitFor(() -> text(home, R.id.tv_coin).equals(coins), 5000));
        assertEquals("书友小林", text(home, R.id.tv_name));
        assertEquals("ID:10001001", text(home, R.id.tv_id));
        assertTrue("unread count", Program.waitFor(() -> home.findViewById(R.id.rl_message_num).getVisibility() == View.VISIBLE, 3000));

        int[] rows = {R.id.ll_account, R.id.rl_msg, R.id.tv_charge, R.id.tv_suggest, R.id.tv_setting, R.id.tv_safe};
        String[] screens = {"MyUserInfoActivity", "MailActivity", "RechageActivity", "FeedbackActivity",
                "SettingActivity", "AccountSecurityActivity"};
        // rows[i] must open screens[i], all in com.garrolin.rb.ui.activity; opened only reads the
        // intent, so home stays in front.
        for (int i = 0; i < rows.length; i++) {
            home.findViewById(rows[i]).performClick();
            assertEquals("com.garrolin.rb.ui.activity." + screens[i], opened());
        }
    }

    @Test
    public void loggedOutOffersLogin() {
        // No Program.login runs in this test, and the tab is expected to show "点击登录" as its name.
        HomeActivity home = mineTab();
        assertTrue(Program.waitFor(() -> text(home, R.id.tv_name).equals("点击登录"), 5000));
        assertEquals(View.GONE, home.findViewById(R.id.iv_edit).getVisibility());
        home.findViewById(R.id.tv_name).performClick();
        assertEquals("com.garrolin.rb.ui.activity.LoginPhoneActivity", opened());
    }
}
