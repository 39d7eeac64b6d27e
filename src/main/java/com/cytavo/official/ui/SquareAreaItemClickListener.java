/*
 * Opens a tapped entry's redirectUrl in WebViewActivity, passing it as the "url" extra; an entry
 * with an empty or null URL does nothing.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.bean.SimpleGuanggaoBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * Opens the web page of a tapped area entry.
 */
class SquareAreaItemClickListener implements AdapterView.OnItemClickListener {
	final Activity activity;
	final List<SimpleGuanggaoBean> contents;

	SquareAreaItemClickListener(Activity activity, List<SimpleGuanggaoBean> contents) {
		this.activity = activity;
		this.contents = contents;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The enter and exit calls bracket the whole handler, so the exit call also runs when no
		// page is opened.
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// position indexes the same list the adapter shows, so this list must match the rows on
		// screen.
		SimpleGuanggaoBean item = contents.get(position);
		if (!TextUtils.isEmpty(item.redirectUrl)) {
			Intent intent = new Intent(activity, WebViewActivity.class);
			intent.putExtra("url", item.redirectUrl);
			activity.startActivity(intent);
		}
		NBSEventTraceEngine.onItemClickExit();
	}
}
