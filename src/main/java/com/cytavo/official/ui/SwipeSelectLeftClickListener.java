/*
 * Makes the left button swipe the top card away to the left when any cards exist. It then passes
 * the click to the activity's optional leftClickListener, which runs even when there are no cards.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SwipeSelectLeftClickListener implements View.OnClickListener {
    final BaseSwitchActivity activity;

    SwipeSelectLeftClickListener(BaseSwitchActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (activity.getItemCount() > 0)
            activity.swipeFrame.getTopCardListener().selectLeft();
        if (activity.leftClickListener != null)
            activity.leftClickListener.onClick(v);
        NBSEventTraceEngine.onClickEventExit();
    }
}
