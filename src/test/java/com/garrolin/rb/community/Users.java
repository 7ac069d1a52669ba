package com.garrolin.rb.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.rb.Program;

import org.robolectric.shadows.ShadowToast;

/** A seeded user's login (token and user kept as the app's login keeps them) and what a person does on the screens. */
final class Users {

    private Users() {
    }

    /** Starts the activity the app's last navigation asked for. */
    static Activity next() throws Exception {
        Intent[] next = new Intent[1];
        if (!Program.waitFor(() -> (next[0] = Program.nextStarted()) != null, 5000)) {
            throw new AssertionError("no activity started");
        }
        return Program.follow(next[0]);
    }

    /** Clicks the first visible view with this id under root. */
    static void click(View root, int id) {
        View v = find(root, id);
        if (v == null) {
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        }
        click(v);
    }

    /** Clicks and lets the main thread run once (ButterKnife takes one click per main-loop turn). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Whether the visible texts under root, joined with '|', come to contain text within 5 s. */
    static boolean shows(View root, String text) {
        // frames (layout of list rows) come due as the clock moves on
        boolean shown = Program.waitFor(() -> {
            Program.advance(50);
            return String.join("|", Program.texts(root)).contains(text);
        }, 5000);
        if (!shown) {
            System.out.println("not shown: " + text + " in " + Program.texts(root) + " toast: "
                    + ShadowToast.getTextOfLatestToast());
        }
        return shown;
    }

    /** Whether some row of the list shows the text, scrolling through the rows as a person would. */
    static boolean listShows(RecyclerView list, String text) {
        return Program.waitFor(() -> {
            for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
                list.scrollToPosition(p);
                Program.advance(50);
                if (String.join("|", Program.texts(list)).contains(text)) {
                    return true;
                }
            }
            return false;
        }, 5000);
    }
}
