package com.garrolin.rb.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;
import com.garrolin.rb.community.ui.activity.EditNameActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 6: the profile editor (/home/activity_home_edit) and its name editor. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    private static String name(Activity editor) {
        return ((SuperTextView) editor.findViewById(R.id.tv_name)).getRightString();
    }

    @Test
    public void aNewUserRenamesThemselves() throws Exception {
        String token = Program.login("13800005006");
        String before = Login.me(token).get("nickName").getAsString();
        ARouter.getInstance().build("/home/activity_home_edit").navigation();
        ActivityController<Activity> editor = Login.startNext();
        assertTrue("page loaded", Program.waitFor(() -> before.equals(name(editor.get())), 5000));

        editor.get().findViewById(R.id.tv_name).performClick();
        EditNameActivity edit = (EditNameActivity) Login.followNext();
        assertEquals(before, Login.edit(edit.getWindow().getDecorView()).getHint().toString());
        Login.type(edit, R.id.etName, "  改名5006 ");
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue("saved and closed", Program.waitFor(edit::isFinishing, 5000));

        editor.pause().resume();
        assertTrue(Program.waitFor(() -> "改名5006".equals(name(editor.get())), 5000));
        assertEquals("改名5006", Login.me(token).get("nickName").getAsString());
    }
}
