/*
 * Robolectric tests of the wallet screens for seeded user 13800000001. Shown balances are compared
 * with Accounts.coins, which reads the server's account. The tests open each row's screen, try a
 * recharge by Alipay and then WeChat (the WeChat SDK is swapped for a proxy that records the
 * PayReq) and check that the balance and order list stay as they were. They also check that one
 * recharge gear looks chosen, and list the histories and coupons. The helpers follow the same
 * pattern as MessagesTest: next returns null after 3000 ms, and open starts whatever screen the
 * route produced.
 */
package com.garrolin.rb.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.common.BaseApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Balances, recharge (which stays unpaid here), histories and coupons. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    static Intent next() {
        Intent[] next = new Intent[1];
        Program.waitFor(() -> (next[0] = Program.nextStarted()) != null, 3000);
        return next[0];
    }

    static Activity open(String path) throws Exception {
        ARouter.getInstance().build(path).navigation();
        return Program.follow(next());
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void myInfoShowsTheBalancesAndOpensItsScreens() throws Exception {
        Program.login("13800000001");
        // Kept as a string so it can be compared with the TextView's text.
        String coins = String.valueOf(Accounts.coins());
        Activity info = open("/user/myuserinfo");
        assertTrue(Program.waitFor(() -> text(info, R.id.aMyUserInfo_Txt_BookMoney).equals(coins), 5000));
        assertTrue(Program.waitFor(() -> text(info, R.id.aMyUserInfo_Txt_UserId).equals("10001001"), 5000));
        int[] rows = {R.id.aMyUserInfo_Layout_Recharge, R.id.aMyUserInfo_Layout_RechargeHistory,
                R.id.aMyUserInfo_Layout_BookCoupon, R.id.aMyUserInfo_Layout_BuyHistory};
        String[] screens = {"RechageActivity", "RechargeHistoryActivity", "BookCouponListActivity", "ConsumptionHistoryActivity"};
        for (int i = 0; i < rows.length; i++) {
            // a finger on the middle of the row, so a row lying under another opens the other's screen
            View row = info.findViewById(rows[i]);
            // getLocationInWindow gives the row's top-left corner in window coordinates, and
            // adding half the width and height gives its centre. For example, a corner at (0, 300)
            // with size 1080×120 gives (540, 360).
            int[] at = new int[2];
            row.getLocationInWindow(at);
            float x = at[0] + row.getWidth() / 2f;
            float y = at[1] + row.getHeight() / 2f;
            // Both events share the down time t; the UP event's time is t + 50, and the meta state
            // is 0.
            long t = SystemClock.uptimeMillis();
            info.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            info.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            // next() only reads the started intent, so the info screen stays in front and takes
            // the next row's touches.
            assertEquals("com.garrolin.rb.ui.activity." + screens[i], next().getComponent().getClassName());
        }
    }

    @Test
    public void aRechargeByAlipayOrWeChatEndsUnpaid() throws Exception {
        Program.login("13800000001");
        String coins = String.valueOf(Accounts.coins());
        // bookId is passed as null and viewType as "1"; onlyTheChosenGearLooksChosen opens the
        // same route the same way.
        ARouter.getInstance().build("/home/recharge").withString("bookId", null).withString("viewType", "1").navigation();
        Activity recharge = Program.follow(next());
        RecyclerView gears = recharge.findViewById(R.id.aRechage_Recycle_Rechage);
        assertTrue(Program.waitFor(() -> gears.getAdapter().getItemCount() == 3, 5000));
        assertTrue(Program.waitFor(() -> text(recharge, R.id.aRechage_Txt_NowBookMoney).equals(coins), 5000));

        // Alipay is chosen before PayGo; its failure toast is the expected outcome.
        recharge.findViewById(R.id.aRechage_Layout_Alipay).performClick();
        Program.waitFor(() -> true, 0); // the clicks are debounced until the looper runs
        recharge.findViewById(R.id.aRechage_Layout_PayGo).performClick();
        assertTrue("the code's failure message", Accounts.toasted("支付失败"));
        List<PayReq> sent = new ArrayList<>(); // what the app hands the WeChat SDK, which has no WeChat app here
        // Replaces the shared static BaseApplication.api. Every call on the proxy casts its first
        // argument to PayReq, adds it to sent, and returns false, since "&& false" always yields
        // false.
        BaseApplication.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> sent.add((PayReq) args[0]) && false);
        recharge.findViewById(R.id.aRechage_Layout_Wecat).performClick();
        Program.waitFor(() -> true, 0);
        recharge.findViewById(R.id.aRechage_Layout_PayGo).performClick();
        // Exactly one request must reach the proxy within 5000 ms.
        assertTrue("the WeChat pay request", Program.waitFor(() -> sent.size() == 1, 5000));
        // The prepay id must start with "stub-R" and the package value must equal "Sign=WXPay";
        // the prepay id doubles as the failure message.
        assertTrue(sent.get(0).prepayId, sent.get(0).prepayId.startsWith("stub-R") && "Sign=WXPay".equals(sent.get(0).packageValue));
        // The fixed 1000 ms wait gives any late finish or balance change time to show before the
        // checks below.
        Program.waitFor(() -> false, 1000);
        assertTrue(recharge.getClass().getSimpleName(), !recharge.isFinishing());
        assertEquals("balance unchanged", coins, String.valueOf(Accounts.coins()));
        // After both attempts, the recharge list's total must still be exactly 1.
        assertEquals("no paid order listed", 1, Program.api("order/recharge/list").getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void onlyTheChosenGearLooksChosen() throws Exception {
        Program.login("13800000001");
        ARouter.getInstance().build("/home/recharge").withString("bookId", null).withString("viewType", "1").navigation();
        Activity recharge = Program.follow(next());
        RecyclerView gears = recharge.findViewById(R.id.aRechage_Recycle_Rechage);
        // All three gear rows must be bound, since the loop below reads each holder.
        assertTrue(Program.waitFor(() -> gears.getAdapter().getItemCount() == 3 && gears.findViewHolderForAdapterPosition(2) != null, 5000));
        gears.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iRechargeMoney_Layout_Alls).performClick();
        Program.advance(50);
        int[] fills = new int[3];
        for (int i = 0; i < 3; i++) {
            View box = gears.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iRechargeMoney_Layout_Box);
            // The fill comes from the box's GradientDrawable as a ColorStateList, and its default
            // colour is compared.
            fills[i] = ((GradientDrawable) box.getBackground()).getColor().getDefaultColor();
        }
        // Only gear 1, the one tapped, has the chosen fill; gears 0 and 2 must share the white
        // fill.
        assertEquals("chosen", recharge.getResources().getColor(R.color.color_FFFAF5), fills[1]);
        assertEquals("not chosen", recharge.getResources().getColor(R.color.color_white), fills[0]);
        assertEquals("not chosen", fills[0], fills[2]);
    }

    /**
     * Unlike MessagesTest.list, this waits for at least atLeast rows and only the first one bound,
     * so seeded or earlier data can add rows.
     */
    static RecyclerView rows(Activity screen, int id, int atLeast) {
        RecyclerView list = screen.findViewById(id);
        assertTrue("rows shown", Program.waitFor(() -> list.getAdapter().getItemCount() >= atLeast
                && list.findViewHolderForAdapterPosition(0) != null, 5000));
        return list;
    }

    static boolean shows(Activity screen, String text) {
        return Program.waitFor(() -> Program.texts(screen.getWindow().getDecorView()).contains(text), 5000);
    }

    @Test
    public void historiesListTheRechargesAndAChapterPurchase() throws Exception {
        Program.login("13800000001");
        Activity recharges = open("/user/rechargehistory");
        rows(recharges, R.id.aRechargeHistory_Recycler, 1);
        assertTrue(shows(recharges, "+3000书币"));
        assertTrue(shows(recharges, "30.00"));

        // two chapters bought at once in the reader
        assertEquals("200", Program.api("order/consume", "bookId", "3", "consumeType", "1", "productId", "305",
                "buyCount", "2").get("code").getAsString());
        // The purchase above must show up on this screen; its route is used with the spelling it
        // is registered under.
        Activity consumes = open("/user/consumptionhistocry");
        RecyclerView list = rows(consumes, R.id.aConsumptionHistory_Recycler, 1);
        assertTrue(shows(consumes, "剑落长安"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iConsumptionHistory_Layout_All).performClick();
        Activity detail = Program.follow(next());
        // The detail must list at least two rows, as the purchase above bought a count of 2.
        rows(detail, R.id.aConsumptionHistoryDetail_Recycler, 2);
        assertTrue(shows(detail, "第五章 剑归鞘"));
    }

    @Test
    public void couponsListTheUsersCoupons() throws Exception {
        Program.login("13800000001");
        Activity coupons = open("/user/bookcouponlist");
        // At least three coupons must be listed.
        rows(coupons, R.id.aBookCouponList_Recycler, 3);
        assertTrue(shows(coupons, "充值有礼"));
        // The shown balance is built from the server's couponBalance, read as a string and
        // prefixed with the label.
        assertTrue(shows(coupons, "书券余额：" + Program.api("account/getAccountByUser").getAsJsonObject("data")
                .getAsJsonObject("accountInfo").get("couponBalance").getAsString()));
    }
}
