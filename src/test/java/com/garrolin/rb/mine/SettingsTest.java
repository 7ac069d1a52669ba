/*
 * Drives the settings and feedback screens under Robolectric against the server the app talks to.
 * Each screen is opened through ARouter, and the intent it records is followed into a live
 * activity. Results are checked in the UI (checkbox state, toasts, list rows, a finishing
 * activity) and in stored state: a Hawk key and server API replies. The static helpers next, open
 * and click are shared by the tests. open relies on next, so it must only be called right after a
 * navigation, because next waits for the next started intent.
 */
package com.garrolin.rb.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;
import com.orhanobut.hawk.Hawk;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Settings (cache, welcome music, about and its links, auto-buy) and feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs once before the class's tests, so the server is up before the first screen loads from
     * it.
     */
    @BeforeClass
    public static void server() {
        Program.server();
    }

    /**
     * Polls for up to 3 seconds for the intent the app last asked to start. The one-element array
     * lets the lambda store what it found, since a lambda cannot assign a local. The result is
     * null if no start is recorded in time.
     */
    static Intent next() {
        Intent[] next = new Intent[1];
        Program.waitFor(() -> (next[0] = Program.nextStarted()) != null, 3000);
        return next[0];
    }

    /**
     * Under Robolectric the navigation only records the start intent, so follow is needed to turn
     * that intent into a running activity.
     */
    static Activity open(String path) throws Exception {
        ARouter.getInstance().build(path).navigation();
        return Program.follow(next());
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Program.waitFor(() -> true, 0); // clicks are debounced until the looper runs
    }

    @Test
    public void settingsClearTheCacheSwitchTheMusicAndOpenAbout() throws Exception {
        Activity settings = open("/user/seeting");
        CheckBox music = settings.findViewById(R.id.aSeeting_CB_OpenMusicBtn);
        // The welcome-music box starts unchecked, so one click must store true under the Hawk key
        // welcomeMusic. The second argument of Hawk.get is the default returned when the key is
        // absent.
        assertFalse(music.isChecked());
        music.performClick();
        assertTrue(Hawk.get("welcomeMusic", false));

        click(settings, R.id.aSeeting_Layout_CleanCach);
        // The confirm pop is a DialogFragment added under the tag pro. It is looked up after click
        // has let the looper run; before that, findFragmentByTag would not find it yet.
        DialogFragment pop = (DialogFragment) ((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag("pro");
        pop.getView().findViewById(R.id.pCommonSure_Txt_Sure).performClick();
        assertTrue(Accounts.toasted("清除缓存成功！"));

        click(settings, R.id.aSeeting_Layout_About);
        // About opens as a new activity and is followed like a navigation. The check only asks
        // that some text is rendered on it.
        Activity about = Program.follow(next());
        assertFalse(Program.texts(about.getWindow().getDecorView()).isEmpty());
        click(about, R.id.aAboutOur_Txt_PrivateAgreement);
        // The private-agreement link starts a web screen that is not followed; its htmlurl extra
        // carries the page key privacy.
        Intent web = next();
        assertEquals("privacy", web.getStringExtra("htmlurl"));
    }

    @Test
    public void aTurnWithTheCachePopOpenKeepsTheScreen() throws Exception {
        // The activity is built by hand here instead of through open, because recreate needs the
        // ActivityController rather than just the Activity.
        ARouter.getInstance().build("/user/seeting").navigation();
        Intent intent = next();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        click(screen.get(), R.id.aSeeting_Layout_CleanCach);
        // recreate destroys and rebuilds the activity as on a configuration change, and the 100 ms
        // advance lets the rebuilt fragment manager settle. Afterwards no pop may remain under
        // pro, and a second click must be able to show a new one under that same tag.
        screen.recreate();
        Program.advance(100);
        FragmentActivity settings = (FragmentActivity) screen.get();
        assertNull("the pop lost its screen and closes", settings.getSupportFragmentManager().findFragmentByTag("pro"));
        click(settings, R.id.aSeeting_Layout_CleanCach);
        assertNotNull(settings.getSupportFragmentManager().findFragmentByTag("pro"));
    }

    @Test
    public void autoBuyListsTheBooksAndTurnsOneOff() throws Exception {
        // Logging in first makes the switch call below and the list both belong to the same
        // account.
        Program.login("13800000001");
        // auto-buy turned on for a book in the reader
        Program.api("switch/addOrCancelSwitch", "switchType", "1", "resourceId", "2", "isOpen", "1");
        Activity settings = open("/user/seeting");
        click(settings, R.id.aSeeting_Layout_Buy);
        Activity auto = Program.follow(next());
        RecyclerView list = auto.findViewById(R.id.aAutoPurchase_Recycler);
        // Waits for exactly one adapter item and a bound view holder at position 0.
        // findViewHolderForAdapterPosition returns null until the row is laid out, and the toggle
        // lookup below dereferences it.
        assertTrue(Program.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null, 5000));
        assertTrue(Program.texts(list).contains("青石巷的猫"));
        Switch toggle = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iAutoPurchase_Switch);
        assertTrue(toggle.isChecked());
        // Turning the switch off is checked on the server rather than in the UI. The poll asks
        // isOpenSwitch for book 2 until data.isOpen reads "0", and treats a failed request or a
        // missing field as not yet.
        toggle.performClick();
        assertTrue("off on the server", Program.waitFor(() -> {
            try {
                return Program.api("switch/isOpenSwitch?bookId=2").getAsJsonObject("data").get("isOpen").getAsString().equals("0");
            } catch (Exception e) {
                return false;
            }
        }, 5000));
    }

    @Test
    public void feedbackNeedsItsTextAndIsSent() throws Exception {
        Program.login("13800000003");
        Activity feedback = open("/user/feedback");
        // The first submit with an empty text field must toast the prompt without leaving the
        // screen. Only the second submit, after both fields are filled, may toast success and
        // finish the activity.
        click(feedback, R.id.aFeedback_Layout_Add);
        assertTrue(Accounts.toasted("请输入您的问题"));
        ((EditText) feedback.findViewById(R.id.aFeedback_Edt_Txt)).setText("目录页希望能按卷折叠");
        ((EditText) feedback.findViewById(R.id.aFeedback_Edt_TxtPhone)).setText("reader@example.com");
        click(feedback, R.id.aFeedback_Layout_Add);
        assertTrue(Accounts.toasted("提交成功"));
        assertTrue(feedback.isFinishing());
    }
}
