/*
 * Opens CompanyIndexUI for the followed company tapped in AttentionCorpActivity's list, passing
 * its id as the corpId extra.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.bean.AttentionCompanyBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AttentionCorpItemClickListener implements AdapterView.OnItemClickListener {

    final AttentionCorpActivity corpActivity;

    AttentionCorpItemClickListener(AttentionCorpActivity corpActivity) {
        this.corpActivity = corpActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // position indexes companies directly, so the rows the list view reports must line up one
        // to one with companies.
        AttentionCompanyBean bean = corpActivity.companies.get(position);

        Intent intent = new Intent();
        intent.setClass(corpActivity.mContext, CompanyIndexUI.class);
        //convert corp id
        intent.putExtra("corpId", (long) bean.corp_id);
        corpActivity.mContext.startActivity(intent);
        NBSEventTraceEngine.onItemClickExit();
    }
}
