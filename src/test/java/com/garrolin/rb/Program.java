package com.garrolin.rb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.server.entity.User;
import com.garrolin.rb.util.manager.UserManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the program under Robolectric against the stand-in backend: the server starts once per
 * class loader, and the app's server setting points at it before the Application is made.
 */
public final class Program {
    private static StubServer server;

    private Program() {
    }

    /**
     * Call from @BeforeClass, before Robolectric makes the Application. Each Robolectric sandbox
     * (class loader) has its own server, so the setting is pointed at this one on every call.
     */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty(MainApplication.SERVER_PROPERTY, server.baseUrl());
        return server;
    }

    /**
     * Logs a user in as the app's login does (a code sent, then login/phone): the token goes to
     * TokenManager and the user to UserManager. For tests whose job is not the login itself.
     */
    public static String login(String phone) throws Exception {
        api("login/getPhoneCode", "phone", phone, "smsType", "1");
        JsonObject user = api("login/phone", "phone", phone, "phoneCode", server().loginCode(phone))
                .getAsJsonObject("data").getAsJsonObject("userInfo");
        String token = user.get("token").getAsString();
        TokenManager.getInstance().setToken(token);
        UserManager.getInstance().setUser(new Gson().fromJson(user, User.class));
        return token;
    }

    /** Ends the logged-in user's session on the server only, as an expired token does: the app still holds it. */
    public static void endSession() throws Exception {
        api("login/logout", "token", TokenManager.getInstance().getToken());
    }

    /** Whether a request met the ended session: the app dropped its token, then ran the request's failure. */
    public static boolean sessionLost() {
        boolean lost = waitFor(() -> !TokenManager.getInstance().isLogin(), 5000);
        advance(100);
        return lost;
    }

    /** A call to the stand-in backend as the app makes it (token header): POST with a form, or GET without. */
    public static JsonObject api(String path, String... form) throws Exception {
        Request.Builder request = new Request.Builder().url(server().baseUrl() + "/api.app.example/api/client/" + path)
                .header("token", TokenManager.getInstance().getToken());
        if (form.length > 0) {
            FormBody.Builder body = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) {
                body.add(form[i], form[i + 1]);
            }
            request.post(body.build());
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Runs the main looper (and so Rx's main-thread work) until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Lets delayed main-thread work (postDelayed) come due. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    public static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The intent of the next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    public static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts a person sees: visible TextViews (buttons and edits included), in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text == null || text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the view (e.g. a window's decor view) into target/screens/<name>.png. */
    public static File png(View root, String name) throws Exception {
        int w = root.getWidth();
        int h = root.getHeight();
        if (w == 0 || h == 0) {
            w = root.getResources().getDisplayMetrics().widthPixels;
            h = root.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
