package com.garrolin.rb.mine;

import com.garrolin.rb.Program;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.google.gson.JsonParser;

import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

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

    public static String login(String phone) throws Exception {
        String api = Program.server().baseUrl() + "/api.app.example/api/client/";
        OkHttpClient http = new OkHttpClient();
        http.newCall(new Request.Builder().url(api + "login/getPhoneCode")
                .post(new FormBody.Builder().add("phone", phone).build()).build()).execute().close();
        String code = Program.server().loginCode(phone);
        try (okhttp3.Response r = http.newCall(new Request.Builder().url(api + "login/phone")
                .post(new FormBody.Builder().add("phone", phone).add("phoneCode", code).build()).build()).execute()) {
            String token = JsonParser.parseString(r.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("token").getAsString();
            TokenManager.getInstance().setToken(token);
            return token;
        }
    }

    /** An API call as the logged-in app makes it (token header): POST with a form, or GET without. */
    public static com.google.gson.JsonObject call(String path, String... form) throws Exception {
        Request.Builder request = new Request.Builder().url(Program.server().baseUrl() + "/api.app.example/api/client/" + path)
                .header("token", TokenManager.getInstance().getToken());
        if (form.length > 0) {
            FormBody.Builder body = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
            request.post(body.build());
        }
        try (okhttp3.Response r = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** The coin balance the server keeps for the logged-in user. */
    public static int coins() throws Exception {
        return call("account/getAccountByUser").getAsJsonObject("data").getAsJsonObject("accountInfo")
                .get("currencyBalance").getAsInt();
    }
}
