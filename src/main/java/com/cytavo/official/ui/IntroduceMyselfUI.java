/*
 * Edits the self introduction with a live character count and saves it through NetworkManager. The
 * save button posts the content field in an IntroduceRequest. Back closes at once when
 * isInputInvalid holds, and otherwise asks whether to save.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.PositionDetailDialog;

/**
 * My self introduction (at most MAX_LENGTH characters, "introduce" of the intent as it stands);
 * saving sends it to the server.
 */
public class IntroduceMyselfUI extends BaseActivity {

	/**
	 * Both the limit in isInputInvalid and the denominator of the count text.
	 */
	static final int MAX_LENGTH = 200;

	Context context;
	IntroduceMyselfHandler handler;
	LoadingDialog loadingDialog;
	TextView addDefine;
	EditText contentEdit;
	TextView countText;
	/**
	 * The intro as opened; leaving it unchanged counts as nothing to save.
	 */
	String original;
	/**
	 * What the save button sends; it starts empty.
	 */
	String content = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_introduce_myself);
		context = this;
		handler = new IntroduceMyselfHandler(this);
		addDefine = (TextView) findViewById(R.id.tv_save);
		contentEdit = (EditText) findViewById(R.id.et_content);
		countText = (TextView) findViewById(R.id.tv_char_count);
		original = getIntent().getStringExtra("introduce");
		// The watcher is added before setText, so the prefilled text goes through it as well.
		contentEdit.addTextChangedListener(new IntroduceMyselfTextWatcher(this));
		contentEdit.setText(original);
		addDefine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntroduceRequest request = new IntroduceRequest();
				request.intro = content;
				NetworkManager.getInstance(context).sendRequest(ApiConfig.introduceSaveUrl,
						JsonUtil.toJson(request), new IntroduceMyselfSubmitCallback(IntroduceMyselfUI.this));
			}
		});
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Nothing to save, so the screen closes with no prompt.
		if (isInputInvalid()) {
			finish();
			return;
		}
		PositionDetailDialog dialog = new PositionDetailDialog(context);
		dialog.setMsgText(getString(R.string.save_changes_prompt));
		dialog.setCancelButton(R.string.cancel, new IntroduceMyselfCancelClickListener(this, dialog));
		dialog.setOkButton(R.string.save, new IntroduceMyselfConfirmClickListener(this, dialog));
		dialog.show();
	}

	/** Nothing to save: empty, too long or as it was. */
	boolean isInputInvalid() {
		String text = contentEdit.getText().toString().trim();
		// Checks the trimmed text: 201 characters or only spaces count as invalid, and so does
		// text equal to original; a null original never matches.
		return text.length() == 0 || text.length() > MAX_LENGTH || text.equals(original);
	}

	static void updateWordCount(IntroduceMyselfUI ui, int count) {
		// For example, 35 characters shows "35/200".
		ui.countText.setText(count + "/" + MAX_LENGTH);
	}

	/** What the save sends. */
	static class IntroduceRequest extends CommonParams {
		String intro;
	}
}
