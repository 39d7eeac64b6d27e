/*
 * Opens SubscribeConditionActivity in modify mode with the owner's current filterInfo, flagged to
 * return quickly with a result. It starts with request code 2222, so the owner can tell this
 * result apart from the 1111 job detail request.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 筛选条件里修改按钮的点击监听
 * 
 */
class ModifyConditionClickListener implements View.OnClickListener {

	private final ChanceSwitchConditionUI owner;

	ModifyConditionClickListener(ChanceSwitchConditionUI owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(owner.mContext,
				SubscribeConditionActivity.class);
		intent.putExtra("modify_condition_quick_back_with_result", true);
		intent.putExtra("modify_flag", true);
		intent.putExtra("modify_info", owner.filterInfo);
		owner.startActivityForResult(intent, 2222);
		NBSEventTraceEngine.onClickEventExit();
	}
}
