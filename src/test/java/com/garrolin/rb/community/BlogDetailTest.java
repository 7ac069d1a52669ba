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

/** Job 2: a post's detail with its comments; another user likes it and a comment, and replies. */
@RunWith(RobolectricTestRunner.class)
public class BlogDetailTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    @Test
    public void detailShowsCommentsTakesALikeAndAReply() throws Exception {
        Program.login("13800000002");
        ARouter.getInstance().build("/home/blog_detail").withInt("postId", 4).navigation();
        Activity detail = Users.next();
        View root = detail.getWindow().getDecorView();
        assertTrue(Users.shows(root, "有没有人一起讨论一下长安那一剑到底是不是故意的？"));
        Users.click(root, R.id.tv_like);
        TextView like = detail.findViewById(R.id.tv_like);
        assertTrue(Program.waitFor(() -> "5".contentEquals(like.getText()), 5000));

        // the comment's like area: its count goes from 3 to 4, on screen and on the backend
        RecyclerView list = detail.findViewById(R.id.rv_list);
        assertTrue(Users.listShows(list, "我觉得是故意的"));
        View row = Users.find(list, R.id.rl_like);
        TextView count = row.findViewById(R.id.tv_count);
        assertEquals("3", count.getText().toString());
        Users.click(row);
        assertTrue(Program.waitFor(() -> {
            TextView shown = Users.find(list, R.id.rl_like).findViewById(R.id.tv_count);
            return "4".contentEquals(shown.getText()) && shown.isSelected();
        }, 5000));
        JsonObject comment = Program.api("reply/getReplyListByPostId?postId=4&pageSize=50")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(4, comment.get("thumbNum").getAsInt());

        Users.click(root, R.id.tv_comment);
        Dialog input = Program.latestDialog();
        assertNotNull(input);
        ((EditText) input.findViewById(R.id.etComment)).setText("好可爱的掌柜");
        Users.click(input.findViewById(R.id.tv_send));
        assertTrue(Users.listShows(detail.findViewById(R.id.rv_list), "好可爱的掌柜"));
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
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File png = new File(detail.getCacheDir(), "reply.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        Files.write(png.toPath(), out.toByteArray());
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // the thumbnail shows once Luban is done; sending waits for the upload ("正在上传图片")
        View thumb = input.findViewById(R.id.rl_thumb);
        assertTrue(Program.waitFor(() -> thumb.getVisibility() == View.VISIBLE, 5000));
        View send = input.findViewById(R.id.tv_send);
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
                url = reply.getAsJsonArray("urls").get(0).getAsJsonObject().get("fileUrl").getAsString();
            }
        }
        assertNotNull(url);
        try (okhttp3.Response image = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // a small PNG is sent as picked (Luban leaves files under 100 KB alone)
            assertArrayEquals(Files.readAllBytes(png.toPath()), image.body().bytes());
        }
    }
}
