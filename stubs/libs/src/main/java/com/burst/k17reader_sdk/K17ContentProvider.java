// Stand-in for the K17 reader SDK (com.burst.k17reader_sdk), written for this app from its
// callers: getInstance().getChapterContent(thirdBookId, thirdChapterId, listener).
// No K17 service is reachable: chapters come only from a local folder named by the system
// property "k17.source" (<folder>/<thirdBookId>/<thirdChapterId>.txt, UTF-8); without it every
// request ends in onError.
package com.burst.k17reader_sdk;

import android.os.Handler;
import android.os.Looper;

import com.burst.k17reader_sdk.Model.BaseBean;
import com.burst.k17reader_sdk.Model.ChapterContentDTO;
import com.burst.k17reader_sdk.exception.ApiException;
import com.burst.k17reader_sdk.observer.onRequestFinishedListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Serves the text of partner-source chapters. */
public final class K17ContentProvider {

    /** System property naming the folder chapters are read from. */
    public static final String SOURCE_PROPERTY = "k17.source";

    private static final K17ContentProvider INSTANCE = new K17ContentProvider();

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "k17");
        thread.setDaemon(true);
        return thread;
    });

    private K17ContentProvider() {
    }

    public static K17ContentProvider getInstance() {
        return INSTANCE;
    }

    /** Reads one chapter in the background and answers on the main thread. */
    public void getChapterContent(final String bookId, final String chapterId,
                                  final onRequestFinishedListener<BaseBean<ChapterContentDTO>> listener) {
        mExecutor.execute(() -> {
            try {
                final BaseBean<ChapterContentDTO> result = read(bookId, chapterId);
                mMain.post(() -> listener.onNext(result));
            } catch (final ApiException e) {
                mMain.post(() -> listener.dispatchError(e));
            }
        });
    }

    private static BaseBean<ChapterContentDTO> read(String bookId, String chapterId) throws ApiException {
        String source = System.getProperty(SOURCE_PROPERTY, "");
        if (source.isEmpty()) {
            throw new ApiException("no K17 content source");
        }
        File file = new File(new File(source, bookId), chapterId + ".txt");
        if (!file.isFile()) {
            throw new ApiException("no chapter " + bookId + "/" + chapterId);
        }
        try {
            ChapterContentDTO chapter = new ChapterContentDTO();
            chapter.chapterContent = readText(file);
            BaseBean<ChapterContentDTO> result = new BaseBean<>();
            result.content = chapter;
            return result;
        } catch (IOException e) {
            throw new ApiException("cannot read chapter " + bookId + "/" + chapterId, e);
        }
    }

    private static String readText(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
