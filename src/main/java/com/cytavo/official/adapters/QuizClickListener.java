/*
 * Opens MianJinDetailUI for an interview-report row. It first copies the entry's company id, name
 * and logo onto the tagged MianjinListBean, then passes the bean under the key informian.
 */
package com.cytavo.official.adapters;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.bean.CorpDynamicListResponseBean;
import com.cytavo.official.bean.MianjinListBean;
import com.cytavo.official.ui.MianJinDetailUI;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class QuizClickListener implements View.OnClickListener{
	final CorpDynamicListResponseBean bean;
	final CorpDynamicAdapter adapter;
	
	QuizClickListener(CorpDynamicAdapter adapter,CorpDynamicListResponseBean bean){
		this.adapter = adapter;
		this.bean = bean;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		MianjinListBean item = (MianjinListBean) v.getTag();
		// An untagged view starts nothing. The copy changes the adapter's own list object, not a
		// duplicate.
		if(null != item){
			item.setCorpId(bean.corpId);
			item.setCompanyName(bean.corpName);
			item.setLogoUrl(bean.logoUrl);
			Intent intent = new Intent(adapter.mContext, MianJinDetailUI.class);
			intent.putExtra("informian", item);
			adapter.mContext.startActivity(intent);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
}
