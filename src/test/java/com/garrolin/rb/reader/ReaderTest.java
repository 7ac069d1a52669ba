/*
 * Exercises the reader and the screens around it under Robolectric, with native graphics on a
 * fixed 360x640dp xhdpi screen so that text measurement and page layout are real. Books are opened
 * through the Reader helper, which goes through JumpManager like a tapped library item. Assertions
 * read the text of the loader's current page, or views in the latest shown dialog. Setup before
 * each test resets static state that would otherwise leak between tests: the database singleton
 * that holds reading positions, and ButterKnife's shared click debounce. Tests that change global
 * reader settings (text size, page style, scroll mode) set them back before they end.
 */
package com.garrolin.rb.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;
import com.garrolin.rb.WelcomeActivity;
import com.garrolin.rb.reading.manager.DatabaseManager;
import com.garrolin.rb.reading.manager.ReadSettingManager;
import com.garrolin.rb.reading.model.PageStyle;
import com.garrolin.rb.reading.model.SegmentClick;
import com.garrolin.rb.reading.ui.activity.ReadingActivity;
import com.garrolin.rb.reading.ui.activity.ReadingEndActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** The reader: seeded books opened from a library item, read, set, listened to, bought, commented. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.umeng")
public class ReaderTest {

    /**
     * Called once for the class, so the server is up before any book is opened.
     */
    @BeforeClass
    public static void server() {
        Program.server();
    }

    @Before
    public void grant() throws Exception {
        // the reading positions live in the app's database: each test starts with a fresh app
        java.lang.reflect.Field db = DatabaseManager.class.getDeclaredField("sInstance");
        db.setAccessible(true);
        // Field.set with a null target writes the static field, so nulling it drops the instance
        // kept from an earlier test.
        db.set(null, null);
        // ButterKnife's click debounce is static: a re-enable left queued by an earlier test is lost
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // Forcing enabled back to true keeps the first click of this test from being swallowed.
        debounce.set(null, true);
        // Both storage permissions are granted before every test, so permission checks for
        // external storage pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void readsTheFirstChapterTurnsToTheNextAndReopensThere() throws Exception {
        // The same book is opened twice. After the finish and a short wait, the second open must
        // land on the page the tap reached, which shows the position was kept.
        Program.login("13800000003");
        ReadingActivity reading = Reader.open(3, "剑落长安", "1");
        assertTrue("first chapter on the page", Reader.pageShows(reading, "天宝年间的最后一场雪", 5000));
        Program.png(reading.getWindow().getDecorView(), "reader-first-chapter");

        Reader.tapRight(reading);
        assertTrue("next chapter on the page", Reader.pageShows(reading, "来的是金吾卫", 5000));
        reading.finish();
        // A condition that is never true just lets 300 ms pass, giving the finishing activity's
        // callbacks time to run before the reopen.
        Program.waitFor(() -> false, 300);

        ReadingActivity again = Reader.open(3, "剑落长安", "1");
        assertTrue("reopened where it was left", Reader.pageShows(again, "来的是金吾卫", 5000));
    }

    @Test
    public void partnerBookTextComesThroughTheK17Source() throws Exception {
        Program.login("13800000003");
        ReadingActivity reading = Reader.open(4, "雾港来信", "4");
        assertTrue("partner chapter on the page", Reader.pageShows(reading, "雾港的邮局在码头尽头", 5000));
    }

