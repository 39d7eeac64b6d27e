/*
 * Handles a platform tap in the share sheet: instead of posting, it opens the contacts-invite
 * screen, passing the experience id and type held by the parent share callback.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class InviteSharePlatformClickListener implements SocializeListeners.OnSnsPlatformClickListener {

	final JingLiDetailInviteShareCallback parent;
	
	InviteSharePlatformClickListener(JingLiDetailInviteShareCallback parent) {
		this.parent=parent;
	}

	@Override
	public void onClick(Context context, SocializeEntity arg1,
			SocializeListeners.SnsPostListener snsPostListener) {
		
		// The post listener argument is not called here, so no share result is reported for this
		// platform.
		Intent intent = new Intent(parent.activity.mContext,
				MyContactsInviteActivity.class);
		intent.putExtra("expId", parent.expId);
		intent.putExtra("tepType", parent.tepType);
		parent.activity.startActivity(intent);
	}

}
