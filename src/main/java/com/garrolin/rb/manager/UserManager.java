/*
 * Keeps one process-wide instance that stores the signed-in User and Account in Hawk under two
 * fixed keys and reads them back. The getters return null when nothing is stored, and getUserId
 * and isSelf read the stored User again on every call instead of caching it.
 */
package com.garrolin.rb.manager;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.garrolin.rb.server.entity.Account;
import com.garrolin.rb.server.entity.User;

/**
 * 用户信息管理
 */
public class UserManager {
	public static final String USER_INFO = "userInfo";
	public static final String USER_ACCOUNT = "userAccount";
	/**
	 * volatile makes the double-checked locking in getInstance publish a fully built instance to
	 * other threads.
	 */
	private volatile static UserManager sInstance;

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

	/**
	 * 设置用户信息
	 * @param user 用户信息
	 */
	public void setUser(User user) {
		Hawk.put(USER_INFO, user);
	}

	/**
	 * 获取用户信息
	 * @return User
	 */
	public User getUser() {
		return Hawk.get(USER_INFO, null);
	}

	/**
	 * 保存账号
	 * @param account 账号
	 */
	public void setAccount(Account account) {
		Hawk.put(USER_ACCOUNT, account);
	}

	/**
	 * 获取账号信息
	 * @return Account
	 */
	public Account getAccount() {
		return Hawk.get(USER_ACCOUNT, null);
	}
	/**
	 * 获取juserID信息
	 */
	public String getUserId() {
		if(getUser()!=null){
			return getUser().getCmUserId();
		}
		return null;
	}
	/**
	 * 判断是不是自己
	 */
	public boolean isSelf(String oid) {
		// With no stored user, any oid counts as not self; otherwise TextUtils.equals compares the
		// ids and also accepts a null oid.
		if(getUser()==null){
			return false;
		}
		return TextUtils.equals(oid,getUser().getOid() );
	}
}
