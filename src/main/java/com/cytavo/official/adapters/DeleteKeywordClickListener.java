/*
 * Click listener for the delete control of one keyword row. It removes the item at its fixed
 * position from the adapter's keywords list and passes the removed keyword to deleteListener,
 * wrapped in click-tracing enter and exit calls.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.bean.BaseSearchKeyword;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DeleteKeywordClickListener implements View.OnClickListener {
	final KeywordAdapter keywordAdapter;

	final int position;

	DeleteKeywordClickListener(KeywordAdapter adapter, int position) {
		keywordAdapter = adapter;

		this.position = position;
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		// The item is read before remove because removal shifts every later entry down by one.
		BaseSearchKeyword keywordInfo = (BaseSearchKeyword) keywordAdapter.keywords.get(position);

		keywordAdapter.keywords.remove(position);
		keywordAdapter.deleteListener.onDelete(keywordInfo);
		NBSEventTraceEngine.onClickEventExit();
	}

}
