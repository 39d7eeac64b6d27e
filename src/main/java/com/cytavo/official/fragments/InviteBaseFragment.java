/*
 * Shared base for invite-list fragments that adds one server call, marking a batch of invitations
 * as read through the app-wide RequestManager, whose reply comes back as an EventBus event.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.http.RequestManager;
import com.cytavo.official.bean.InviteListResponseBean;
import com.cytavo.official.bean.UpdateNotificationsHasReadRequestBean;
import com.cytavo.official.bean.UpdateNotificationsHasReadResponseBean;
import com.cytavo.official.network.ApiConfig;

import java.util.ArrayList;

public class InviteBaseFragment extends NewBaseFragment {

	/**
	 * Taken from the application singleton when the fragment is constructed; subclasses send all
	 * their requests through it.
	 */
	RequestManager requestManager = CytavoApp.getInstance().requestSender;

	/**
	 * 将邀请标记为已读
	 * @param clist
	 */
	public void markInvitesRead(ArrayList<InviteListResponseBean> clist) {
		if (clist == null || clist.isEmpty())
			return;
		StringBuilder ids = new StringBuilder();
		for (InviteListResponseBean invite : clist) {
			ids.append(invite.getInvitationId()).append(",");
		}
		UpdateNotificationsHasReadRequestBean bean = new UpdateNotificationsHasReadRequestBean();
		// Ids are joined with a trailing comma and the last character is dropped: ids 5 and 9 give
		// "5,9," and then "5,9". The empty check above guarantees there is a comma to drop.
		bean.invitationIds = ids.substring(0, ids.length() - 1);
		// The whole batch is sent with the first invite's type.
		bean.type = clist.get(0).getType();
		requestManager.sendRequest(ApiConfig.API_HOST + ApiConfig.API_INVITE_MARK_READ, bean,
				UpdateNotificationsHasReadResponseBean.class, this, null);
	}

	public void onEventMainThread(UpdateNotificationsHasReadResponseBean data) {
	}
}
