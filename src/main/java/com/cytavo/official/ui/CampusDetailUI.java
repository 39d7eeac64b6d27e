/*
 * Loads one career talk from talkDetailUrl each time the screen resumes and fills in the title,
 * company, place, time range and sign-up text. loadTalk's callbacks never touch views: they post
 * messages to CampusDetailHandler, which runs on the main thread and does the view updates, the
 * loading dialog and the error toasts. The sign-up text opens the registration screen only for a
 * loaded talk the user has not signed up for. The refuse text, shown only for invitations, picks a
 * reason from a list and sends it through refuseInvite.
 */
package com.cytavo.official.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.CampusDetailBean;
import com.cytavo.official.bean.RefuseInviteBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.ToastUtil;

/**
 * A career talk's detail (extra "school_id", the talk): title, company, place, time and how many
 * signed up; its sign-up button opens CareerTalkRegistrationUI. Opened from a talk invitation
 * ("fromInvite", "invitationId") it can refuse the invitation with a reason.
 */
public class CampusDetailUI extends BaseActivity implements View.OnClickListener {

	/**
	 * The what code for a parsed talk; the handler's other codes are literal numbers.
	 */
	static final int MSG_LOADED = 1;

	/**
	 * Built together with the activity on the main thread, so messages posted from request
	 * callbacks are handled there.
	 */
	Handler handler = new CampusDetailHandler();
	int invitationId;
	/** 1 once a refuse reason is chosen. */
	int refuseState;
	String talkId;
	CampusDetailBean talk;
	TextView titleText, corpText, placeText, timeText, signupText, refuseText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_campus_detail);
		talkId = String.valueOf(getIntent().getExtras().get("school_id"));
		Object invitation = getIntent().getExtras().get("invitationId");
		// Accepts the extra in any type whose text is an integer, e.g. 42 and "42" both give 42; a
		// missing extra gives 0.
		invitationId = invitation == null ? 0 : Integer.parseInt(String.valueOf(invitation));
		findViewById(R.id.campus_detail_back).setOnClickListener(new CampusBackClickListener(this));
		titleText = (TextView) findViewById(R.id.campus_detail_title);
		corpText = (TextView) findViewById(R.id.campus_detail_corp);
		placeText = (TextView) findViewById(R.id.campus_detail_place);
		timeText = (TextView) findViewById(R.id.campus_detail_time);
		signupText = (TextView) findViewById(R.id.campus_detail_signup);
		signupText.setOnClickListener(this);
		refuseText = (TextView) findViewById(R.id.campus_detail_refuse);
		refuseText.setOnClickListener(this);
		// The refuse control shows only when the screen was opened from an invitation.
		refuseText.setVisibility(getIntent().getBooleanExtra("fromInvite", false) ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in onCreate means the load also runs when the user returns from
		// CareerTalkRegistrationUI.
		loadTalk();
	}

	static class TalkRequest extends CommonParams {
		String talkId;
	}

	/** The talk, again after a sign-up. */
	void loadTalk() {
		TalkRequest request = new TalkRequest();
		request.talkId = talkId;
		NetworkManager.getInstance(this).sendRequest(ApiConfig.talkDetailUrl, JsonUtil.toJson(request), new ResultCallback() {
			public void onStart() {
			}

			public void onSuccess(String json) {
				// The JSON is parsed on the callback's thread; only the finished bean is handed to
				// the handler.
				handler.obtainMessage(MSG_LOADED, JsonUtil.parseCampusDetail(json)).sendToTarget();
			}

			public void onFinish() {
			}

			public void onNoNetwork() {
				// No network and other errors post different codes, so the handler shows a
				// different toast for each.
				handler.sendEmptyMessage(888888);
			}

			public void onError(RequestException e) {
				handler.sendEmptyMessage(999999);
			}
		});
	}

	void refuseInvite(RefuseInviteBean bean) {
		// The address is the invitation host plus the refuse path, not the talk API;
		// CampusDetailCallback handles the answer.
		NetworkManager.getInstance(this).sendRequest(ApiConfig.INVITATION_HOST + ApiConfig.REFUSE_INVITATION,
				JsonUtil.toJson(bean), new CampusDetailCallback(this));
	}

	@Override
	public void onClick(View v) {
		if (v == refuseText) {
			new AlertDialog.Builder(this).setTitle(R.string.refuse_reason_title)
					.setItems(R.array.campus_talk_refuse_reasons, new CampusDetailRefuseListener(this)).show();
		} else if (talk != null && !talk.signedUp) {
			Intent intent = new Intent(this, CareerTalkRegistrationUI.class);
			intent.putExtra("talkId", talkId);
			intent.putExtra("title", talk.title);
			startActivity(intent);
		}
	}

	class CampusDetailHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 17001:
				showLoadingDialog();
				break;
			case 17004:
				closeLoadingDialog();
				break;
			case MSG_LOADED:
				talk = (CampusDetailBean) msg.obj;
				// A non-zero code puts the server's message in the title and hides sign-up,
				// leaving the other fields as they were.
				if (talk.getCode() != 0) {
					titleText.setText(talk.getMsg());
					signupText.setVisibility(View.GONE);
					break;
				}
				titleText.setText(talk.title);
				corpText.setText(talk.corpName);
				placeText.setText(talk.place);
				timeText.setText(DateFormatUtil.formatDateRange(talk.startTime, talk.endTime));
				// Each state has its own format string, and both are given the sign-up count.
				signupText.setText(getString(talk.signedUp ? R.string.talk_signed_up : R.string.talk_sign_up,
						talk.signupCount));
				break;
			case 6:
				// Marks the invitation as refused and disables the control, so its click listener
				// no longer fires.
				refuseText.setText(R.string.invite_refused);
				refuseText.setEnabled(false);
				break;
			case 17003:
				ToastUtil.showToast(mContext, getString(R.string.system_error));
				break;
			case 888888:
				ToastUtil.showToast(mContext, getString(R.string.network_null));
				break;
			case 999999:
				ToastUtil.showToast(mContext, getString(R.string.network_error));
				break;
			}
		}
	}
}
