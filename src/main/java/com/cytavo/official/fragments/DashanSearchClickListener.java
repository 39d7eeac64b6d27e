/*
 * Search button handler on DashanFragment. It records two analytics events, opens SearchActivity
 * with intent_search_type 3, and then runs the shared opening animation on the fragment's
 * activity.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.ui.SearchActivity;
import com.cytavo.official.util.DensityUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class DashanSearchClickListener implements View.OnClickListener{
    final DashanFragment owner;
    DashanSearchClickListener(DashanFragment _owner) {
        this.owner = _owner;

    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Both event names come from string resources read through the fragment's getResources,
        // which requires the fragment to be attached.
        MobclickAgent.onEvent(owner.context,
                owner.getResources().getString(R.string.search_clicked));
        MobclickAgent
                .onEvent(owner.context, owner.getResources().getString(R.string.search_weave_clicked));
         Intent intent=new Intent(owner.context, SearchActivity .class);
        intent.putExtra("intent_search_type", 3);
         owner.startActivity(intent);
        DensityUtil.startOpenAnimation(owner.getActivity());
        NBSEventTraceEngine.onClickEventExit();
    }
}
