/*
 * Footer click handler that swaps the footer text for a progress indicator and loads
 * fragment.pageNumber, passing it unchanged rather than advancing it.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ViewSwitchClickListener implements View.OnClickListener {
    final LBSFragment fragment;

    ViewSwitchClickListener(LBSFragment lBSFragment) {
        fragment = lBSFragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // 8 is View.GONE and 0 is View.VISIBLE.
        fragment.footerText.setVisibility(8);
        fragment.footerProgress.setVisibility(0);
        fragment.loadJobList(fragment.pageNumber);
        NBSEventTraceEngine.onClickEventExit();
    }
}
