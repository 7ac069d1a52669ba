/*
 * Lazily created singleton that stores the signed-in user, account and third-party info in Hawk
 * under fixed keys and derives checks from them. Every getter reads Hawk again, so helpers such as
 * getUserId call getUser twice. When nothing is stored, these helpers return null or false.
 */
package com.garrolin.rb.util.manager;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.garrolin.rb.server.entity.Account;
import com.garrolin.rb.server.entity.ThirdInfo;
import com.garrolin.rb.server.entity.User;

public class UserManager {
    public static final String USER_INFO = "userInfo";
    public static final String USER_ACCOUNT = "userAccount";
    public static final String USER_THIRD = "userThird";
    private static volatile UserManager sInstance;

    public static UserManager getInstance() {
        if (sInstance == null) {
            synchronized (UserManager.class) {
                if (sInstance == null) {
                    sInstance = new UserManager();
                }
            }
        }
        return sInstance;
    }

    public void setUser(User user) {
        Hawk.put(USER_INFO, user);
    }

    public User getUser() {
        return Hawk.get(USER_INFO);
    }

    public void setAccount(Account account) {
        Hawk.put(USER_ACCOUNT, account);
    }

    public Account getAccount() {
        return Hawk.get(USER_ACCOUNT);
    }

    public String getUserId() {
        if (getUser() != null) {
            return getUser().getCmUserId();
        }
        return null;
    }

    public String getOid() {
        if (getUser() != null) {
            return getUser().getOid();
        }
        return null;
    }

    public boolean isSelf(String oid) {
        if (getUser() == null) {
            return false;
        }
        // TextUtils.equals treats two nulls as equal, so a null oid matches a stored user whose
        // oid is also null.
        return TextUtils.equals(oid, getUser().getOid());
    }
    public void setThirdInfo(ThirdInfo thirdInfo) {
        Hawk.put(USER_THIRD, thirdInfo);
    }

    public ThirdInfo getThirdInfo() {
        return Hawk.get(USER_THIRD);
    }

    public boolean hasPhone() {
        if (getThirdInfo() == null) {
            return false;
        }
        // True only when third-party info is stored and its phone is non-empty.
        return !TextUtils.isEmpty(getThirdInfo().getPhone());
    }

    public boolean canPost() {
        if (getUser() == null) {
            return false;
        }
        // Posting needs a numeric reader level of at least 2: "1" gives false, "2" or "5" give
        // true, and an empty or non-numeric code such as "abc" gives false.
        String level = getUser().getReaderLevelCode();
        if (!TextUtils.isEmpty(level)) {
            try {
                int i = Integer.parseInt(level);
                return i >= 2 ? true : false;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }
}
