package com.cytavo.official.ui;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.PositionDetailDialog;

/**
 * What the forms that write a review or an interview experience share: the text box, the submit
 * button (publish), the handler's loading dialog, and asking before leaving with text.
 */
abstract class PubBaseUI extends BaseActivity {

	Context context;
	LoadingDialog loadingDialog;
	InputMethodManager inputManager;
	EditText editContent;

	/** Lays out the form; the submit button calls publish. */
	void setUp(int layout) {
		context = this;
		setContentView(layout);
		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		editContent = (EditText) findViewById(R.id.pub_content);
		findViewById(R.id.pub_submit).setOnClickListener(v -> publish());
	}

	abstract void publish();

	/** Posts request to the review server's path; handler hears how it went. */
	void send(String path, BaseBean request, Handler handler) {
		NetworkManager.getInstance(this).sendRequest(ApiConfig.REVIEW_BASE_URL + path, JsonUtil.toJson(request),
				new PublishCallback(handler));
	}

	/** Puts the leave and stay buttons on the dialog that asks first. */
	abstract void setLeaveButtons(PositionDetailDialog dialog);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && editContent.getText().length() > 0) {
			PositionDetailDialog dialog = new PositionDetailDialog(this);
			dialog.setMsgText(R.string.pub_leave_ask);
			setLeaveButtons(dialog);
			dialog.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
