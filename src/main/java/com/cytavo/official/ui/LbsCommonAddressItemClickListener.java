/*
 * Handles a tap on a saved common address: it logs an analytics event, marks the choice as
 * switched with location type 2, shows the address, and returns it to the caller with RESULT_OK
 * before finishing.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class LbsCommonAddressItemClickListener implements AdapterView.OnItemClickListener {

	final LbsCommonAddressActivity activity;
	
	LbsCommonAddressItemClickListener(LbsCommonAddressActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		NBSEventTraceEngine.onItemClickEnter(arg1, arg2, this);
		MobclickAgent.onEvent(activity.mContext, activity.mContext.getResources().getString(R.string.LBS_switch_address_common_pv));
		// The flags are set on the activity before being copied into the intent, so both hold the
		// same values.
		activity.switchAddFlag = 1;
		activity.locType = 2;
    	// arg2 is the tapped position and indexes commonAddresses directly, so the list order must
    	// match the adapter's order.
    	activity.addressView.setText(activity.commonAddresses.get(arg2).address);
    	Intent i = new Intent();
    	i.putExtra("name", activity.commonAddresses.get(arg2).address);
    	i.putExtra("lat", activity.commonAddresses.get(arg2).lat);
    	i.putExtra("lng", activity.commonAddresses.get(arg2).lng);
    	i.putExtra("fromActivity", 1);
    	i.putExtra("locType", activity.locType);
    	i.putExtra("switchAddFlag", activity.switchAddFlag);
    	i.putExtra("cityName", activity.commonAddresses.get(arg2).cityName);
		// cityId comes from the activity, while cityName comes from the chosen entry.
		i.putExtra("cityId", activity.cityId);
    	activity.setResult(Activity.RESULT_OK, i);
    	activity.finish();
		NBSEventTraceEngine.onItemClickExit();
	}

}
