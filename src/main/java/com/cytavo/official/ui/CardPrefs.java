package com.cytavo.official.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytavo.official.util.AppPreferences;

/**
 * Once-only flags of the card screens (swiped once, guides, collect tips, swipe dialog), kept in
 * the "cards" shared preferences.
 */
class CardPrefs {

	private final SharedPreferences prefs;
	private final AppPreferences appPrefs;

	CardPrefs(Context context) {
		prefs = context.getSharedPreferences("cards", Context.MODE_PRIVATE);
		appPrefs = AppPreferences.getInstance(context);
	}

	private boolean has(String key) {
		return prefs.getBoolean(key, false);
	}

	private void mark(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}

	boolean isCardSwiped() {
		return has("swiped");
	}

	void setCardSwiped() {
		mark("swiped", true);
	}

	boolean hasSwipedCard() {
		return has("swiped");
	}

	void setSwipedCard() {
		mark("swiped", true);
	}

	/** The offer to change conditions after many ignored cards. */
	boolean isConditionPromptEnabled() {
		return true;
	}

	/** 1: the detail's apply button applies at once; 0: it reloads the detail first. */
	int getApplyMode() {
		return 1;
	}

	/** The right-swipe guide, shared with the chance tab's. */
	boolean needsGuide() {
		return appPrefs.isResumeCompleted();
	}

	void showGuide() {
		appPrefs.resetResumeCompleted();
	}

	/** A new deck: the collect tips may show again. */
	void reset() {
		mark("collectTip", false);
		mark("repeatTip", false);
	}

	boolean isCollecting() {
		return needCollectTip();
	}

	void cancelCollecting() {
		onCollectTipShown();
	}

	boolean isCollected() {
		return needRepeatTip();
	}

	void uncollect() {
		onRepeatTipShown();
	}

	boolean needCollectTip() {
		return !has("collectTip");
	}

	void onCollectTipShown() {
		mark("collectTip", true);
	}

	boolean needRepeatTip() {
		return !has("repeatTip");
	}

	void onRepeatTipShown() {
		mark("repeatTip", true);
	}

	boolean needSwipeDialog() {
		return !has("swipeDialog");
	}

	void onSwipeDialogShown() {
		mark("swipeDialog", true);
	}

	/** A right swipe on the filtered deck: the swipe dialog is due once. */
	void onLike(ChanceSwitchConditionUI ui) {
		if (needSwipeDialog()) {
			onSwipeDialogShown();
			ui.showSwipeDialog();
		}
	}

	void onReload() {
		reset();
	}

	boolean needShowSwipeGuide() {
		return !has("memberSwipeGuide");
	}

	void setSwipeGuideShown() {
		mark("memberSwipeGuide", true);
	}

	boolean needShowMatchGuide() {
		return !has("memberMatchGuide");
	}

	void setMatchGuideShown() {
		mark("memberMatchGuide", true);
	}
}
