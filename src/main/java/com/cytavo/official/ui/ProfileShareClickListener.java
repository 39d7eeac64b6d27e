/*
 * Shares a profile as a link card in the chat when the dialog's button is clicked. It dismisses
 * the dialog, then builds an MImgTxtLinkInfo (subType 1401, avatar, title, uid, body text and a
 * schema carrying the uid). It also builds a LinkSendRequest with the same subType and friend.uid
 * as ownerUid. Both are passed to chat.sendPublic.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.bean.Friend;
import com.cytavo.official.cache.im.http.request.LinkSendRequest;
import com.cytavo.official.cache.im.model.MImgTxtLinkInfo;
import com.cytavo.official.constant.AppConstants;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.SingleButtonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 分享个人档案事件监听
 */
class ProfileShareClickListener implements View.OnClickListener {
	final NewPrivateMessageChatUI chat;

	final SingleButtonDialog dialog;
	final Friend friend;

	ProfileShareClickListener(NewPrivateMessageChatUI chat,
			SingleButtonDialog dialog, Friend friend) {
		this.chat = chat;
		this.dialog = dialog;
		this.friend = friend;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();

		MImgTxtLinkInfo linkInfo = new MImgTxtLinkInfo();
		linkInfo.subType = 1401;
		linkInfo.logo = friend.avatar;
		linkInfo.title = "职业档案";
		linkInfo.uid = friend.uid;
		// The body is the name, a newline, the company (or the school when the company is blank),
		// " | ", then the position (or the major). The separator is always added, so a name N with
		// only a school S gives "N\nS | ".
		StringBuilder sb = new StringBuilder(friend.name);
		sb.append("\n");
		if (!TextUtil.isBlank(friend.corpName)) {
			sb.append(friend.corpName);
		} else if (!TextUtil.isBlank(friend.schoolName)) {
			sb.append(friend.schoolName);
		}
		sb.append(" | ");
		if (!TextUtil.isBlank(friend.positionName)) {
			sb.append(friend.positionName);
		} else if (!TextUtil.isBlank(friend.majorName)) {
			sb.append(friend.majorName);
		}
		linkInfo.body = sb.toString();
		LinkSendRequest linkRequest = new LinkSendRequest();
		linkRequest.subType = 1401;
		linkRequest.ownerUid = friend.uid;
		linkInfo.schema = AppConstants.SCHEME_COMMAND_PREFIX
				+ AppConstants.COMMAND_PROFILE + "?uid=" + friend.uid;
		chat.sendPublic(linkInfo, linkRequest);
		NBSEventTraceEngine.onClickEventExit();
	}
}
