/*
 * Click listener that holds an ImagePageFragment; its onClick only makes the paired
 * NBSEventTraceEngine enter and exit calls and has no other effect.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ImagePageClickListener implements View.OnClickListener {

    final ImagePageFragment fragment;

    ImagePageClickListener(ImagePageFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		NBSEventTraceEngine.onClickEventExit();
	}

}
