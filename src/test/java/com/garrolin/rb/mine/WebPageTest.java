/*
 * Opens the /home/jsweb screen through ARouter with the page key member and checks the web page
 * end to end. It checks the URL the web view loaded, that the server serves that URL with the
 * expected text, the token cookie set for it, and the JavaScript interface registered on it.
 * Robolectric shadows the system web view, so the test digs out the android.webkit.WebView nested
 * inside the screen's web view widget and reads its shadow.
 */
package com.garrolin.rb.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The H5 pages (/home/jsweb): the stand-in's page in the X5 web view, with the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    /**
     * Depth-first search that returns the first android.webkit.WebView at or under view, in child
     * order. It returns null when the tree holds none, which the caller turns into an assertion
     * failure.
     */
    static android.webkit.WebView systemWebView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = systemWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void opensTheStandInPageWithTheBridge() throws Exception {
        String token = Program.login("13800000001");
        ARouter.getInstance().build("/home/jsweb").withString("webTag", "Me").withString("isShowTab", "1")
                .withString("htmlurl", "member").navigation();
        Activity web = Program.follow(Program.nextStarted());
        android.webkit.WebView view = systemWebView(web.findViewById(R.id.aJsWeb_XWebView));
        assertNotNull("X5 falls back to the system web view", view);
        String url = shadowOf(view).getLastLoadedUrl();
        // The loaded URL is the server's base URL, a fixed path, and then the htmlurl extra
        // member.
        assertEquals(Program.server().baseUrl() + "/api.fiction-host.example/app-fiction/member", url);
        // try-with-resources closes the response once its body has been read.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("会员说明"));
        }

        // The cookie for that URL must carry exactly the token that login returned.
        assertTrue("token cookie", android.webkit.CookieManager.getInstance().getCookie(url).contains("token=" + token));

        // The bridge registered as AndroidWebView is called by reflection, since its class is only
        // known at run time. sendParam must return JSON holding deviceNo, and popView must finish
        // the screen.
        Object bridge = shadowOf(view).getJavascriptInterface("AndroidWebView");
        JSONObject param = new JSONObject((String) bridge.getClass().getMethod("sendParam", String.class).invoke(bridge, ""));
        assertTrue(param.has("deviceNo"));
        bridge.getClass().getMethod("popView", String.class).invoke(bridge, "");
        assertTrue(web.isFinishing());
    }
}
