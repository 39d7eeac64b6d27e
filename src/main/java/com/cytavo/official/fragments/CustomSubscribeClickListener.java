/*
 * Click handler that opens SubscribeConditionActivity from a CustomSubcribedFragment. It picks the
 * filter_type extra from the fragment's type string, and both branches set
 * subscribe_condition_quick_back to true.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.SubscribeConditionActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CustomSubscribeClickListener implements View.OnClickListener{
    final  CustomSubcribedFragment owner;
    CustomSubscribeClickListener(CustomSubcribedFragment _owner) {
        this.owner = _owner;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // "xiaozhao" maps to filter_type 3 and "xuanjianghui_subscribed" maps to 2. Any other
        // type, null included, starts nothing, but the click exit is still recorded.
        if ("xiaozhao".equals(owner.type)) {
            Intent intent = new Intent(owner.context, SubscribeConditionActivity.class);
            intent.putExtra("filter_type", 3);
            intent.putExtra("subscribe_condition_quick_back", true);
            owner.startActivity(intent);
        } else if ("xuanjianghui_subscribed".equals(owner.type)) {
            Intent intent = new Intent(owner.context, SubscribeConditionActivity.class);
            intent.putExtra("subscribe_condition_quick_back", true);
            intent.putExtra("filter_type", 2);
            owner.startActivity(intent);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
