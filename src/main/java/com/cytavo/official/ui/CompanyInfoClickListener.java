/*
 * Opens the company page from the company info area of the job detail screen. Before that it logs
 * an analytics event whose value records whether the screen was entered from the switch page or
 * from the job list.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class CompanyInfoClickListener implements
        View.OnClickListener {
    final LbsJobInfoActivity activity;

    CompanyInfoClickListener(LbsJobInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View arg0) {
        NBSEventTraceEngine.onClickEventEnter(arg0, this);
        {
            HashMap<String, String> map=new HashMap<String, String>();
            if(activity.switchJobBean!=null){
                map.put(activity.mContext.getResources().getString(R.string.Card_company), "从勾搭机会switch页面进入到职位详情再点击公司信息");
            }else{
                map.put(activity.mContext.getResources().getString(R.string.Card_company), "从职位列表进入到职位详情再点击公司信息");
            }
            MobclickAgent.onEvent(activity.mContext, activity.mContext.getResources().getString(R.string.Card_company), map);
            Intent intent = new Intent(activity, CompanyIndexUI.class);
            // corpId always comes from jobInfo here. The switch job bean only changes the logged
            // value.
            intent.putExtra("corpId", activity.jobInfo.corpId);
            activity.startActivity(intent);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
