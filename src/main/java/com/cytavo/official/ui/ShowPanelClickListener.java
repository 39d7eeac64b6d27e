/*
 * Expands the login form once: while login.panelOpen is false, a click sets it, lifts
 * contentLayout and swaps normalPanel for expandedPanel; later clicks do nothing until the flag is
 * cleared.
 */
package com.cytavo.official.ui;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;

import com.cytavo.official.util.DensityUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ShowPanelClickListener implements View.OnClickListener {
	final CytavoLogin login;

	ShowPanelClickListener(CytavoLogin login) {
		this.login = login;
	}

	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (!login.panelOpen) {
			login.panelOpen = true;
			// ObjectAnimator exists only from API 11, so older devices hide topSpace instead of
			// sliding the layout up 102 dp over 300 ms.
			if(Build.VERSION.SDK_INT>=11){
				// HONEYCOMB	3.0	11

				ObjectAnimator oa = ObjectAnimator.ofFloat(login.contentLayout, "TranslationY", DensityUtil.dpToPx(login.context, -102.0F)); 
				oa.setDuration(300);
				oa.start();
			}else {
				login.topSpace.setVisibility(View.GONE);
			}
			
			login.normalPanel.setVisibility(View.GONE);
			login.expandedPanel.setVisibility(View.VISIBLE);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
