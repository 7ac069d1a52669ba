package com.garrolin.rb.search;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.rb.Program;
import com.garrolin.rb.libbase.manager.TokenManager;

import org.json.JSONObject;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Following the app's navigation, and logging in through the stand-in's login endpoints. */
final class Nav {
    private Nav() {
    }

    /** Starts the activity the app asked for last (after an ARouter navigation). */
    static Activity next() throws Exception {
        Intent[] next = new Intent[1];
        Program.waitFor(() -> (next[0] = Program.nextStarted()) != null, 3000);
        assertNotNull("a screen was opened", next[0]);
        return Program.follow(next[0]);
    }

    static Intent nextIntent() {
        Intent[] next = new Intent[1];
        Program.waitFor(() -> (next[0] = Program.nextStarted()) != null, 3000);
        return next[0];
    }

    /** Waits until the list holds count rows of data (a load-more footer is not a row). */
    static boolean rows(View list, int count) {
        return Program.waitFor(() -> {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
            return adapter instanceof BaseQuickAdapter && ((BaseQuickAdapter<?, ?>) adapter).getData().size() == count;
        }, 5000);
    }

    static List<String> texts(View view) {
        return Program.texts(view);
    }

    /** The texts of row position of a list. */
    static List<String> rowTexts(View list, int position) {
        ((RecyclerView) list).scrollToPosition(position);
        Program.advance(50);
        View row = ((RecyclerView) list).getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position, row);
        return Program.texts(row);
    }

    /** Clicks the view with this id inside row position of a list (id 0: the row itself). */
    static void clickRow(View list, int position, int id) {
        RecyclerView rv = (RecyclerView) list;
        rv.scrollToPosition(position);
        Program.advance(50);
        View row = rv.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position, row);
        View target = id == 0 || row.getId() == id ? row : row.findViewById(id);
        assertNotNull("view in row " + position, target);
        target.performClick();
        Program.advance(50);
    }

    /** Notes that the logged-in reader read bookId, as the reader screen does. */
    static void read(int bookId) throws Exception {
        post("readrecord/addOrDeleteUserReadRecord", new JSONObject().put("bookId", bookId).put("isDelete", "0"));
    }

    private static JSONObject post(String path, JSONObject body) throws Exception {
        Request request = new Request.Builder()
                .url(Program.server().baseUrl() + "/api.app.example/api/client/" + path)
                .header("token", TokenManager.getInstance().getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString()))
                .build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
