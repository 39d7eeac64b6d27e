package com.cytavo.official.widget;

import android.content.Context;
import android.view.View;

import com.cytavo.lbs.R;

/**
 * Tells an HR user about the business app: "Download" runs the listener given; back or a tap
 * outside closes it.
 */
public class BusinessAppPromptDialog extends DownloadDialog {

	public BusinessAppPromptDialog(Context context) {
		super(context, R.style.CustomListAlertDialog);
		setContentView(R.layout.dialog_business_app_prompt);
		setCanceledOnTouchOutside(true);
	}

	public void setClickListener(View.OnClickListener listener) {
		findViewById(R.id.tv_download).setOnClickListener(listener);
	}
}
