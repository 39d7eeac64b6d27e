package com.cytavo.official.ui;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * The TabHost's own pages stay empty; the tab fragments are shown beside it.
 */
class EmptyTabContentFactory implements TabHost.TabContentFactory {
	final Context context;

	EmptyTabContentFactory(Context context) {
		this.context = context;
	}

	@Override
	public View createTabContent(String tag) {
		View v = new View(context);
		v.setMinimumWidth(0);
		v.setMinimumHeight(0);
		return v;
	}
}
