/*
 * Opens the detail screen for a work entry whose WorkAndEdu bean ProfilesHandler stored as the
 * tapped row's tag, after flagging the activity's experience data as changed.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.bean.WorkAndEdu;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class WorkExpClickListener implements View.OnClickListener {
	final ProfilesHandler handler;

	WorkExpClickListener(ProfilesHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// 标登工作经历返回
		handler.activity.expChanged = true;
		// 获取绑定的信息bean
		WorkAndEdu exp = (WorkAndEdu) v.getTag();
		// A missing tag returns early after the flag is set, still calling the trace exit so enter
		// and exit stay paired.
		if (exp == null) {
			NBSEventTraceEngine.onClickEventExit();
			return;
		}
		// 跳转至经历详情界面
		Intent intent = new Intent(handler.activity.mContext,
				JingLiDetailUI.class);
		intent.putExtra("WorkAndEdu", exp);
		// expType is 1 here and 0 in EduExpClickListener.
		intent.putExtra("expType", 1);
		intent.putExtra("fromActivity", 1);
		handler.activity.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
}
