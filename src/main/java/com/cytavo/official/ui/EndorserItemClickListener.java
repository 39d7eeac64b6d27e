/*
 * Opens an endorser's profile page in ProfileWebViewActivity when a row of an endorser list is
 * tapped, building the page address from the endorser's uid and hiding the share button.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.bean.EndorserTagListResponseBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class EndorserItemClickListener implements AdapterView.OnItemClickListener {
	final ProfilesActivity activity;

	EndorserItemClickListener(ProfilesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// 进入个人主页
		if (parent.getAdapter() != null) {
			Object item = parent.getAdapter().getItem(position);
			if (item instanceof EndorserTagListResponseBean.EndorserBean) {
				EndorserTagListResponseBean.EndorserBean bean = (EndorserTagListResponseBean.EndorserBean) item;
				Intent intent = new Intent(activity.mContext,
						ProfileWebViewActivity.class);
				intent.putExtra("url", "http://m.jobsite.example/profile/" + bean.uid);
				intent.putExtra("hasShareBtn", false);
				activity.mContext.startActivity(intent);
			}
		}
		NBSEventTraceEngine.onItemClickExit();
	}
}
