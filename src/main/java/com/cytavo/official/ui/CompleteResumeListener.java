/*
 * Click handler for the complete-resume dialog button: records an analytics event, dismisses the
 * dialog and opens the resume page in WebViewActivity. The event's name and map key are both the
 * Card_cvcomplete string. The value records how the user reached the screen, chosen by whether the
 * activity holds a chance.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class CompleteResumeListener implements View.OnClickListener {

    final GoudaJobInfoUI activity;

    final LayoutDialog dialog;

    CompleteResumeListener(GoudaJobInfoUI activity, LayoutDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Map<String, String> map = new HashMap<String, String>();
        // A non-null chance picks the chance-switch-page label, and null picks the job-list label.
        if (activity.chance != null) {
            map.put(activity.mContext.getResources().getString(R.string.Card_cvcomplete),
                    "从勾搭机会switch页面进入到职位详情再点击完善简历");
        } else {
            map.put(activity.mContext.getResources().getString(R.string.Card_cvcomplete),
                    "从职位列表进入到职位详情再点击完善简历");
        }
        MobclickAgent.onEvent(activity.mContext,
                activity.mContext.getResources().getString(R.string.Card_cvcomplete), map);
        dialog.dismiss();
        Intent toResume = new Intent(activity.mContext, WebViewActivity.class);
        toResume.putExtra("url", "http://m.jobsite.example/resume/index");
        toResume.putExtra("hasShareBtn", false);
        // The page is opened through mContext rather than the activity, with hasShareBtn set to
        // false.
        activity.mContext.startActivity(toResume);
        NBSEventTraceEngine.onClickEventExit();
    }
}
