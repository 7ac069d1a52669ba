// Stand-in for the K17 reader SDK (com.burst.k17reader_sdk), written for this app from its
// callers: getInstance().getChapterContent(thirdBookId, thirdChapterId, listener).
// No K17 service is reachable: chapter text comes from the stand-in backend (stubs/server, path
// k17/chapter/content), at the address ServerManager gives for https://api.k17.example/; an
// answer other than code 200 ends in onError.
package com.burst.k17reader_sdk;

import android.os.Handler;
import android.os.Looper;

import com.burst.k17reader_sdk.Model.BaseBean;
import com.burst.k17reader_sdk.Model.ChapterContentDTO;
import com.burst.k17reader_sdk.exception.ApiException;
import com.burst.k17reader_sdk.observer.onRequestFinishedListener;

import com.garrolin.rb.libbase.server.ServerManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Serves the text of partner-source chapters. */
public final class K17ContentProvider {

    /** Where the partner's chapter text is asked for (rewritten by ServerManager.url). */
    private static final String CONTENT_URL = "https://api.k17.example/k17/chapter/content";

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

    /** Fetches one chapter in the background and answers on the main thread. */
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
        String url = ServerManager.url(CONTENT_URL) + "?bookId=" + bookId + "&chapterId=" + chapterId;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = readText(in);
            } finally {
                connection.disconnect();
            }
            JSONObject envelope = new JSONObject(body);
            if (envelope.optInt("code") != 200 || envelope.optJSONObject("data") == null) {
                throw new ApiException(envelope.optString("msg", "no chapter " + bookId + "/" + chapterId));
            }
            ChapterContentDTO chapter = new ChapterContentDTO();
            chapter.chapterContent = envelope.getJSONObject("data").optString("chapterContent");
            BaseBean<ChapterContentDTO> result = new BaseBean<>();
            result.content = chapter;
            return result;
        } catch (IOException | JSONException e) {
            throw new ApiException("cannot fetch chapter " + bookId + "/" + chapterId, e);
        }
    }

    private static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
