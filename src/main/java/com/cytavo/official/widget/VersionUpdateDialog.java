/*
 * Custom two-button dialog with a title and body text, built from the version_update_dialog
 * layout. The constructor sets the layout before bindViews, because the view lookups need that
 * content in place. The setters then fill the title, body and buttons, each forcing its view
 * visible. Exceptions from show and dismiss are logged, and show is skipped for a finishing
 * Activity.
 */
package com.cytavo.official.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.log.CrashHandler;

/**
 * 自定义对话框
 *
 */
public class VersionUpdateDialog extends Dialog {

	private TextView titleView;

	private TextView contentView;

	private TextView cancelButton;

	private TextView okButton;

	private Context context;

	public VersionUpdateDialog(Context context) {
		// The one-argument form uses the CustomListAlertDialog style.
		this(context, R.style.CustomListAlertDialog);
	}

	public VersionUpdateDialog(Context context, int defStyle) {
		super(context, defStyle);
		this.context = context;

		setContentView(R.layout.version_update_dialog);
		// Touching outside the dialog cancels it.
		setCanceledOnTouchOutside(true);

		bindViews();
	}

	private void bindViews() {
		titleView = (TextView) findViewById(R.id.dialog_title);
		contentView = (TextView) findViewById(R.id.update_content);
		cancelButton = (TextView) findViewById(R.id.update_id_cancel);
		okButton = (TextView) findViewById(R.id.update_id_ok);
	}

	/**
	 * 更新标题
	 *
	 * @param title
	 */
	@Override
	public void setTitle(int title) {
		// Overrides Dialog.setTitle so the text goes into the layout's own title view instead of
		// the window title, and that view is shown.
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(title);
	}

	public void setTitleText(String title) {
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(title);
	}

	public void setTitleSpanned(Spanned title) {
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(title);
	}

	public void setContentText(int content) {
		contentView.setVisibility(View.VISIBLE);
		contentView.setText(content);
	}

	public void setContentText(String content) {
		contentView.setVisibility(View.VISIBLE);
		contentView.setText(content);
	}

	public void setContentSpanned(Spanned content) {
		contentView.setVisibility(View.VISIBLE);
		contentView.setText(content);
	}

	public void setCancelButton(int cancelButtonText, View.OnClickListener clickListener) {
		// Every button setter sets its view VISIBLE, so a button the layout hides appears only
		// once it is configured.
		cancelButton.setVisibility(View.VISIBLE);
		cancelButton.setText(cancelButtonText);
		cancelButton.setOnClickListener(clickListener);
	}

	public void setCancelButton(String cancelButtonText, View.OnClickListener clickListener) {
		cancelButton.setVisibility(View.VISIBLE);
		cancelButton.setText(cancelButtonText);
		cancelButton.setOnClickListener(clickListener);
	}

	/**
	 * Attaches a listener and shows the button but keeps its current text.
	 */
	public void setCancelListener(View.OnClickListener clickListener) {
		cancelButton.setVisibility(View.VISIBLE);
		cancelButton.setOnClickListener(clickListener);
	}

	/**
	 * Changes the color only; visibility is untouched.
	 */
	public void setCancelTextColor(int color) {
		cancelButton.setTextColor(color);
	}

	public void setOkButton(int okButtonText, View.OnClickListener clickListener) {
		okButton.setVisibility(View.VISIBLE);
		okButton.setText(okButtonText);
		okButton.setOnClickListener(clickListener);
	}

	public void setOkButton(String okButtonText, View.OnClickListener clickListener) {
		okButton.setVisibility(View.VISIBLE);
		okButton.setText(okButtonText);
		okButton.setOnClickListener(clickListener);
	}

	public void setOkListener(View.OnClickListener clickListener) {
		okButton.setVisibility(View.VISIBLE);
		okButton.setOnClickListener(clickListener);
	}

	public void setOkTextColor(int color) {
		okButton.setTextColor(color);
	}

	@Override
	public void show() {
		// With an Activity context, a finishing Activity turns show into a silent no-op. Other
		// contexts try to show and log any exception through CrashHandler.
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
		// Exceptions from dismissal are logged through CrashHandler instead of thrown.
		try {
			super.dismiss();
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
	}

}
