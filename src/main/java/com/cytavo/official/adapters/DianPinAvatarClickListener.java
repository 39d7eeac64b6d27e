/*
 * Click listener for an avatar in a DianPinDetailAdapter row; it opens a user's profile page in
 * ProfileWebViewActivity, using the adapter's context to start it. The work sits between paired
 * NBSEventTraceEngine enter and exit calls.
 */
package com.cytavo.official.adapters;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.DianPinDetailItem;
import com.cytavo.official.ui.ProfileWebViewActivity;
import com.cytavo.official.util.TextUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 打开用户主页的点击监听器
 */
class DianPinAvatarClickListener implements View.OnClickListener {

	final DianPinDetailAdapter adapter;
	final DianPinDetailItem item;

	DianPinAvatarClickListener(DianPinDetailAdapter adapter, DianPinDetailItem info) {
		this.adapter = adapter;
		this.item = info;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The listener acts only when getAnonymous() is 1 and the uid's string form is not blank;
		// in any other case the click does nothing beyond the trace calls.
		if (item.getAnonymous() == 1 && !TextUtil.isBlank(String.valueOf(item.getUid()))) {
			// When the signed-in account equals the uid as a string, the fixed profile/mine page
			// opens; otherwise the uid is appended to the profile path. Both branches pass
			// hasShareBtn as false.
			if (CytavoApp.getInstance().getAccount().equals(String.valueOf(item.getUid()))) {
				Intent intent = new Intent(adapter.context, ProfileWebViewActivity.class);
				String url = "http://m.jobsite.example/profile/mine";
				intent.putExtra("url", url);
				intent.putExtra("hasShareBtn", false);
				adapter.context.startActivity(intent);
			} else {
				Intent intent = new Intent(adapter.context, ProfileWebViewActivity.class);
				String url = "http://m.jobsite.example/profile/" + item.getUid();
				intent.putExtra("url", url);
				intent.putExtra("hasShareBtn", false);
				adapter.context.startActivity(intent);
			}
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
