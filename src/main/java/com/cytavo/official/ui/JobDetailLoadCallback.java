/*
 * Loads the job detail. The response is parsed into a position detail that is stored in both
 * jobInfo and positionDetail on the activity. It then posts 1007 when jobId is set, -10 when it is
 * not, and -9 when parsing gives null. The loading message 1001 is posted only when showLoading is
 * true.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class JobDetailLoadCallback implements ResultCallback {

	final LbsJobInfoActivity activity;

	final boolean showLoading;

	private boolean handled;

	JobDetailLoadCallback(LbsJobInfoActivity activity, boolean showLoading) {
		this.activity = activity;
		this.showLoading = showLoading;
		handled = false;
	}

	@Override
	public void onStart() {
		if (showLoading) {
			activity.handler.sendEmptyMessage(1001);
		}
	}

	@Override
	public void onSuccess(String response) {
		activity.jobInfo = activity.positionDetail = JsonUtil.parseLbsPositionDetail(activity.mContext,
				response.trim());
		if (activity.positionDetail != null) {
			if (activity.jobId != null) {
				activity.handler.sendEmptyMessage(1007);
			} else {
				activity.handler.sendEmptyMessage(-10);
			}
		} else {
			Message msg = activity.handler.obtainMessage();
			msg.what = -9;
			activity.handler.sendMessage(msg);
		}
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onNoNetwork() {
		// No network posts 1004 and an error posts 1015, and each of these is followed by 1014
		// from sendFinishMessage.
		activity.handler.obtainMessage(1004).sendToTarget();
		sendFinishMessage();
	}

	@Override
	public void onError(RequestException e) {
		activity.handler.obtainMessage(1015).sendToTarget();
		sendFinishMessage();
	}

	private void sendFinishMessage() {
		activity.handler.sendEmptyMessage(1014);
	}
}
