/*
 * Click handler that opens NewSubscribeActivity from CustomSubcribedFragment through an explicit
 * Intent with no extras. The fragment starts it itself rather than through its context.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.NewSubscribeActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class NewSubscribeClickListener implements View.OnClickListener{
    final  CustomSubcribedFragment owner;
    NewSubscribeClickListener(CustomSubcribedFragment _owner) {
        this.owner = _owner;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent intent=new Intent();
        intent.setClass(owner.context, NewSubscribeActivity.class);
        owner.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