    @Test
    public void biggerFontAndNightStyleShowOnThePage() throws Exception {
        Program.login("13800000003");
        ReadingActivity reading = Reader.open(1, "星河旅人", "1");
        assertTrue(Reader.pageShows(reading, "林舟醒来的时候", 5000));
        // The size is read first so the check can expect exactly six steps and the size can be
        // restored at the end.
        int size = ReadSettingManager.getInstance().getTextSize();
        int before = Reader.page(reading).length();
        // Six clicks on the increase control, each followed by 100 ms so every click is handled on
        // its own. With a starting size of 20 the expected result is 26.
        for (int k = 0; k < 6; k++) {
            reading.findViewById(R.id.iv_font_right).performClick();
            Program.advance(100);
        }
        Program.waitFor(() -> false, 300);
        assertEquals(size + 6, ReadSettingManager.getInstance().getTextSize());
        // A larger font fits fewer characters on a page, so the page text must now be shorter than
        // the length measured before.
        assertTrue("fewer characters fit on the page", Reader.page(reading).length() < before);

        View page = reading.findViewById(R.id.mPageView);
        // The centre tap comes before the light control is clicked, so the menu holding it is
        // open.
        Reader.tap(reading, page.getWidth() / 2f, page.getHeight() / 2f);
        reading.findViewById(R.id.iv_light).performClick();
        RecyclerView colors = reading.findViewById(R.id.rv_colors);
        // Waits until position 4 has a bound view holder; clicking that row's background must
        // select the night style.
        assertTrue(Program.waitFor(() -> colors.findViewHolderForAdapterPosition(4) != null, 3000));
        colors.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.rl_bg).performClick();
        assertEquals(PageStyle.BG_NIGHT, ReadSettingManager.getInstance().getPageStyle());
        Program.png(reading.getWindow().getDecorView(), "reader-night");
        // Style and size are global reader settings, so they are reset for the tests that follow.
        ReadSettingManager.getInstance().setPageStyle(PageStyle.BG_WHITE);
        ReadSettingManager.getInstance().setTextSize(size);
    }

    @Test
    public void scrollModeShowsTheWholePage() throws Exception {
        Program.login("13800000003");
        ReadingActivity reading = Reader.open(3, "剑落长安", "1");
        assertTrue(Reader.pageShows(reading, "天宝年间的最后一场雪", 5000));
        // In scroll mode the pages are rows of a RecyclerView, and each row draws its page as a
        // bitmap in an image view.
        reading.findViewById(R.id.tv_scroll).performClick();
        RecyclerView pages = reading.findViewById(R.id.rvList);
        assertTrue("pages listed", Program.waitFor(() -> pages.findViewHolderForAdapterPosition(0) != null, 5000));
        View row = pages.findViewHolderForAdapterPosition(0).itemView;
        android.widget.ImageView text = row.findViewById(R.id.iv_content);
        assertTrue("the page's text drawn", text.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // The image is compared with its row and the list: the same height as the content area,
        // the full list width, and taller than half the list. Together these mean it is shown at
        // page size, not scaled down.
        assertEquals("shown at the page's size", row.findViewById(R.id.rl_content).getHeight(), text.getHeight());
        assertEquals(pages.getWidth(), text.getWidth());
        assertTrue("a page, not a thumbnail", text.getHeight() > pages.getHeight() / 2);
        // Scroll mode is turned off again so later tests open in page mode.
        ReadSettingManager.getInstance().setScrollMode(false);
    }

    @Test
    public void theChapterMenuJumpsToAChapter() throws Exception {
        Program.login("13800000003");
        ReadingActivity reading = Reader.open(1, "星河旅人", "1");
        assertTrue(Reader.pageShows(reading, "林舟醒来的时候", 5000));
        View list = null;
        // The catalog button is clicked up to ten times. Each click comes after a 500 ms advance
        // and is followed by a wait of up to 500 ms for a dialog holding the list, stopping at the
        // first list found.
        for (int k = 0; k < 10 && list == null; k++) {
            Program.advance(500);
            reading.findViewById(R.id.iv_catalog).performClick();
            list = Reader.inDialog(R.id.rvList, 500);
        }
        assertNotNull("chapter menu shown", list);
        RecyclerView chapters = (RecyclerView) list;
        assertTrue(Program.waitFor(() -> chapters.getChildCount() > 3, 3000));
        View third = null;
        // Only the rows currently laid out are scanned (child views, not adapter positions). If
        // several match the title, the last one is kept.
        for (int k = 0; k < chapters.getChildCount(); k++) {
            if (Program.texts(chapters.getChildAt(k)).contains("第三章 边境")) {
                third = chapters.getChildAt(k);
            }
        }
        assertNotNull("chapters listed", third);
        third.performClick();
        assertTrue("third chapter on the page", Reader.pageShows(reading, "边境星区的信标", 5000));
    }

    @Test
    public void listeningSpeaksThePageAndTurnsOnWhenDone() throws Exception {
        Program.login("13800000003");
        ReadingActivity reading = Reader.open(2, "青石巷的猫", "1");
        assertTrue(Reader.pageShows(reading, "青石巷是老城区", 5000));
        reading.findViewById(R.id.iv_listen).performClick();
        // Listening first asks in a dialog to download the voice pack. Confirming it must open the
        // listen panel.
        View yes = Reader.inDialog(R.id.tv_yes, 5000);
        assertNotNull("voice pack download asked", yes);
        yes.performClick();
        View panel = reading.findViewById(R.id.ll_listen);
        assertTrue("listen panel open", Program.waitFor(() -> panel.getVisibility() == View.VISIBLE, 5000));
        // Advances the clock by one second per step, for up to 120 seconds, and stops as soon as
        // the page shows the text of the next page. The page should only turn once reading aloud
        // reaches the end of the current one.
        for (int k = 0; k < 120 && !Reader.page(reading).contains("陈伯的铺子"); k++) {
            Program.advance(1000);
        }
        assertTrue("spoken to the end, then turned", Reader.pageShows(reading, "陈伯的铺子", 2000));
    }

    /** Taps on until the purchase dialog of the first locked chapter shows; gives its confirm button. */
    private static TextView lockedChapterDialog(ReadingActivity reading) throws Exception {
        // Up to six rounds. Each round waits 1.5 s for a dialog holding tv_confirm and otherwise
        // taps right to turn a page. The method returns null if six turns bring no dialog.
        for (int k = 0; k < 6; k++) {
            View confirm = Reader.inDialog(R.id.tv_confirm, 1500);
            if (confirm != null) {
                return (TextView) confirm;
            }
            Reader.tapRight(reading);
        }
        return null;
    }

    @Test
    public void buysALockedChapterWithTheBalance() throws Exception {
        Program.login("13800000001");
        ReadingActivity reading = Reader.open(2, "青石巷的猫", "1");
        assertTrue(Reader.pageShows(reading, "青石巷是老城区", 5000));
        TextView confirm = lockedChapterDialog(reading);
        assertNotNull("purchase asked on the locked chapter", confirm);
        // With enough balance the button reads 确定. Before buying, the page must not yet hold text
        // from past the excerpt.
        assertEquals("确定", confirm.getText().toString());
        assertTrue("only the excerpt before buying", !Reader.page(reading).contains("退了回来"));
        confirm.performClick();
        assertTrue("whole chapter after buying", Reader.pageShows(reading, "退了回来", 5000));
    }

    @Test
    public void tooLittleBalanceGoesToRecharge() throws Exception {
        Program.login("13800000002");
        ReadingActivity reading = Reader.open(1, "星河旅人", "1");
        assertTrue(Reader.pageShows(reading, "林舟醒来的时候", 5000));
        TextView confirm = lockedChapterDialog(reading);
        assertNotNull("purchase asked on the locked chapter", confirm);
        // On this account the same button says the balance is too low, so clicking it must lead to
        // recharge instead of buying.
        assertEquals("余额不足，点击充值", confirm.getText().toString());
        // Drains every recorded start, so the next intent read is the one caused by the click.
        while (Program.nextStarted() != null) {
            // the reader's own start
        }
        confirm.performClick();
        Intent next = Program.nextStarted();
        assertNotNull(next);
        // The recharge screen is checked only by the class name of the intent, and the chapter
        // must still be locked afterwards.
        assertEquals("com.garrolin.rb.ui.activity.RechageActivity", next.getComponent().getClassName());
        assertTrue("still locked", !Reader.page(reading).contains("泛黄的星图"));
    }

    @Test
    public void commentsOnAParagraph() throws Exception {
        Program.login("13800000003");
        ReadingActivity reading = Reader.open(1, "星河旅人", "1");
        assertTrue(Reader.pageShows(reading, "林舟醒来的时候", 5000));
        // The loader fills its comment rects after layout. The wait asks for at least one whose
        // count is above zero, so the tapped paragraph has comments to list.
        assertTrue("paragraph marks drawn with their counts", Program.waitFor(
                () -> !Reader.loader(reading).getCommentRects().isEmpty() && Reader.loader(reading).getCommentRects().get(0).getCommentNum() > 0, 5000));
        SegmentClick tapped = Reader.loader(reading).getCommentRects().get(0);
        Rect dot = tapped.getRect();
        // Taps the centre of the first mark's rect, given in the page view's coordinates.
        Reader.tap(reading, dot.exactCenterX(), dot.exactCenterY());
        View write = Reader.inDialog(R.id.rl_bottom, 3000); // the rows have a tv_comment too
        assertNotNull("paragraph comments shown", write);
        android.app.Dialog comments = Program.latestDialog();
        assertTrue("the paragraph's comments listed", Program.waitFor(
                () -> Program.texts(comments.findViewById(R.id.rvList)).contains("开篇的画面感好强"), 5000));
        Program.advance(500);
        write.findViewById(R.id.tv_comment).performClick();
        EditText input = (EditText) Reader.inDialog(R.id.etComment, 3000);
        assertNotNull("input shown", input);
        input.setText("这一段写得真好");
        // The send button is looked up in the newest dialog, which is the input dialog, while
        // comments still refers to the list dialog.
        Program.latestDialog().findViewById(R.id.tv_send).performClick();
        assertTrue("comment listed", Program.waitFor(
                () -> Program.texts(comments.findViewById(R.id.rvList)).contains("这一段写得真好"), 5000));
        // The server check uses the tapped mark's chapter id, and its comment id as
        // paragraphIndex, so the comment must be stored under that exact paragraph.
        assertTrue("saved under the tapped paragraph", Program.api("comment/getParagraphCommList?bookId=1&chapterId="
                + tapped.getChapterId() + "&paragraphIndex=" + tapped.getCommentId()).toString().contains("这一段写得真好"));
    }

    @Test
    public void endOfBookFollowsUpdatesAndOffersGifts() throws Exception {
        Program.login("13800000003");
        // The end screen is opened directly by route, with book 3, isEnd false and a last-chapter
        // title as extras.
        ARouter.getInstance().build("/home/readbookend").withString("bookId", "3")
                .withBoolean("isEnd", false).withString("lastChapter", "第六章 出长安").navigation();
        ReadingEndActivity end = (ReadingEndActivity) Program.follow(Program.nextStarted());
        assertTrue("book and recommendations shown", Program.waitFor(
                () -> Program.texts(end.getWindow().getDecorView()).contains("星河旅人"), 5000));
        end.findViewById(R.id.iv_switch).performClick();
        // Following updates is checked through the selected state of the same icon.
        assertTrue("follows updates", Program.waitFor(() -> end.findViewById(R.id.iv_switch).isSelected(), 5000));
        end.findViewById(R.id.ll_reward).performClick();
        assertNotNull("gift list shown", Reader.inDialog(R.id.rv_list, 5000));
        // on the 月票 tab the send button is on the screen, whole
        Dialog gifts = Program.latestDialog();
        RecyclerView tabs = gifts.findViewById(R.id.rvTab);
        assertTrue(Program.waitFor(() -> tabs.findViewHolderForAdapterPosition(2) != null, 3000));
        // Tab position 2 is clicked. The poll then requires tv_go to read 投票, to be shown, and to
        // have a global visible rect as tall as the view itself, so that no part of it is cut off.
        tabs.findViewHolderForAdapterPosition(2).itemView.performClick();
        View send = gifts.findViewById(R.id.tv_go);
        Rect shown = new Rect();
        assertTrue("投票 shown whole", Program.waitFor(() -> "投票".contentEquals(((TextView) send).getText())
                && send.isShown() && send.getGlobalVisibleRect(shown) && shown.height() == send.getHeight(), 3000));
    }

    @Test
    public void sharesTheBookFromItsDetail() throws Exception {
        Program.login("13800000003");
        ARouter.getInstance().build("/home/bookdetail").withString("bookIds", "2").navigation();
        Activity detail = Program.follow(Program.nextStarted());
        assertTrue(Program.waitFor(() -> Program.texts(detail.getWindow().getDecorView()).contains("青石巷的猫"), 5000));
        // The share is checked through log lines under the ShareAction tag. One of them must name
        // the platform constant and carry share text that includes the book title.
        detail.findViewById(R.id.iv_share).performClick();
        View wechat = Reader.inDialog(R.id.tv_wx, 3000);
        assertNotNull("share choices shown", wechat);
        Program.advance(500);
        wechat.performClick();
        assertTrue("handed to the share SDK", ShadowLog.getLogsForTag("ShareAction").stream()
                .anyMatch(log -> log.msg.contains("WEIXIN") && log.msg.contains("我正在看《青石巷的猫》")));
    }

    @Test
    public void theWelcomeFlowOpensTheSpreadBookInTheReader() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // a device the server has not seen: its first activation asks for the spread book
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "spread-device");
        // The server is told to hand out book 2 as the spread book. finally resets it to 0, so
        // other tests see no spread book even if an assertion fails.
        Program.server().spreadBook(2);
        try {
            Robolectric.buildActivity(WelcomeActivity.class).setup();
            assertTrue("agreement shown", Program.waitFor(() -> Program.latestDialog() != null, 3000));
            Dialog agreement = Program.latestDialog();
            ((CheckBox) agreement.findViewById(R.id.dUserPrivate_CheckBox_Checked)).setChecked(true);
            // The agreement box is checked before clicking yes. The welcome flow must then start
            // ReadingActivity directly and show the spread book's first chapter.
            agreement.findViewById(R.id.dUserPrivate_Layout_Yes).performClick();
            Intent[] next = new Intent[1];
            assertTrue(Program.waitFor(() -> (next[0] = Program.nextStarted()) != null, 5000));
            assertEquals(ReadingActivity.class.getName(), next[0].getComponent().getClassName());
            ReadingActivity reading = (ReadingActivity) Program.follow(next[0]);
            assertTrue("spread book's first chapter", Reader.pageShows(reading, "青石巷是老城区", 5000));
        } finally {
            Program.server().spreadBook(0);
        }
    }
}
