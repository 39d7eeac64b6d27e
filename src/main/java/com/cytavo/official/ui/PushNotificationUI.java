/*
 * Mirrors seven push switches whose values the server keeps. onCreate asks for the current values.
 * The handler's codes 2004, 2007, 2008 and 2009 show the loading dialog, close it, toast a string,
 * and tick the boxes through showSwitches. Each later tap sends only that one switch's new value,
 * through onCheckedChanged.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.bean.PushResponseBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;

/**
 * Push notification switches (system, interview invitations, requests, comments, answers, new
 * chances, quiet nights), kept by the server: each switch is sent when it changes.
 */
public class PushNotificationUI extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

	static final String TAG = "PushNotificationUI";
	/** The switches' views and the server's names for them; a checked switch means "on". */
	private static final int[] SWITCH_IDS = { R.id.push_system, R.id.push_invite, R.id.push_apply, R.id.push_comment,
			R.id.push_interview, R.id.push_chance, R.id.push_night };
	/**
	 * Parallel to SWITCH_IDS: index i names box i. The night switch must stay last, because both
	 * methods below treat the last index differently from the rest.
	 */
	private static final String[] SWITCH_NAMES = { "systemSet", "inviteSet", "applySet", "commentSet",
			"interviewInvitation", "newChance", "nightNotDisturb" };

	/**
	 * Must be set before message 2009 arrives, since showSwitches reads it.
	 */
	PushResponseBean pushResponse;
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2004:
				showLoadingDialog();
				break;
			case 2007:
				closeLoadingDialog();
				break;
			case 2008:
				if (msg.obj != null) {
					// The message text is expected as a String in obj; a null obj shows nothing.
					Toast.makeText(mContext, (String) msg.obj, Toast.LENGTH_SHORT).show();
				}
				break;
			case 2009:
				showSwitches();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push_notification);
		findViewById(R.id.push_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.pushGetUrl, JsonUtil.toJson(new BaseBean()),
				new PushUserCallback(this));
	}

	/** The server's values: true means "off" except for quiet nights. */
	private void showSwitches() {
		// For example, isSystemSet() true gives off[0] true and an unchecked box.
		// isNightNotDisturb() true gives off[6] false and a checked box.
		boolean[] off = { pushResponse.isSystemSet(), pushResponse.isInviteSet(), pushResponse.isApplySet(),
				pushResponse.isCommentSet(), pushResponse.isInterviewInvitation(), pushResponse.isNewChance(),
				!pushResponse.isNightNotDisturb() };
		for (int i = 0; i < SWITCH_IDS.length; i++) {
			CheckBox box = (CheckBox) findViewById(SWITCH_IDS[i]);
			// The listener is removed while the box is set, so filling in the server's values
			// sends nothing back. It is put back right after.
			box.setOnCheckedChangeListener(null);
			box.setChecked(!off[i]);
			box.setOnCheckedChangeListener(this);
			box.setEnabled(true);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton box, boolean checked) {
		for (int i = 0; i < SWITCH_IDS.length; i++) {
			if (SWITCH_IDS[i] == box.getId()) {
				PushSetBean bean = new PushSetBean();
				bean.name = SWITCH_NAMES[i];
				// Unticking the system box sends systemSet true. Ticking the night box sends
				// nightNotDisturb true.
				bean.value = i == SWITCH_IDS.length - 1 ? checked : !checked;
				NetworkManager.getInstance(mContext).sendRequest(ApiConfig.pushSetUrl, JsonUtil.toJson(bean),
						new PushUserMessageCallback(this));
			}
		}
	}

	static class PushSetBean extends BaseBean {
		String name;
		boolean value;
	}
}
