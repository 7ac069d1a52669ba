/*
 * Drives the book detail screen the way a user reaches it: tap a Library tile on the home screen,
 * then start the activity that tap launched. The single test checks the shown book, comment, fan
 * and shelf button first, then share, read and add-to-shelf in that order. Add-to-shelf goes last
 * because it changes the button text. A fresh home screen's shelf tab then has to reflect what the
 * server now holds for this reader.
 */
package com.garrolin.rb.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garrolin.rb.HomeActivity;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Book detail from a book tapped in the Library: the book, its fans, comments and recommendations; read; add to shelf. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailTest {

    /**
     * Runs once for the class, so the seeded server is up before any screen loads data.
     */
    @BeforeClass
    public static void server() {
        Program.server();
    }

    /**
     * Builds the home screen and waits up to five seconds for the book's title in the Library. It
     * then taps the nearest clickable view around the title and starts the activity whose intent
     * that tap produced. It fails if the title never shows.
     */
    private static Activity fromLibrary(String bookName) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(Detail.shows(home, bookName));
        Detail.tap(home.getWindow().getDecorView(), bookName);
        return Detail.next();
    }

    @Test
    public void showsTheBookOpensTheReaderAndAddsItToTheShelf() throws Exception {
        // The login has to come before the home screen is built, so the detail loads with this
        // reader's token and an empty shelf. That is why the button is expected to read 加入书架.
        Program.login("13800000061"); // a new reader: nothing on the shelf yet
        Activity detail = fromLibrary("剑落长安");
        View root = detail.getWindow().getDecorView();
        // All five texts are checked in one wait because they may arrive at different times. On
        // failure the message prints every text found on screen.
        assertTrue(String.valueOf(Program.texts(root)), Program.waitFor(() -> Program.texts(root).containsAll(Arrays.asList(
                "剑落长安", "沈听澜", "“剑不入鞘，是因为心里有事”，这句我抄在本子上了。", "夜读人", "加入书架")), 5000));
        assertTrue("recommended", Program.waitFor(() -> Program.texts(root).contains("星河旅人"), 5000));

        detail.findViewById(R.id.iv_share).performClick();
        // Waiting for tv_wx inside the latest dialog, not just for any dialog, makes sure the
        // share dialog has actually opened.
        assertTrue("share offered", Program.waitFor(() -> Program.latestDialog() != null
                && Program.latestDialog().findViewById(R.id.tv_wx) != null, 3000));
        android.app.Dialog share = Program.latestDialog();
        share.findViewById(R.id.tv_wx).performClick();
        assertTrue("shared (stand-in) and closed", Program.waitFor(() -> !share.isShowing(), 3000));

        // The detail screen is expected to pass book 3, its chapter 301 and the book name to the
        // reader.
        detail.findViewById(R.id.iv_read).performClick();
        Intent reading = Detail.nextIntent();
        assertEquals("com.garrolin.rb.reading.ui.activity.ReadingActivity", reading.getComponent().getClassName());
        assertEquals("3", reading.getStringExtra("bookId"));
        assertEquals(301, ((ChapterListBean) reading.getSerializableExtra("chapter")).getChapterId());
        assertEquals("剑落长安", reading.getStringExtra("bookName"));

        // After the tap the button flips to 已在书架. A newly built home screen's shelf must then list
        // this book but not the recommended one, which shows the shelf holds only what this reader
        // added.
        Detail.tap(root, "加入书架");
        assertTrue(Detail.shows(detail, "已在书架"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_tab_shell).performClick();
        assertTrue("on the shelf", Program.waitFor(() -> Program.texts(home.getWindow().getDecorView()).contains("剑落长安")
                && !Program.texts(home.getWindow().getDecorView()).contains("星河旅人"), 5000));
    }
}
