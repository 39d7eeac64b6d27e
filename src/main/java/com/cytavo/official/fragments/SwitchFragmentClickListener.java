/*
 * Handles the right-hand button: it makes the top card select right when any cards remain, then
 * forwards the same view to the fragment's optional rightClickListener.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SwitchFragmentClickListener implements View.OnClickListener {
    private final BaseSwitchFragment fragment;

    SwitchFragmentClickListener(BaseSwitchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (fragment.getCardCount() > 0) {
            fragment.cardView.getTopCardListener().selectRight();
        }

        // The extra listener still runs when there are no cards left.
        if (fragment.rightClickListener != null) {
            fragment.rightClickListener.onClick(v);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
