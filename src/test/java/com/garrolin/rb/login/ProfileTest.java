/*
 * Robolectric tests of the profile editor route. Each test logs in a fresh number through
 * Program.login and compares the screen with what Login.me reads back from user/getUserInfo with
 * that token. The rename test types a padded name in the name editor, saves it, and checks the
 * trimmed name both on the resumed editor and on the server. The avatar test answers each request
 * the app makes: it grants the permissions asked for, answers the picker with a 64×64 red PNG
 * written to the cache, and answers the crop screen by copying its input file to its output. It
 * then polls the server until imgUrl changes and downloads the new image.
 */
package com.garrolin.rb.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;
import com.garrolin.rb.community.ui.activity.EditNameActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The profile editor (/home/activity_home_edit) and its name editor. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    /**
     * The editor shows the nickname as the right-hand string of its tv_name SuperTextView row, not
     * as a TextView's text.
     */
    private static String name(Activity editor) {
        return ((SuperTextView) editor.findViewById(R.id.tv_name)).getRightString();
    }

    @Test
    public void aNewUserRenamesThemselves() throws Exception {
        String token = Program.login("13800005006");
        String before = Login.me(token).get("nickName").getAsString();
        ARouter.getInstance().build("/home/activity_home_edit").navigation();
        // startNext keeps the controller, not just the activity, so the editor can be paused and
        // resumed at the end of the test.
        ActivityController<Activity> editor = Login.startNext();
        // Waiting until the server's current name appears shows that the page finished loading
        // before the row is tapped.
        assertTrue("page loaded", Program.waitFor(() -> before.equals(name(editor.get())), 5000));

        editor.get().findViewById(R.id.tv_name).performClick();
        EditNameActivity edit = (EditNameActivity) Login.followNext();
        // The name editor shows the current name as its first EditText's hint, and the field's
        // text starts out separate from it.
        assertEquals(before, Login.edit(edit.getWindow().getDecorView()).getHint().toString());
        // The leading and trailing spaces are deliberate: the later assertions expect "改名5006"
        // without them, on screen and on the server alike.
        Login.type(edit, R.id.etName, "  改名5006 ");
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue("saved and closed", Program.waitFor(edit::isFinishing, 5000));

        // The new name is only expected after this pause and resume, so the test depends on the
        // editor reloading when it resumes.
        editor.pause().resume();
        assertTrue(Program.waitFor(() -> "改名5006".equals(name(editor.get())), 5000));
        assertEquals("改名5006", Login.me(token).get("nickName").getAsString());
    }

    /** Taps the avatar, picks a PNG, crops it: the app compresses, uploads and saves the new avatar. */
    @Test
    public void aNewUserChangesTheirAvatar() throws Exception {
        String token = Program.login("13800005090");
        String before = Login.me(token).get("imgUrl").getAsString();
        ARouter.getInstance().build("/home/activity_home_edit").navigation();
        Activity editor = Login.startNext().get();
        // A non-empty ID row shows the user info has arrived before the avatar is tapped.
        assertTrue("page loaded", Program.waitFor(() -> !((SuperTextView) editor.findViewById(R.id.tv_id)).getRightString().isEmpty(), 5000));

        editor.findViewById(R.id.iv_head).performClick();
        ShadowActivity shadow = shadowOf(editor);
        // A one-element array lets the lambdas below store the intent they find.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        assertTrue("permissions asked", Program.waitFor(() -> shadow.getLastRequestedPermission() != null, 5000));
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        // The grant goes into the application's shadow, and then one pending started-for-result
        // entry, if any, is taken off the queue. This way the picker read at the next wait comes
        // after the permission result.
        shadowOf(editor.getApplication()).grantPermissions(asked.requestedPermissions);
        shadow.getNextStartedActivityForResult();
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // The grant is delivered by calling onRequestPermissionsResult directly, with
        // PERMISSION_GRANTED for every permission in the order asked.
        editor.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        assertTrue("picker", Program.waitFor(() -> (next[0] = shadow.getNextStartedActivityForResult()) != null, 5000));
        assertEquals(Intent.ACTION_GET_CONTENT, next[0].intent.getAction());
        // The 64-pixel width of this file is what the download check at the end compares against.
        File photo = new File(editor.getCacheDir(), "photo5090.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker's request with the file URI as data, as a chosen image would come
        // back.
        shadow.receiveResult(next[0].intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        assertTrue("crop", Program.waitFor(() -> (next[0] = shadow.getNextStartedActivityForResult()) != null, 5000));
        assertEquals(UCropActivity.class.getName(), next[0].intent.getComponent().getClassName());
        Uri cropped = next[0].intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Uri source = next[0].intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        // No cropping happens: both URIs are read as file paths, and the input is copied unchanged
        // to the output before the crop result is returned.
        Files.copy(new File(source.getPath()).toPath(), new File(cropped.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadow.receiveResult(next[0].intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

        String[] url = new String[1];
        // Polls the server for up to 10000 ms until imgUrl differs from the old one. Login.me
        // throws checked exceptions, so they are rethrown as AssertionError to leave the lambda.
        assertTrue("avatar saved", Program.waitFor(() -> {
            try {
                url[0] = Login.me(token).get("imgUrl").getAsString();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return !url[0].equals(before);
        }, 10000));
        // A new client without the token header fetches the saved URL directly.
        try (okhttp3.Response image = new OkHttpClient().newCall(new Request.Builder().url(url[0]).build()).execute()) {
            byte[] bytes = image.body().bytes();
            assertEquals(200, image.code());
            // A width of 64 shows the stored file is a decodable image with the picked dimensions,
            // after the app's compression and upload.
            assertEquals(64, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
        }
    }
}
