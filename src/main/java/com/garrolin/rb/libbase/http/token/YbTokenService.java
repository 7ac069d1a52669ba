package com.garrolin.rb.libbase.http.token;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.garrolin.rb.libbase.manager.TokenManager;

/**
 * Token and search-history storage used by the Gen-1 presenters. The token is the one
 * TokenManager keeps, so saving "" logs the user out.
 */
public class YbTokenService {
    public static final String SEARCH_HISTORY = "searchHistory";

    public void saveStringToken(String token) {
        TokenManager.getInstance().setToken(token);
    }

    /**
     * The comma-joined search history; null clears it.
     */
    public void saveSerchHistory(String history) {
        if (TextUtils.isEmpty(history)) {
            Hawk.delete(SEARCH_HISTORY);
        } else {
            Hawk.put(SEARCH_HISTORY, history);
        }
    }

    /**
     * Returns null when no history is stored.
     */
    public String getSerchHistory() {
        return Hawk.get(SEARCH_HISTORY);
    }
}
