/*
 * Opens the region "more" list for region 104 with the title 热门连载. It checks the title, the two
 * seeded books in order and that no empty state shows. It then asks for another page and expects
 * the end marker, with the two rows left in place.
 */
package com.garrolin.rb.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.Program;
import com.garrolin.rb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** /home/bookshopmore, as the library's region titles open it. */
@RunWith(RobolectricTestRunner.class)
public class RegionMoreTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    @Test
    public void listsTheRegionsBooksUntilThereAreNoMore() throws Exception {
        // The extra keys are spelled "tittleName" and "RegionId" exactly as the screen reads them.
        // The title text is checked against the header below.
        ARouter.getInstance().build("/home/bookshopmore")
                .withString("tittleName", "热门连载")
                .withString("RegionId", "104")
                .navigation();
        Activity screen = Nav.next();
        View books = screen.findViewById(R.id.aBookShopMore_RecycleBookList);
        assertTrue(Nav.texts(screen.findViewById(R.id.aBookShopMore_Txt_Tittle)).contains("热门连载"));
        // Region 104 of the seed: 剑落长安, then 星河旅人.
        assertTrue(Nav.rows(books, 2));
        assertTrue(Nav.rowTexts(books, 0).contains("剑落长安"));
        assertTrue(Nav.rowTexts(books, 1).contains("星河旅人"));
        assertEquals(View.GONE, screen.findViewById(R.id.noHaveDate_Layout).getVisibility());

        // Page 2 is empty: the list stays and the end marker shows.
        ((SmartRefreshLayout) screen.findViewById(R.id.aBookShopMore_Refresh)).autoLoadMore();
        // Each poll first advances time by 100 ms so the page load can finish. Polling stops when
        // the marker shows or after 5000 ms.
        assertTrue(Program.waitFor(() -> {
            Program.advance(100);
            return screen.findViewById(R.id.consulant_bottonNo).getVisibility() == View.VISIBLE;
        }, 5000));
        // The empty second page must not clear or duplicate the first page's two rows.
        assertTrue(Nav.rows(books, 2));
    }
}
