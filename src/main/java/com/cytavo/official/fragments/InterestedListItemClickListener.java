/*
 * Opens a member's profile from the interested list. The tapped row's uid is appended to a fixed
 * profile URL, and ProfileWebViewActivity is started with that URL and hasShareBtn set to false.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.ui.ProfileWebViewActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class InterestedListItemClickListener implements AdapterView.OnItemClickListener {
	final DashanInterestedListFragment fragment;

	InterestedListItemClickListener(DashanInterestedListFragment fragment_) {
		fragment = fragment_;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		Intent intent = new Intent(fragment.context, ProfileWebViewActivity.class);
		// The position indexes items directly, and the uid is joined into the path as plain text
		// with no encoding.
		intent.putExtra("url", "http://m.jobsite.example/profile/"
				+ fragment.items.get(position).getUid());
		intent.putExtra("hasShareBtn", false);
		fragment.context.startActivity(intent);
		NBSEventTraceEngine.onItemClickExit();
	}
}
