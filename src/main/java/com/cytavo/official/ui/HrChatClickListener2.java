/*
 * Opens a private chat with the job's HR from the job detail screen. It first logs an analytics
 * event whose value shows the entry path. It then starts the chat screen with the HR's uid, or
 * shows a toast when that uid equals the signed-in account.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class HrChatClickListener2 implements
        View.OnClickListener {
    final LbsJobInfoActivity activity;

    HrChatClickListener2(LbsJobInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View arg0) {
        NBSEventTraceEngine.onClickEventEnter(arg0, this);
        {
            HashMap<String, String> map=new HashMap<String, String>();
            if(activity.switchJobBean!=null){
                map.put(activity.mContext.getResources().getString(R.string.Card_hr_message), "从勾搭机会switch页面进入到职位详情再点击hr聊天");
            }else{
                map.put(activity.mContext.getResources().getString(R.string.Card_hr_message), "从职位列表进入到职位详情再点击hr聊天");
            }
            MobclickAgent.onEvent(activity.mContext, activity.mContext.getResources().getString(R.string.Card_hr_message), map);
            Intent chatIntent = new Intent(activity, NewPrivateMessageChatUI.class);
            chatIntent.putExtra("uid", activity.jobInfo.hrUid);
            // The int uid is turned into text to compare with the account string. For example,
            // hrUid 123 and account "123" match, and the chat is refused.
            if (String.valueOf(activity.jobInfo.hrUid).equals(CytavoApp.getInstance().getAccount())) {
                Toast.makeText(activity.mContext, "不能和自己聊天", Toast.LENGTH_SHORT).show();
            }else{
                // Unlike the collect prompt's chat button, this neither sets a result nor finishes
                // the detail screen.
                activity.startActivity(chatIntent);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
