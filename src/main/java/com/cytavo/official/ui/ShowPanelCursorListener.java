package com.cytavo.official.ui;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;

import com.cytavo.official.util.DensityUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Like the panel click handler, but first makes the cursor of login.captchaAccountEdit visible on
 * every click, even when the panel is already open; only a closed panel is expanded by lifting
 * contentLayout and swapping the panels.
 */
class ShowPanelCursorListener implements View.OnClickListener {
	final CytavoLogin login;

	ShowPanelCursorListener(CytavoLogin login) {
		this.login = login;
	}

	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		login.captchaAccountEdit.setCursorVisible(true);
		if (!login.panelOpen) {
			login.panelOpen = true;
			// ObjectAnimator exists only from API 11, so older devices hide topSpace instead of
			// sliding up 102 dp over 300 ms.
			if (Build.VERSION.SDK_INT >= 11) {
				// HONEYCOMB 3.0 11
				ObjectAnimator oa = ObjectAnimator.ofFloat(login.contentLayout,
						"TranslationY",
						DensityUtil.dpToPx(login.context, -102.0F));
				oa.setDuration(300);
				oa.start();
			} else {
				login.topSpace.setVisibility(View.GONE);
			}

			login.normalPanel.setVisibility(View.GONE);
			login.expandedPanel.setVisibility(View.VISIBLE);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
