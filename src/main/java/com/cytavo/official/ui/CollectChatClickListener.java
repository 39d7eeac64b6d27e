/*
 * Handles the chat button on the mutual-interest prompt of the job detail screen. It hides the
 * prompt and logs an analytics event. It opens a private chat with the job's HR unless that HR is
 * the signed-in account. In every case it then returns a COLLECT result to the caller and closes.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class CollectChatClickListener implements
        View.OnClickListener {
    final LbsJobInfoActivity activity;

    CollectChatClickListener(LbsJobInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View arg0) {
        NBSEventTraceEngine.onClickEventEnter(arg0, this);
        {
            activity.collectPromptView.setVisibility(View.GONE);

            HashMap<String, String> map=new HashMap<String, String>();
            // The logged value depends on the entry path: a non-null switchJobBean marks entry
            // from the switch page, and null marks entry from the job list.
            if(activity.switchJobBean!=null){
                map.put(activity.mContext.getResources().getString(R.string.Card_like_message), "从勾搭机会switch页面进入到职位详情再点击对方也对你感兴趣的立即聊天");
            }else{
                map.put(activity.mContext.getResources().getString(R.string.Card_like_message), "从职位列表进入到职位详情再点击对方也对你感兴趣的立即聊天");
            }
            MobclickAgent.onEvent(activity.mContext, activity.mContext.getResources().getString(R.string.Card_like_message), map);
            Intent chatIntent = new Intent(activity, NewPrivateMessageChatUI.class);
            // The int hrUid becomes text to compare with the account string. On a match a toast
            // replaces the chat, but the result and finish below still run.
            if (String.valueOf(activity.jobInfo.hrUid).equals(CytavoApp.getInstance().getAccount())) {
                Toast.makeText(activity.mContext, "不能和自己聊天", Toast.LENGTH_SHORT).show();
            }else{
                chatIntent.putExtra("uid", activity.jobInfo.hrUid);
                activity.startActivity(chatIntent);
            }

            // 如果选择了立即聊天，则把结果返回给上一层
            activity.resultIntent.putExtra("operation", "COLLECT");
            activity.setResult(Activity.RESULT_OK, activity.resultIntent);
            activity.finish();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
