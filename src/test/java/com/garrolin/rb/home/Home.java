package com.garrolin.rb.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrolin.rb.HomeActivity;

import org.robolectric.Robolectric;

/** The home screen as the start opens it, a seeded user's login where the login is not the job, and a tap on a shown text. */
final class Home {
    private Home() {
    }

    static HomeActivity open() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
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
        while (v != null && !v.hasOnClickListeners() && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) throw new AssertionError("no clickable view for " + text);
        v.performClick();
    }
}
