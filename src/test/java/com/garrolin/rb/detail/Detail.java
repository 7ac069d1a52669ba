package com.garrolin.rb.detail;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.garrolin.rb.Program;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Opening screens the way the app does (its routes), a seeded user's login where the login is not the job, taps on shown texts. */
final class Detail {

    private Detail() {
    }

    /** Navigates as the app does and starts the screen the route opened. */
    static Activity open(Postcard postcard) throws Exception {
        postcard.navigation(RuntimeEnvironment.getApplication());
        return next();
    }

    /** The intent of the screen the app opened next. */
    static Intent nextIntent() {
        Intent[] next = new Intent[1];
        Program.waitFor(() -> (next[0] = Program.nextStarted()) != null, 5000);
        assertNotNull("a screen was opened", next[0]);
        return next[0];
    }

    static Activity next() throws Exception {
        return Program.follow(nextIntent());
    }

    static boolean shows(Activity activity, String text) {
        return Program.waitFor(() -> find(activity.getWindow().getDecorView(), text) != null, 5000);
    }

    /** The visible TextView showing text, or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text where a person would: its nearest clickable view. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("shown: " + text, v);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("clickable: " + text, v);
        v.performClick();
        Program.advance(50);
    }

    /** The text of the last toast, or "". */
    static String toast() {
        Program.waitFor(() -> false, 50);
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return "";
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        return toast.getView() == null ? "" : String.join(" ", Program.texts(toast.getView()));
    }
}
