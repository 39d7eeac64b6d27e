/*
 * Click handler that opens SubscribedChancesActivity from CustomSubcribedFragment with an explicit
 * Intent and no extras. The start runs between the click tracing enter and exit hooks.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.SubscribedChancesActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SubscribedChancesClickListener3 implements View.OnClickListener{
    final  CustomSubcribedFragment owner;
    SubscribedChancesClickListener3(CustomSubcribedFragment _owner) {
        this.owner = _owner;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent intent = new Intent();
        intent.setClass(owner.context, SubscribedChancesActivity.class);
        owner.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
