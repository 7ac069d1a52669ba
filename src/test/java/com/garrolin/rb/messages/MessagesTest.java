/*
 * Robolectric tests of the message centre and each channel screen. A test opens a screen either by
 * route with a channelId extra or from the home screen's Mine tab. It then waits for the list to
 * fill from the server, taps rows and reads which screen the next started intent names. next polls
 * Program.nextStarted and returns null after 3000 ms. list waits for an exact row count with the
 * last row bound, so taps by position find a view holder. The dot test pauses home, opens channels
 * 3 to 5 in turn, then resumes it and expects the unread dot to be gone.
 */
package com.garrolin.rb.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.HomeActivity;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;
import com.garrolin.rb.mine.Accounts;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * The message centre and its channels (seeded: 1 likes, 2 replies, 3 action centre, 4 author
 * letters (yy), 5 system notices (cc)). Users are kept apart so that reading a channel in one test
 * leaves the others' unread counts alone: 1001 likes/replies/cc, 1003 the centre/action/yy, 1002
 * the empty channel and the dot.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    /**
     * Returns null if nothing started within 3000 ms; callers that read the component then fail
     * with a NullPointerException.
     */
    static Intent next() {
        Intent[] next = new Intent[1];
        Program.waitFor(() -> (next[0] = Program.nextStarted()) != null, 3000);
        return next[0];
    }

    static String opened() {
        Intent intent = next();
        // The greedy ".*\\." removes everything up to the last dot, so ".ui.activity.LikeActivity"
        // and a full class name both become "LikeActivity".
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    static Activity open(String path, String channelId) throws Exception {
        ARouter.getInstance().build(path).withString("channelId", channelId).navigation();
        // Program.follow starts the intent that the route produced and returns the screen.
        return Program.follow(next());
    }

    /**
     * Requires rows ≥ 1, since it checks the holder at position rows − 1. Binding the last row
     * means each earlier row also has a holder for tap to click.
     */
    static RecyclerView list(Activity screen, int id, int rows) {
        RecyclerView list = screen.findViewById(id);
        assertTrue("rows shown", Program.waitFor(() -> list.getAdapter().getItemCount() == rows
                && list.findViewHolderForAdapterPosition(rows - 1) != null, 5000));
        return list;
    }

    static void tap(RecyclerView list, int position, int id) {
        // Throws a NullPointerException if the row at that position is not laid out.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    static boolean shows(Activity screen, String text) {
        // Returns false after 5000 ms instead of failing, so callers wrap it in assertTrue.
        return Program.waitFor(() -> Program.texts(screen.getWindow().getDecorView()).contains(text), 5000);
    }

    @Test
    public void centreListsTheChannelsAndOpensEachByType() throws Exception {
        Program.login("13800000003");
        HomeActivity home = Program.launch(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        home.findViewById(R.id.tv_tab_mine).performClick();
        // The wait's result is ignored; if rl_msg is still missing after 2000 ms, the click on the
        // next line fails.
        Program.waitFor(() -> home.findViewById(R.id.rl_msg) != null, 2000);
        home.findViewById(R.id.rl_msg).performClick();
        Activity mail = Program.follow(next());
        RecyclerView list = list(mail, R.id.aMail_Recycle_MailList, 5);
        assertTrue(shows(mail, "活动中心"));
        assertTrue(shows(mail, "本周累计阅读满300分钟，领取推荐票奖励。"));
        // Row i must open screens[i] and carry channelId i + 1, so the list order follows the
        // seeded channel ids 1 to 5.
        String[] screens = {"LikeActivity", "ReplyActivity", "ActionCentersActivity", "YYMailActivity", "CCMailActivity"};
        for (int i = 0; i < screens.length; i++) {
            // next() only reads the intent without starting it, so the mail screen stays in front
            // for the following taps.
            tap(list, i, R.id.iMail_Layout_All);
            Intent intent = next();
            assertEquals(screens[i], intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            assertEquals(String.valueOf(i + 1), intent.getStringExtra("channelId"));
        }
    }

    @Test
    public void likesListTheSeededNoticesAndOpenTheLikedComment() throws Exception {
        Program.login("13800000001");
        Activity like = open("/home/like", "1");
        RecyclerView list = list(like, R.id.aLike_Recycle_MailList, 2);
        // With two rows shown, the empty-state layout must be hidden.
        assertEquals(View.GONE, like.findViewById(R.id.noHaveDate_Layout).getVisibility());
        tap(list, 1, R.id.iLike_Layout_All); // a liked book comment (commentType 1)
        assertEquals("BookCommentDetailActivity", opened());
        tap(list, 0, R.id.iLike_Layout_All); // a liked post (commentType 3)
        assertEquals("BlogDetailActivity", opened());
    }

    @Test
    public void anEmptyChannelShowsTheEmptyState() throws Exception {
        Program.login("13800000002");
        Activity like = open("/home/like", "1");
        // User 1002 has no likes, so the empty-state layout must turn visible and the adapter must
        // hold zero rows.
        assertTrue(Program.waitFor(() -> like.findViewById(R.id.noHaveDate_Layout).getVisibility() == View.VISIBLE, 5000));
        assertEquals(0, ((RecyclerView) like.findViewById(R.id.aLike_Recycle_MailList)).getAdapter().getItemCount());
    }

    @Test
    public void repliesOpenTheirPostOrBookComment() throws Exception {
        Program.login("13800000001");
        Activity reply = open("/home/reply", "2");
        RecyclerView list = list(reply, R.id.aReply_Recycle_MailList, 2);
        tap(list, 0, R.id.iReply_Layout_All); // newest: a reply under a post
        assertEquals("BlogDetailActivity", opened());
        tap(list, 1, R.id.iReply_Layout_All); // a reply to a book comment
        assertEquals("BookCommentDetailActivity", opened());
    }

    @Test
    public void actionCentreOpensTheActivityPage() throws Exception {
        Program.login("13800000003");
        Activity action = open("/home/actioncenter", "3");
        RecyclerView list = list(action, R.id.aActionCenters_Recycle_MailList, 2);
        assertTrue(shows(action, "活动时间：2024-05-01 00:00:00~2099-12-31 23:59:59"));
        tap(list, 0, R.id.iAction_Layout_All);
        Intent web = next();
        // The action row hands the web screen a relative path in its htmlurl extra.
        assertEquals("activity/reading", web.getStringExtra("htmlurl"));
    }

    @Test
    public void authorLettersOpenTheBook() throws Exception {
        Program.login("13800000003");
        Activity yy = open("/home/yymail", "4");
        RecyclerView list = list(yy, R.id.recyclerView, 1);
        assertTrue(shows(yy, "谢谢大家陪旅人号走到这里，下周开始新的一卷。"));
        tap(list, 0, R.id.iYYMail_Layout_All);
        Intent detail = next();
        // The author letter opens the book whose id is passed as the string "1" in bookIds.
        assertEquals("1", detail.getStringExtra("bookIds"));
    }

    @Test
    public void systemNoticesShowEachRowType() throws Exception {
        Program.login("13800000001");
        Activity cc = open("/home/ccmail", "5");
        RecyclerView list = list(cc, R.id.aCCMail_recyclerView, 2);
        List<String> texts = Program.texts(cc.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("欢迎来到书城，新用户每日可领取推荐票。"));
        // The recharge notice is matched as one text entry that ends with the amount.
        assertTrue(texts.toString(), texts.contains("您充值的3000书币已到账，另赠300代币。3000书币"));
    }

    @Test
    public void readingTheChannelsClearsTheDot() throws Exception {
        Program.login("13800000002");
        // The controller is built here directly, not through Program.launch, so that home can be
        // paused and resumed around the channel visits.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        HomeActivity home = controller.get();
        home.findViewById(R.id.tv_tab_mine).performClick();
        View dot = home.findViewById(R.id.v_msg_dot);
        assertTrue("unread", Program.waitFor(() -> dot.getVisibility() == View.VISIBLE, 5000));
        // Pausing before the channels open makes the later resume reload the Mine tab, as the
        // comment on the resume says.
        controller.pause();
        String[] paths = {"/home/actioncenter", "/home/yymail", "/home/ccmail"};
        for (int i = 0; i < paths.length; i++) {
            // The paths map to channelIds "3", "4" and "5" by index. A fixed 800 ms wait follows
            // each, giving each screen that long before the next opens.
            open(paths[i], String.valueOf(i + 3));
            Program.waitFor(() -> false, 800);
        }
        controller.resume(); // back on the Mine tab, which reloads the count
        assertTrue("all read", Program.waitFor(() -> dot.getVisibility() == View.GONE, 5000));
    }
}
