/*
 * Works the book comment screens opened through /home/bookcomment. Two row helpers climb from a
 * view showing some text up to its row layout. firstCommentOfBookOne logs in, opens book 1's list,
 * taps its first comment and returns the detail once a known reply shows. The tests cover liking
 * and writing a comment, and reporting another reader's comment through the report dialog
 * fragment. They also cover the login redirect for a reader without a token, and who a reply is
 * addressed to when a reply target is picked and then dropped.
 */
package com.garrolin.rb.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.ui.activity.CommentBookActivity;
import com.google.gson.JsonElement;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Book comments: the list, a like, writing one (an empty one refused), a comment's replies and a report. */
@RunWith(RobolectricTestRunner.class)
public class BookCommentTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    /**
     * Rows in the comment list use iBookComment_Layout_All; reply rows on the detail screen need
     * the three-argument form.
     */
    private static View row(Activity activity, String text) {
        return row(activity, text, R.id.iBookComment_Layout_All);
    }

    /** The row, known by its layout id, that shows text. */
    private static View row(Activity activity, String text, int rowId) {
        // There is no null check: a text that is not on screen, or no parent with the row id, ends
        // in an exception rather than a null row.
        View v = Detail.find(activity.getWindow().getDecorView(), text);
        while (v.getId() != rowId) v = (View) v.getParent();
        return v;
    }

    @Test
    public void listsLikesAndWritesAComment() throws Exception {
        Program.login("13800000001");
        Activity list = Detail.open(ARouter.getInstance().build("/home/bookcomment").withString("bookIds", "1"));
        assertTrue(Detail.shows(list, "老韩这个船长太可爱了，什么都不问。"));
        assertTrue(Detail.shows(list, "第五章那封信看得我鼻子一酸，原来要找的一直在出发的地方。"));
        assertTrue(Detail.shows(list, "星河旅人"));

        View mine = row(list, "老韩这个船长太可爱了，什么都不问。");
        // The seeded comment starts with 3 likes, so one tap must bring it to 4.
        assertEquals("3", Detail.find(mine, "3").getText().toString());
        Detail.tap(mine, "赞");
        // The row is looked up again on every check, because the list may rebind its rows after
        // the like.
        assertTrue("like counted", Program.waitFor(() -> Detail.find(row(list, "老韩这个船长太可爱了，什么都不问。"), "4") != null, 5000));

        list.findViewById(R.id.aBookComment_Layout_Write).performClick();
        CommentBookActivity write = (CommentBookActivity) Detail.next();
        // Sending with an empty box must be refused with a toast and leave the screen open.
        write.findViewById(R.id.aCommentBook_Txt_Send).performClick();
        assertEquals("评论不可以为空", Detail.toast());
        assertFalse(write.isFinishing());
        ((EditText) write.findViewById(R.id.aCommentBook_Edt_Comment)).setText("星光最暗的地方也有人在等。");
        Program.waitFor(() -> false, 1100); // the send button takes one tap a second
        write.findViewById(R.id.aCommentBook_Txt_Send).performClick();
        assertTrue("sent", Program.waitFor(write::isFinishing, 5000));
        assertEquals("评论成功", Detail.toast());

        // The list is opened anew, so the check reads what the backend returns after the send.
        Activity again = Detail.open(ARouter.getInstance().build("/home/bookcomment").withString("bookIds", "1"));
        assertTrue("listed", Detail.shows(again, "星光最暗的地方也有人在等。"));
    }

    @Test
    public void showsACommentsRepliesAndReportsIt() throws Exception {
        Activity detail = firstCommentOfBookOne("13800000001");
        assertTrue(Detail.shows(detail, "第五章那封信看得我鼻子一酸，原来要找的一直在出发的地方。"));
        assertTrue("another's comment is reported, not deleted", Detail.shows(detail, "举报"));

        Detail.tap(detail.getWindow().getDecorView(), "举报");
        // The report dialog is a DialogFragment added under the tag "pro"; its choice and confirm
        // button are tapped by their text.
        DialogFragment report = (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("pro");
        Detail.tap(report.getView(), "垃圾广告");
        Detail.tap(report.getView(), "确定");
        assertTrue(Program.waitFor(() -> "举报成功,系统将会核实处理".equals(Detail.toast()), 5000));
    }

    @Test
    public void aLoggedOutReaderIsSentToLoginToWrite() throws Exception {
        // Without a token the list still loads, but the write button must start the phone login
        // screen instead.
        TokenManager.getInstance().clearToken();
        Activity list = Detail.open(ARouter.getInstance().build("/home/bookcomment").withString("bookIds", "2"));
        assertTrue(Detail.shows(list, "掌柜是全书最佳角色，没有之一。"));
        list.findViewById(R.id.aBookComment_Layout_Write).performClick();
        assertEquals("com.garrolin.rb.ui.activity.LoginPhoneActivity", Detail.nextIntent().getComponent().getClassName());
    }

    @Test
    public void aReplyPickedButNotSentLeavesTheMainBoxOnTheTopComment() throws Exception {
        Activity detail = firstCommentOfBookOne("13800000002");

        // Opens the reply box for one reply, then dismisses it without sending. The main write box
        // opened next must still address the top comment.
        row(detail, "同感！最后一句“归途，已签收”太戳了。", R.id.iBookCommentDetail_Layout_All).findViewById(R.id.iBookCommentDetail_layout_CommentNum).performClick();
        Program.latestDialog().dismiss();
        detail.findViewById(R.id.aBookCommentDetail_Layout_WriteComment).performClick();
        Dialog box = Program.latestDialog();
        ((EditText) box.findViewById(R.id.et_input_message)).setText("信里那句话我也抄下来了。");
        box.findViewById(R.id.tv_send).performClick();

        // A one-element array lets the polling lambda hand back the matched comment.
        JsonElement[] sent = new JsonElement[1];
        assertTrue("sent", Program.waitFor(() -> {
            try {
                for (JsonElement c : Program.api("comment/getAppCommentList?commentId=1&pageNo=1&pageSize=50").getAsJsonObject("data").getAsJsonArray("bookCommentList")) {
                    if ("信里那句话我也抄下来了。".equals(c.getAsJsonObject().get("commentContent").getAsString())) sent[0] = c;
                }
            } catch (Exception e) {
                // Rethrown unchecked, because the lambda cannot throw the checked exception that
                // Program.api declares.
                throw new IllegalStateException(e);
            }
            return sent[0] != null;
        }, 5000));
        // lastUserId names who the reply is addressed to. 1003 is expected as the top comment's
        // writer, not the writer of the reply that was picked and dropped above.
        assertEquals("a reply to the top comment's writer", 1003, sent[0].getAsJsonObject().get("lastUserId").getAsInt());
    }

    /** Logged in as phone, taps book 1's first comment in its list; gives its detail once the reply shows. */
    private static Activity firstCommentOfBookOne(String phone) throws Exception {
        Program.login(phone);
        Activity list = Detail.open(ARouter.getInstance().build("/home/bookcomment").withString("bookIds", "1"));
        assertTrue(Detail.shows(list, "第五章那封信看得我鼻子一酸，原来要找的一直在出发的地方。"));
        row(list, "第五章那封信看得我鼻子一酸，原来要找的一直在出发的地方。").performClick();
        Activity detail = Detail.next();
        assertTrue("reply shown", Detail.shows(detail, "同感！最后一句“归途，已签收”太戳了。"));
        return detail;
    }
}
