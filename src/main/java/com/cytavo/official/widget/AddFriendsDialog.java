/*
 * A friend-request dialog that collects a reason and hands the send tap to a listener supplied by
 * the caller, which reads the text back through getReason. The constructor picks the input hint
 * from requireVerify. show and dismiss log window errors instead of throwing, so a late call does
 * not crash the caller.
 */
package com.cytavo.official.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.log.CrashHandler;

public class AddFriendsDialog extends Dialog {

	private EditText reasonInput;

	private TextView sendButton;

	/**
	 * Set before initViews runs, because initViews reads it to pick the hint.
	 */
	private boolean requireVerify;

	private View.OnClickListener clickListener;

	private Context context;

	public AddFriendsDialog(Context context, int theme, boolean requireVerify, View.OnClickListener listener) {
		super(context, theme);
		this.context = context;
		setContentView(R.layout.dialog_add_friends);
		this.requireVerify = requireVerify;
		clickListener = listener;
		setCanceledOnTouchOutside(true);
		initViews();
	}

	private void initViews() {
		reasonInput = (EditText) findViewById(R.id.et_reason);
		sendButton = (TextView) findViewById(R.id.tv_send);
		// The dialog does not dismiss itself on send; the supplied listener decides.
		sendButton.setOnClickListener(clickListener);
		if (requireVerify) {
			reasonInput.setHint("对方开启了联系人验证，请说明添加理由 （必填，5-50字）。");
		} else {
			reasonInput.setHint("简单说明来意，对方更易接受 （50字以内）。");
		}
	}

	@Override
	public void show() {
		if (context instanceof Activity) {
			if (!((Activity) context).isFinishing()) {
				super.show();
			}
		} else {
			try {
				super.show();
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
			}
		}
	}

	@Override
	public void dismiss() {
		try {
			super.dismiss();
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
	}

	public String getReason() {
		// Leading and trailing spaces are dropped, so "  hi " returns "hi"; the length limits
		// shown in the hint are not checked here.
		return reasonInput.getText().toString().trim();
	}
}
