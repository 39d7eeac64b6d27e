/*
 * Handles a tap on the ad in an AppFirstComingDialog. It records an analytics event, opens
 * WebViewActivity on the ad's redirect URL or a default one, then closes the dialog. The
 * NBSEventTraceEngine enter and exit calls bracket the whole handler for click tracing.
 */
package com.cytavo.official.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.GuanggaoResponseBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.ui.WebViewActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class AdClickListener implements View.OnClickListener {
	final AppFirstComingDialog dialog;
	final GuanggaoResponseBean.GuanggaoDataBean adData;

	AdClickListener(AppFirstComingDialog dialog, GuanggaoResponseBean.GuanggaoDataBean adData) {
		this.dialog = dialog;
		this.adData = adData;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		MobclickAgent.onEvent(dialog.context, dialog.context.getResources().getString(R.string.AD_CLICKED));
		Intent intent = new Intent(dialog.context, WebViewActivity.class);
		// A null adData falls back to ApiConfig.defaultUrl, so the tap still opens a page.
		if (adData != null) {
			intent.putExtra("url", adData.redirectUrl);
		} else {
			intent.putExtra("url", ApiConfig.defaultUrl);
		}
		intent.putExtra("hasShareBtn", true);

		// Starting an activity from a context that is not an Activity, such as the application,
		// needs FLAG_ACTIVITY_NEW_TASK.
		if (!(dialog.context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		dialog.context.startActivity(intent);
		dialog.dismiss();
		
		NBSEventTraceEngine.onClickEventExit();
	}
}
