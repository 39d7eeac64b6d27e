/*
 * Opens the comment screen for a discussion row. The ListTopicsBean tagged on the clicked view is
 * given the company id, name and logo of the row's entry, then sent to DissListCommentsUI inside a
 * Bundle under the key infor2.
 */
package com.cytavo.official.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cytavo.official.bean.CorpDynamicListResponseBean;
import com.cytavo.official.bean.ListTopicsBean;
import com.cytavo.official.ui.DissListCommentsUI;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DiscussClickListener implements View.OnClickListener{
	final CorpDynamicListResponseBean bean;
	final CorpDynamicAdapter adapter;
	
	DiscussClickListener(CorpDynamicAdapter adapter,CorpDynamicListResponseBean bean){
		this.adapter = adapter;
		this.bean = bean;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		ListTopicsBean item = (ListTopicsBean) v.getTag();
		if(null != item){
			// The topic object is changed in place, so the adapter's own list item keeps these
			// company fields afterward.
			item.setCorpId(bean.corpId);
			item.setCompanyName(bean.corpName);
			item.setLogoUrl(bean.logoUrl);
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
            bundle.putSerializable("infor2", item);
            intent.putExtras(bundle);
            intent.setClass(adapter.mContext, DissListCommentsUI.class);
            adapter.mContext.startActivity(intent);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
}
