package com.garrolin.rb.mine;

import com.garrolin.rb.Program;

import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

/** Logs a seeded user in as the app does (code sent, then login/phone), where the login is not the job. */
public final class Accounts {
    private Accounts() {
    }

    /** The text of the last toast (ToastUtils shows it in its own view), or "". */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return "";
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        return toast.getView() == null ? "" : String.join(" ", Program.texts(toast.getView()));
    }

    public static boolean toasted(String text) {
        return Program.waitFor(() -> toast().equals(text), 5000);
    }

    /** The coin balance the server keeps for the logged-in user. */
    public static int coins() throws Exception {
        return Program.api("account/getAccountByUser").getAsJsonObject("data").getAsJsonObject("accountInfo")
                .get("currencyBalance").getAsInt();
    }
}
