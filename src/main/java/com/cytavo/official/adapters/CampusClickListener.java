/*
 * Opens the page for a campus project row. The Campus tagged on the clicked view picks the target:
 * the native project detail screen keyed by id, or a web view that loads its H5 address.
 */
package com.cytavo.official.adapters;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.bean.CorpDynamicListResponseBean.Campus;
import com.cytavo.official.ui.ShoolProDetailUI;
import com.cytavo.official.ui.WebViewActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CampusClickListener implements View.OnClickListener{
	final CorpDynamicAdapter adapter;
	
	CampusClickListener(CorpDynamicAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Campus campus = (Campus) v.getTag();
		// A view with no Campus tag starts nothing, but the exit trace call still runs.
		if(null != campus){
			Intent intent = new Intent();
			// Null and empty h5Url both fall back to the native detail screen with school_id.
			if (campus.h5Url == null || "".equals(campus.h5Url)) {
                intent.putExtra("school_id", campus.id);
                intent.setClass(adapter.mContext, ShoolProDetailUI.class);
            } else {
                intent.setClass(adapter.mContext, WebViewActivity.class);
                intent.putExtra("url", campus.h5Url);
            }
			adapter.mContext.startActivity(intent);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
}
