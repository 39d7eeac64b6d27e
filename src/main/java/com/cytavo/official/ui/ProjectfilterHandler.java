/*
 * Built on the main looper, so showProjects and showEmpty touch views on the UI thread whichever
 * thread sends the message. Codes other than 1 and 2 fall through and do nothing.
 */
package com.cytavo.official.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * ProjectFilterCallback's messages: 1 a page to show, 2 nothing to show.
 */
class ProjectfilterHandler extends Handler {
	final ProjectfilterUI ui;

	ProjectfilterHandler(ProjectfilterUI ui) {
		super(Looper.getMainLooper());
		this.ui = ui;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			ui.showProjects();
			break;
		case 2:
			ui.showEmpty();
			break;
		default:
			break;
		}
	}
}
