/*
 * Opens the chapter list through its route for book 3. It checks volumes and chapters, the
 * highlight on the chapter recorded in the local read history, and the reader launch for a tapped
 * chapter. The history row is inserted before the route is followed, so it already exists when the
 * list is built.
 */
package com.garrolin.rb.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.Program;
import com.garrolin.rb.read.database.AppDatabase;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Chapter list: the book's chapters by volume, the chapter last read marked, a tap opens it in the reader. */
@RunWith(RobolectricTestRunner.class)
public class ChapterListTest {

    @BeforeClass
    public static void server() {
        Program.server();
    }

    @Test
    public void listsTheChaptersMarksTheLastReadAndOpensATappedOne() throws Exception {
        // Inserts the row for book 3, chapter 302, with addBookShelfStat 0. The values go in as
        // bound arguments in that order.
        AppDatabase.getInstance().getOpenHelper().getWritableDatabase()
                .execSQL("insert into TbReadHistory (bookId, chapterId, addBookShelfStat) values (?, ?, ?)", new Object[]{3, 302, 0});
        Activity list = Detail.open(ARouter.getInstance().build("/home/chapterlist").withString("bookId", "3")
                .withString("copyright", "1").withString("coverImg", "").withString("isRack", "0"));
        assertTrue("chapters shown", Detail.shows(list, "第六章 出长安"));
        View root = list.getWindow().getDecorView();
        assertTrue(Program.texts(root).toString(), Program.texts(root).containsAll(java.util.Arrays.asList("剑落长安", "正文卷", "第一章 长安雪")));
        // Checks one chapter of each kind: chapter 302 in the highlight colour and another chapter
        // in the plain grey.
        assertEquals("last read", Color.parseColor("#EB6EA5"), Detail.find(root, "第二章 无鞘剑").getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), Detail.find(root, "第一章 长安雪").getCurrentTextColor());

        // The fifth chapter is expected to carry id 305. The started intent must also have isLocal
        // set to true.
        Detail.tap(root, "第五章 剑归鞘");
        Intent reading = Detail.nextIntent();
        assertEquals("com.garrolin.rb.reading.ui.activity.ReadingActivity", reading.getComponent().getClassName());
        assertEquals("3", reading.getStringExtra("bookId"));
        assertEquals(305, ((ChapterListBean) reading.getSerializableExtra("chapter")).getChapterId());
        assertEquals("剑落长安", reading.getStringExtra("bookName"));
        assertTrue(reading.getBooleanExtra("isLocal", false));
    }
}
