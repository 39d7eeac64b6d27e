/*
 * Keeps app settings, one-time flags, counters and JSON caches in Android SharedPreferences
 * through one lazily created shared instance. Nearly every accessor first reopens its preferences
 * file if the field is null, then either reads with a fixed default or writes through an Editor
 * and commit(), so each write reaches storage before the method returns. Most values live in the
 * private campus file; the first-use file holds only the first-use flag, and the last-use file is
 * only ever cleared here. List and bean caches are serialized with Gson under keys built from a
 * prefix, a cache key suffix and the current user id, so each signed-in user gets separate
 * entries. Save methods skip null or empty input and log failures instead of throwing, while load
 * methods return null for a missing entry or JSON that fails to parse.
 */
package com.cytavo.official.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.AccostLabsResponseBean;
import com.cytavo.official.bean.AccostMembersResponseBean;
import com.cytavo.official.bean.ChanceFilterInfoHistoryBean;
import com.cytavo.official.bean.CorpDynamicListResponseBean;
import com.cytavo.official.bean.DashanFilterInfoHistoryBean;
import com.cytavo.official.bean.GoudaJobResponseBean;
import com.cytavo.official.bean.HotXiaozhaoBean;
import com.cytavo.official.bean.MessageIndexBean;
import com.cytavo.official.bean.SuggestCorpsResponseBean;
import com.cytavo.official.log.CrashHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Not constructed by callers; every caller shares the single instance handed out by getInstance.
 */
public class AppPrefs {
	/**
	 * Names of the preferences files passed to getSharedPreferences; changing one of these names
	 * makes the app start from an empty file and leaves the data in the old file unread.
	 */
	public static final String PREFS_CAMPUS = "AndroidCampusPrefs";
	public static final String PREFS_FIRST_USE = "AndroidCytavoFirstUse";
	public static final String PREFS_LAST_USE = "AndroidCytavoLastUse";
	public static final String PREFS_USER = "AndroidUserPrefs";
	/**
	 * Created on the first getInstance call and then reused for the life of the process.
	 */
	private static AppPrefs INSTANCE = null;
	/**
	 * Kept so that accessors can reopen a preferences file when its handle is null; it is the
	 * context given on the first getInstance call.
	 */
	private Context appContext;
	/**
	 * Several of these constants equal string literals used directly by methods below, for example
	 * "resumeOk", "home", "recr_detail", "message_noread", "eie_forType" and "me_key", so changing
	 * a constant here does not change what those methods read or write.
	 */
	private final String KEY_FIRST_RUN = "first_run";
	private final String KEY_LOGIN_STATE = "login_state";
	private final String KEY_LAST_OPEN_NOTIFY_TIME = "last_open_notify_time";
	private final String KEY_HAS_NEW_NOTIFY = "has_new_notify";
	private final String KEY_PRIVATE_MESSAGE_UID = "privatemessageuid";
	private final String KEY_CURRENT_VERSION = "current_version";
	private final String KEY_AVATAR_LOCAL_PATH = "avatar_local_path";
	private final String KEY_SHOW_ATTENTION_GUIDE = "show_attention_guide";
	private final String KEY_INDUSTRY_FIRST = "industry_first";
	private final String KEY_INDUSTRY_SECOND = "industry_second";
	private final String KEY_CITY_FIRST = "city_first";
	private final String KEY_CITY_SECOND = "city_second";
	private final String KEY_MAJOR_FIRST = "major_first";
	private final String KEY_MAJOR_SECOND = "major_second";
	private final String KEY_FEEDBACK = "feedback";
	private final String KEY_SELECT_CITY_ID = "select_city_id";
	private final String KEY_RECR_DETAIL = "recr_detail";
	private final String KEY_SQUARE_CACHE = "square_cache";
	private final String KEY_RESUME_OK = "resumeOk";
	private final String KEY_HOME = "home";
	private final String KEY_MESSAGE_NOREAD = "message_noread";
	private final String KEY_EIE_FOR_TYPE = "eie_forType";
	private final String KEY_ME_KEY = "me_key";

	/**
	 * Open preference handles; each accessor reassigns its own handle when it is null before using
	 * it.
	 */
	private SharedPreferences campusPrefs;
	private SharedPreferences firstUsePrefs;
	private SharedPreferences lastUsePrefs;
	private SharedPreferences userPrefs;

	/**
	 * Private, so instances come only from getInstance; the files are opened at once through
	 * initPrefs, which leaves campusPrefs non-null before any accessor runs.
	 */
	private AppPrefs(Context app) {
		appContext = app;
		this.initPrefs();
	}

	/**
	 * Returns the shared instance, creating it on the first call; a context passed on any later
	 * call is ignored because the existing instance already holds the first one.
	 */
	public static AppPrefs getInstance(Context app) {
		if (INSTANCE == null) {
			INSTANCE = new AppPrefs(app);
		}
		return INSTANCE;
	}

	/**
	 * Opens the campus, first-use and last-use files with mode 0, which is Context.MODE_PRIVATE,
	 * and stores the three handles.
	 */
	public void initPrefs() {
		campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		firstUsePrefs = appContext.getSharedPreferences(PREFS_FIRST_USE, 0);
		lastUsePrefs = appContext.getSharedPreferences(PREFS_LAST_USE, 0);
	}

