/*
 * Starts CompanyIndexUI for a feed entry's company when the company header of its row is clicked.
 * The entry is fixed when the listener is built, so the adapter makes a fresh listener on every
 * bind.
 */
package com.cytavo.official.adapters;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.bean.CorpDynamicListResponseBean;
import com.cytavo.official.ui.CompanyIndexUI;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CompanyClickListener implements View.OnClickListener{
	final CorpDynamicListResponseBean bean;
	final CorpDynamicAdapter adapter;
	
	CompanyClickListener(CorpDynamicAdapter adapter,CorpDynamicListResponseBean bean){
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(adapter.mContext, CompanyIndexUI.class);
        // corpId is turned into text and parsed back as a long. Text that is not a number makes
        // parseLong throw NumberFormatException.
        intent.putExtra("corpId", Long.parseLong(bean.corpId + ""));
        adapter.mContext.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
	
}
