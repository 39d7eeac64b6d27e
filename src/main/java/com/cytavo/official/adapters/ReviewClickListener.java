/*
 * Opens DianPinDetailUI for a review row. It first copies the entry's company id, name and logo
 * onto the tagged DianPingBean, then passes the bean under the key infor.
 */
package com.cytavo.official.adapters;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.bean.CorpDynamicListResponseBean;
import com.cytavo.official.bean.DianPingBean;
import com.cytavo.official.ui.DianPinDetailUI;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ReviewClickListener implements View.OnClickListener{
	final CorpDynamicListResponseBean bean;
	final CorpDynamicAdapter adapter;
	
	ReviewClickListener(CorpDynamicAdapter adapter,CorpDynamicListResponseBean bean){
		this.adapter = adapter;
		this.bean = bean;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		DianPingBean item = (DianPingBean) v.getTag();
		// An untagged view starts nothing. The copy changes the adapter's own list object, not a
		// duplicate.
		if(null != item){
			item.setCorpId(bean.corpId);
			item.setCompanyName(bean.corpName);
			item.setLogoUrl(bean.logoUrl);
			Intent intent = new Intent(adapter.mContext, DianPinDetailUI.class);
			intent.putExtra("infor", item);
			adapter.mContext.startActivity(intent);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
}
