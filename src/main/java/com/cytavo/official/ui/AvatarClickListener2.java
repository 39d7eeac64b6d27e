/*
 * Opens the image browser on the profile avatar when the avatar view is tapped; ProfilesHandler
 * attaches it only after a loaded profile is present.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AvatarClickListener2 implements View.OnClickListener {
	final ProfilesHandler handler;

	AvatarClickListener2(ProfilesHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(handler.activity.mContext,
				ImageBrowserActivity.class);
		intent.putExtra("intent_image_value_type", 3);
		intent.putExtra("intent_image_value",
				handler.activity.profile.avatarUrl); // 需要加载的图片Url
		// Plain startActivity, so no result is read back from the browser.
		handler.activity.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
}
