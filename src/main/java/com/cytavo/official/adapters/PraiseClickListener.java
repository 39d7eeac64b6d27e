/*
 * Opens ProfileWebViewActivity for the user behind a tapped praise avatar, with the share button
 * turned off. The user id, in string form, is compared with the current account. A match opens the
 * own-profile page, and any other id opens a page whose URL ends in that id.
 */
package com.cytavo.official.adapters;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.PraiseItemBean;
import com.cytavo.official.ui.ProfileWebViewActivity;
import com.cytavo.official.util.TextUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PraiseClickListener implements View.OnClickListener {
final    PraiseAdapter adapter;
final    PraiseItemBean bean;
    PraiseClickListener(PraiseAdapter adapter,PraiseItemBean bean){
        this.adapter=adapter;
        this.bean=bean;
    }
        @Override
        public void onClick(View v) {
            // The trace enter and exit calls bracket the whole handler, so new click logic belongs
            // between them.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            if (!TextUtil.isBlank(String.valueOf(bean.getUserId()))) {
                Intent intent;
                // 如果自己的赞则进入我的个人页面
                if(CytavoApp.getInstance().getAccount().equals(String.valueOf(bean.getUserId()))){
                    intent = new Intent(adapter.context, ProfileWebViewActivity.class);
                    intent.putExtra("url","http://m.jobsite.example/profile/mine");
                    intent.putExtra("hasShareBtn", false);
                    adapter.context.startActivity(intent);
                }else {
                    intent = new Intent(adapter.context, ProfileWebViewActivity.class);
                    // For id 42 the URL ends in /profile/42, because the id is appended as it is,
                    // without encoding.
                    intent.putExtra("url","http://m.jobsite.example/profile/"+bean.getUserId());
                    intent.putExtra("hasShareBtn", false);
                    adapter.context.startActivity(intent);
                }
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }
