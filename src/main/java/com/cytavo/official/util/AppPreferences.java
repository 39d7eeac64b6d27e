/*
 * Stores app settings and UI flags as key-value pairs in a private SharedPreferences file,
 * together with the logic that decides when to show the professional-profile completion dialog.
 * Callers get the shared instance through getInstance, which must have run once with a non-null
 * context before any getter or setter is used, because they all use the static prefs and editor it
 * creates. Each setter writes one key and commits at once. checkProfileNotification counts its
 * calls in a stored counter and, at a threshold, builds the dialog and gives this instance and the
 * dialog to the three listener classes of this package.
 */
package com.cytavo.official.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.widget.ProfessionalProfileCompleteDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 底层的数据存取(键值对)的单例类
 * 
 */
public class AppPreferences {
	/**
	 * Replaced on every getInstance call. The analytics calls here and in the cancel and guide
	 * listeners read it, so they use the most recently passed context, which may not be the one
	 * the file was opened with.
	 */
	static Context context;
	private static SharedPreferences prefs;
	private static AppPreferences instance = new AppPreferences();
	/**
	 * A single editor shared by every setter. Each setter puts one value and commits at once, so
	 * writes are never batched.
	 */
	private static SharedPreferences.Editor editor;

	/**
	 * AppPreferences的单例方法
	 * 
	 * @param context
	 *            上下文环境参数
	 * @return AppPreferences的单例对象
	 */
	public synchronized static AppPreferences getInstance(Context context) {
		AppPreferences.context = context;
		// The file is opened only on the first call with a non-null context, and later calls just
		// replace the stored context. The process name is part of the file name, so each process
		// of the app has its own separate settings.
		if (prefs == null && AppPreferences.context != null) {
			String processName = AppInfo.getProcessName(context);
			prefs = AppPreferences.context.getSharedPreferences("agent_online_setting_"
					+ processName,
					Context.MODE_PRIVATE);
			editor = prefs.edit();
		}
		return instance;
	}

	// 判断是否有指定key值的项
	public boolean hasKey(String key) {
		return prefs.contains(key);
	}


	// 取String类型
	public String getString(String key) {
		// A missing key yields an empty string, so an absent key and a stored empty string look
		// the same; use hasKey to tell them apart.
		return prefs.getString(key, "");
	}

