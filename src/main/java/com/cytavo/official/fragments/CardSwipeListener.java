/*
 * Reacts to swipe events from the card stack of a ChancePositionFragment by reading and writing
 * that fragment's fields directly. removeFirstObjectInAdapter moves the current jid into
 * previousJid and takes the next card's jid, info type, HR uid and avatar from the job list, or
 * clears them when no card is left. A left exit ignores the job and, after enough swipes, may open
 * the change-condition screen. A right exit adds previousJid once to the app-wide pending upload
 * ids and favors selectedJid, unless the card was already applied or collected. Either exit
 * requests a new job list when the card count read on entry was zero.
 */
package com.cytavo.official.fragments;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.GoudaJobResponseBean;
import com.cytavo.official.ui.GoudaChanceChangeConditionUI;
import com.umeng.analytics.MobclickAgent;

class CardSwipeListener implements BaseSwitchFragment.SwipeListener {

  final ChancePositionFragment fragment;

  CardSwipeListener(ChancePositionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void removeFirstObjectInAdapter() {
    // previousJid keeps the card just removed; onRightCardExit reads it back for the pending
    // upload ids.
    fragment.previousJid = fragment.jid;
    if (fragment.dataList.size() > 0) {
      fragment.jid = fragment.getJobList().get(0).getJid();
      fragment.infoType = fragment.getJobList().get(0).getInfoType();
      fragment.hrUid = fragment.getJobList().get(0).getHrUid();
      fragment.hrAvatar = fragment.getJobList().get(0).getHrAvatar();
    } else {
      // With no cards left, the values fall back to null and -1, so no card is current.
      fragment.jid = null;
      fragment.infoType = -1;
      fragment.hrUid = -1;
      fragment.hrAvatar = null;
    }
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  @Override
  public void onLeftCardExit(Object dataObject) {
    // The count is taken before ignoreJob runs; a zero count triggers a reload keyed by the swiped
    // card's main update time.
    int cardCount = fragment.getCardCount();
    if (!fragment.guideHelper.isSwipeShown()) {
      fragment.guideHelper.markSwipeShown();
    }
    MobclickAgent.onEvent(fragment.context, fragment.context.getResources().getString(R.string.Switch_left_ignore));
    fragment.ignoreJob();

    if (cardCount == 0) {
      fragment.requestJobList(((GoudaJobResponseBean) dataObject).getUpdateTimeInMain());
    }

    // 左滑次数达到当前结果类型的上限时，提示修改筛选条件
    fragment.retryCount++;
    if (fragment.guideHelper.isSpecialCardDue()) {
      // Statuses 9 and 6 use slideLimitWithoutSub and statuses 1, 3 and 5 use slideLimitWithSub;
      // any other status never opens the screen.
      if ((fragment.resultStatus == 9 && fragment.retryCount >= fragment.slideLimitWithoutSub)
        || ((fragment.resultStatus == 1
          || fragment.resultStatus == 3
          || fragment.resultStatus == 5)
        && fragment.retryCount >= fragment.slideLimitWithSub)
        || (fragment.resultStatus == 6 && fragment.retryCount >= fragment.slideLimitWithoutSub)) {
        fragment.retryCount = 0;
        Intent intent = new Intent(fragment.context, GoudaChanceChangeConditionUI.class);
        intent.putExtra("current_condition_type", -1);
        // Starting from the parent fragment with code 2222 sends the result to the parent's
        // onActivityResult.
        fragment.getParentFragment().startActivityForResult(intent, 2222);
      }
    }
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  @Override
  public void onRightCardExit(Object dataObject) {
    int cardCount = fragment.getCardCount();
    if (!fragment.guideHelper.isSwipeShown()) {
      fragment.guideHelper.markSwipeShown();
    }
    // The pending-id bookkeeping runs only while the fragment is attached to an activity.
    if (fragment.getActivity() != null) {
      // 滑动新岗位
      boolean isExist = false;
      // A linear scan with equals that skips null entries, so the profile notification check and
      // the add happen only for an id not yet listed.
      for (String pendingId : CytavoApp.getInstance().pendingUploadIds) {
        if (pendingId != null && pendingId.equals(fragment.previousJid)) {
          isExist = true;
          break;
        }
      }
      if (!isExist) {
        fragment.guideHelper.checkProfileNotification(fragment.getActivity());
        CytavoApp.getInstance().pendingUploadIds.add(fragment.previousJid);
      }
    }
    // A card already handled as APPLY or COLLECT is not favored again; the operation is just
    // cleared, and the next card becomes the selected one as after a favour.
    if ("APPLY".equals(fragment.operation) || "COLLECT".equals(fragment.operation)) {
      fragment.operation = null;
      fragment.selectedJid = fragment.jid;
    } else {
      // Otherwise the swipe counts as a like, which is logged and then favored for the job in
      // selectedJid.
      MobclickAgent.onEvent(fragment.context, fragment.context.getResources().getString(R.string.Switch_right_like));
      fragment.favorJob(fragment.selectedJid);
    }
    if (cardCount == 0) {
      fragment.requestJobList(((GoudaJobResponseBean) dataObject).getUpdateTimeInMain());
    }
  }

  @Override
  public void onScroll(float scrollProgressPercent) {
  }

  @Override
  public void onAdapterAboutToEmpty(int itemsInAdapter) {
  }
}
