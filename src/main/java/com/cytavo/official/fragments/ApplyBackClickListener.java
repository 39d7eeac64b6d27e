/*
 * Handles a tap that opens the application history. It logs an analytics event named by the
 * Job_send string resource, then picks one of two list screens by the current user type and starts
 * it from the owning fragment. The fragment must be attached when tapped, since its activity
 * supplies both the event context and the intent context.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.database.UserTypeManager;
import com.cytavo.official.ui.ApplyBackListActivity;
import com.cytavo.official.ui.ApplyBackListStudentActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class ApplyBackClickListener implements View.OnClickListener {
    private final NewMessageFragment fragment;

    ApplyBackClickListener(NewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Trace enter and exit calls bracket the handler so the whole click is recorded as one
        // event.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        MobclickAgent.onEvent(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.Job_send));
        // Any user type other than 0 falls through to the general list screen.
        if (UserTypeManager.getInstance().getUserType() == 0) {// 在校大学生使用
            // 投递记录历史
            Intent intent = new Intent(fragment.getActivity(), ApplyBackListStudentActivity.class);
            fragment.startActivity(intent);
        } else {
            // 投递记录历史
            Intent intent = new Intent(fragment.getActivity(), ApplyBackListActivity.class);
            fragment.startActivity(intent);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
