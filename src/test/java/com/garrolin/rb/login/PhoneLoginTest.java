/*
 * Robolectric tests drive the phone-code login through its screens against the server that
 * Program.server() returns. askCode opens the login route, types the number, ticks the agreement
 * and taps "get code", then waits until the server holds a code for that number before it follows
 * the screen the app started. One test types the server's code and checks that the saved token and
 * the app's stored user match the server's user info. The other types a different code and checks
 * that the screen stays open and the app stays logged out. Each test uses its own phone number.
 */
package com.garrolin.rb.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.garrolin.rb.Program;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.ui.activity.LoginPhoneActivity;
import com.garrolin.rb.ui.activity.SendCodeActivity;
import com.garrolin.rb.util.manager.UserManager;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Login by phone code (/user/rblogin, /user/rbsendcode), and a wrong code refused. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    @BeforeClass
    public static void server() {
        // The returned server is dropped here; the tests call Program.server() again to read
        // codes.
        Program.server();
    }

    /** The login screen with the number typed and the agreement ticked, after "get code". */
    private static SendCodeActivity askCode(String phone) throws Exception {
        // The unchecked cast in Login.open fails with a ClassCastException here if the route
        // starts any other screen.
        LoginPhoneActivity login = Login.open("/user/rblogin");
        Login.type(login, R.id.aPhoneLogin_Edt_Phone, phone);
        ((CheckBox) login.findViewById(R.id.aLoginPhone_CheckBox_Check)).setChecked(true);
        login.findViewById(R.id.aLoginPhone_Layout_GetSmsCode).performClick();
        // Polls the server's record of the code for up to 5000 ms rather than the UI, so
        // followNext below runs only after the request reached the server.
        assertTrue("code sent", Program.waitFor(() -> Program.server().loginCode(phone) != null, 5000));
        SendCodeActivity send = (SendCodeActivity) Login.followNext();
        assertEquals(phone, Login.text(send, R.id.tv_Mobile));
        // Exactly one toast may have been shown by this point: the success message checked next.
        assertEquals("one message for the code sent", 1, ShadowToast.shownToastCount());
        assertEquals("验证码发送成功", Login.toast());
        return send;
    }

    @Test
    public void aNewUserLogsInWithTheCodeTheServerSent() throws Exception {
        String phone = "13800005001";
        SendCodeActivity send = askCode(phone);
        // vc_CodeInput holds the EditText somewhere in its tree, so Login.edit finds the first
        // one. No button is tapped: the test expects the screen to finish once the code text alone
        // is set.
        Login.edit(send.findViewById(R.id.vc_CodeInput)).setText(Program.server().loginCode(phone));

        assertTrue("logged in and back", Program.waitFor(send::isFinishing, 5000));
        // Asks the server about the token the app saved, so a 200 here shows the server accepts
        // that token.
        JsonObject me = Login.get("user/getUserInfo", TokenManager.getInstance().getToken());
        assertEquals(200, me.get("code").getAsInt());
        JsonObject user = me.getAsJsonObject("data").getAsJsonObject("cmUser");
        // The server masks the middle four digits: 13800005001 becomes 138****5001.
        assertEquals("138****5001", user.get("phone").getAsString());
        assertEquals(user.get("nickName").getAsString(), UserManager.getInstance().getUser().getNickName());
        assertEquals(user.get("cmUserId").getAsString(), UserManager.getInstance().getUserId());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndStaysLoggedOut() throws Exception {
        String phone = "13800005002";
        SendCodeActivity send = askCode(phone);
        String code = Program.server().loginCode(phone);
        // Picks a code that is sure to differ: if the server's code is "1234", it uses "4321",
        // otherwise it uses "1234".
        String wrong = code.equals("1234") ? "4321" : "1234";
        Login.edit(send.findViewById(R.id.vc_CodeInput)).setText(wrong);

        assertTrue(Program.waitFor(() -> Login.toast().equals("验证码错误"), 5000));
        assertEquals("boxes cleared for another try", "", Login.edit(send.findViewById(R.id.vc_CodeInput)).getText().toString());
        assertFalse(send.isFinishing());
        assertFalse(TokenManager.getInstance().isLogin());
    }
}
