/*
 * Starts a private chat with the job's HR from the job detail screen. It logs an analytics event
 * whose label depends on whether jobBean is set. It then builds the chat intent with the HR uid,
 * taken from jobBean for a "GoudaChanceUI" source and from positionDetail otherwise. If that uid
 * matches the signed-in account, a toast is shown and no chat opens.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.ui.NewPrivateMessageChatUI;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Opens a private chat with the job's HR. It first tells the IM server the job of the chat.
 */
class ChatHrClickListener implements View.OnClickListener {
    final JobInfoFragment fragment;

    ChatHrClickListener(JobInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The job of the chat is told to the IM server unless jobIds is null or empty.
        if (!TextUtils.isEmpty(fragment.jobIds))
            fragment.loadImJob();

        // The analytics map gets one entry, keyed by the Card_hr_message string and valued by the
        // entry path that reached the detail screen. It stays empty when the fragment is detached.
        HashMap<String, String> map = new HashMap<String, String>();
        if (fragment.jobBean != null) {
            if (fragment.getActivity() != null) {
                map.put(fragment.context.getResources().getString(R.string.Card_hr_message), "从勾搭机会switch页面进入到职位详情再点击hr聊天");
            }
        } else {
            if (fragment.getActivity() != null) {
                map.put(fragment.context.getResources().getString(R.string.Card_hr_message), "从职位列表进入到职位详情再点击hr聊天");
            }
        }
        if (fragment.getActivity() != null) {
            // The event name and the map key are the same resource string.
            MobclickAgent.onEvent(fragment.context, fragment.context.getResources().getString(R.string.Card_hr_message), map);
        }

        // 新版消息列表
        Intent intent = new Intent(fragment.context, NewPrivateMessageChatUI.class);
        //传递jobId
        intent.putExtra("jobId", fragment.jobIds);
        // 跟这个人聊天的id
        if ("GoudaChanceUI".equals(fragment.sourceClassName)) {
            //使用goudaJob中的uid和position中数据获取方式相同
            intent.putExtra("uid", fragment.jobBean.getHrUid());
            // The uid is compared as text, so a uid of 42 matches only an account string of
            // exactly "42".
            if (String.valueOf(fragment.jobBean.getHrUid()).equals(CytavoApp.getInstance().getAccount())) {
                //如果是自己，则Toast提示不能和自己聊天
                if (fragment.getActivity() != null) {
                    Toast.makeText(fragment.context, "不能和自己聊天", Toast.LENGTH_SHORT).show();
                }
                // The early return still calls onClickEventExit, so every path pairs it with the
                // enter call.
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
        } else {
            // For any source other than "GoudaChanceUI", positionDetail supplies the uid even when
            // jobBean is set.
            intent.putExtra("uid", fragment.positionDetail.hrUid);
            if (String.valueOf(fragment.positionDetail.hrUid).equals(CytavoApp.getInstance().getAccount())) {
                //如果是自己，则Toast提示不能和自己聊天
                if (fragment.getActivity() != null) {
                    Toast.makeText(fragment.context, "不能和自己聊天", Toast.LENGTH_SHORT).show();
                }
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
        }
        if (fragment.getActivity() != null) {
            // The intent already carries jobId and uid before the self-check, but nothing is
            // launched when that check returns early.
            fragment.startActivity(intent);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
