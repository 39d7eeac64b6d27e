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
    final GoudaJobInfoUI gj;

    HrChatClickListener(GoudaJobInfoUI s) {
        this.gj = s;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The chat is marked as clicked only when a job id is known.
        if (!TextUtils.isEmpty(gj.jobId)) {
            gj.markHrChatClicked();
        }
        // The tip is hidden even when the chat is refused below.
        gj.chatTipView.setVisibility(View.GONE);
        HashMap<String, String> map = new HashMap<String, String>();
        // The analytics label depends on goudaChance being set, while the uid below depends on
        // fromPage. The two checks can disagree.
        if (gj.goudaChance != null) {
            map.put(gj.mContext.getResources().getString(R.string.Card_hr_message), "从勾搭机会switch页面进入到职位详情再点击hr聊天");
        } else {
            map.put(gj.mContext.getResources().getString(R.string.Card_hr_message), "从职位列表进入到职位详情再点击hr聊天");
        }
        MobclickAgent.onEvent(gj.mContext, gj.mContext.getResources().getString(R.string.Card_hr_message), map);
        Intent intent = new Intent(gj, NewPrivateMessageChatUI.class);
        intent.putExtra("jobId", gj.jobId);
        // Chatting with yourself is refused: the HR uid, as text, is compared with the logged-in
        // account. On a match a toast shows and nothing starts. The exit trace call must come
        // before each early return.
        if ("GoudaChanceUI".equals(gj.fromPage)) {
            intent.putExtra("uid", gj.goudaChance.getHrUid());
            if (String.valueOf(gj.goudaChance.getHrUid()).equals(CytavoApp.getInstance().getAccount())) {
                Toast.makeText(gj.mContext, "不能和自己聊天", Toast.LENGTH_SHORT).show();
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
        } else {
            // jobInfo must be non-null on this path.
            intent.putExtra("uid", gj.jobInfo.hrUid);
            if (String.valueOf(gj.jobInfo.hrUid).equals(CytavoApp.getInstance().getAccount())) {
                Toast.makeText(gj.mContext, "不能和自己聊天", Toast.LENGTH_SHORT).show();
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
        }
        gj.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }

}
