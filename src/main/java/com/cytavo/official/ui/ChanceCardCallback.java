/*
 * Reacts to swipe-card exits on GoudaChanceUI and writes straight into that screen's shared state.
 * Each exit marks in preferences that a card was swiped, logs an analytics event chosen by whether
 * a button or a swipe caused it, and decrements remainingCount. Left exits count as ignores and
 * right exits as likes.
 */
package com.cytavo.official.ui;

import android.annotation.TargetApi;
import android.content.Intent;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.GoudaJobResponseBean;
import com.umeng.analytics.MobclickAgent;

class ChanceCardCallback implements BaseSwitchActivity.CardEventListener {

	final GoudaChanceUI chanceUI;
	
	ChanceCardCallback(GoudaChanceUI chanceUI) {
		super();
		this.chanceUI = chanceUI;
	}

	@Override
	public void removeFirstObjectInAdapter() {
		// Copies the first job's identifiers into the current* fields. With no jobs they are reset
		// to null and -1, so no earlier job stays current.
		if(chanceUI.jobList.size()>0){
			chanceUI.currentJid = chanceUI.getJobs().get(0).getJid();
			chanceUI.currentInfoType = chanceUI.getJobs().get(0).getInfoType();
			chanceUI.currentHrUid = chanceUI.getJobs().get(0).getHrUid();
			chanceUI.currentHrAvatar = chanceUI.getJobs().get(0).getHrAvatar();
			chanceUI.currentHrName = chanceUI.getJobs().get(0).getHrName();
		}else{
			chanceUI.currentJid = null;
			chanceUI.currentInfoType = -1;
			chanceUI.currentHrUid = -1;
			chanceUI.currentHrAvatar = null;
			chanceUI.currentHrName = null;
		}
	}

	@TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onLeftCardExit(Object dataObject) {
		// The card count is read before handleIgnore runs. When it is zero, the exited card's
		// update time is passed to updateLastTime; the cast expects dataObject to be a
		// GoudaJobResponseBean.
		int len = chanceUI.getCardCount();
		
		if(!chanceUI.preferences.isCardSwiped())
			chanceUI.preferences.setCardSwiped();
		
		// the exit was triggered by the ignore button
		if(chanceUI.ignoreButtonClicked){
			// Clearing the flag set by ChanceIgnoreClickListener here means the next plain swipe
			// is logged as a swipe.
			chanceUI.ignoreButtonClicked = false;
			MobclickAgent.onEvent(chanceUI.mContext,
					chanceUI.mContext.getResources().getString(R.string.Switch_button_ignore));
		}else{
			MobclickAgent.onEvent(chanceUI.mContext,
					chanceUI.mContext.getResources().getString(R.string.Switch_left_ignore));
		}
		
		chanceUI.handleIgnore();
		if (len == 0){
			chanceUI.updateLastTime(((GoudaJobResponseBean) dataObject).getUpdateTimeInMain());
		}
		chanceUI.remainingCount--;
		chanceUI.refreshRemainingCount();
		
		chanceUI.ignoreCount++;
		// Types 1 and 3 compare against ignoreThreshold, and types 2 and 4 against
		// secondaryIgnoreThreshold; any other type never prompts. The counter grows even while
		// prompts are disabled. Example: type 1 with ignoreThreshold 5, so the fifth ignore opens
		// the condition screen and the counter returns to 0.
		if(chanceUI.preferences.isConditionPromptEnabled() && ((chanceUI.chanceType == 1 && chanceUI.ignoreCount >= chanceUI.ignoreThreshold)
				|| ((chanceUI.chanceType == 4 || chanceUI.chanceType == 2) && chanceUI.ignoreCount >= chanceUI.secondaryIgnoreThreshold)
				|| (chanceUI.chanceType == 3 && chanceUI.ignoreCount >= chanceUI.ignoreThreshold))) {

			chanceUI.ignoreCount = 0;
			Intent mainIntent = new Intent(chanceUI.mContext, GoudaChanceChangeConditionUI.class);
			mainIntent.putExtra("current_condition_type", chanceUI.currentConditionType);
			chanceUI.startActivityForResult(mainIntent, 2222);
		}
	}

	@TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onRightCardExit(Object dataObject) {
		int len = chanceUI.getCardCount();
		
		if(!chanceUI.preferences.isCardSwiped())
			chanceUI.preferences.setCardSwiped();
		
		// job already applied or collected: only clear the pending operation
		if("APPLY".equals(chanceUI.jobOperation) || "COLLECT".equals(chanceUI.jobOperation)  ){
			// Clearing the value means only this one exit skips the like request and its analytics
			// event.
			chanceUI.jobOperation = null;
		}else{
			if(chanceUI.likeButtonClicked){
				chanceUI.likeButtonClicked = false;
				MobclickAgent.onEvent(chanceUI.mContext, chanceUI.mContext.getResources().getString(R.string.Switch_button_like));
			}else{
				MobclickAgent.onEvent(chanceUI.mContext, chanceUI.mContext.getResources().getString(R.string.Switch_right_like));
			}
			
			GoudaChanceUI.likeJob(chanceUI,chanceUI.likedJid);
		}
		
		if (len == 0){
			chanceUI.updateLastTime(((GoudaJobResponseBean) dataObject).getUpdateTimeInMain());
		}
		chanceUI.remainingCount--;
		chanceUI.refreshRemainingCount();
	}

	@Override
	public void onAdapterAboutToEmpty(int itemsInAdapter) {
	}
	
	@Override
	public void onScroll(float scrollProgressPercent) {}

}
