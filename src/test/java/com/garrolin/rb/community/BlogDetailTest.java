/*
 * Exercises the post detail screen opened through the /home/blog_detail route. Each test first
 * logs in a seeded phone, then takes the opened activity with Users.next. One test likes the post
 * and a new comment, then reads the reply list back through Program.api to check the stored like
 * count. Another attaches a generated PNG to a reply and compares the bytes fetched from its
 * stored URL with the file. The others comment on a post deleted in the meantime and expect the
 * failure toast, and open a post whose image has zero width and height. row finds a list row by
 * its visible text.
 */
package com.garrolin.rb.community;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;
import com.garrolin.rb.mine.Accounts;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/** A post's detail with its comments; another user likes it, comments, and likes that comment. */
@RunWith(RobolectricTestRunner.class)
public class BlogDetailTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    @Test
    public void detailShowsCommentsTakesALikeAndAReply() throws Exception {
        // One tap by this user must make post 4's count read 5, so the check depends on the count
        // starting at 4.
        Program.login("13800000002");
        ARouter.getInstance().build("/home/blog_detail").withInt("postId", 4).navigation();
        Activity detail = Users.next();
        View root = detail.getWindow().getDecorView();
        assertTrue(Users.shows(root, "有没有人一起讨论一下长安那一剑到底是不是故意的？"));
        Users.click(root, R.id.tv_like);
        TextView like = detail.findViewById(R.id.tv_like);
        // contentEquals compares the CharSequence from getText directly. The wait gives the like
        // call up to 5 s to return and redraw.
        assertTrue(Program.waitFor(() -> "5".contentEquals(like.getText()), 5000));

        Users.click(root, R.id.tv_comment);
        Dialog input = Program.latestDialog();
        assertNotNull(input);
        ((EditText) input.findViewById(R.id.etComment)).setText("好可爱的掌柜");
        Users.click(input.findViewById(R.id.tv_send));
        RecyclerView list = detail.findViewById(R.id.rv_list);
        // listShows scrolls through every position, so the new comment is found even when it lands
        // below the visible rows.
        assertTrue(Users.listShows(list, "好可爱的掌柜"));

        // the new comment's like area: "点赞" turns into 1, on screen and on the backend
        Users.click(row(list, "好可爱的掌柜").findViewById(R.id.rl_like));
        // The row is looked up again on every check, because the list may rebind its rows after
        // the like. isSelected confirms that the like state changed, not just the number.
        assertTrue(Program.waitFor(() -> {
            TextView count = row(list, "好可爱的掌柜").findViewById(R.id.tv_count);
            return "1".contentEquals(count.getText()) && count.isSelected();
        }, 5000));
        // Stays -1 when the reply is not among the first 50, which then fails the assertion rather
        // than throwing.
        int thumbs = -1;
        for (JsonElement e : Program.api("reply/getReplyListByPostId?postId=4&pageSize=50")
                .getAsJsonObject("data").getAsJsonArray("list")) {
            if ("好可爱的掌柜".equals(e.getAsJsonObject().get("replyContent").getAsString())) {
                thumbs = e.getAsJsonObject().get("thumbNum").getAsInt();
            }
        }
        assertEquals(1, thumbs);
    }

    /** The list row showing the text. */
    private static View row(RecyclerView list, String text) {
        // Only attached children are searched, that is, rows currently laid out; a row scrolled
        // out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Program.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // Thrown instead of returning null, so callers can chain findViewById straight on the
        // result.
        throw new AssertionError("no row shows " + text);
    }

    /** A reply with a picture: picked, uploaded to the stand-in's object store and sent with the reply. */
    @Test
    public void replyWithAPictureCarriesTheUploadedImage() throws Exception {
        Program.login("13800000003");
        ARouter.getInstance().build("/home/blog_detail").withInt("postId", 4).navigation();
        Activity detail = Users.next();
        View root = detail.getWindow().getDecorView();
        assertTrue(Users.shows(root, "有没有人一起讨论一下长安那一剑到底是不是故意的？"));
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Users.click(root, R.id.tv_comment);
        Dialog input = Program.latestDialog();
        ((EditText) input.findViewById(R.id.etComment)).setText("配图一张");
        Users.click(input.findViewById(R.id.iv_pic));
        // The tap on the picture icon must have started a content picker for a result. The test
        // answers that request itself below, so no picker runs.
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A 40×30 solid red PNG is written to the cache directory and returned as the picked
        // file's Uri.
        File png = new File(detail.getCacheDir(), "reply.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        Files.write(png.toPath(), out.toByteArray());
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // the thumbnail shows once Luban is done; sending waits for the upload ("正在上传图片")
        View thumb = input.findViewById(R.id.rl_thumb);
        // Waits up to 5 s for the thumbnail area to become visible before sending.
        assertTrue(Program.waitFor(() -> thumb.getVisibility() == View.VISIBLE, 5000));
        View send = input.findViewById(R.id.tv_send);
        // Send is tapped on every check because it is refused while the upload runs. The dialog
        // closing means a tap went through; the wait allows up to 10 s.
        assertTrue(Program.waitFor(() -> {
            Users.click(send);
            return !input.isShowing();
        }, 10000));
        assertTrue(Users.listShows(detail.findViewById(R.id.rv_list), "配图一张"));

        String url = null;
        for (JsonElement e : Program.api("reply/getReplyListByPostId?postId=4&pageSize=50")
                .getAsJsonObject("data").getAsJsonArray("list")) {
            JsonObject reply = e.getAsJsonObject();
            if ("配图一张".equals(reply.get("replyContent").getAsString())) {
                // Takes the first picture of the matching reply; a reply without urls would throw
                // here.
                url = reply.getAsJsonArray("urls").get(0).getAsJsonObject().get("fileUrl").getAsString();
            }
        }
        assertNotNull(url);
        // Fetched with a separate OkHttpClient, straight from the URL the backend stored, so the
        // bytes are what the object store holds.
        try (okhttp3.Response image = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // a small PNG is sent as picked (Luban leaves files under 100 KB alone)
            assertArrayEquals(Files.readAllBytes(png.toPath()), image.body().bytes());
        }
    }

    @Test
    public void aCommentOnAPostDeletedMeanwhileSaysItFailed() throws Exception {
        Program.login("13800000001");
        // A post made only for this test, so deleting it leaves the seeded post 4 untouched for
        // the other tests.
        int postId = Program.api("apppost/publish", "postContent", "今晚就删的帖子。")
                .getAsJsonObject("data").get("postId").getAsInt();
        ARouter.getInstance().build("/home/blog_detail").withInt("postId", postId).navigation();
        Activity detail = Users.next();
        View root = detail.getWindow().getDecorView();
        assertTrue(Users.shows(root, "今晚就删的帖子。"));
        // The post is deleted on the backend while the detail is still open. The comment box is
        // still reachable, but the send must fail.
        Program.api("apppost/deletePostReply", "targetId", String.valueOf(postId), "levelCode", "1");

        Users.click(root, R.id.tv_comment);
        Dialog input = Program.latestDialog();
        ((EditText) input.findViewById(R.id.etComment)).setText("还在吗");
        Users.click(input.findViewById(R.id.tv_send));
        assertTrue(Accounts.toasted("帖子不存在"));
    }

    @Test
    public void aPostWhoseImageCameWithoutItsSizeStillOpens() throws Exception {
        Program.login("13800000001");
        // Width and height arrive as the string "0", so the screen has no size to scale the
        // picture from. The test still requires the poster to be shown with a positive height.
        int postId = Program.api("apppost/publish", "postContent", "窗外的雪，照片没记下尺寸。",
                "resourceUrl", "[{\"fileUrl\":\"https://img.example/cover/2.png\",\"width\":\"0\",\"height\":\"0\"}]")
                .getAsJsonObject("data").get("postId").getAsInt();
        // The finally deletes the post even when an assertion fails, so later tests do not list
        // it.
        try {
            ARouter.getInstance().build("/home/blog_detail").withInt("postId", postId).navigation();
            Activity detail = Users.next();
            assertTrue(Users.shows(detail.getWindow().getDecorView(), "窗外的雪，照片没记下尺寸。"));
            View poster = detail.findViewById(R.id.iv_poster);
            assertTrue("the picture has room", poster.isShown() && poster.getHeight() > 0);
        } finally {
            Program.api("apppost/deletePostReply", "targetId", String.valueOf(postId), "levelCode", "1");
        }
    }
}
