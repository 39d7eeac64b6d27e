/*
 * Handles the edit-resume choice in a LayoutDialog. It records an analytics event under the
 * Card_cvcomplete string, whose value tells which entry path led to the job detail screen. It then
 * closes the dialog and opens WebViewActivity on the resume page with hasShareBtn false. Which
 * path is logged depends only on jobBean being set.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.ui.WebViewActivity;
import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class ResumeEditClickListener implements View.OnClickListener {
    final JobInfoFragment fragment;
    final LayoutDialog dialog;

    ResumeEditClickListener(JobInfoFragment fragment, LayoutDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The map stays empty when the fragment is detached, and then no event is sent at all.
        HashMap<String, String> map = new HashMap<String, String>();
        if (fragment.jobBean != null) {
            if (fragment.getActivity() != null) {
                map.put(fragment.context.getResources().getString(
                                R.string.Card_cvcomplete), "从勾搭机会switch页面进入到职位详情再点击完善简历");
            }
        } else {
            if (fragment.getActivity() != null) {
                map.put(fragment.context.getResources().getString(
                                R.string.Card_cvcomplete), "从职位列表进入到职位详情再点击完善简历");
            }
        }
        if (fragment.getActivity() != null) {
            MobclickAgent.onEvent(fragment.context, fragment.context.getResources().getString(R.string.Card_cvcomplete),
                                  map);
        }
        // The dialog is dismissed even when the fragment is detached; only the analytics and the
        // page launch are skipped then.
        dialog.dismiss();
        if (fragment.getActivity() != null) {
            Intent intent = new Intent(fragment.context, WebViewActivity.class);
            intent.putExtra("url", "http://m.recruit.example/resume/index");
            intent.putExtra("hasShareBtn", false);
            fragment.startActivity(intent);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
