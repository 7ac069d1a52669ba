/*
 * Walks the app's start flow as a person would and records each screen. The class setup brings the
 * backend up and prints its base URL. The test then grants the runtime permissions, launches
 * WelcomeActivity with the package's launcher intent, waits for the agreement dialog, ticks its
 * box and confirms. After that it follows at most three started activities in turn, numbered 3 to
 * 5. Each screen goes through show, which prints its visible texts under a heading through print,
 * then writes a PNG of the window's decor view and prints the file's path.
 */
package com.garrolin.rb;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test run): starts the stand-in backend, launches the
 * launcher activity, lets the start flow run (a person accepting the agreement) and prints each
 * screen's visible texts, with a PNG of each under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

    /**
     * Runs once, before any screen is built, so the backend is already answering when the start
     * flow makes its first calls.
     */
    @BeforeClass
    public static void startServer() {
        System.out.println("stand-in backend at " + Program.server().baseUrl());
    }

    @Test
    public void start() throws Exception {
        // The phone-state and storage permissions are granted before the activity is built, so the
        // start flow finds them already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The same intent the system uses to launch the app, so the welcome screen is started with
        // the launcher's action and categories rather than a bare component intent.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        // The agreement dialog gets up to 3 s to appear. The result is ignored, so the welcome
        // screen is recorded either way.
        Program.waitFor(() -> Program.latestDialog() != null, 3000);
        show(screen, "1-welcome");
        Dialog agreement = Program.latestDialog();
        // A null dialog means none appeared in time; the flow then goes straight to waiting for
        // the next screen.
        if (agreement != null) {
            show(agreement, "2-agreement");
            ((CheckBox) agreement.findViewById(R.id.dUserPrivate_CheckBox_Checked)).setChecked(true);
            agreement.findViewById(R.id.dUserPrivate_Layout_Yes).performClick();
        }
        // At most three further screens, numbered 3, 4 and 5 after the welcome and agreement
        // shots. The loop ends early when waitForNext gives null.
        for (int step = 3; step < 6; step++) {
            Intent next = waitForNext();
            if (next == null) {
                break;
            }
            System.out.println("navigated to " + next.getComponent().getClassName());
            screen = Program.follow(next);
            // The condition never holds, so this call only lets its full 2 s pass, giving the new
            // screen time to load before it is captured.
            Program.waitFor(() -> false, 2000);
            show(screen, step + "-" + screen.getClass().getSimpleName());
        }
    }

    /**
     * Polls for the next started activity in up to 40 rounds. Each round is a 200 ms check
     * followed by moving the clock on 200 ms, so delayed work in the app comes due. Returns null
     * when no activity started in any round.
     */
    private static Intent waitForNext() {
        // A one-element array, because the lambda may only write into an effectively final
        // variable.
        Intent[] next = new Intent[1];
        for (int i = 0; i < 40 && next[0] == null; i++) {
            Program.waitFor(() -> (next[0] = Program.nextStarted()) != null, 200);
            Program.advance(200);
        }
        return next[0];
    }

    /**
     * Activity and Dialog share no type that has getWindow, so the two overloads repeat the same
     * two steps: the decor view's texts, then its PNG under the given name.
     */
    private static void show(Activity activity, String name) throws Exception {
        print(name, Program.texts(activity.getWindow().getDecorView()));
        System.out.println("  screen: " + Program.png(activity.getWindow().getDecorView(), name));
    }

    private static void show(Dialog dialog, String name) throws Exception {
        print(name, Program.texts(dialog.getWindow().getDecorView()));
        System.out.println("  screen: " + Program.png(dialog.getWindow().getDecorView(), name));
    }

    private static void print(String name, java.util.List<String> texts) {
        System.out.println("== " + name);
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }
}
