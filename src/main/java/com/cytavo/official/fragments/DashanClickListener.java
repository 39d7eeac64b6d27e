/*
 * Logs an analytics event named by the Meet_interested string resource, then opens
 * DashanActivityNew with currentType set to 1.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.ui.DashanActivityNew;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class DashanClickListener implements View.OnClickListener {
    private final NewMessageFragment fragment;

    DashanClickListener(NewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // getActivity() is called twice here, so the fragment must be attached when the tap
        // arrives.
        MobclickAgent.onEvent(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.Meet_interested));
        Intent intent = new Intent(fragment.getActivity(), DashanActivityNew.class);
        // currentType is fixed at 1 for every tap from this listener.
        intent.putExtra("currentType", 1);
        fragment.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
