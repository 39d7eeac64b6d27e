/*
 * A login-failure dialog with a title, a message and up to three actions: log in by captcha, find
 * password and cancel. Each action button is revealed only when a listener is set for it, so
 * callers build the dialog, set text and listeners, then show it. show skips finishing Activities
 * and logs errors elsewhere; dismiss logs instead of throwing.
 */
package com.cytavo.official.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.log.CrashHandler;

public class LoginErrorDialog extends Dialog {

	private TextView titleView;

	private TextView messageView;

	private Button captchaButton;

	private Button findPasswordButton;

	private Button cancelButton;

	private Context context;

	public LoginErrorDialog(Context context) {
		this(context, R.style.CustomListAlertDialog);
	}

	public LoginErrorDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		setContentView(R.layout.login_error_dialog);
		setCanceledOnTouchOutside(true);
		initViews();
	}

	/**
	 * The layout must contain all five ids, or the setters below fail on a null view.
	 */
	private void initViews() {
		titleView = (TextView) findViewById(R.id.tv_login_fail_title);
		messageView = (TextView) findViewById(R.id.tv_login_fail_msg);
		captchaButton = (Button) findViewById(R.id.btn_login_by_captcha);
		findPasswordButton = (Button) findViewById(R.id.btn_find_password);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
	}

	public void setCaptchaListener(View.OnClickListener listener) {
		// Setting a listener is what makes this button visible; buttons without one keep the
		// visibility the layout gives them.
		captchaButton.setVisibility(View.VISIBLE);
		captchaButton.setOnClickListener(listener);
	}

	public void setFindPasswordListener(View.OnClickListener listener) {
		findPasswordButton.setVisibility(View.VISIBLE);
		findPasswordButton.setOnClickListener(listener);
	}

	/**
	 * No button dismisses the dialog by itself; the given listener has to call dismiss.
	 */
	public void setCancelListener(View.OnClickListener listener) {
		cancelButton.setVisibility(View.VISIBLE);
		cancelButton.setOnClickListener(listener);
	}

	public void setTitleText(String text) {
		titleView.setText(text);
	}

	/**
	 * Takes a string resource id instead of text.
	 */
	public void setTitleResId(int resid) {
		titleView.setText(resid);
	}

	public void setMessageText(String text) {
		messageView.setText(text);
	}

	public void setMessageResId(int resid) {
		messageView.setText(resid);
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
}
