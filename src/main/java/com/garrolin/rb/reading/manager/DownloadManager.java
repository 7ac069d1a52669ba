package com.garrolin.rb.reading.manager;

import com.garrolin.rb.libbase.common.BaseApplication;
import com.garrolin.rb.libbase.server.ServerManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the voice packs of the listening feature: the common pack and one pack per speaker.
 * A pack is stored under its file name in the app's "speaker" folder; it counts as present once
 * the download completed (it is written to a temporary file and renamed at the end). Listeners
 * are called on the download thread.
 */
public class DownloadManager {
    private static volatile DownloadManager sInstance;

    private final OkHttpClient mClient = new OkHttpClient();

    public static DownloadManager getInstance() {
        if (sInstance == null) {
            synchronized (DownloadManager.class) {
                if (sInstance == null) {
                    sInstance = new DownloadManager();
                }
            }
        }
        return sInstance;
    }

    private DownloadManager() {
    }

    /**
     * The local path of the pack at this address.
     */
    public String getSpeakerPath(String url) {
        return getSpeakerFile(url).getPath();
    }

    public boolean isSpeakerExit(String url) {
        return getSpeakerFile(url).exists();
    }

    public void downloadCommon(String url, OnDownLoadListener listener) {
        download(url, listener);
    }

    public void downloadSingle(String url, OnDownLoadListener listener) {
        download(url, listener);
    }

    private File getSpeakerFile(String url) {
        File dir = new File(BaseApplication.getContext().getFilesDir(), "speaker");
        String name = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        return new File(dir, name);
    }

    /**
     * Progress goes from 0 to 100 as the body arrives. A failed download leaves no file and calls
     * no finish.
     */
    private void download(String url, OnDownLoadListener listener) {
        File target = getSpeakerFile(url);
        Request request = new Request.Builder().url(ServerManager.url(url)).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                File temp = new File(target.getPath() + ".tmp");
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        return;
                    }
                    File dir = target.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    long total = body.contentLength();
                    long read = 0;
                    int lastProgress = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            read += len;
                            if (total > 0 && listener != null) {
                                int progress = (int) (read * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    listener.onProgress(progress);
                                }
                            }
                        }
                    }
                    if (temp.renameTo(target) && listener != null) {
                        listener.onFinish();
                    }
                } catch (IOException e) {
                    temp.delete();
                }
            }
        });
    }

    public interface OnDownLoadListener {
        void onProgress(int progress);

        void onFinish();
    }
}
