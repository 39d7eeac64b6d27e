/*
 * Sends an invite for the current selection on click. It joins the selected uids into one
 * comma-separated string in the activity's shared uidBuilder, then builds one of two request beans
 * depending on inviteType and hands it to the activity.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.bean.InviteFriendAdvantageBean;
import com.cytavo.official.bean.InviteFriendbtnBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class InviteSubmitOnClickListener implements View.OnClickListener {
  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // The builder is reused across clicks, so it is emptied first; uids 12, 34, 56 end up as
    // "12,34,56".
    activity.uidBuilder.delete(0, activity.uidBuilder.length());
    for (int i = 0; i < activity.selectedAvatars.size(); i++) {

      if (i == activity.selectedUids.size() - 1) {
        activity.uidBuilder.append(activity.selectedUids.get(i));
      } else {
        activity.uidBuilder.append(activity.selectedUids.get(i));
        activity.uidBuilder.append(",");
      }

    }

    // Type 1 sends only the uid list; any other type also carries expId, expType and the platform
    // tag.
    if (activity.inviteType == 1) {
      InviteFriendAdvantageBean bean = new InviteFriendAdvantageBean();
      bean.invitedUids = activity.uidBuilder.toString();
      activity.sendAdvantageInvite(bean);
    } else {
      InviteFriendbtnBean btnBean = new InviteFriendbtnBean();
      btnBean.toUids = activity.uidBuilder.toString();
      btnBean.expId = activity.expId;
      btnBean.expType = activity.expType;
      // 来源渠道
      btnBean.platform = "cytavo";
      activity.sendInvite(btnBean);
    }
    NBSEventTraceEngine.onClickEventExit();
  }

  InviteSubmitOnClickListener(MyContactsInviteActivity activity) {
    this.activity = activity;
  }

  final MyContactsInviteActivity activity;
}
