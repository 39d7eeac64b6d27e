/*
 * Starts GoudaJobInfoUI for the job tagged on a clicked job slot, passing its jid. A slot without
 * a tag starts nothing.
 */
package com.cytavo.official.adapters;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.bean.CorpDynamicListResponseBean.Jobs;
import com.cytavo.official.ui.GoudaJobInfoUI;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class JobClickListener implements View.OnClickListener{
	final CorpDynamicAdapter adapter;
	
	JobClickListener(CorpDynamicAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The tag is set by bindJobsView before this listener is attached, so the cast matches.
		Jobs job = (Jobs) v.getTag();
		if(null != job){
			Intent intent = new Intent(adapter.mContext,GoudaJobInfoUI.class);
			intent.putExtra("jid",job.jid);
			adapter.mContext.startActivity(intent);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
}
