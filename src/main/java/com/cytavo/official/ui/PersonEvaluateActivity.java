/*
 * Collects a written evaluation of one experience and the relation to the person, then submits it.
 * In invite mode, loadInvite requests the invitation and AppraiseInviteCallback handles the reply.
 * In profile mode the intent supplies the details and the handler is sent message 20121 instead. A
 * text watcher, a relation picker callback and the submit and invite callbacks are all built with
 * this activity and work through its fields. submit sends the trimmed text, the relation and the
 * ids in one request.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.AppraiseInviteBean;
import com.cytavo.official.bean.PersonEvaluateCompleted;
import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictManager;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.PositionDetailDialog;

/**
 * Evaluating one experience of a person (10-300 characters and the relation to them). From a
 * chat's appraisal link ("boolean" true) the invitation "appraiseId" is loaded first; from a
 * profile the experience comes in the intent (name, company or school, expId, expType, gender).
 */
public class PersonEvaluateActivity extends BaseActivity {

	/**
	 * The length cap, used as the counter's denominator and as the starting value of remainLength.
	 */
	final int maxLength = 300;

	PersonEvaluateHandler handler;
	LoadingDialog loadingDialog;
	boolean inviteMode;
	boolean evaluateSucceeded;
	/**
	 * Set only in invite mode; otherwise it stays 0, and submit sends it either way.
	 */
	int invitationId;
	String expContent;
	int expId;
	int toUid;
	int expType;
	int gender;
	int relationType;
	int inputLength;
	int contentLength;
	int remainLength = maxLength;
	int selectionStart;
	int selectionEnd;
	View contentView;
	View errorView;
	TextView expTitleText;
	EditText evaluateEdit;
	TextView evaluateLabelText;
	TextView relationText;
	TextView wordCountText;
	TextView submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_evaluate);
		handler = new PersonEvaluateHandler(this);
		contentView = findViewById(R.id.layout_evaluate_content);
		errorView = findViewById(R.id.layout_network_error);
		expTitleText = (TextView) findViewById(R.id.tv_exp_title);
		evaluateEdit = (EditText) findViewById(R.id.et_evaluate);
		evaluateLabelText = (TextView) findViewById(R.id.tv_evaluate_label);
		relationText = (TextView) findViewById(R.id.tv_relation);
		wordCountText = (TextView) findViewById(R.id.tv_char_count);
		submitButton = (TextView) findViewById(R.id.tv_save);
		// submit() checks neither length nor relation, so whatever enables this button decides
		// when a submit can happen.
		submitButton.setEnabled(false);
		evaluateEdit.addTextChangedListener(new PersonEvaluateTextWatcher(this));
		relationText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A single-choice dialog over the RELATION dictionary; the pick goes to
				// PersonEvaluateStateCallback.
				DictDialogView dialog = DictDialogFactory.createDialog(DictDialogView.DialogType.SINGLE_DICT_DIALOG,
						mContext, DictManager.DictType.RELATION);
				dialog.setSingleSelectListener(new PersonEvaluateStateCallback(PersonEvaluateActivity.this));
				dialog.dismiss2();
			}
		});
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The error view doubles as a retry: tapping it requests the invitation again.
		errorView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadInvite();
			}
		});
		// The extra named "boolean" selects invite mode; it defaults to profile mode when the
		// extra is absent.
		inviteMode = getIntent().getBooleanExtra("boolean", false);
		if (inviteMode) {
			// A missing extra leaves the id at 0, and that 0 is what the invitation request sends.
			invitationId = getIntent().getIntExtra("appraiseId", 0);
			loadInvite();
		} else {
			String name = getIntent().getStringExtra("name");
			// When the intent has both, company wins; otherwise the school extra is read, which
			// gives null if that is missing too.
			String place = getIntent().getStringExtra(getIntent().hasExtra("company") ? "company" : "school");
			// The title string is formatted with the person's name and the company or school.
			expContent = getString(R.string.person_evaluate_exp, name, place);
			expId = getIntent().getIntExtra("expId", 0);
			expType = getIntent().getIntExtra("expType", 0);
			gender = getIntent().getIntExtra("gender", 0);
			// Profile mode needs no request, so the handler is messaged with 20121 instead of
			// waiting for a network reply.
			handler.sendEmptyMessage(20121);
		}
	}

	/**
	 * Sends the invitation id as JSON to the invite-detail URL; AppraiseInviteCallback handles the
	 * reply.
	 */
	void loadInvite() {
		AppraiseInviteBean request = new AppraiseInviteBean();
		request.apprsInvitId = invitationId;
		NetworkManager.getInstance(this).sendRequest(ApiConfig.appraiseInviteDetailUrl,
				JsonUtil.toJson(request), new AppraiseInviteCallback(this));
	}

	/**
	 * Sends relationType as currently held, which is 0 until something sets it, and the comment
	 * text trimmed at both ends.
	 */
	void submit() {
		PersonEvaluateCompleted request = new PersonEvaluateCompleted();
		request.expId = expId;
		request.expType = expType;
		request.invitationId = invitationId;
		request.relation = relationType;
		request.comment = evaluateEdit.getText().toString().trim();
		NetworkManager.getInstance(this).sendRequest(ApiConfig.appraiseSubmitUrl,
				JsonUtil.toJson(request), new InvitePingjiaCallback(this));
	}

	/** The form once the experience is known, else the view to load it again. */
	void showContent(boolean show) {
		// Exactly one of the form and the retry view is visible at a time.
		contentView.setVisibility(show ? View.VISIBLE : View.GONE);
		errorView.setVisibility(show ? View.GONE : View.VISIBLE);
	}

	/**
	 * A count of 42 shows as "42/300".
	 */
	void updateWordCount(int count) {
		wordCountText.setText(count + "/" + maxLength);
	}

	/** After an invited evaluation: see the person's profile or close. */
	void showSuccessDialog() {
		PositionDetailDialog dialog = new PositionDetailDialog(mContext);
		dialog.setTitle(R.string.prompt);
		dialog.setMsgText(R.string.person_evaluate_done);
		dialog.setCancelButton(R.string.person_evaluate_profile, new ProfileOpenClickListener(this, dialog));
		dialog.setOkButton(R.string.person_evaluate_close, new DialogFinishClickListener(this, dialog));
		dialog.show();
	}
}
