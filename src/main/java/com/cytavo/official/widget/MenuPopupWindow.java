/*
 * A drop-down menu of four rows (position, campus recruitment, company and contacts) that share
 * one click listener supplied by the caller. selectTab colours the chosen row's label in the
 * highlight colour and greys the rest, and setRecruitmentVisible can hide the recruitment row. The
 * window is focusable, closes on outside touches and uses a transparent background with its own
 * animation style.
 */
package com.cytavo.official.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.util.DensityUtil;

public class MenuPopupWindow extends PopupWindow {

	private View contentView;
	private LinearLayout positionLayout;
	private LinearLayout recruitmentLayout;
	private LinearLayout contactsLayout;
	private LinearLayout companyLayout;
	private TextView positionText;
	private TextView recruitmentText;
	private TextView contactsText;
	private TextView companyText;
	private int selectedTab;

	public MenuPopupWindow(Context context, View.OnClickListener itemsOnClick) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.popwindow_menu, null);
		assert contentView != null;
		// The row containers receive the clicks; the text views below only change colour.
		positionLayout = (LinearLayout) contentView.findViewById(R.id.position);
		recruitmentLayout = (LinearLayout) contentView.findViewById(R.id.campus_recruitment);
		companyLayout = (LinearLayout) contentView.findViewById(R.id.company);
		contactsLayout = (LinearLayout) contentView.findViewById(R.id.contacts);

		positionText = (TextView) contentView.findViewById(R.id.zhiweiId);
		recruitmentText = (TextView) contentView.findViewById(R.id.xiaozhaoId);
		companyText = (TextView) contentView.findViewById(R.id.gongsiId);
		contactsText = (TextView) contentView.findViewById(R.id.renmaiId);

		// 设置按钮监听
		positionLayout.setOnClickListener(itemsOnClick);
		// All four rows share itemsOnClick, so the listener must tell them apart by view id.
		recruitmentLayout.setOnClickListener(itemsOnClick);
		companyLayout.setOnClickListener(itemsOnClick);
		contactsLayout.setOnClickListener(itemsOnClick);

		this.setContentView(contentView);
		// Fixed width of 88 dp converted through DensityUtil; the height follows the content.
		this.setWidth(DensityUtil.dpToPx(context, 88));
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// Being focusable lets the popup take key events such as back while it is open.
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		// 实例化一个透明的ColorDrawable作为背景
		ColorDrawable dw = new ColorDrawable(Color.parseColor("#00000000"));
		// A transparent drawable gives the window a background without covering the layout's own
		// styling.
		this.setBackgroundDrawable(dw);
		this.setAnimationStyle(R.style.AnimationPreview1);// 设置动画
	}

	public void dismissIfShowing() {
		// Dismisses only a window that is on screen, so calling it while hidden does nothing.
		if (this != null && isShowing()) {
			dismiss();
		}
	}

	/**
	 * Index 0 highlights position, 1 recruitment, 2 company and 3 contacts; any other value
	 * changes no colours.
	 */
	public void selectTab(int position) {
		switch (position) {
		// Each case sets all four labels, so the previous highlight is cleared without tracking
		// which one it was.
		case 0: {
			positionText.setTextColor(Color.parseColor("#00B4C9"));
			recruitmentText.setTextColor(Color.parseColor("#FF666666"));
			companyText.setTextColor(Color.parseColor("#FF666666"));
			contactsText.setTextColor(Color.parseColor("#FF666666"));
			break;
		}
		case 1: {
			recruitmentText.setTextColor(Color.parseColor("#00B4C9"));
			positionText.setTextColor(Color.parseColor("#FF666666"));
			companyText.setTextColor(Color.parseColor("#FF666666"));
			contactsText.setTextColor(Color.parseColor("#FF666666"));
			break;
		}
		case 2: {
			companyText.setTextColor(Color.parseColor("#00B4C9"));
			positionText.setTextColor(Color.parseColor("#FF666666"));
			recruitmentText.setTextColor(Color.parseColor("#FF666666"));
			contactsText.setTextColor(Color.parseColor("#FF666666"));
			break;
		}
		case 3: {
			contactsText.setTextColor(Color.parseColor("#00B4C9"));
			positionText.setTextColor(Color.parseColor("#FF666666"));
			companyText.setTextColor(Color.parseColor("#FF666666"));
			recruitmentText.setTextColor(Color.parseColor("#FF666666"));
			break;
		}
		}
	}

	public void setRecruitmentVisible(boolean visible) {
		if (visible) {
			recruitmentLayout.setVisibility(View.VISIBLE);
		} else {
			// GONE, unlike INVISIBLE, frees the row's space, so the wrap-content menu gets
			// shorter.
			recruitmentLayout.setVisibility(View.GONE);
		}
	}
}
