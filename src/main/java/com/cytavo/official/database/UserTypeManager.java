/*
 * Keeps the user's type, HR flag and show-online flag in memory, loaded from AppPrefs by refresh
 * and written back to AppPrefs by the setters. requestUserType posts to the user-type endpoint;
 * UserTypeCallback passes a non-null reply to applyUserTypeResponse, which saves it through the
 * setters without touching the in-memory fields, so refresh must run afterward for the getters to
 * see new values. When no type is saved, refresh reads the type from the local user table through
 * DatabaseCenter.
 */
package com.cytavo.official.database;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.bean.UserTypeResponseBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.network.ApiConfig;

/**
 * 
 * 用户身份管理器，本地存放
 * 
 */
public class UserTypeManager {

	private static UserTypeManager instance = null;

	/**
	 * Stays -1 until refresh runs.
	 */
	private int userType = -1;

	private boolean hr = false;

	private boolean showOnline = false;

	/**
	 * Creates the single instance lazily on the first call.
	 */
	public static UserTypeManager getInstance() {
		if (instance == null) {
			instance = new UserTypeManager();
		}
		return instance;
	}

	public void refresh() {
		int userType = getSavedUserType();
		int hr = getSavedHr();
		// Example: saved type -1 and saved hr -1 with a stored user type 2 give userType 1 and hr
		// true; a saved hr of 0 or 1 then overrides that, and any other saved value leaves hr as
		// set before.
		if (userType == -1) {
			userType = fetchUserType();
			if (userType == 2) {
				// hr版学生类型为1
				this.hr = true;
				userType = 1;
			} else {
				this.hr = false;
			}
		}
		// A type mapped from the user table is kept only in memory, not saved to AppPrefs.
		this.userType = userType;
		if (hr == 1) {
			this.hr = true;
		} else if (hr == 0) {
			this.hr = false;
		}

		int showOnline = getSavedShowOnline();
		if (showOnline == 1) {
			this.showOnline = true;
		} else if (showOnline == 0) {
			this.showOnline = false;
		}
	}

	public int getUserType() {
		return userType;
	}

	public boolean isHr() {
		return hr;
	}

	/**
	 * 是否显示在线状态
	 * @return
	 */
	public boolean isShowOnline() {
		return showOnline;
	}

	public void setUserType(int type) {
		// Values other than 0 and 1 are dropped without saving; setHr and setShowOnline follow the
		// same rule.
		if (type == 0 || type == 1) {
			AppPrefs.getInstance(CytavoApp.getInstance()).setUserTypeNew(type);
		}
	}

	public int getSavedUserType() {
		return AppPrefs.getInstance(CytavoApp.getInstance()).getUserTypeNew();
	}

	public void setHr(int hr) {
		if (hr == 0 || hr == 1) {
			AppPrefs.getInstance(CytavoApp.getInstance()).setUserTypeHrNew(hr);
		}
	}

	public int getSavedHr() {
		return AppPrefs.getInstance(CytavoApp.getInstance()).getUserTypeHrNew();
	}

	public void setShowOnline(int showOnline) {
		if (showOnline == 0 || showOnline == 1) {
			AppPrefs.getInstance(CytavoApp.getInstance()).setShowOnline(showOnline);
		}
	}

	public int getSavedShowOnline() {
		return AppPrefs.getInstance(CytavoApp.getInstance()).getShowOnline();
	}

	/**
	 * 从本地数据库读取用户类型，没有用户时返回0
	 */
	public int fetchUserType() {
		DatabaseCenter mDatabaseCenter = new DatabaseCenter(CytavoApp.getInstance());

		DatabaseCenter.UserTable userTable = mDatabaseCenter.getUserTable();

		User user = userTable.queryUser();

		// queryUser returns an empty or cached User rather than null, so the type here comes from
		// the row, the cache, or the User's default.
		if (user != null) {
			return user.getUserType();
		}

		return 0;
	}

	/**
	 * 从服务端刷新用户身份
	 */
	public void requestUserType() {
		CommonParams commonParams = new CommonParams();

		RequestOptions options = new RequestOptions();
		options.showErrorToast = false;
		HttpRequestManager.getInstance().post(ApiConfig.USER_TYPE_URL, commonParams, UserTypeResponseBean.class, options,
				CytavoApp.getInstance(), new UserTypeCallback(this));
	}

	/**
	 * Out-of-range fields in the response are dropped by the setters, leaving the previously saved
	 * values.
	 */
	void applyUserTypeResponse(UserTypeResponseBean response) {
		if (response != null) {
			setUserType(response.userType);
			setHr(response.isHr);
			setShowOnline(response.showOnline);
		}
	}
}
