/*
 * Updates one row of the fragment's apply list when a broadcast reports an accepted or refused
 * application. The row at "clickIndex" gets status 12 for the accept action or 13 for the refuse
 * action, takes the broadcast's update time, and the adapter redraws.
 */
package com.cytavo.official.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cytavo.official.bean.RecordListBean;

class ApplyBackReceiver extends BroadcastReceiver {
	final AppliesNormalFragment fragment;

	ApplyBackReceiver(AppliesNormalFragment fragment_) {
		fragment = fragment_;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		int clickIndex = intent.getIntExtra("clickIndex", -1);
		long updateDate = intent.getLongExtra("updateDate", -1);
		// Both extras default to -1 when absent, so a broadcast missing either changes nothing;
		// clickIndex must otherwise be a valid applyList index.
		if(clickIndex!=-1&&updateDate!=-1)
		if (action.equals("update_apply_back_list_accept")){
			fragment.applyList.get(clickIndex)
					.setApplyStatus(12);
			fragment.applyList.get(clickIndex).setUpdateDate(updateDate);
			fragment.applyAdapter.notifyDataSetChanged();
		} else if (action.equals("update_apply_back_list_refuse")){
			fragment.applyList.get(clickIndex)
					.setApplyStatus(13);
			fragment.applyList.get(clickIndex).setUpdateDate(updateDate);
			fragment.applyAdapter.notifyDataSetChanged();
		}
	}
}
