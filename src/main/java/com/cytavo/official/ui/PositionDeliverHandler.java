/*
 * Handler for the deliver-recommend screen that turns message codes into UI actions. 1000 closes
 * the loading dialog and 1001 shows it. 1002 handles a failed or external application according to
 * arg1. 1003 marks applyingJob as applied and refreshes the list, and 1004 and 1015 both show the
 * no-network toast.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cytavo.lbs.R;

class PositionDeliverHandler extends Handler {

	final LbsPositionDeliverRecommand deliverActivity;

	PositionDeliverHandler(LbsPositionDeliverRecommand deliverActivity) {
		this.deliverActivity = deliverActivity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			deliverActivity.closeLoadingDialog();
			break;
		case 1001:
			deliverActivity.showLoadingDialog();
			break;
		case 1002:
			switch (msg.arg1) {
			case 1: // 投递失败
				String reason = null;
				if (msg.obj != null) {
					reason = (String) msg.obj;
				}
				deliverActivity.showApplyFailedMessage(reason);
				break;
			case 100: // 外链投递
				// For code 100, obj must be non-null because it holds the apply URL, which is
				// opened by any app that handles ACTION_VIEW.
				Uri u = Uri.parse(msg.obj.toString());
				Intent i = new Intent(Intent.ACTION_VIEW, u);
				deliverActivity.startActivity(i);
				break;
			}
			break;
		case 1003:
			deliverActivity.applyingJob.apply = true;
			deliverActivity.adapter.notifyDataSetChanged();
			break;
		case 1004:
			Toast.makeText(deliverActivity.mContext, deliverActivity.getString(R.string.network_null),
					Toast.LENGTH_SHORT).show();
			break;
		case 1015:
			Toast.makeText(deliverActivity.mContext, deliverActivity.getString(R.string.network_null),
					Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
