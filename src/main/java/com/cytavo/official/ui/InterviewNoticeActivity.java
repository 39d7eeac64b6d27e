package com.cytavo.official.ui;

import android.os.Bundle;
import android.view.View;

import com.cytavo.official.widget.CommonDialog;

/**
 * An interview notice on one application (extra "applyId"), answered from the same choices as
 * the application's detail.
 */
public class InterviewNoticeActivity extends ApplyBackDetailActivity {

	String noticeId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		noticeId = targetId;
	}

	@Override
	public void onClick(View v) {
		if (v == replyButton) {
			new CommonDialog(this, 0).showDialog(new InterviewNoticeTabListener(this));
		} else {
			super.onClick(v);
		}
	}

	/** Sends the answer code for the notice. */
	void openTab(String id, int code) {
		operate(id, code);
	}
}
