package com.garrolin.rb.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.HomeActivity;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;
import com.garrolin.rb.ui.activity.TagActivity;
import com.garrolin.rb.ui.fragment.SortFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The classification page. Nothing in the program shows SortFragment, and it needs a
 * HomeActivity host (getCurrent()), so it is put into the home screen's content here.
 */
@RunWith(RobolectricTestRunner.class)
public class SortTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    @Test
    public void ranksClassifiesAndRankedBooks() throws Exception {
        ARouter.getInstance().build("/home/home").navigation();
        HomeActivity home = (HomeActivity) Nav.next();
        SortFragment sort = new SortFragment();
        home.getSupportFragmentManager().beginTransaction().add(R.id.fl_home_content, sort).commitNow();
        View page = sort.getView();
        View tabs = page.findViewById(R.id.rv_tab);
        View params = page.findViewById(R.id.rv_params);
        View books = page.findViewById(R.id.rv_list);

        // "分类" and the seed's five ranks; the grid of the five classifies.
        assertTrue(Nav.rows(tabs, 6));
        assertTrue(Nav.rows(params, 5));

        // 人气榜 counts pvCount: 星河旅人 128600 comes first of the four books.
        Nav.clickRow(tabs, 1, 0);
        assertTrue(Nav.rows(books, 4));
        assertTrue(Nav.rowTexts(books, 0).contains("星河旅人"));
        View header = page.findViewById(R.id.headerSort);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertTrue(Nav.texts(header).contains("周榜"));

        // The header's period choice (SortValueDialog).
        header.findViewById(R.id.tv_value).performClick();
        Program.advance(50);
        Dialog values = Program.latestDialog();
        assertNotNull(values);
        values.findViewById(R.id.tv_value_two).performClick();
        Program.advance(50);
        assertTrue(Nav.texts(header).contains("月榜"));
        assertTrue(Nav.rows(books, 4));

        // Back to 分类: a classify opens the classified list with its id.
        Nav.clickRow(tabs, 0, 0);
        Nav.clickRow(params, 1, 0);
        Intent next = Nav.nextIntent();
        assertEquals(TagActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("firstClassify"));
    }
}