	/**
	 * Removes every key in the campus file in one commit, so flags, counters, the per-user JSON
	 * caches of all users and the last user account all fall back to their getter defaults; the
	 * first-use and last-use files are untouched.
	 */
	public void clearCampusPrefs() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.clear();
		edit.commit();
	}

	/**
	 * False until setResumeOk(true) has been committed; the key is the literal "resumeOk".
	 */
	public boolean isResumeOk() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean("resumeOk", false);
	}

	/**
	 * Defaults to true, so a fresh install reports first use until setFirstUse(false) is called;
	 * this flag lives in its own file, which clearCampusPrefs leaves alone.
	 */
	public boolean isFirstUse() {
		if (firstUsePrefs == null) {
			firstUsePrefs = appContext
					.getSharedPreferences(PREFS_FIRST_USE, 0);
		}
		return firstUsePrefs.getBoolean("isFirstUse", true);
	}

	public void setFirstUse(boolean first) {
		if (firstUsePrefs == null) {
			firstUsePrefs = appContext
					.getSharedPreferences(PREFS_FIRST_USE, 0);
		}
		Editor edit = firstUsePrefs.edit();
		edit.putBoolean("isFirstUse", first);
		edit.commit();

	}

	public void setResumeOk(boolean resumeOk) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putBoolean("resumeOk", resumeOk);
		edit.commit();
	}

	/**
	 * Defaults to true, and only markRecruitDetailSeen writes this key, turning it false until the
	 * campus file is cleared.
	 */
	public boolean isRecruitDetail() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean("recr_detail", true);
	}

	public void markRecruitDetailSeen() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor editor = campusPrefs.edit();
		editor.putBoolean("recr_detail", false);
		editor.commit();
	}

	/**
	 * Returns the raw string stored by setSquareCache, or "" when nothing was saved; no parsing
	 * happens here, so the caller gets the text exactly as written.
	 */
	public String getSquareCache() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}

		return campusPrefs.getString("square_cache", "");
	}

	/** The feedback text not sent yet, or "". */
	public String getFeedbackDraft() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getString("feedback_draft", "");
	}

	/**
	 * Saves under "feedback_draft", a key separate from the "feedback" entry written by
	 * setFeedback; chaining edit, putString and commit writes it synchronously.
	 */
	public void setFeedbackDraft(String text) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		campusPrefs.edit().putString("feedback_draft", text).commit();
	}

	public void setSquareCache(String json) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor editor = campusPrefs.edit();
		editor.putString("square_cache", json);
		editor.commit();
	}

	/**
	 * True until markHomeVisited stores false; clearing the campus file brings it back to true.
	 */
	public boolean isHome() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean("home", true);
	}

	public void markHomeVisited() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor editor = campusPrefs.edit();
		editor.putBoolean("home", false);
		editor.commit();
	}

	/**
	 * Reads KEY_FIRST_RUN with default true, so the flag only turns false after markFirstRunDone
	 * has been committed.
	 */
	public boolean isFirstRun() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean(KEY_FIRST_RUN, true);
	}

	public void markFirstRunDone() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor editor = campusPrefs.edit();
		editor.putBoolean(KEY_FIRST_RUN, false);
		editor.commit();
	}

	/**
	 * Uses the key "first_left_comming", the same string as KEY_FIRST_LEFT_COMING declared further
	 * down, so both names address one flag; it defaults to true.
	 */
	public boolean isFirstLeftComing() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean("first_left_comming", true);
	}

	public void markFirstLeftComingDone() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor editor = campusPrefs.edit();
		editor.putBoolean("first_left_comming", false);
		editor.commit();
	}

	/**
	 * False until setLoggedIn(true) is committed; clearCampusPrefs also returns it to false
	 * because the flag lives in the campus file.
	 */
	public boolean isLoggedIn() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean(KEY_LOGIN_STATE, false);
	}

	public void setLoggedIn(boolean state) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor editor = campusPrefs.edit();
		editor.putBoolean(KEY_LOGIN_STATE, state);
		editor.commit();
	}

	/**
	 * Stores the caller's long unchanged; getLastOpenNotifyTime returns 0 until a value has been
	 * written.
	 */
	public void setLastOpenNotifyTime(long time) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor editor = campusPrefs.edit();
		editor.putLong(KEY_LAST_OPEN_NOTIFY_TIME, time);
		editor.commit();
	}

	public long getLastOpenNotifyTime() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getLong(KEY_LAST_OPEN_NOTIFY_TIME, 0);
	}

	public static final String KEY_PRIVATE_MESSAGE_SENDER_UID = "privatemessage_sender_uid";

	/**
	 * The id goes into the file held by campusPrefs, which the constructor has already opened, so
	 * it shares the campus file; the fallback branch would open a file named after
	 * KEY_PRIVATE_MESSAGE_SENDER_UID instead.
	 */
	public void setPrivateMessageUid(long id) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(
					KEY_PRIVATE_MESSAGE_SENDER_UID, 0);
		}
		Editor editor = campusPrefs.edit();
		editor.putLong(KEY_PRIVATE_MESSAGE_UID, id);
		editor.commit();
	}

	/**
	 * Returns 0 when no id has been stored in the file campusPrefs points to.
	 */
	public long getPrivateMessageUid() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(
					KEY_PRIVATE_MESSAGE_SENDER_UID, 0);
		}
		return campusPrefs.getLong(KEY_PRIVATE_MESSAGE_UID, 0);
	}

	/**
	 * False until setHasNewNotify(true) is committed.
	 */
	public boolean hasNewNotify() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean(KEY_HAS_NEW_NOTIFY, false);
	}

	public void setHasNewNotify(boolean has) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor editor = campusPrefs.edit();
		editor.putBoolean(KEY_HAS_NEW_NOTIFY, has);
		editor.commit();
	}

	/**
	 * Stores the version string as given; getCurrentVersion returns "" until a value exists.
	 */
	public void setCurrentVersion(String version) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor editor = campusPrefs.edit();
		editor.putString(KEY_CURRENT_VERSION, version);
		editor.commit();
	}

	public String getCurrentVersion() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getString(KEY_CURRENT_VERSION, "");
	}

	/**
	 * Keeps only the last path segment of avatar and joins it to prefix with a slash: prefix
	 * "/cache" and avatar "img/u/7.png" give "/cache/7.png". With no slash in avatar, lastIndexOf
	 * returns -1, the substring starts at 0 and the whole string is used; a null avatar stores
	 * nothing and keeps the earlier path.
	 */
	public void saveAvatarLocalPath(String prefix, String avatar) {
		if (avatar != null) {
			String name = avatar.substring(avatar.lastIndexOf("/") + 1);
			String path = prefix + "/" + name;
			if (campusPrefs == null) {
				campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
			}
			Editor edit = campusPrefs.edit();
			edit.putString(KEY_AVATAR_LOCAL_PATH, path);
			edit.commit();
		}
	}

	/**
	 * 返回图片保存路径
	 */
	public String getAvatarLocalPath() {
		// Returns "" when saveAvatarLocalPath has never stored a path.
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getString(KEY_AVATAR_LOCAL_PATH, "");
	}

	/**
	 * Private and defaulting to true; within this class only setShowAttentionGuide writes this
	 * key.
	 */
	private boolean isShowAttentionGuide() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean(KEY_SHOW_ATTENTION_GUIDE, true);
	}

	private void setShowAttentionGuide(boolean isShow) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putBoolean(KEY_SHOW_ATTENTION_GUIDE, isShow);
		edit.commit();
	}

	/**
	 * Both ids are put on one editor and committed together, so the stored pair never mixes a new
	 * first id with an old second id.
	 */
	public void setCityIds(int keyFirst, int keySecond) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putInt(KEY_CITY_FIRST, keyFirst);
		edit.putInt(KEY_CITY_SECOND, keySecond);
		edit.commit();
	}

	/**
	 * 0 表示一级 1表示二级
	 */
	public int[] getCityIds() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		// Each slot reads -1 when its id was never stored: a fresh install gives {-1, -1}, and
		// after setCityIds(12, 3) the result is {12, 3}. A new array is built on every call.
		int[] keys = new int[2];
		keys[0] = campusPrefs.getInt(KEY_CITY_FIRST, -1);
		keys[1] = campusPrefs.getInt(KEY_CITY_SECOND, -1);
		return keys;
	}

	/**
	 * Same two-slot layout as the city pair: keyFirst and keySecond are committed together and
	 * come back from getMajorIds at indexes 0 and 1, each -1 when unset.
	 */
	public void setMajorIds(int keyFirst, int keySecond) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putInt(KEY_MAJOR_FIRST, keyFirst);
		edit.putInt(KEY_MAJOR_SECOND, keySecond);
		edit.commit();
	}

	public int[] getMajorIds() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		int[] keys = new int[2];
		keys[0] = campusPrefs.getInt(KEY_MAJOR_FIRST, -1);
		keys[1] = campusPrefs.getInt(KEY_MAJOR_SECOND, -1);
		return keys;
	}

	/**
	 * Same scheme as cities and majors under the industry keys; getIndustryIds returns {-1, -1}
	 * until this has run.
	 */
	public void setIndustryIds(int keyFirst, int keySecond) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putInt(KEY_INDUSTRY_FIRST, keyFirst);
		edit.putInt(KEY_INDUSTRY_SECOND, keySecond);
		edit.commit();
	}

	public int[] getIndustryIds() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		int[] keys = new int[2];
		keys[0] = campusPrefs.getInt(KEY_INDUSTRY_FIRST, -1);
		keys[1] = campusPrefs.getInt(KEY_INDUSTRY_SECOND, -1);
		return keys;
	}

	/**
	 * Stored under KEY_FEEDBACK, whose value is "feedback", separate from the draft kept under
	 * "feedback_draft".
	 */
	public void setFeedback(String feedback) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putString(KEY_FEEDBACK, feedback);
		edit.commit();
	}

	/**
	 * Unlike most string getters here, returns null rather than "" when nothing is stored, so
	 * callers have to handle null.
	 */
	public String getFeedback() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getString(KEY_FEEDBACK, null);
	}

	private final String KEY_SELECT_CITY_NAME = "select_city_name";

	/**
	 * Returns "" when unset; the city name and id are stored independently, so setting one leaves
	 * the other as it was.
	 */
	public String getSelectCityName() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getString(KEY_SELECT_CITY_NAME, "");
	}

	/**
	 * Reads the literal "select_city_id", the same string as KEY_SELECT_CITY_ID; the id is kept as
	 * a string and is "" when unset.
	 */
	public String getSelectCityId() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getString("select_city_id", "");
	}

	public void setSelectCityName(String selectCityName) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putString(KEY_SELECT_CITY_NAME, selectCityName);
		edit.commit();
	}

	public void setSelectCityId(String selectCityId) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putString("select_city_id", selectCityId);
		edit.commit();
	}

	public static final String UPGRADE_ENABLE = "upgrade_enable";
	public static final String KEY_RELATIVE_APP_NAME = "relative_app_name";
	public static final String KEY_RELATIVE_APP_LOGO = "relative_app_logo";
	public static final String KEY_REQUEST_RELATIVE_APP_RESULT = "request_relative_app_result";
	public static final String KEY_UID = "uid";
	public static final String KEY_TABHOST_INDEX = "tabhost_index";
	public static final String KEY_USER_GUIDE_VERSION = "user_guide_version";
	public static final String KEY_NOTIFICATION_SERVER_TIMESTAMP = "notification_server_timestamp";
	public static final String KEY_SHARE_DOC_CONTENT = "share_doc_content";
	public static final String KEY_SHARE_DOC_URL = "share_doc_url";
	public static final String KEY_APP_IS_RUNNING = "app_is_running";
	public static final String KEY_LAST_TIME_NOT_RUNNING = "last_time_not_running";
	private static final String KEY_NOTIFY_LATER = "notify_later";
	private static final String KEY_LAST_NOTIFY_TIME = "last_notify_time";

	/**
	 * isNotifyLater reads the same key back, defaulting to false.
	 */
	public void setNotifyLater(boolean later) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putBoolean(KEY_NOTIFY_LATER, later);
		edit.commit();
	}

	/**
	 * Stored under the literal "has_shown_two_days_later"; hasShownTwoDaysLater returns false
	 * until a value is committed.
	 */
	public void setShownTwoDaysLater(boolean shown) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putBoolean("has_shown_two_days_later", shown);
		edit.commit();
	}

	public boolean hasShownTwoDaysLater() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean("has_shown_two_days_later", false);
	}

	/**
	 * Keys for the timestamps handled by the seven-day and two-day methods further down; the
	 * stored strings are used exactly as spelled, so renaming them would orphan existing values.
	 */
	private static final String KEY_SEVEN_DAYS_NEW_VERSION = "seven_days_has_new_version";
	private static final String KEY_TWO_DAYS_NEW_POSITION = "2_days_has_new_pisition";

	/**
	 * Overwrites the stored id; getLatestMessageId returns 0 until the first call.
	 */
	public void setLatestMessageId(int messageId) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putInt("latest_message_id", messageId);
		edit.commit();
	}

	public int getLatestMessageId() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getInt("latest_message_id", 0);
	}

	public void setLatestPollingInterval(int interval) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 5);
		}
		Editor edit = campusPrefs.edit();
		edit.putInt("latest_polling_interval", interval);
		edit.commit();
	}

	/**
	 * Returns 5 when no interval has been stored.
	 */
	public int getLatestPollingInterval() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 5);
		}
		return campusPrefs.getInt("latest_polling_interval", 5);
	}

	public boolean isNotifyLater() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean(KEY_NOTIFY_LATER, false);
	}

	/**
	 * A key separate from KEY_LAST_OPEN_NOTIFY_TIME; both times default to 0 and are stored
	 * exactly as passed.
	 */
	public void setLastNotifyTime(long time) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putLong(KEY_LAST_NOTIFY_TIME, time);
		edit.commit();
	}

	public long getLastNotifyTime() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getLong(KEY_LAST_NOTIFY_TIME, 0);
	}

	/**
	 * Only a persisted flag: isAppRunning returns whatever was last committed, even after a
	 * process restart, so it reflects the last call rather than whether a process is alive.
	 */
	public void setAppRunning(boolean isRunning) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putBoolean(KEY_APP_IS_RUNNING, isRunning);
		edit.commit();
	}

	public boolean isAppRunning() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean(KEY_APP_IS_RUNNING, false);
	}

	/**
	 * Stored unchanged; getLastTimeNotRunning returns 0 when unset.
	 */
	public void setLastTimeNotRunning(long time) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putLong(KEY_LAST_TIME_NOT_RUNNING, time);
		edit.commit();
	}

	public long getLastTimeNotRunning() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getLong(KEY_LAST_TIME_NOT_RUNNING, 0);
	}

	/**
	 * Name and logo are stored under separate keys and each getter returns "" until its own setter
	 * has run.
	 */
	public void setRelativeAppName(String appName) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putString(KEY_RELATIVE_APP_NAME, appName);
		edit.commit();
	}

	public String getRelativeAppName() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getString(KEY_RELATIVE_APP_NAME, "");
	}

	public void setRelativeAppLogo(String appLogo) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putString(KEY_RELATIVE_APP_LOGO, appLogo);
		edit.commit();
	}

	public String getRelativeAppLogo() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getString(KEY_RELATIVE_APP_LOGO, "");
	}

	/**
	 * The user id is kept as a string, and getUid returns "0" rather than "" when unset.
	 */
	public void setUid(String uid) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putString(KEY_UID, uid);
		edit.commit();
	}

	public String getUid() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getString(KEY_UID, "0");
	}

	/**
	 * getTabhostIndex returns 0 when nothing is stored, so a fresh install starts at the first
	 * index.
	 */
	public void setTabhostIndex(int index) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putInt(KEY_TABHOST_INDEX, index);
		edit.commit();
	}

	public int getTabhostIndex() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getInt(KEY_TABHOST_INDEX, 0);
	}

	/**
	 * isRequestRelativeAppResult returns false until a result is committed.
	 */
	public void setRequestRelativeAppResult(boolean result) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putBoolean(KEY_REQUEST_RELATIVE_APP_RESULT, result);
		edit.commit();
	}

	public boolean isRequestRelativeAppResult() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean(KEY_REQUEST_RELATIVE_APP_RESULT, false);
	}

	/**
	 * getUserGuideVersion returns 0 when no version has been stored.
	 */
	public void setUserGuideVersion(int version) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putInt(KEY_USER_GUIDE_VERSION, version);
		edit.commit();
	}

	public int getUserGuideVersion() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getInt(KEY_USER_GUIDE_VERSION, 0);
	}

	/**
	 * Content and URL are kept under separate keys; each getter returns "" until its setter has
	 * run.
	 */
	public void setShareDocContent(String shareDocContent) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putString(KEY_SHARE_DOC_CONTENT, shareDocContent);
		edit.commit();
	}

	/**
	 * Returns 0 until setNotificationServerTimestamp stores a value.
	 */
	public long getNotificationServerTimestamp() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getLong(KEY_NOTIFICATION_SERVER_TIMESTAMP, 0);
	}

	public void setNotificationServerTimestamp(long timeStamp) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putLong(KEY_NOTIFICATION_SERVER_TIMESTAMP, timeStamp);
		edit.commit();
	}

	public String getShareDocContent() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getString(KEY_SHARE_DOC_CONTENT, "");
	}

	public void setShareDocUrl(String shareDocUrl) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putString(KEY_SHARE_DOC_URL, shareDocUrl);
		edit.commit();
	}

	public String getShareDocUrl() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getString(KEY_SHARE_DOC_URL, "");
	}

	/**
	 * Three independent share flags, each read with default false and written by its own setter.
	 */
	private final String KEY_WEIBO_SHARED = "weibo_have_to_share";
	private final String KEY_TENCENT_SHARED = "tencent_have_to_share";
	private final String KEY_RENREN_SHARED = "renren_have_to_share";

	public boolean isWeiboShared() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean(KEY_WEIBO_SHARED, false);
	}

	public void setWeiboShared(boolean isHaved) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putBoolean(KEY_WEIBO_SHARED, isHaved);
		edit.commit();
	}

	public boolean isTencentShared() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean(KEY_TENCENT_SHARED, false);
	}

	public void setTencentShared(boolean isHaved) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putBoolean(KEY_TENCENT_SHARED, isHaved);
		edit.commit();
	}

	public boolean isRenrenShared() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean(KEY_RENREN_SHARED, false);
	}

	public void setRenrenShared(boolean isHaved) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putBoolean(KEY_RENREN_SHARED, isHaved);
		edit.commit();
	}

	private final String KEY_LAST_OPEN_PLATFORM = "last_open_platform";

	/**
	 * Stores an int code as given; getLastOpenPlatform returns -1 when nothing has been stored.
	 */
	public void setLastOpenPlatform(int platform) {

		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putInt(KEY_LAST_OPEN_PLATFORM, platform);
		edit.commit();
	}

	public int getLastOpenPlatform() {

		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getInt(KEY_LAST_OPEN_PLATFORM, -1);
	}

	private final String KEY_CLICKED_PACKAGE = "has_clicked_package";

	/**
	 * False until setClickedPackage(true) is committed.
	 */
	public boolean hasClickedPackage() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean(KEY_CLICKED_PACKAGE, false);
	}

	public void setClickedPackage(boolean isHaved) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putBoolean(KEY_CLICKED_PACKAGE, isHaved);
		edit.commit();
	}

	/**
	 * Returns 0 when the seven-day timestamp was never stored.
	 */
	public long getSevenDaysNewVersionTime() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getLong(KEY_SEVEN_DAYS_NEW_VERSION, 0);
	}

	public void setSevenDaysNewVersionTime(long time) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putLong(KEY_SEVEN_DAYS_NEW_VERSION, time);
		edit.commit();
	}

	/**
	 * Read from the key spelled "2_days_has_new_pisition"; changing that string would lose
	 * timestamps already saved under it. Returns 0 when unset.
	 */
	public long getTwoDaysNewPositionTime() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getLong(KEY_TWO_DAYS_NEW_POSITION, 0);
	}

	public void setTwoDaysNewPositionTime(long time) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putLong(KEY_TWO_DAYS_NEW_POSITION, time);
		edit.commit();
	}

	/**
	 * Keys for the user type, HR type, online display and skill tag tip values accessed near the
	 * end of the class.
	 */
	private static final String KEY_USER_TYPE_NEW = "user_type_new";
	private static final String KEY_USER_TYPE_HR_NEW = "user_type_hr_new";
	private static final String KEY_SHOW_ONLINE = "show_online";
	private static final String KEY_FIRST_SKILL_TAGS_TIPS = "first_skill_tags_tips";

	/**
	 * Writes the literal "message_noread", equal to KEY_MESSAGE_NOREAD; the count is overwritten,
	 * not added to, and getMessageNoRead returns 0 when unset.
	 */
	public void setMessageNoRead(int num) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putInt("message_noread", num);
		edit.commit();
	}

	public int getMessageNoRead() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getInt("message_noread", 0);
	}

	/**
	 * Uses the literal "eie_forType", equal to KEY_EIE_FOR_TYPE; getEieForType returns 0 when
	 * unset.
	 */
	public void setEieForType(int num) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putInt("eie_forType", num);
		edit.commit();
	}

	public int getEieForType() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getInt("eie_forType", 0);
	}

	private final String KEY_MESSAGE_IS_HAVE = "message_ishave";

	/**
	 * Kept as an int rather than a boolean; getMessageIsHave returns 0 when nothing is stored.
	 */
	public void setMessageIsHave(int num) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putInt(KEY_MESSAGE_IS_HAVE, num);
		edit.commit();
	}

	public int getMessageIsHave() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getInt(KEY_MESSAGE_IS_HAVE, 0);
	}

	private final String KEY_MESSAGE_IS_FEED_HAVE = "message_isfeedhave";

	/**
	 * Another int flag with default 0, stored under its own key beside the one written by
	 * setMessageIsHave.
	 */
	public void setMessageIsFeedHave(int num) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putInt(KEY_MESSAGE_IS_FEED_HAVE, num);
		edit.commit();
	}

	public int getMessageIsFeedHave() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getInt(KEY_MESSAGE_IS_FEED_HAVE, 0);
	}

	// 是否已经关注
	private final String KEY_MESSAGE_HAS_ATTENTION = "message_isHasAttention";

	/**
	 * Unlike the neighbouring message ints, getMessageHasAttention defaults to -1, so a stored 0
	 * can be told apart from a value never set.
	 */
	public void setMessageHasAttention(int num) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putInt(KEY_MESSAGE_HAS_ATTENTION, num);
		edit.commit();
	}

	public int getMessageHasAttention() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getInt(KEY_MESSAGE_HAS_ATTENTION, -1);
	}

	/**
	 * Defaults to true; each of these switches has its own default, for example "career" true but
	 * "school" false, and each setter overwrites exactly one key.
	 */
	public boolean isCareer() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean("career", true);
	}

	public void setCareer(boolean isCareer) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putBoolean("career", isCareer);
		edit.commit();
	}

	public boolean isSchool() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean("school", false);
	}

	public void setSchool(boolean isSchool) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putBoolean("school", isSchool);
		edit.commit();
	}

	/**
	 * Reads and writes the key spelled "posion"; that spelling must stay for existing values to be
	 * found. Defaults to true.
	 */
	public boolean isPosition() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean("posion", true);
	}

	public void setPosition(boolean isPosion) {

		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putBoolean("posion", isPosion);
		edit.commit();
	}

	/**
	 * Writes "msg"; the matching reader is isMsgEnabled, whose default is true.
	 */
	public void setMsg(boolean isMsg) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putBoolean("msg", isMsg);
		edit.commit();
	}

	/**
	 * Returns true until setDiscuss(false) is committed.
	 */
	public boolean isDiscuss() {
		if (campusPrefs == null)
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		return campusPrefs.getBoolean("discuss", true);
	}

	public boolean isSysInfo() {
		if (campusPrefs == null)
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		return campusPrefs.getBoolean("sysinfo", true);
	}

	public void setSysInfo(boolean isSysInfo) {
		if (campusPrefs == null)
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		Editor edit = campusPrefs.edit();
		edit.putBoolean("sysinfo", isSysInfo);
		edit.commit();
	}

	public boolean isFaceoffer() {
		if (campusPrefs == null)
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		return campusPrefs.getBoolean("faceoffer", true);
	}

	public void setFaceoffer(boolean isFaceoffer) {
		if (campusPrefs == null)
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		Editor edit = campusPrefs.edit();
		edit.putBoolean("faceoffer", isFaceoffer);
		edit.commit();
	}

	/**
	 * Defaults to false when the key is absent, like "jobstrategy" and "atteninfo" below, while
	 * "newposition" defaults to true.
	 */
	public boolean isCompanyNew() {
		if (campusPrefs == null)
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		return campusPrefs.getBoolean("companynew", false);
	}

	public boolean isJobStrategy() {
		if (campusPrefs == null)
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		return campusPrefs.getBoolean("jobstrategy", false);
	}

	public boolean isMsgEnabled() {
		if (campusPrefs == null)
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		return campusPrefs.getBoolean("msg", true);
	}

	public boolean isNewPosition() {
		if (campusPrefs == null)
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		return campusPrefs.getBoolean("newposition", true);
	}

	public boolean isAttenInfo() {
		if (campusPrefs == null)
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		return campusPrefs.getBoolean("atteninfo", false);
	}

	public void setDiscuss(boolean isDiscuss) {
		if (campusPrefs == null)
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		Editor edit = campusPrefs.edit();
		edit.putBoolean("discuss", isDiscuss);
		edit.commit();
	}

	/**
	 * Night tips and news tips both default to true and are switched off by storing false.
	 */
	public boolean isNightTips() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean("nighttips", true);
	}

	public void setNightTips(boolean isNightTip) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putBoolean("nighttips", isNightTip);
		edit.commit();
	}

	public boolean isNewsTips() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean("newstips", true);
	}

	public void setNewsTips(boolean isNewsTips) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putBoolean("newstips", isNewsTips);
		edit.commit();
	}

	/**
	 * "pushFirst" defaults to false, unlike most first-time flags in this class, which default to
	 * true.
	 */
	public boolean isPushFirst() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean("pushFirst", false);
	}

	public void setPushFirst(boolean isPushFirst) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putBoolean("pushFirst", isPushFirst);
		edit.commit();
	}

	/**
	 * Defaults to false until setPrivate(true) is committed.
	 */
	public boolean isPrivate() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean("private", false);
	}

	public void setPrivate(boolean isPrivate) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putBoolean("private", isPrivate);
		edit.commit();
	}

	private final String KEY_INVITE_POSITION_UNREAD = "invite_position_unread";

	/**
	 * Three unread counters for invites, each an int defaulting to 0; the setters overwrite the
	 * stored number rather than adding to it.
	 */
	public void setInvitePositionUnread(int num) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putInt(KEY_INVITE_POSITION_UNREAD, num);
		edit.commit();
	}

	public int getInvitePositionUnread() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getInt(KEY_INVITE_POSITION_UNREAD, 0);
	}

	private final String KEY_INVITE_PROJECT_UNREAD = "invite_project_unread";

	public void setInviteProjectUnread(int num) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putInt(KEY_INVITE_PROJECT_UNREAD, num);
		edit.commit();
	}

	public int getInviteProjectUnread() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getInt(KEY_INVITE_PROJECT_UNREAD, 0);
	}

	private final String KEY_INVITE_TALK_UNREAD = "invite_talk_unread";

	public void setInviteTalkUnread(int num) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putInt(KEY_INVITE_TALK_UNREAD, num);
		edit.commit();
	}

	public int getInviteTalkUnread() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getInt(KEY_INVITE_TALK_UNREAD, 0);
	}

	/**
	 * Sets a per-resume marker: resume id "88" writes 1 under "applyback_88". A null id is
	 * concatenated as the text "null".
	 */
	public void markApplyBack(String resumeId) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putInt("applyback_" + resumeId, 1);
		edit.commit();
	}

	/**
	 * Returns 1 once markApplyBack ran for this id, otherwise -1; there is no method here that
	 * sets it back.
	 */
	public int getApplyBack(String resumeId) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getInt("applyback_" + resumeId, -1);
	}

	/**
	 * True until markFirstToHrDone stores false.
	 */
	public boolean isFirstToHr() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean("firstToHr", true);
	}

	public void markFirstToHrDone() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor editor = campusPrefs.edit();
		editor.putBoolean("firstToHr", false);
		editor.commit();
	}

	private final String KEY_LAST_USER_ACCOUNT = "last_user_account";

	/**
	 * The null check opens lastUsePrefs, but the account is written into the campus file through
	 * campusPrefs, so clearCampusPrefs erases it and clearLastUsePrefs does not.
	 */
	public void setLastUserAccount(String account) {
		if (lastUsePrefs == null) {
			lastUsePrefs = appContext.getSharedPreferences(PREFS_LAST_USE, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putString(KEY_LAST_USER_ACCOUNT, account);
		edit.commit();
	}

	/**
	 * Reads from campusPrefs, the same file setLastUserAccount writes to; returns "" when no
	 * account is stored.
	 */
	public String getLastUserAccount() {
		if (lastUsePrefs == null) {
			lastUsePrefs = appContext.getSharedPreferences(PREFS_LAST_USE, 0);
		}
		return campusPrefs.getString(KEY_LAST_USER_ACCOUNT, "");
	}

	/**
	 * Removes every key in the last-use file in one commit.
	 */
	public void clearLastUsePrefs() {
		if (lastUsePrefs == null) {
			lastUsePrefs = appContext.getSharedPreferences(PREFS_LAST_USE, 0);
		}
		Editor edit = lastUsePrefs.edit();
		edit.clear();
		edit.commit();
	}

	private static final String KEY_LAST_CONTACTS_DATE = "lastContactsDate";

	/**
	 * Takes the current time from Calendar in milliseconds since the epoch and chains put and
	 * commit; getLastContactsDate returns 0 until this has run once.
	 */
	public void saveLastContactsDate() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}

		long timeStamp = Calendar.getInstance().getTimeInMillis();
		SharedPreferences.Editor editor = campusPrefs.edit();
		editor.putLong(KEY_LAST_CONTACTS_DATE, timeStamp).commit();
	}

	public long getLastContactsDate() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getLong(KEY_LAST_CONTACTS_DATE, 0L);
	}

	/**
	 * Defaults to true; the key is the literal "me_key", equal to KEY_ME_KEY.
	 */
	public boolean isMeKey() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean("me_key", true);
	}

	public void setMeKey(boolean isMeKey) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		Editor edit = campusPrefs.edit();
		edit.putBoolean("me_key", isMeKey);
		edit.commit();
	}

	/**
	 * Prefix for per-tab member caches: the full key is this prefix, "_", the tab id, "_" and the
	 * current user id, so tab 3 for user 42 ends in "_3_42". The suffix is read once, when the
	 * class is initialized.
	 */
	private static final String CACHE_DASHAN_PREFIX = "dashan_cache_"
			+ CytavoApp.cacheKeySuffix;

	/**
	 * 缓存大牛列表
	 * 
	 * @param id
	 * @param members
	 */
	public void saveAccostMembers(int id,
			ArrayList<AccostMembersResponseBean.Member> members) {
		// Serializes the list with Gson using the Type from AccostMembersList and overwrites the
		// entry for this tab and user. A null or empty list stores nothing and leaves any earlier
		// cache in place; any exception is logged through CrashHandler and swallowed.
		try {
			if (campusPrefs == null) {
				campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
			}
			SharedPreferences.Editor editor = campusPrefs.edit();
			// The editor is created even when nothing will be written; without a put and commit it
			// changes nothing.
			if (members != null && members.size() > 0) {

				String listStr = new Gson().toJson(members,
						new AccostMembersList(this).getType());
				if (listStr != null && !"".equals(listStr)) {
					editor.putString(CACHE_DASHAN_PREFIX + "_" + id + "_"
							+ CytavoApp.getCurrentUserId(), listStr);
					editor.commit();
				}
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
	}

	/**
	 * 读取缓存的大牛列表
	 * 
	 * @param id
	 * @return
	 */
	public ArrayList<AccostMembersResponseBean.Member> getAccostMembers(int id) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		// Stays null unless a non-empty string is found and parses.
		ArrayList<AccostMembersResponseBean.Member> retList = null;
		try {
			String str = campusPrefs.getString(CACHE_DASHAN_PREFIX + "_" + id
					+ "_" + CytavoApp.getCurrentUserId(), "");

			// "" is the default given to getString, so this check is what skips a missing entry
			// and keeps Gson from parsing an empty string.
			if (str != null && !"".equals(str)) {
				retList = new Gson().fromJson(str,
						new AccostMembersArrayList(this).getType());
			}
		} catch (JsonSyntaxException e) {
			// Only JsonSyntaxException is caught; any other exception thrown while parsing reaches
			// the caller.
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
		return retList;
	}

	/**
	 * 清理一个tab的大牛列表
	 * 
	 * @param id
	 */
	public void removeAccostMembers(int id) {
		// Deletes only the current user's entry for this tab; other tabs and other users' caches
		// stay.
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		SharedPreferences.Editor editor = campusPrefs.edit();
		editor.remove(CACHE_DASHAN_PREFIX + "_" + id + "_"
				+ CytavoApp.getCurrentUserId());
		editor.commit();
	}

	private static final String CACHE_XIAOZHAO_PREFIX = "chance_cache_xiaozhao_"
			+ CytavoApp.cacheKeySuffix;

	/**
	 * Key of the job list cache: this prefix, "_" and the current user id, with no tab id, so
	 * there is one job list per user.
	 */
	private static final String CACHE_POSITION_PREFIX = "chance_cache_position_"
			+ CytavoApp.cacheKeySuffix;

	/**
	 * 缓存多款职位列表
	 * 
	 * @param jobs
	 */
	public void saveGoudaJobs(ArrayList<GoudaJobResponseBean> jobs) {
		// Serializes with the Type from GoudaJobList; a null or empty list stores nothing and
		// keeps the previous cache, and exceptions are logged and swallowed.
		try {
			if (campusPrefs == null) {
				campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
			}
			SharedPreferences.Editor editor = campusPrefs.edit();
			if (jobs != null && jobs.size() > 0) {

				String listStr = new Gson().toJson(jobs,
						new GoudaJobList(this).getType());
				if (listStr != null && !"".equals(listStr)) {
					editor.putString(CACHE_POSITION_PREFIX + "_"
							+ CytavoApp.getCurrentUserId(), listStr);
					editor.commit();
				}
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
	}

	/**
	 * 读取缓存的多给职位列表
	 * 
	 * @return
	 */
	public ArrayList<GoudaJobResponseBean> getGoudaJobs() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		// Null when nothing is cached for the current user, or when parsing throws
		// JsonSyntaxException.
		ArrayList<GoudaJobResponseBean> jobs = null;
		try {
			// Parsed with the Type from GoudaJobListAlt, a different class from the GoudaJobList
			// used when saving; both must describe the same list shape for a saved list to read
			// back.
			String str = campusPrefs.getString(CACHE_POSITION_PREFIX + "_"
					+ CytavoApp.getCurrentUserId(), "");

			if (str != null && !"".equals(str)) {
				jobs = new Gson().fromJson(str,
						new GoudaJobListAlt(this).getType());
			}
		} catch (JsonSyntaxException e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
		return jobs;
	}

	/**
	 * 清理多给我职位列表
	 */
	public void removeGoudaJobs() {
		// Removes only the current user's job list; switching users first would remove a different
		// entry.
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		SharedPreferences.Editor editor = campusPrefs.edit();
		editor.remove(CACHE_POSITION_PREFIX + "_" + CytavoApp.getCurrentUserId());
		editor.commit();
	}

	/**
	 * Key of the seen-subscription cache: this prefix, "_" and the current user id.
	 */
	private static final String CACHE_XIAOZHAO_SUBSCRIBED_PREFIX = "chance_cache_xiaozhao_subscribed_"
			+ CytavoApp.cacheKeySuffix;

	/**
	 * 缓存已看到订阅的列表
	 * 
	 * @param indexes
	 */
	public void saveMessageIndexes(ArrayList<MessageIndexBean> indexes) {
		// Serializes with MessageIndexList's Type; a null or empty list stores nothing and leaves
		// the earlier list, and any exception is logged and swallowed.
		try {
			if (campusPrefs == null) {
				campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
			}
			SharedPreferences.Editor editor = campusPrefs.edit();
			if (indexes != null && indexes.size() > 0) {

				String listStr = new Gson().toJson(indexes,
						new MessageIndexList(this).getType());
				if (listStr != null && !"".equals(listStr)) {
					editor.putString(CACHE_XIAOZHAO_SUBSCRIBED_PREFIX + "_"
							+ CytavoApp.getCurrentUserId(), listStr);
					editor.commit();
				}
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
	}

	/**
	 * 读取已看到订阅的列表
	 * 
	 * @return
	 */
	public ArrayList<MessageIndexBean> getMessageIndexes() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		// Null when nothing is cached for the current user, or when parsing throws
		// JsonSyntaxException.
		ArrayList<MessageIndexBean> indexes = null;
		try {
			// Parsed with MessageIndexListAlt's Type, while saving used MessageIndexList; the two
			// must agree on the element shape.
			String str = campusPrefs.getString(
					CACHE_XIAOZHAO_SUBSCRIBED_PREFIX + "_"
							+ CytavoApp.getCurrentUserId(), "");

			if (str != null && !"".equals(str)) {
				indexes = new Gson().fromJson(str,
						new MessageIndexListAlt(this).getType());
			}
		} catch (JsonSyntaxException e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
		return indexes;
	}

	/**
	 * 清理已看到订阅列表
	 */
	public void removeMessageIndexes() {
		// Deletes the current user's seen-subscription list only.
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		SharedPreferences.Editor editor = campusPrefs.edit();
		editor.remove(CACHE_XIAOZHAO_SUBSCRIBED_PREFIX + "_"
				+ CytavoApp.getCurrentUserId());
		editor.commit();
	}

	/**
	 * Key of the hot cache: this prefix, "_" and the current user id.
	 */
	private static final String CACHE_XIAOZHAO_HOT_PREFIX = "chance_cache_xiaozhao_hot_"
			+ CytavoApp.cacheKeySuffix;

	/**
	 * 缓存名企列表
	 * 
	 * @param hot
	 */
	public void saveHotXiaozhao(HotXiaozhaoBean hot) {
		// Stores a single bean rather than a list; a null bean stores nothing and leaves the
		// earlier entry, and any exception is logged and swallowed.
		try {
			if (campusPrefs == null) {
				campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
			}
			SharedPreferences.Editor editor = campusPrefs.edit();
			if (hot != null) {

				String listStr = new Gson().toJson(hot,
						new HotXiaozhao(this).getType());
				if (listStr != null && !"".equals(listStr)) {
					editor.putString(CACHE_XIAOZHAO_HOT_PREFIX + "_"
							+ CytavoApp.getCurrentUserId(), listStr);
					editor.commit();
				}
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
	}

	/**
	 * 获取缓存的名企列表
	 * 
	 * @return
	 */
	public HotXiaozhaoBean getHotXiaozhao() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		// Null when nothing is cached for the current user, or when parsing throws
		// JsonSyntaxException.
		HotXiaozhaoBean hot = null;
		try {
			// Parsed with HotXiaozhaoAlt's Type, the counterpart of the HotXiaozhao Type used in
			// saveHotXiaozhao.
			String str = campusPrefs.getString(CACHE_XIAOZHAO_HOT_PREFIX + "_"
					+ CytavoApp.getCurrentUserId(), "");

			if (str != null && !"".equals(str)) {
				hot = new Gson().fromJson(str,
						new HotXiaozhaoAlt(this).getType());
			}
		} catch (JsonSyntaxException e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
		return hot;
	}

	/**
	 * 清理名企列表
	 */
	public void removeHotXiaozhao() {
		// Deletes only the current user's hot cache entry.
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		SharedPreferences.Editor editor = campusPrefs.edit();
		editor.remove(CACHE_XIAOZHAO_HOT_PREFIX + "_" + CytavoApp.getCurrentUserId());
		editor.commit();
	}

	/**
	 * Key of the corp dynamics cache: this prefix, "_" and the current user id.
	 */
	private static final String CACHE_COMPANY_PREFIX = "chance_cache_company_"
			+ CytavoApp.cacheKeySuffix;

	/**
	 * 缓存名企信息
	 * 
	 * @param list
	 */
	public void saveCorpDynamics(ArrayList<CorpDynamicListResponseBean> list) {
		// Serializes with CorpDynamicArrayList's Type; a null or empty list stores nothing, and
		// any exception is logged and swallowed.
		try {
			if (campusPrefs == null) {
				campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
			}
			SharedPreferences.Editor editor = campusPrefs.edit();
			if (list != null && list.size() > 0) {

				String listStr = new Gson().toJson(list,
						new CorpDynamicArrayList(this).getType());
				if (listStr != null && !"".equals(listStr)) {
					editor.putString(CACHE_COMPANY_PREFIX + "_"
							+ CytavoApp.getCurrentUserId(), listStr);
					editor.commit();
				}
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
	}

	/**
	 * Key text starts with the same characters as CACHE_COMPANY_PREFIX but forms a distinct key,
	 * so removeCorpDynamics does not delete the suggested corps entry.
	 */
	private static final String CACHE_COMPANY_RECOMMEND_PREFIX = "chance_cache_company_tuijian_"
			+ CytavoApp.cacheKeySuffix;

	/**
	 * Serializes with SuggestCorpsList's Type under the recommend prefix, "_" and the current user
	 * id; a null or empty list stores nothing and the earlier entry stays.
	 */
	public void saveSuggestCorps(List<SuggestCorpsResponseBean.CorpCardInfo> list) {
		try {
			if (campusPrefs == null) {
				campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
			}
			SharedPreferences.Editor editor = campusPrefs.edit();
			if (list != null && list.size() > 0) {
				String listStr = new Gson().toJson(list, new SuggestCorpsList(this).getType());
				if (listStr != null && !"".equals(listStr)) {
					editor.putString(CACHE_COMPANY_RECOMMEND_PREFIX + "_" + CytavoApp.getCurrentUserId(), listStr);
					editor.commit();
				}
			}

		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
	}

	/**
	 * 获取缓存的名企信息
	 * 
	 * @return
	 */
	public ArrayList<CorpDynamicListResponseBean> getCorpDynamics() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		// Null when nothing is cached for the current user, or when parsing throws
		// JsonSyntaxException.
		ArrayList<CorpDynamicListResponseBean> list = null;
		try {
			// Parsed with CorpDynamicList's Type, while saving used CorpDynamicArrayList.
			String str = campusPrefs.getString(CACHE_COMPANY_PREFIX + "_"
					+ CytavoApp.getCurrentUserId(), "");

			if (str != null && !"".equals(str)) {
				list = new Gson().fromJson(str,
						new CorpDynamicList(this).getType());
			}
		} catch (JsonSyntaxException e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Declared to return a List, but the value comes from Gson using SuggestCorpsArrayList's Type,
	 * the counterpart of SuggestCorpsList used when saving.
	 */
	public List<SuggestCorpsResponseBean.CorpCardInfo> getSuggestCorps() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}

		// Null when nothing is cached for the current user, or when parsing throws
		// JsonSyntaxException.
		ArrayList<SuggestCorpsResponseBean.CorpCardInfo> list = null;
		try {
			String str = campusPrefs.getString(CACHE_COMPANY_RECOMMEND_PREFIX + "_" + CytavoApp.getCurrentUserId(), "");
			if (str != null && !"".equals(str)) {
				list = new Gson().fromJson(str, new SuggestCorpsArrayList(this).getType());
			}
		} catch (JsonSyntaxException e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 清理名企信息
	 */
	public void removeCorpDynamics() {
		// Deletes the current user's corp dynamics entry only.
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		SharedPreferences.Editor editor = campusPrefs.edit();
		editor.remove(CACHE_COMPANY_PREFIX + "_" + CytavoApp.getCurrentUserId());
		editor.commit();
	}

	/**
	 * No underscore separates "dashan_cache_tabs" from the suffix, unlike the other prefixes; the
	 * saved key still adds "_" and the user id after it.
	 */
	private static final String CACHE_DASHAN_TABS_PREFIX = "dashan_cache_tabs"
			+ CytavoApp.cacheKeySuffix;

	/**
	 * 缓存曾经用过的tab
	 * 
	 * @param labels
	 */
	public void saveAccostLabs(List<AccostLabsResponseBean.AccostLabsItem> labels) {
		// Serializes with AccostLabsList's Type; a null or empty list stores nothing and keeps the
		// earlier tabs, and any exception is logged and swallowed.
		try {
			if (campusPrefs == null) {
				campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
			}
			SharedPreferences.Editor editor = campusPrefs.edit();
			if (labels != null && labels.size() > 0) {

				String listStr = new Gson().toJson(labels,
						new AccostLabsList(this).getType());
				if (listStr != null && !"".equals(listStr)) {
					editor.putString(
							CACHE_DASHAN_TABS_PREFIX + "_"
									+ CytavoApp.getCurrentUserId(), listStr);
					editor.commit();
				}
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
	}

	/**
	 * 获取曾经用过的tab
	 * 
	 * @return
	 */
	public List<AccostLabsResponseBean.AccostLabsItem> getAccostLabs() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		// Null when nothing is cached for the current user, or when parsing throws
		// JsonSyntaxException.
		List<AccostLabsResponseBean.AccostLabsItem> ls = null;
		try {
			// Parsed with AccostLabsItemList's Type, while saving used AccostLabsList.
			String str = campusPrefs.getString(CACHE_DASHAN_TABS_PREFIX + "_"
					+ CytavoApp.getCurrentUserId(), "");

			if (str != null && !"".equals(str)) {
				ls = new Gson().fromJson(str,
						new AccostLabsItemList(this).getType());
			}
		} catch (JsonSyntaxException e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
		return ls;
	}

	/**
	 * A single value shared by all users, not keyed by user id; getXiaozhaoHotSeason returns -1
	 * until set.
	 */
	private static final String KEY_XIAOZHAO_HOT_SEASON = "chance_cache_xiaozhao_hot_season";

	/**
	 * 缓存名企热爱校招计数
	 * 
	 * @param season
	 */
	public void setXiaozhaoHotSeason(int season) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		SharedPreferences.Editor editor = campusPrefs.edit();
		editor.putInt(KEY_XIAOZHAO_HOT_SEASON, season);
		editor.commit();
	}

	/**
	 * 获取缓存的名企热爱校招计数
	 * 
	 * @return
	 */
	public int getXiaozhaoHotSeason() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getInt(KEY_XIAOZHAO_HOT_SEASON, -1);
	}

	/**
	 * Reads the stored count and writes it back plus one, so 2 becomes 3 and a fresh install goes
	 * from 0 to 1; the read and the write are separate steps.
	 */
	public void incrementLoginFailTimes() {
		setLoginFailTimes(getLoginFailTimes() + 1);
	}

	private static final String KEY_LOGIN_FAIL_TIMES = "login_fail_times";

	/**
	 * Overwrites the counter with the given value, including zero or negative numbers.
	 */
	public void setLoginFailTimes(int times) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		SharedPreferences.Editor editor = campusPrefs.edit();
		editor.putInt(KEY_LOGIN_FAIL_TIMES, times);
		editor.commit();
	}

	public int getLoginFailTimes() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getInt(KEY_LOGIN_FAIL_TIMES, 0);
	}

	/**
	 * Same effect as setLoginFailTimes(0).
	 */
	public void resetLoginFailTimes() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		SharedPreferences.Editor editor = campusPrefs.edit();
		editor.putInt(KEY_LOGIN_FAIL_TIMES, 0);
		editor.commit();
	}

	private static final String KEY_LAST_LOGIN_MILLS = "last_login_mills";

	/**
	 * The time is kept as a string; getLastLoginMills returns "" when unset, so code parsing it
	 * meets the empty string on a fresh install.
	 */
	public void setLastLoginMills(String mills) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		SharedPreferences.Editor editor = campusPrefs.edit();
		editor.putString(KEY_LAST_LOGIN_MILLS, mills);
		editor.commit();
	}

	public String getLastLoginMills() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getString(KEY_LAST_LOGIN_MILLS, "");
	}

	private static final String KEY_FIRST_LEFT_SLIDE_TIPS = "first_left_slide_tips";

	/**
	 * Defaults to true until setFirstLeftSlideTips(false) is committed.
	 */
	public boolean isFirstLeftSlideTips() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean(KEY_FIRST_LEFT_SLIDE_TIPS, true);
	}

	public void setFirstLeftSlideTips(boolean first) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		SharedPreferences.Editor editor = campusPrefs.edit();
		editor.putBoolean(KEY_FIRST_LEFT_SLIDE_TIPS, first);
		editor.commit();
	}

	private static final String KEY_CHANCE_FILTER_HISTORY = "chance_filter_history";

	/**
	 * 缓存找机会tab的搜索条件
	 * 
	 * @param history
	 */
	public void saveChanceFilterHistory(ChanceFilterInfoHistoryBean history) {
		// Writes the app version code into the caller's bean before serializing, so the object
		// passed in is changed and the stored JSON records the version it was saved under. A null
		// history stores nothing; any exception is logged and swallowed.
		try {
			if (campusPrefs == null) {
				campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
			}
			SharedPreferences.Editor editor = campusPrefs.edit();
			if (history != null) {
				history.versionCode = CytavoApp.appVersionCode;
				String str = new Gson().toJson(history,
						new ChanceFilterHistory(this).getType());
				if (str != null && !"".equals(str)) {
					editor.putString(
							KEY_CHANCE_FILTER_HISTORY + "_"
									+ CytavoApp.getCurrentUserId(), str);
					editor.commit();
				}
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
	}

	/**
	 * 读取缓存的找机会tab的搜索条件
	 * 
	 * @return
	 */
	public ChanceFilterInfoHistoryBean getChanceFilterHistory() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		// The key is per user: "chance_filter_history_" + user id. Returns null when nothing is
		// stored or when parsing throws JsonSyntaxException; other exceptions propagate.
		String str = campusPrefs.getString(KEY_CHANCE_FILTER_HISTORY + "_"
				+ CytavoApp.getCurrentUserId(), "");
		try {
			if (str != null && !"".equals(str)) {
				return new Gson().fromJson(str,
						new ChanceFilterHistoryAlt(this).getType());
			}
		} catch (JsonSyntaxException e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
		return null;
	}

	private static final String KEY_DASHAN_FILTER_HISTORY = "dashan_filter_history";

	/**
	 * 缓存找大牛的历史搜索条件
	 * 
	 * @param history
	 */
	public void saveDashanFilterHistory(DashanFilterInfoHistoryBean history) {
		// Same steps as saveChanceFilterHistory: the bean gets the version code, is serialized
		// with DashanFilterHistory's Type and stored under "dashan_filter_history_" plus the user
		// id.
		try {
			if (campusPrefs == null) {
				campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
			}
			SharedPreferences.Editor editor = campusPrefs.edit();
			if (history != null) {
				history.versionCode = CytavoApp.appVersionCode;
				String str = new Gson().toJson(history,
						new DashanFilterHistory(this).getType());
				if (str != null && !"".equals(str)) {
					editor.putString(
							KEY_DASHAN_FILTER_HISTORY + "_"
									+ CytavoApp.getCurrentUserId(), str);
					editor.commit();
				}
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
	}

	/**
	 * 读取缓存的找大牛的历史搜索条件
	 * 
	 * @return
	 */
	public DashanFilterInfoHistoryBean getDashanFilterHistory() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		// The key is per user: "dashan_filter_history_" + user id. Returns null when nothing is
		// stored or when parsing throws JsonSyntaxException.
		String str = campusPrefs.getString(KEY_DASHAN_FILTER_HISTORY + "_"
				+ CytavoApp.getCurrentUserId(), "");
		try {
			if (str != null && !"".equals(str)) {
				return new Gson().fromJson(str,
						new DashanFilterHistoryAlt(this).getType());
			}
		} catch (JsonSyntaxException e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns -1 when no user type has been stored.
	 */
	public int getUserTypeNew() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getInt(KEY_USER_TYPE_NEW, -1);
	}

	public void setUserTypeNew(int type) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		SharedPreferences.Editor editor = campusPrefs.edit();
		editor.putInt(KEY_USER_TYPE_NEW, type);
		editor.commit();
	}

	/**
	 * Returns -1 when no HR user type has been stored.
	 */
	public int getUserTypeHrNew() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getInt(KEY_USER_TYPE_HR_NEW, -1);
	}

	public void setUserTypeHrNew(int type) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		SharedPreferences.Editor editor = campusPrefs.edit();
		editor.putInt(KEY_USER_TYPE_HR_NEW, type);
		editor.commit();
	}

	/**
	 * Kept as an int rather than a boolean; -1 means no value has been stored.
	 */
	public int getShowOnline() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getInt(KEY_SHOW_ONLINE, -1);
	}

	public void setShowOnline(int isShow) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		SharedPreferences.Editor editor = campusPrefs.edit();
		editor.putInt(KEY_SHOW_ONLINE, isShow);
		editor.commit();
	}

	/**
	 * Defaults to true until setFirstSkillTagsTips(false) is committed.
	 */
	public boolean isFirstSkillTagsTips() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getBoolean(KEY_FIRST_SKILL_TAGS_TIPS, true);
	}

	public void setFirstSkillTagsTips(boolean first) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		SharedPreferences.Editor editor = campusPrefs.edit();
		editor.putBoolean(KEY_FIRST_SKILL_TAGS_TIPS, first);
		editor.commit();
	}

	/**
	 * Same string as the literal used by isFirstLeftComing and markFirstLeftComingDone.
	 */
	private static final String KEY_FIRST_LEFT_COMING = "first_left_comming";

	/**
	 * Both keys get "_" and the current user id appended in the methods below, so the prompt limit
	 * is counted per user.
	 */
	private static final String KEY_BUSINESS_APP_LAST_TIME = "go_to_business_app_last_time";
	private static final String KEY_BUSINESS_APP_SHOW_COUNT = "go_to_business_app_show_count";

	// 最多提示3次，且两次之间至少间隔一天
	public boolean shouldShowBusinessAppPrompt() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		// Example: count 2 and a last prompt 25 hours ago gives true, count 3 gives false at any
		// time, and a first check reads lastTime 0 so only the count matters. 86400000 ms is 24
		// hours and the gap must exceed it strictly; && binds tighter than ?:, so the whole
		// condition picks the result.
		int count = campusPrefs.getInt(KEY_BUSINESS_APP_SHOW_COUNT+"_"+CytavoApp.getCurrentUserId(), 0);
		long lastTime = campusPrefs.getLong(KEY_BUSINESS_APP_LAST_TIME+"_"+CytavoApp.getCurrentUserId(), 0L);
		long curTime = System.currentTimeMillis();
		return (count < 3) && (curTime - lastTime > 86400000) ? true : false;
	}

	/**
	 * Raises the per-user count and stamps the current time in one commit, but only while the
	 * count is below 3, so the count stops at 3 and the last stamped time stays at the third call.
	 */
	public void recordBusinessAppPrompt() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		int count = campusPrefs.getInt(KEY_BUSINESS_APP_SHOW_COUNT+"_"+CytavoApp.getCurrentUserId(), 0);
		if (count < 3) {
			SharedPreferences.Editor editor = campusPrefs.edit();
			editor.putInt(KEY_BUSINESS_APP_SHOW_COUNT+"_"+CytavoApp.getCurrentUserId(), ++count);
			editor.putLong(KEY_BUSINESS_APP_LAST_TIME+"_"+CytavoApp.getCurrentUserId(), System.currentTimeMillis());
			editor.commit();
		}
	}

	private static final String KEY_CHAT_DAY = "chat_day";

	/**
	 * Returns "" when no day string has been stored; the format is whatever setChatDay was given.
	 */
	public String getChatDay() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return campusPrefs.getString(KEY_CHAT_DAY, "");
	}

	public void setChatDay(String day) {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		SharedPreferences.Editor editor = campusPrefs.edit();
		editor.putString(KEY_CHAT_DAY, day);
		editor.commit();
	}

	private static final String KEY_MESSAGE_GUIDE = "message_guide_shown";

	/**
	 * Whether the message list's long-press guide is still to be shown.
	 */
	public boolean shouldShowGuide() {
		// Inverts the stored flag, whose default is false, so this returns true until
		// markGuideShown has run.
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		return !campusPrefs.getBoolean(KEY_MESSAGE_GUIDE, false);
	}

	/**
	 * After this commit shouldShowGuide returns false until the campus file is cleared.
	 */
	public void markGuideShown() {
		if (campusPrefs == null) {
			campusPrefs = appContext.getSharedPreferences(PREFS_CAMPUS, 0);
		}
		campusPrefs.edit().putBoolean(KEY_MESSAGE_GUIDE, true).commit();
	}
}
