/*
 * Wraps an AlertDialog that shows a custom gender layout with radio buttons for man and woman.
 * show creates the dialog and looks up its views, so the text setters, click-listener setters and
 * dismiss work only after show has run; before that their fields are null.
 */
package com.cytavo.official.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cytavo.lbs.R;

public class GenderDialog {
	Context context;
	AlertDialog dialog;
	TextView titleView;
	TextView messageView;
	LinearLayout buttonLayout;
	private String pendingTitle;
	private String pendingMessage;
	
	private RadioButton manRadio;
	private RadioButton womanRadio;
	
	/**
	 * Preselection code: 1 checks man and 2 checks woman. Any other value, including the default
	 * 0, checks neither.
	 */
	private int gender = 0;
	
	public GenderDialog(Context context) {
		this.context = context;
	}
	
	public GenderDialog(Context context, int gender) {
		this.context = context;
		this.gender = gender;
	}
	
	public void show() {
		dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		Window window = dialog.getWindow();
		// The layout is set on the window after show, so it replaces the content the AlertDialog
		// installs when first shown.
		window.setContentView(R.layout.gender_dialog);
		titleView = (TextView) window.findViewById(R.id.title);		
		
		messageView = (TextView) window.findViewById(R.id.message);
		
		buttonLayout = (LinearLayout) window.findViewById(R.id.buttonLayout);
		
		manRadio = (RadioButton) window.findViewById(R.id.radio_man);
		womanRadio = (RadioButton) window.findViewById(R.id.radio_women);

		
		if (this.gender == 1) {
			manRadio.setChecked(true);
		} else if (this.gender == 2) {
			womanRadio.setChecked(true);
		}
	}
	
	public void setTitleText(int resId) {
		titleView.setText(resId);
	}
	
	public void setTitleText(String title) {
		titleView.setText(title);
	}
	
	public void setMessageText(int resId) {
		messageView.setText(resId);
	}
	
	public void setMessageText(String message) {
		messageView.setText(message);
	}
	
	/**
	 * 男
	 * @param cancel
	 * @param clickListener
	 */
	public void setManClickListener(String cancel, View.OnClickListener clickListener) {
		manRadio.setOnClickListener(clickListener);
	}
	
	public void setWomanClickListener(String cancel, View.OnClickListener clickListener) {
		womanRadio.setOnClickListener(clickListener);
	}
	
	
	public void dismiss() {
		dialog.dismiss();
	}
	
}
