/*
 * A bottom-sheet dialog that fills two thirds of the screen height and shows a title, a count and
 * a labels view. The constructor inflates the views, but only showDialog installs them, adds the
 * skill panel and sizes the window, so callers fill the views first and then call showDialog.
 * Dismissal runs 300 ms late on a Handler.
 */
package com.cytavo.official.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;

public class DictDialog extends Dialog {
	public Context context;
	// window容器
	Window window = null;
	public LinearLayout container;
	public TextView titleView, countView;
	public TextView rightTextView;
	public View skillView;
	public LabelsView labelsView;
	private Handler handler;

	public DictDialog parentDialog;

	public DictDialog(Context context) {
		super(context, R.style.dialog_change_card);
		// 0、初始化容器
		container = (LinearLayout) getLayoutInflater().inflate(
				R.layout.layout_dictdialog_container, null);
		titleView = (TextView) container.findViewById(R.id.dictdialog_title_tv);
		// 1、初始化class-dialog:两个TextView
		rightTextView = (TextView) container
				.findViewById(R.id.dictdialog_right_tv);
		rightTextView.setVisibility(View.VISIBLE);
		countView = (TextView) container.findViewById(R.id.dictdialog_count_tv);
		countView.setVisibility(View.VISIBLE);

		// 2、初始化标签视图
		skillView = (LinearLayout) getLayoutInflater().inflate(
				R.layout.dialog_jobskill_labsview, null);
		labelsView = (LabelsView) skillView.findViewById(R.id.jobskillTags);
		// 3、初始化handler
		handler = new Handler();

		this.context = context;
	}

	// 依据位置，大小，显示，初始化dialog。
	public void configureWindow(int omit) {
		window = getWindow();
		window.setWindowAnimations(R.style.RegDialogAnimation);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.x = 0;
		lp.y = 0;
		// Two thirds of the stored screen height, e.g. 1920 px gives 1280 px.
		lp.height = 2 * CytavoApp.screenHeightPx / 3;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.gravity = Gravity.BOTTOM;
		window.setAttributes(lp);
	}

	public void showDialog(int type) {
		if (skillView != null) {
			// Removing first means repeated showDialog calls leave a single copy of skillView,
			// placed last in the container.
			container.removeView(skillView);
			container.addView(skillView);
		}
		setContentView(container);
		setCanceledOnTouchOutside(true);
		configureWindow(type);
		super.show();
	}

	@Override
	public void dismiss() {
		// Posts the real dismiss 300 ms later, so the dialog stays on screen during that delay.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				DictDialog.super.dismiss();
			}
		}, 300);
	}

	@Override
	public void setTitle(CharSequence title) {
		// Writes into the layout's own title view, not the window title.
		titleView.setText(title);
	}
}
