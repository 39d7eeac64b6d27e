/*
 * Lets the user start a discussion about one company by entering a title and body text. Tapping
 * submit runs publish, which checks both fields and posts them as JSON with the intent's corpId to
 * the review server. The outcome goes to a PublishCallback that reports through this page's
 * handler. The back key is intercepted while the body field has text.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.PositionDetailDialog;
import com.cytavo.official.widget.ToastUtil;

/**
 * Start a discussion about company "corpId": a title and the text. Leaving with text asks first.
 */
public class DissCUI extends BaseActivity {

	/**
	 * Appended to ApiConfig.REVIEW_BASE_URL to form the publish address.
	 */
	static final String TOPIC_PUBLISH_PATH = "/corp/topic/publish";

	Context context;
	LoadingDialog loadingDialog;
	InputMethodManager inputMethodManager;
	EditText titleText, editText;
	/**
	 * Given to each PublishCallback, so publish results come back through this handler.
	 */
	final Handler handler = new DissFeedbackHandler(this);

	static class TopicRequest extends BaseBean {
		long corpId;
		String title;
		String contents;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.discussback);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		titleText = (EditText) findViewById(R.id.pub_title);
		editText = (EditText) findViewById(R.id.pub_content);
		findViewById(R.id.pub_submit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				publish();
			}
		});
	}

	void publish() {
		String title = titleText.getText().toString().trim();
		String text = editText.getText().toString().trim();
		// Both fields are trimmed first, so a title or body of only spaces counts as empty and
		// nothing is sent.
		if (title.length() == 0 || text.length() == 0) {
			ToastUtil.makeToast(this, getString(R.string.pub_topic_empty)).show();
			return;
		}
		TopicRequest request = new TopicRequest();
		// A missing "corpId" extra sends 0.
		request.corpId = getIntent().getLongExtra("corpId", 0);
		request.title = title;
		request.contents = text;
		NetworkManager.getInstance(this).sendRequest(ApiConfig.REVIEW_BASE_URL + TOPIC_PUBLISH_PATH,
				JsonUtil.toJson(request), new PublishCallback(handler));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the body is checked, and untrimmed, so spaces alone still bring up the prompt,
		// while a title with an empty body leaves at once.
		if (keyCode == KeyEvent.KEYCODE_BACK && editText.getText().length() > 0) {
			PositionDetailDialog dialog = new PositionDetailDialog(this);
			dialog.setMsgText(R.string.pub_leave_ask);
			dialog.setOkButton(R.string.pub_leave, new DissDialogConfirmClickListener(this, dialog));
			dialog.setCancelButton(R.string.pub_stay, new DissDialogCancelClickListener(this, dialog));
			dialog.show();
			// Returning true consumes the key, so the activity stays open until a dialog button
			// decides.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
