/*
 * A guide dialog whose one button gets its action later through setButtonClickListener. show skips
 * a finishing Activity and logs failures for other contexts, and dismiss logs instead of throwing,
 * so stray calls do not crash.
 */
package com.cytavo.official.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.cytavo.lbs.R;
import com.cytavo.official.log.CrashHandler;

public class GoudaFirstComingDialog extends Dialog {
	private Button button;

	private Context context;

	public GoudaFirstComingDialog(Context context) {
		this(context, R.style.CustomListAlertDialog);
	}

	public GoudaFirstComingDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		setContentView(R.layout.gouda_first_comming_dialog);
		setCanceledOnTouchOutside(true);
		initViews();
	}

	private void initViews() {
		button = (Button) findViewById(R.id.btn_guide);
	}

	/**
	 * Relies on the constructor having run initViews; tapping does not dismiss the dialog unless
	 * the listener does.
	 */
	public void setButtonClickListener(View.OnClickListener listener) {
		button.setOnClickListener(listener);
	}

	@Override
	public void show() {
		// On a finishing Activity the call quietly does nothing; exceptions in this branch are not
		// caught.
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
