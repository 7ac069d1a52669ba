package com.garrolin.rb.reader;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garrolin.rb.Program;
import com.garrolin.rb.R;
import com.garrolin.rb.reading.model.Line;
import com.garrolin.rb.reading.model.TxtPage;
import com.garrolin.rb.reading.page.PageLoader;
import com.garrolin.rb.reading.ui.activity.ReadingActivity;
import com.garrolin.rb.server.entiity.library.LibraryFrame;
import com.garrolin.rb.server.entiity.library.LibraryItem;
import com.garrolin.rb.util.manager.JumpManager;

import java.lang.reflect.Field;

/** Opens seeded books in the reader the way the program does, and reads what its page shows. */
final class Reader {
    private Reader() {
    }

    /** A library item "read this book" (connType 4) tapped: JumpManager opens the reader. */
    static ReadingActivity open(int bookId, String bookName, String copyright) throws Exception {
        LibraryItem item = new LibraryItem();
        item.setIsJump("1");
        item.setConnType("4");
        item.setJumpParam("{\"bookId\":\"" + bookId + "\"}");
        item.setContentName(bookName);
        item.setCopyright(copyright);
        JumpManager.getInstance().goJump(item, new LibraryFrame(), "", "", "");
        Intent[] next = new Intent[1];
        assertTrue("reader opened", Program.waitFor(() -> (next[0] = Program.nextStarted()) != null, 5000));
        return (ReadingActivity) Program.follow(next[0]);
    }

    static PageLoader loader(ReadingActivity reading) {
        try {
            return (PageLoader) field(reading, ReadingActivity.class, "mPageLoader");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the page the loader shows now ("" while none). */
    static String page(ReadingActivity reading) throws Exception {
        TxtPage page = (TxtPage) field(loader(reading), PageLoader.class, "mCurPage");
        StringBuilder out = new StringBuilder();
        if (page != null && page.getLines() != null) {
            for (Line line : page.getLines()) {
                out.append(line.getText());
            }
        }
        return out.toString();
    }

    static boolean pageShows(ReadingActivity reading, String text, long millis) {
        return Program.waitFor(() -> {
            try {
                return page(reading).contains(text);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, millis);
    }

    /** A tap on the right of the page, where the reader turns to the next page. */
    static void tapRight(ReadingActivity reading) {
        View page = reading.findViewById(R.id.mPageView);
        tap(reading, page.getWidth() * 0.9f, page.getHeight() * 0.5f);
    }

    /** A tap at (x, y) of the page view. */
    static void tap(ReadingActivity reading, float x, float y) {
        View page = reading.findViewById(R.id.mPageView);
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Program.advance(1000);
    }

    /** Waits for a shown dialog holding a view with this id, and gives that view. */
    static View inDialog(int id, long millis) {
        View[] found = new View[1];
        Program.waitFor(() -> {
            Dialog dialog = Program.latestDialog();
            return dialog != null && (found[0] = dialog.findViewById(id)) != null;
        }, millis);
        return found[0];
    }

    static Object field(Object target, Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
