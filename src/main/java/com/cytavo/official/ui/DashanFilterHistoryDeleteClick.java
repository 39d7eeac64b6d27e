/*
 * Deletes one saved filter history entry. It removes the item at its index from the history list,
 * writes the whole history back to app preferences, then redraws the list.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.database.AppPrefs;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DashanFilterHistoryDeleteClick implements View.OnClickListener {
	final DashanFilterHistoryUI filterUi;
	/**
	 * position is captured when the listener is created and is used as the index into filterInfos
	 * at click time.
	 */
	final int position;
	
	DashanFilterHistoryDeleteClick(DashanFilterHistoryUI filterUi, int position) {
		this.filterUi = filterUi;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		filterUi.historyBean.filterInfos.remove(position);
		// 保存历史记录
		AppPrefs.getInstance(filterUi.mContext).saveDashanFilterHistory(filterUi.historyBean);
		// 刷新列表
		filterUi.refreshList();
		
		NBSEventTraceEngine.onClickEventExit();
	}
}
