/*
 * Sends the trimmed text of the feedback field to the feedback URL and reports each step of that
 * request to FeedbackHandler as a numbered empty message. The field starts with the draft kept in
 * AppPrefs, and onFeedbackFailed writes the field back there, so a text that was not sent can be
 * shown again on the next visit. No request goes out for a blank text.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.LoadingDialog;

/**
 * Feedback: a text sent to the server; a text not sent stays as a draft for the next time.
 */
public class FeedbackUI extends BaseActivity {

	Context context;
	LoadingDialog loadingDialog;
	InputMethodManager inputMethodManager;
	EditText contentEdit;
	AppPrefs preferences;
	private final FeedbackHandler handler = new FeedbackHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		context = this;
		preferences = AppPrefs.getInstance(this);
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		contentEdit = (EditText) findViewById(R.id.feedback_content);
		// Restores the stored draft, which is whatever onFeedbackFailed kept last.
		contentEdit.setText(preferences.getFeedbackDraft());
		findViewById(R.id.feedback_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.feedback_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = contentEdit.getText().toString().trim();
				// Because the text is trimmed first, a text of only spaces counts as empty: it
				// gets a toast and no request.
				if (text.length() == 0) {
					Toast.makeText(context, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
					return;
				}
				FeedbackBean bean = new FeedbackBean();
				bean.content = text;
				NetworkManager.getInstance(context).sendRequest(ApiConfig.feedbackUrl, JsonUtil.toJson(bean),
						new ResultCallback() {
							// The callbacks only post message codes: 1 start, 2 finish, 3
							// accepted, 4 rejected, 5 error, 6 no network. FeedbackHandler decides
							// what each one does on screen.
							public void onStart() {
								handler.sendEmptyMessage(1);
							}

							public void onFinish() {
								handler.sendEmptyMessage(2);
							}

							public void onSuccess(String json) {
								ResponseBean reply = JsonUtil.parseResponseBean(json);
								// Code 0 from the server means accepted. A reply that does not
								// parse (null) or carries any other code, such as 1, is posted as
								// 4.
								handler.sendEmptyMessage(reply != null && reply.getCode() == 0 ? 3 : 4);
							}

							public void onNoNetwork() {
								handler.sendEmptyMessage(6);
							}

							public void onError(RequestException e) {
								handler.sendEmptyMessage(5);
							}
						});
			}
		});
	}

	/** Keeps the text to send later. */
	void onFeedbackFailed() {
		// Saves the field as typed, not trimmed, so the draft comes back exactly as it was.
		preferences.setFeedbackDraft(contentEdit.getText().toString());
	}

	static class FeedbackBean extends BaseBean {
		String content;
	}
}
