/*
 * Reacts to swipes on a ChanceSwitchConditionUI's card stack by writing straight into the owner's
 * fields. Removing the front card moves currentJid into previousJid and copies the next job's
 * details, or clears them when the list is empty. A left exit logs an ignore. A right exit records
 * a like once per pending id and may send it. Both exits fetch more jobs when no cards remain,
 * then lower the shown total by one.
 */
package com.cytavo.official.ui;

import android.annotation.TargetApi;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.GoudaJobResponseBean;
import com.umeng.analytics.MobclickAgent;

/**
 * 
 * 处理卡片滑动的相关回调
 * 
 */
class CardSwipeCallback implements BaseSwitchActivity.SwitchListener {

	private final ChanceSwitchConditionUI owner;

	CardSwipeCallback(ChanceSwitchConditionUI owner) {
		this.owner = owner;
	}

	@Override
	public void removeFirstObjectInAdapter() {
		// Keeps the departing id before currentJid is overwritten, because onRightCardExit checks
		// previousJid against pendingUploadIds.
		owner.previousJid = owner.currentJid;
		if (owner.jobList.size() > 0) {
			owner.currentJid = owner.getJobList().get(0).getJid();
			owner.currentInfoType = owner.getJobList().get(0).getInfoType();
			owner.currentHrUid = owner.getJobList().get(0).getHrUid();
			owner.currentHrAvatar = owner.getJobList().get(0).getHrAvatar();
		} else {
			// null and -1 mark that no current card exists.
			owner.currentJid = null;
			owner.currentInfoType = -1;
			owner.currentHrUid = -1;
			owner.currentHrAvatar = null;
		}
		owner.cardRemoved = true;
	}

	@TargetApi(11)
	@Override
	public void onLeftCardExit(Object dataObject) {
		int splitId = owner.getRemainingCount();

		if (!owner.switchState.hasSwipedCard()) {
			owner.switchState.setSwipedCard();
		}
		
		MobclickAgent.onEvent(owner.mContext, owner.mContext.getResources()
				.getString(R.string.Switch_left_ignore));
		
		owner.onCardIgnored();
		// Zero remaining means the last card has left, so its update time becomes the paging
		// cursor for loadJobs; dataObject must be a GoudaJobResponseBean or the cast throws.
		if (splitId == 0) {
			// 删除前将最后一条卡片的updatetime取出
			long updatetime = ((GoudaJobResponseBean) dataObject)
					.getUpdateTimeInMain();
			owner.loadJobs(updatetime);
		}
		owner.totalCount--;
		owner.updateCountView();
	}

	@TargetApi(11)
	@Override
	public void onRightCardExit(Object dataObject) {
		int splitId = owner.getRemainingCount();
		if (!owner.switchState.hasSwipedCard()) {
			owner.switchState.setSwipedCard();
		}

		boolean haveMatchedJob = false;
		for (String pendingId : CytavoApp.getInstance().pendingUploadIds) {
			if (pendingId != null && pendingId.equals(owner.previousJid)) {
				haveMatchedJob = true;
				break;
			}
		}

		if (!haveMatchedJob) {
			owner.switchState.onLike(owner);
			CytavoApp.getInstance().pendingUploadIds.add(owner.previousJid);
		}

		// An APPLY or COLLECT action has already covered this card, so the marker is cleared and
		// no like is sent for lastJid.
		if ("APPLY".equals(owner.actionType) || "COLLECT".equals(owner.actionType)) {
			owner.actionType = null;
		} else {
			MobclickAgent.onEvent(owner.mContext, owner.mContext.getResources()
					.getString(R.string.Switch_right_like));
			owner.sendLike(owner.lastJid);
		}
		if (splitId == 0) {
			// 删除前将最后一条卡片的updatetime取出
			long updatetime = ((GoudaJobResponseBean) dataObject)
					.getUpdateTimeInMain();
			owner.loadJobs(updatetime);
		}
		owner.totalCount--;
		owner.updateCountView();
	}

	@Override
	public void onAdapterAboutToEmpty(int itemsInAdapter) {

	}

	@Override
	public void onScroll(float scrollProgressPercent) {

	}
}
