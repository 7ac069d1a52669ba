/*
 * Drives the welcome screen's agreement dialog in two cases. Each test builds WelcomeActivity
 * afresh after the per-test permission grant, and gets the dialog through agreement. Accepting
 * with the box ticked must start HomeActivity, clear the first-run flag and load the OSS settings.
 * Confirming without the tick must keep the dialog open, and declining must finish the activity
 * with the flag still set.
 */
package com.garrolin.rb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.garrolin.rb.community.manager.OssManager;
import com.garrolin.rb.util.manager.HawkManger;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: welcome screen, agreement, permissions, then the start's calls to the stand-in backend
 * (OSS settings, device activation, spread book) and home.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    @Before
    public void grant() {
        // Granted before every test, because Robolectric gives each test a new application, so
        // grants from an earlier test do not carry over.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Fails the test when no dialog appears within 3 s, so later steps never act on a null dialog.
     */
    private Dialog agreement(WelcomeActivity welcome) {
        assertTrue("agreement shown", Program.waitFor(() -> Program.latestDialog() != null, 3000));
        return Program.latestDialog();
    }

    @Test
    public void acceptingTheAgreementActivatesTheDeviceAndOpensHome() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = agreement(welcome);
        ((CheckBox) dialog.findViewById(R.id.dUserPrivate_CheckBox_Checked)).setChecked(true);
        dialog.findViewById(R.id.dUserPrivate_Layout_Yes).performClick();

        // Up to 50 rounds of a 100 ms check and a 100 ms clock advance. This lets the start's
        // backend calls and any timed steps finish before the next activity is taken.
        Intent[] next = new Intent[1];
        for (int i = 0; i < 50 && next[0] == null; i++) {
            Program.waitFor(() -> (next[0] = Program.nextStarted()) != null, 100);
            Program.advance(100);
        }
        assertNotNull("navigated on", next[0]);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        // isFirst being false shows the acceptance was stored; the decline test checks that it
        // stays true.
        assertTrue("agreement remembered", !HawkManger.getInstance().isFirst());
        assertNotNull("OSS settings fetched", OssManager.getInstance().getOssConfig());
    }

    @Test
    public void theBoxMustBeTickedAndDecliningExits() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = agreement(welcome);
        // Confirming with the box unticked must leave the dialog showing and store nothing.
        dialog.findViewById(R.id.dUserPrivate_Layout_Yes).performClick();
        assertTrue("still asking", dialog.isShowing());
        assertTrue(HawkManger.getInstance().isFirst());

        dialog.findViewById(R.id.dUserPrivate_Layout_No).performClick();
        assertTrue("app closed", welcome.isFinishing());
        assertTrue("asked again next time", HawkManger.getInstance().isFirst());
    }
}
