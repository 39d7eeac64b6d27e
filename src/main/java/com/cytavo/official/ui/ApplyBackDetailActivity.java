/*
 * Shows one application's company, time and status, and lets the user answer an interview notice
 * or invitation. The sendType extra sets both the status text and whether the reply button shows.
 * operate posts the chosen answer through mHttpExecutor, and the result is handled in
 * onEventMainThread as an OperateResponse. On success the new status is shown. For an accepted or
 * refused interview, a broadcast carries clickIndex and updateDate back to the records list. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.widget.ToastUtil;
import com.cytavo.official.widget.CommonDialog;

import de.greenrobot.event.EventBus;

/**
 * One application's feedback: company, time and status. An interview notice or invitation
 * (status 0 or 1) is answered from the reply dialog: attend (0), decline (1), ask for another
 * time (2), ignore (3). The answer is sent to the server and broadcast to the records list.
 */
public class ApplyBackDetailActivity extends BaseActivity implements View.OnClickListener {

	static final String OPERATE_PATH = "/apply/operate";
	/** Status of an accepted and of a refused interview, as the records list shows them. */
	static final int STATUS_ACCEPTED = 12;
	static final int STATUS_REFUSED = 13;

	/** 1: one application (targetId); 2: several at once (targetIds, attend only). */
	int type;
	String targetId;
	String targetIds;
	/**
	 * Row position in the list this screen was opened from, -1 when the extra is absent; echoed
	 * unchanged in the update broadcast.
	 */
	int clickIndex;
	TextView statusText;
	View replyButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_applyback_detail);
		Intent intent = getIntent();
		// A missing extra falls back to a single application.
		type = intent.getIntExtra("type", 1);
		targetId = intent.getStringExtra("applyId");
		targetIds = intent.getStringExtra("applyIds");
		clickIndex = intent.getIntExtra("clickIndex", -1);
		((TextView) findViewById(R.id.tv_title)).setText(R.string.applyback_detail_title);
		((TextView) findViewById(R.id.applyback_company)).setText(intent.getStringExtra("company"));
		((TextView) findViewById(R.id.applyback_time)).setText(intent.getStringExtra("time"));
		statusText = (TextView) findViewById(R.id.applyback_status);
		replyButton = findViewById(R.id.applyback_reply);
		replyButton.setOnClickListener(this);
		findViewById(R.id.applyback_feedback).setOnClickListener(this);
		// A missing sendType falls back to 9, which matches none of the statuses showStatus knows,
		// so the already-sent text shows and the reply button is hidden.
		showStatus(intent.getIntExtra("sendType", 9));
		EventBus.getDefault().register(this);
	}

	/**
	 * Example: status 1 shows interview4 with the reply button; 12 shows the attend text and hides
	 * it; any unlisted value falls back to send_already.
	 */
	void showStatus(int status) {
		int text = status == 0 ? R.string.interview3 : status == 1 ? R.string.interview4
				: status == STATUS_ACCEPTED ? R.string.sure_attend : status == STATUS_REFUSED ? R.string.refuseinterviewd
				: R.string.send_already;
		statusText.setText(text);
		replyButton.setVisibility(status == 0 || status == 1 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.applyback_reply) {
			new CommonDialog(this, 0).showDialog(new ApplyBackDetailOptionListener(this));
		} else {
			// Any click other than the reply button (the feedback entry) opens the feedback screen
			// for targetId.
			Intent intent = new Intent(this, ApplayBackFeedUI.class);
			intent.putExtra("applyId", targetId);
			startActivity(intent);
		}
	}

	/** Sends the answer code for the application ids (comma separated). */
	void operate(String ids, int code) {
		showLoadingDialog();
		OperateRequest request = new OperateRequest();
		request.applyIds = ids;
		request.operate = code;
		// Request options are left null; the reply is awaited in onEventMainThread rather than in
		// a callback.
		mHttpExecutor.postRequest(ApiConfig.applyListBaseUrl + OPERATE_PATH, request, OperateResponse.class, this, null);
	}

	public void onEventMainThread(OperateResponse response) {
		// OperateResponse events reach every registered subscriber, so replies to requests not
		// made from this class are dropped.
		if (response.requestParams == null || response.requestParams.contextClass != getClass()) {
			return;
		}
		closeLoadingDialog();
		// A non-zero code keeps the old status and only shows the server's message.
		if (response.code != 0) {
			ToastUtil.showToast(this, response.msg);
			return;
		}
		showStatus(response.applyStatus);
		// Only statuses 12 and 13 are broadcast; the two action strings are the ones
		// ApplyBackListActivity's filter registers.
		String action = response.applyStatus == STATUS_ACCEPTED ? "update_apply_back_list_accept"
				: response.applyStatus == STATUS_REFUSED ? "update_apply_back_list_refuse" : null;
		if (action != null) {
			Intent intent = new Intent(action);
			intent.putExtra("clickIndex", clickIndex);
			intent.putExtra("updateDate", response.updateDate);
			sendBroadcast(intent);
		}
	}

	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy, so no event reaches the screen after it is gone.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	class OperateRequest extends CommonParams {
		String applyIds;
		int operate;
	}

	public static class OperateResponse extends BaseResponseBean {
		int applyStatus;
		long updateDate;
	}
}
