package com.garrolin.rb.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.Program;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Opening screens by their routes, the stand-in backend as the app's user sees it, and toasts. */
final class Login {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private Login() {
    }

    static String api() {
        return Program.server().baseUrl() + "/api.app.example/api/client/";
    }

    /** The server's view of the user of this token: user/getUserInfo's cmUser. */
    static JsonObject me(String token) throws Exception {
        return get("user/getUserInfo", token).getAsJsonObject("data").getAsJsonObject("cmUser");
    }

    /** The envelope {code, msg, data} the server gives this token's user. */
    static JsonObject get(String path, String token) throws Exception {
        return call(new Request.Builder().url(api() + path).header("token", token));
    }

    private static JsonObject call(Request.Builder request) throws Exception {
        try (okhttp3.Response r = HTTP.newCall(request.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** Opens the route as the app's callers do, and starts the screen it names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(String path) throws Exception {
        ARouter.getInstance().build(path).navigation();
        return (T) followNext();
    }

    /** Starts the screen the app asked for last. */
    static Activity followNext() throws Exception {
        return startNext().get();
    }

    /** As followNext, keeping the screen's controller (to pause and resume it). */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> startNext() throws Exception {
        Intent[] next = new Intent[1];
        if (!Program.waitFor(() -> (next[0] = Program.nextStarted()) != null, 10000)) {
            throw new AssertionError("no screen started");
        }
        Class<Activity> cls = (Class<Activity>) Class.forName(next[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, next[0]).setup();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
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

    /** The first EditText in the view tree. */
    static EditText edit(View root) {
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = edit(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
