/*
 * Removes a book from the shelf through the shelf manager and checks both that screen and the home
 * shelf afterwards. Books 2 and 4 are put on the reader's shelf directly through the server's HTTP
 * API. A long press on one row then starts the manager with that book selected, and confirming
 * drops it. The home activity stays paused while the manager runs and is resumed afterwards, and
 * that resume is what the last check relies on to reload the shelf.
 */
package com.garrolin.rb.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garrolin.rb.HomeActivity;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.ui.activity.RemoveShellActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A long press on a shelf book opens the shelf manager with it selected; removing it takes it off the shelf. */
@RunWith(RobolectricTestRunner.class)
public class RemoveFromShelfTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    @Test
    public void removedBookLeavesTheShelf() throws Exception {
        // a reader of its own, so that the seeded users' shelves stay as seeded for other tests
        Program.login("13900000404");
        // isDelete 0 adds both ids. The response is closed without being read, so a failed add
        // only shows up later as the shelf wait timing out.
        new OkHttpClient().newCall(new Request.Builder()
                .url(Program.server().baseUrl() + "/api.app.example/api/client/bookrack/addOrDeleteBookRack")
                .header("token", TokenManager.getInstance().getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"bookIdList\":[\"2\",\"4\"],\"isDelete\":\"0\"}"))
                .build()).execute().close();

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.findViewById(R.id.tv_tab_shell).performClick();
        View root = home.getWindow().getDecorView();
        assertTrue(Program.waitFor(() -> Program.texts(root).containsAll(Arrays.asList("青石巷的猫", "雾港来信")), 5000));

        // Climbs from the title to the RecyclerView's direct child, which is the whole row, and
        // long-presses that row.
        View row = Home.find(root, "雾港来信");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.performLongClick();
        Intent next = Program.nextStarted();
        assertEquals(RemoveShellActivity.class.getName(), next.getComponent().getClassName());

        // Pausing home before the manager starts gives the resume below something to act on.
        controller.pause();
        Activity manage = Program.follow(next);
        View page = manage.getWindow().getDecorView();
        // 已选择1本 confirms that exactly the pressed book arrived selected.
        assertTrue(String.valueOf(Program.texts(page)), Program.waitFor(() -> Program.texts(page).contains("已选择1本"), 5000));
        manage.findViewById(R.id.rl_remove).performClick();
        assertTrue("asked to confirm", Program.waitFor(() -> Program.latestDialog() != null, 2000));
        // tv_remove in the confirm dialog sends the removal. The manager's own list must then keep
        // the other book and lose this one.
        Program.latestDialog().findViewById(R.id.tv_remove).performClick();
        assertTrue(String.valueOf(Program.texts(page)), Program.waitFor(() -> Program.texts(page).contains("青石巷的猫")
                && !Program.texts(page).contains("雾港来信"), 5000));

        // back on the home screen, the shelf reloads
        manage.finish();
        // The home shelf is expected to reload on resume. Without that step the old list would
        // still be on screen.
        controller.resume();
        assertTrue(String.valueOf(Program.texts(root)), Program.waitFor(() -> Program.texts(root).contains("青石巷的猫")
                && !Program.texts(root).contains("雾港来信"), 5000));
    }
}
