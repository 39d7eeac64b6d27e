/*
 * Reads the four privacy settings from the server on start and mirrors them into checkboxes, then
 * sends each single toggle back as its own request. Both directions go through send, whose show
 * flag says whether a successful reply is parsed into the boxes. Replies are handled inside
 * runOnUiThread, and a nonzero reply code or any network failure only produces a toast.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.bean.PrivateGetBean;
import com.cytavo.official.bean.PrivateSetBean;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;
import com.google.gson.Gson;

/**
 * Privacy: who may see my profile, message me, ask for my card, see my postscript (1 everyone,
 * 0 only contacts), kept by the server; and the privacy policy page.
 */
public class PrivateSetUI extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

	/**
	 * The boxes get this activity as listener only in show(), so taps made before the settings
	 * arrive send nothing.
	 */
	private CheckBox profileBox, messageBox, cardBox, postScriptBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_private_set);
		profileBox = (CheckBox) findViewById(R.id.private_profile);
		messageBox = (CheckBox) findViewById(R.id.private_message);
		cardBox = (CheckBox) findViewById(R.id.private_card);
		postScriptBox = (CheckBox) findViewById(R.id.private_postscript);
		findViewById(R.id.private_policy).setOnClickListener(new PrivateSetPrivacyClickListener(this));
		findViewById(R.id.private_help).setOnClickListener(new PrivateSetEmptyUrlClickListener(this));
		findViewById(R.id.private_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// An empty BaseBean body with show true, so the reply fills the boxes.
		send(ApiConfig.privacyGetUrl, new BaseBean(), true);
	}

	private void send(String url, Object bean, final boolean show) {
		NetworkManager.getInstance(mContext).sendRequest(url, JsonUtil.toJson(bean), new ResultCallback() {
			public void onStart() {
			}

			public void onFinish() {
			}

			public void onSuccess(final String json) {
				runOnUiThread(new Runnable() {
					public void run() {
						ResponseBean reply = JsonUtil.parseResponseBean(json);
						if (reply.getCode() != 0) {
							Toast.makeText(mContext, reply.getMessage(), Toast.LENGTH_SHORT).show();
						} else if (show) {
							// The same JSON is parsed a second time, now for the four setting
							// fields.
							PrivateGetBean privacy = new Gson().fromJson(json, PrivateGetBean.class);
							show(profileBox, privacy.profile);
							show(messageBox, privacy.privacyMsg);
							show(cardBox, privacy.cardRequest);
							show(postScriptBox, privacy.postScript);
						}
					}
				});
			}

			public void onNoNetwork() {
				// No network reuses onError, giving the same toast.
				onError(null);
			}

			public void onError(RequestException e) {
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(mContext, R.string.network_null, Toast.LENGTH_SHORT).show();
					}
				});
			}
		});
	}

	private void show(CheckBox box, int value) {
		// Detaching first keeps setChecked from firing onCheckedChanged and posting the value
		// straight back; 1 checks the box, 0 or any other value unchecks it.
		box.setOnCheckedChangeListener(null);
		box.setChecked(value == 1);
		box.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton box, boolean checked) {
		// A new bean carries only the toggled field; the others keep their PrivateSetBean
		// defaults.
		PrivateSetBean bean = new PrivateSetBean();
		int value = checked ? 1 : 0;
		if (box == profileBox) {
			bean.profile = value;
		} else if (box == messageBox) {
			bean.privacyMsg = value;
		} else if (box == cardBox) {
			bean.cardRequest = value;
		} else {
			bean.postScript = value;
		}
		// On failure the box stays toggled; nothing reverts it.
		send(ApiConfig.privacySetUrl, bean, false);
	}
}