	// 取String类型，带默认值
	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}


	// 删除指定项
	public boolean remove(String key) {
		editor.remove(key);
		// commit writes synchronously and returns false if the write failed.
		return editor.commit();
	}

	// 删除所有存放的项
	public boolean clearAll() {
		// Removes every key in this process's file, which also returns every first-time flag and
		// counter below to its default.
		editor.clear();
		return editor.commit();
	}


	public void setLogMaxSize(long size) {
		editor.putLong("LOG_MAX_SIZE", size);
		editor.commit();
	}

	public long getLogMaxSize() {
		// Defaults to 1 when never set.
		return prefs.getLong("LOG_MAX_SIZE", 1);
	}

	public void setFileName(String fileName) {
		editor.putString("FILE_NAME", fileName);
		editor.commit();
	}

	public String getFileName() {
		return prefs.getString("FILE_NAME", "");
	}

	public void setPreRecordTime(long time) {
		editor.putLong("PRE_RECORD_TIME", time);
		editor.commit();
	}

	public long getPreRecordTime() {
		return prefs.getLong("PRE_RECORD_TIME", 0);
	}

	public void setRecordImei(String imei) {
		editor.putString("RECORD_IMEI", imei);
		editor.commit();
	}

	public String getRecordImei() {
		return prefs.getString("RECORD_IMEI", "");
	}
	public void setResolution(String resolution) {
		editor.putString("RESOLUTION", resolution);
		editor.commit();
	}
	public String getResolution(){
		return prefs.getString("RESOLUTION","");
	}

	/**
	 * set 首次进入热聊收到消息的返回
	 */
	public void setFirstComingGoudaDone() {
		// Most first-time flags follow this pattern: the getter defaults to true and the Done
		// setter stores false, so the flag reads true until its setter has run once.
		editor.putBoolean("firstComingGouda", false);
		editor.commit();
	}

	public void setFirstComingMessageDone() {
		editor.putBoolean("firstComingMessage", false);
		editor.commit();
	}

	/**
	 * get 判断是否第一次收到消息的返回
	 */
	public boolean isFirstComingMessage() {
		return prefs.getBoolean("firstComingMessage", true);
	}

	public boolean isFirstGoJobInfo() {

		return prefs.getBoolean("firstgojobinfo", true);
	}

	public void setFirstGoJobInfoDone() {
		editor.putBoolean("firstgojobinfo", false);
		editor.commit();
	}

	public boolean isFirstGoUdi() {
		return prefs.getBoolean("firstgotoudi", true);
	}

	public void setFirstGoUdiDone() {
		editor.putBoolean("firstgotoudi", false);
		editor.commit();
	}

	/**
	 * 判断是否是第一次进呷噶
	 */
	public boolean isFirstComingGouda() {
		return prefs.getBoolean("firstComingGouda", true);
	}


	/**
	 * 设置首次向左滑动结束
	 */
	public void setFirstSwipeLeftDone() {
		editor.putBoolean("firstSwipeLeft", false);
		editor.commit();
	}

	/**
	 * 判断是否是第一次向左滑动
	 */
	public boolean isFirstSwipeLeft() {
		return prefs.getBoolean("firstSwipeLeft", true);
	}
	public int getChangeAddressNumber() {
		// The address-change counters default to 0 and are stored exactly as passed; nothing in
		// this class increments them.
		return prefs.getInt("changAddressNumber", 0);
	}
	public void setChangeAddressNumber(int number) {
		editor.putInt("changAddressNumber",number);
		editor.commit();
	}
	public int getDingWeiChangeAddressNumber() {
		return prefs.getInt("DingWeiChangAddressNumber", 0);
	}
	public void setDingWeiChangeAddressNumber(int number) {
		editor.putInt("DingWeiChangAddressNumber",number);
		editor.commit();
	}

	public String getLocationCity() {
		return prefs.getString("LocationCity", "");
	}
	public void setLocationCity(String city) {
		editor.putString("LocationCity", city);
		editor.commit();
	}
	public int getDingWeiChangeAddressNumberAdd() {
		return prefs.getInt("DingWeiChangAddressNumberAdd", 0);
	}
	public void setDingWeiChangeAddressNumberAdd(int number) {
		editor.putInt("DingWeiChangAddressNumberAdd",number);
		editor.commit();
	}

	/**
	 * 设置首次向右滑动结束
	 */
	public void setFirstSwipeRightDone() {
		editor.putBoolean("firstSwipeRight", false);
		editor.commit();
	}
	/**
	 * 判断是否是第一次向右滑动
	 */
	public boolean isFirstSwipeRight() {
		return prefs.getBoolean("firstSwipeRight", true);
	}

	/**
	 * 设置首次滑动定位对话框结束
	 */
	public void setFirstSwipeLbsDone() {
		editor.putBoolean("firstSwipeLbs", false);
		editor.commit();
	}

	public boolean isFirstSwipeLbs() {
		return prefs.getBoolean("firstSwipeLbs", true);
	}

	/**
	 * 设置职位定位引导页已展示
	 */
	public void setFirstJobYindaoLbsDone() {
		editor.putBoolean("FirstjobYindaoLbs", false);
		editor.commit();
	}

	/**
	 * 是否需要展示职位定位引导页
	 */
	public boolean isFirstJobYindaoLbs() {
		return prefs.getBoolean("FirstjobYindaoLbs", true);
	}

	public void setFirstBooleanLbs() {
		// Inverted compared with the flags above: it defaults to false and the setter stores true.
		editor.putBoolean("FirstbooleanLbs", true);
		editor.commit();
	}

	public boolean isFirstBooleanLbs() {
		return prefs.getBoolean("FirstbooleanLbs", false);
	}


	/**
	 * 设置首次滑动定位常用地址对话框结束
	 */
	public void setFirstSwipeLbsCommonAddressDone() {
		editor.putBoolean("firstSwipeLbsCommonAddress", false);
		editor.commit();
	}

	public boolean isFirstSwipeLbsCommonAddress() {
		return prefs.getBoolean("firstSwipeLbsCommonAddress", true);
	}

	public void markSwipeShown() {
		// The key joins year, month and day into one string, so each day has its own key and
		// isSwipeShown reads false again once the date changes. Keys from earlier days stay in the
		// file.
		editor.putBoolean(
				"swipe" + DateFormatUtil.getCurrentYear() + DateFormatUtil.getCurrentMonth()
						+ DateFormatUtil.getCurrentDay(), true);
		editor.commit();
	}

	public boolean isSwipeShown() {
		return prefs.getBoolean("swipe" + DateFormatUtil.getCurrentYear()
				+ DateFormatUtil.getCurrentMonth() + DateFormatUtil.getCurrentDay(), false);
	}

	/**
	 * 设置是否显示简历不完善的标准
	 */
	public void resetResumeCompleted() {
		// These resume flags default to true and their reset methods store false; no method in
		// this class writes true back.
		editor.putBoolean("resumeCompleted", false);
		editor.commit();
	}

	public boolean isResumeCompleted() {
		return prefs.getBoolean("resumeCompleted", true);
	}

	/**
	 * 设置是否显示成功收藏简历
	 */
	public void resetResumeCollectSucceed() {
		editor.putBoolean("resumeCollectSucceed", false);
		editor.commit();
	}

	public boolean isResumeCollectSucceed() {
		return prefs.getBoolean("resumeCollectSucceed", true);
	}

	/**
	 * 设置是否显示重复收藏
	 */
	public void resetResumeAlreadyCollected() {
		editor.putBoolean("resumeAlreadyCollected", false);
		editor.commit();
	}

	public boolean isResumeAlreadyCollected() {
		return prefs.getBoolean("resumeAlreadyCollected", true);
	}

	/**
	 * 大姗第一次进入大姗主页广播引导页
	 */
	public void setFirstComingDashanDone() {
		editor.putBoolean("firstComingDashan", false);
		editor.commit();
	}

	public boolean isFirstComingDashan() {
		return prefs.getBoolean("firstComingDashan", true);
	}

	/**
	 * 大姗第一次向左滑动和向右的标记
	 */
	public boolean isFirstSwipeLeftDashan() {
		return prefs.getBoolean("firstSwipeLeftDashan", true);
	}

	public void setFirstSwipeLeftDashanDone() {
		editor.putBoolean("firstSwipeLeftDashan", false);
		editor.commit();
	}

	public boolean isFirstSwipeRightDashan() {
		return prefs.getBoolean("firstSwipeRightDashan", true);
	}

	public void setFirstSwipeRightDashanDone() {
		editor.putBoolean("firstSwipeRightDashan", false);
		editor.commit();
	}

	/**
	 * 到达我的大姗页面是否显示小红点
	 */
	public boolean isClickDashanTalent() {
		return prefs.getBoolean("isClickDashanTalent", true);
	}

	/**
	 * 点击我的大姗按钮后消失小红点
	 */
	public void setClickDashanTalentDone() {
		editor.putBoolean("isClickDashanTalent", false);
		editor.commit();
	}

	/**
	 * 距上次显示特殊卡片是否已超过3天
	 */
	public boolean isSpecialCardDue() {
		// Keyed by the current user id, so each account has its own timestamp. A missing key reads
		// 0, which makes the card due at once.
		long lastShownTimeStamp = prefs.getLong("specialCardShown_" + CytavoApp.getCurrentUserId(), 0);
		// Three days is 259,200,000 ms. The check is strictly greater, so a card shown at time t
		// becomes due only after t + 259,200,000.
		return System.currentTimeMillis() - lastShownTimeStamp > 3 * 24 * 60 * 60 * 1000L;
	}

	public void markSpecialCardShown() {
		editor.putLong("specialCardShown_" + CytavoApp.getCurrentUserId(), System.currentTimeMillis());
		editor.commit();
	}

	public int getInterestedInMeCount() {
		return prefs.getInt("interestedInMeCount", 0);
	}

	public void setInterestedInMeCount(int count) {
		editor.putInt("interestedInMeCount", count);
		editor.commit();
	}

	public boolean isFloatingLayoutShown() {
		// Defaults to false; the setter stores true, and only remove or clearAll takes the key
		// away again.
		return prefs.getBoolean("floatingLayout", false);
	}

	public void setFloatingLayoutShown() {
		editor.putBoolean("floatingLayout", true);
		editor.commit();
	}

	/**
	 * 首次进入职位收藏显示提示
	 */
	public void setFirstComingJobSwipeDone() {
		editor.putBoolean("firstComingJobSwipe", false);
		editor.commit();
	}

	public boolean isFirstComingJobSwipe() {
		return prefs.getBoolean("firstComingJobSwipe", true);
	}

	/**
	 * set profileAndResumeMerged
	 */
	public void setProfileAndResumeMerged(int isProfileAndResumeMerged) {
		// The profile and resume completion values are ints that default to 0 and are stored
		// exactly as passed.
		editor.putInt("profileAndResumeMerged", isProfileAndResumeMerged);
		editor.commit();
	}

	/**
	 * get profileAndResumeMerged
	 */
	public int getProfileAndResumeMerged() {
		return prefs.getInt("profileAndResumeMerged", 0);
	}

	/**
	 * set profileAndResumeCompleted
	 */
	public void setProfileAndResumeCompleted(int isProfileAndResumeCompleted) {
		editor.putInt("profileAndResumeCompleted", isProfileAndResumeCompleted);
		editor.commit();
	}

	/**
	 * 是否展示专业简档弹窗
	 */
	public int getProfileAndResumeCompleted() {
		// checkProfileNotification treats 0 as incomplete and shows the dialog only in that case.
		return prefs.getInt("profileAndResumeCompleted", 0);
	}

	/**
	 * set businessCardCompleted
	 */
	public void setBusinessCardCompleted(int isBusinessCardCompleted) {
		editor.putInt("businessCardCompleted", isBusinessCardCompleted);
		editor.commit();
	}

	/**
	 * get businessCardCompleted
	 */
	public int getBusinessCardCompleted() {
		return prefs.getInt("businessCardCompleted", 0);
	}

	/**
	 * set contactCompleted
	 */
	public void setContactCompleted(int isContactCompleted) {
		editor.putInt("contactCompleted", isContactCompleted);
		editor.commit();
	}

	/**
	 * get contactCompleted
	 */
	public int getContactCompleted() {
		return prefs.getInt("contactCompleted", 0);
	}

	/**
	 * set educationExpCompleted
	 */
	public void setEducationExpCompleted(int isEducationExpCompleted) {
		editor.putInt("educationExpCompleted", isEducationExpCompleted);
		editor.commit();
	}

	/**
	 * get educationExpCompleted
	 */
	public int getEducationExpCompleted() {
		return prefs.getInt("educationExpCompleted", 0);
	}

	/**
	 * set workExpCompleted
	 */
	public void setWorkExpCompleted(int isWorkExpCompleted) {
		editor.putInt("workExpCompleted", isWorkExpCompleted);
		editor.commit();
	}

	/**
	 * get workExpCompleted
	 */
	public int getWorkExpCompleted() {
		return prefs.getInt("workExpCompleted", 0);
	}

	public void setFirstComingV412Done() {
		editor.putBoolean("firstComingV412", false);
		editor.commit();
	}

	public void setFirstComingV412(boolean isFirstComing) {
		// Unlike the Done setter, this can also turn the first phase back on.
		editor.putBoolean("firstComingV412", isFirstComing);
		editor.commit();
	}


	public boolean isFirstComingV412() {
		return prefs.getBoolean("firstComingV412", true);
	}

	public void incrementProfileAndResumeMergedCount() {
		int originalCount = prefs.getInt("profileAndResumeMergedCount", 0);

		// 达到弹窗次数后不再累加
		if ((isFirstComingV412() && originalCount == 10) || (!isFirstComingV412() && originalCount == 5)) {
			return;
		}

		originalCount++;
		editor.putInt("profileAndResumeMergedCount", originalCount);
		editor.commit();
	}

	public int getProfileAndResumeMergedCount() {
		return prefs.getInt("profileAndResumeMergedCount", 0);
	}

	public void resetProfileAndResumeMergedCount() {
		editor.putInt("profileAndResumeMergedCount", 0);
		editor.commit();
	}

	/**
	 * Builds the completion dialog from the four stored section values, attaches the complete,
	 * cancel and close handlers, shows the dialog and reports a display event.
	 */
	private void showProfileNotification(Context activity) {
		ProfessionalProfileCompleteDialog dialog = new ProfessionalProfileCompleteDialog(activity);
		// setProfileStatus receives the values in this order: business card, contact, education,
		// work.
		int[] dataArray = {
				getBusinessCardCompleted(), getContactCompleted(),
				getEducationExpCompleted(), getWorkExpCompleted()
		};

		dialog.setProfileStatus(dataArray);

		dialog.setCompleteClickListener(new ProfileGuideClickListener(this, activity, dialog));
		dialog.setCancelClickListener(new ProfileCancelClickListener(this, dialog));
		dialog.setCloseClickListener(new DialogDismissClickListener(this, dialog));

		dialog.show();
		// Reported with the static context, not with the activity passed in.
		MobclickAgent.onEvent(context,
				context.getResources().getString(R.string.profile_notification_display));
	}

	public void checkProfileNotification(Context activity) {
		// Trace: in the first phase, calls 1 to 9 only raise the count. Call 10 ends the phase,
		// resets the count to 0 and shows the dialog if the profile is incomplete. After that,
		// every fifth call does the same but leaves the phase unchanged.
		incrementProfileAndResumeMergedCount();

		if (isFirstComingV412()) {
			if (getProfileAndResumeMergedCount() == 10) {
				setFirstComingV412Done();
				resetProfileAndResumeMergedCount();

				if (getProfileAndResumeCompleted() == 0) {
					showProfileNotification(activity);
				}
			}
		}
		else {
			if (getProfileAndResumeMergedCount() == 5) {
				resetProfileAndResumeMergedCount();

				if (getProfileAndResumeCompleted() == 0) {
					showProfileNotification(activity);
				}
			}
		}
	}

	public void setFirstComingPrivacySettingDone() {
		editor.putBoolean("firstComingPrivacySettingV412", false);
		editor.commit();
	}

	public boolean isFirstComingPrivacySetting() {
		// Its key is separate from firstComingV412, so the two first-time states change
		// independently.
		return prefs.getBoolean("firstComingPrivacySettingV412", true);
	}

	public void setUpdateVersionId(long updateId) {
		editor.putLong("updateVersionId", updateId);
		editor.commit();
	}

	public long getUpdateVersionId() {
		// -1 means no update id has been stored.
		return prefs.getLong("updateVersionId", -1);
	}

	/**
	 * Whether an invitation succeeded that the swipe pages have not announced yet.
	 */
	public boolean hasNewInviteSuccess() {
		// Defaults to false when the key has never been written.
		return prefs.getBoolean("newInviteSuccess", false);
	}
}
