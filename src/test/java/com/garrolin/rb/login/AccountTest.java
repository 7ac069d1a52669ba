/*
 * Checks account features tied to the login state: the third-party login buttons, logout, the
 * account security page and rebinding the phone. Outcomes that would need another app are read
 * from captured log lines and toasts. Server state is checked with direct requests that carry the
 * token returned by login. Tests that change an account log in with a number of their own, so
 * other tests' users keep their seeded state.
 */
package com.garrolin.rb.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;

import com.garrolin.rb.Program;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.ui.activity.AccountSecurityActivity;
import com.garrolin.rb.ui.activity.LoginPhoneActivity;
import com.garrolin.rb.ui.activity.SettingActivity;
import com.garrolin.rb.ui.activity.UpdataPhoneActivity;
import com.garrolin.rb.util.manager.UserManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Third-party login stand-ins, logout, account security, binding a phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    /**
     * True when any captured log entry has exactly this tag and a message containing the text.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> tag.equals(l.tag) && l.msg.contains(text));
    }

    @Test
    public void weChatAndQqLoginGoToTheirAppsWhichAreNotHere() throws Exception {
        LoginPhoneActivity login = Login.open("/user/rblogin");
        login.findViewById(R.id.aLoginPhone_Img_Wecat).performClick();
        // Until the agreement box is ticked, a login button only shows this toast.
        assertEquals("请勾选协议与政策", Login.toast());

        ((CheckBox) login.findViewById(R.id.aLoginPhone_CheckBox_Check)).setChecked(true);
        // A short idle lets the checkbox change settle before the clicks that follow.
        Program.waitFor(() -> false, 50);
        login.findViewById(R.id.aLoginPhone_Img_Wecat).performClick();
        login.findViewById(R.id.aLoginPhone_Img_QQ).performClick();
        Program.waitFor(() -> false, 300);

        // The auth request is expected to go out as an intent to the other app's package. Since
        // that app is absent, only the SDK's log shows it.
        assertTrue("WeChat SDK: auth request handed to the WeChat app, which is not here",
                logged("MicroMsg.SDK.MMessageAct", "cmp=com.tencent.mm/"));
        assertTrue("QQ stand-in: not installed", logged("Tencent", "QQ is not installed"));
        // Neither attempt may log the user in or close the login screen.
        assertFalse(TokenManager.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void logoutEndsTheSessionHereAndOnTheServer() throws Exception {
        // The token is kept so the server can be asked with it after logout.
        String token = Program.login("13800005004");
        SettingActivity setting = Login.open("/user/seeting");
        View logout = setting.findViewById(R.id.aSeeting_Layout_LoginOut);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        Dialog[] ask = new Dialog[1];
        // The confirm dialog belongs to a DialogFragment tagged pro. The wait ends only once its
        // dialog is showing, and that fills ask for the click.
        assertTrue(Program.waitFor(() -> {
            DialogFragment pop = (DialogFragment) setting.getSupportFragmentManager().findFragmentByTag("pro");
            return pop != null && (ask[0] = pop.getDialog()) != null && ask[0].isShowing();
        }, 3000));
        ask[0].findViewById(R.id.pCommonSure_Txt_Sure).performClick();

        assertTrue(Program.waitFor(setting::isFinishing, 5000));
        assertFalse(TokenManager.getInstance().isLogin());
        // Code 402 from the user info request shows the server no longer accepts the old token.
        assertEquals(402, Login.get("user/getUserInfo", token).get("code").getAsInt());
    }

    @Test
    public void accountSecurityShowsTheBindingsAndQqBindingEndsInTheStandInsError() throws Exception {
        Program.login("13800000001");
        AccountSecurityActivity account = Login.open("/user/userotheraccount");
        // The phone is shown masked, and both other bindings start as 未绑定.
        assertTrue(Program.waitFor(() -> "138****0001".equals(Login.text(account, R.id.aEditMaterals_Txt_Phone)), 5000));
        assertEquals("未绑定", Login.text(account, R.id.aEditMaterals_Txt_QQ));
        assertEquals("未绑定", Login.text(account, R.id.aEditMaterals_Txt_Wecat));

        account.findViewById(R.id.aEditMaterals_Layout_QQ).performClick();
        // Binding is expected to fail with the toast 授权失败 and leave the binding text unchanged.
        assertTrue(Program.waitFor(() -> Login.toast().equals("授权失败"), 3000));
        assertEquals("未绑定", Login.text(account, R.id.aEditMaterals_Txt_QQ));
    }

    @Test
    public void aUserRebindsTheirPhoneWithTheCodeSentToTheNewNumber() throws Exception {
        String token = Program.login("13800005005");
        AccountSecurityActivity account = Login.open("/user/userotheraccount");
        assertTrue(Program.waitFor(() -> "138****5005".equals(Login.text(account, R.id.aEditMaterals_Txt_Phone)), 5000));
        account.findViewById(R.id.aEditMaterals_Layout_Phone).performClick();
        // Starts the activity the tap launched, which must be the phone binding screen.
        UpdataPhoneActivity bind = (UpdataPhoneActivity) Login.followNext();

        String phone = "13900005005";
        Login.type(bind, R.id.aUpdataPhone_Edt_Phone, phone);
        bind.findViewById(R.id.aUpdataPhone_Txt_SendCode).performClick();
        // The server records the code it sent to the new number, so the test reads it back from
        // there.
        assertTrue("code sent", Program.waitFor(() -> Program.server().loginCode(phone) != null, 5000));
        Login.type(bind, R.id.aUpdataPhone_Edt_SendCode, Program.server().loginCode(phone));
        // Idles so the typed code is taken up before the bind click.
        Program.waitFor(() -> false, 50);
        bind.findViewById(R.id.aUpdataPhone_Layout_BindPhone).performClick();

        assertTrue(Program.waitFor(bind::isFinishing, 5000));
        // The new masked number must come back from the server and also be in the locally stored
        // user info.
        assertEquals("139****5005", Login.get("user/getUserOtherAccount", token).getAsJsonObject("data")
                .getAsJsonObject("otherAccount").get("phone").getAsString());
        assertEquals("139****5005", UserManager.getInstance().getThirdInfo().getPhone());
    }
}
