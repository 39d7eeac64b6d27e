/*
 * Opens a private chat with the job's HR user from the job detail screen. It first records the
 * chat click when a job id exists, hides the chat tip, and logs an analytics event tagged by entry
 * path. It then chooses the HR uid from goudaChance or jobInfo according to fromPage. The chat is
 * refused when that uid equals the signed-in account.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 *         hr聊天按钮的监听器
 */
class HrChatClickListener implements View.OnClickListener {
    final GoudaJobInfoUI activity;

    HrChatClickListener(GoudaJobInfoUI activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // An empty or null jobId skips markHrChatClicked, but the rest of the click still runs.
        if (!TextUtils.isEmpty(activity.jobId)) {
            activity.markHrChatClicked();
        }
        // The tip is hidden on every click, including one that ends in the self-chat refusal
        // below.
        activity.chatTipView.setVisibility(View.GONE);
        HashMap<String, String> map = new HashMap<String, String>();
        if (activity.goudaChance != null) {
            map.put(activity.mContext.getResources().getString(R.string.Card_hr_message), "从勾搭机会switch页面进入到职位详情再点击hr聊天");
        } else {
            map.put(activity.mContext.getResources().getString(R.string.Card_hr_message), "从职位列表进入到职位详情再点击hr聊天");
        }
        MobclickAgent.onEvent(activity.mContext, activity.mContext.getResources().getString(R.string.Card_hr_message), map);
        Intent intent = new Intent(activity, NewPrivateMessageChatUI.class);
        intent.putExtra("jobId", activity.jobId);
        // The uid is compared as text with the account, so hrUid 1234 matches an account of
        // "1234". On a match the method shows a toast and returns early, so it must call the exit
        // trace itself. With fromPage equal to GoudaChanceUI, goudaChance must be non-null.
        if ("GoudaChanceUI".equals(activity.fromPage)) {
            intent.putExtra("uid", activity.goudaChance.getHrUid());
            if (String.valueOf(activity.goudaChance.getHrUid()).equals(CytavoApp.getInstance().getAccount())) {
                Toast.makeText(activity.mContext, "不能和自己聊天", Toast.LENGTH_SHORT).show();
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
        } else {
            intent.putExtra("uid", activity.jobInfo.hrUid);
            if (String.valueOf(activity.jobInfo.hrUid).equals(CytavoApp.getInstance().getAccount())) {
                Toast.makeText(activity.mContext, "不能和自己聊天", Toast.LENGTH_SHORT).show();
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
        }
        activity.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }

}
