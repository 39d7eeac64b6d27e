/*
 * On click, posts an IntentToDashanTabEvent on the default EventBus. It then schedules
 * DashanBothInterestedBackRunnable half a second later, and that runnable finishes the hosting
 * activity with RESULT_OK.
 */
package com.cytavo.official.fragments;

import android.os.Handler;
import android.view.View;

import com.cytavo.official.eventbus.IntentToDashanTabEvent;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

class DashanBothInterestedBackClickListener implements View.OnClickListener{
    final DashanBothInterestedListFragment owner;
    DashanBothInterestedBackClickListener(DashanBothInterestedListFragment _owner) {
        this.owner = _owner;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        IntentToDashanTabEvent event=new IntentToDashanTabEvent();
        EventBus.getDefault().post(event);
        // new Handler() binds to the calling thread's looper, and onClick runs on the main thread.
        // So the runnable runs there, 500 ms after the event is posted.
        Handler handler=new Handler();
        handler.postDelayed(new DashanBothInterestedBackRunnable(this),500);
        NBSEventTraceEngine.onClickEventExit();
    }
}
