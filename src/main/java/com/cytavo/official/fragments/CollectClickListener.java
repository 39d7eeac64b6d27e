/*
 * Handles the collect action on the job detail screen. It hides the interest prompt, marks the
 * source intent with operation COLLECT and, if the fragment is still attached, returns it as
 * result -1 (RESULT_OK) before closing the screen.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CollectClickListener implements View.OnClickListener {

    final JobInfoFragment fragment;

    CollectClickListener(JobInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
    	NBSEventTraceEngine.onClickEventEnter(view, this);
        this.fragment.interestedLayout.setVisibility(View.GONE);
        this.fragment.sourceIntent.putExtra("operation", "COLLECT");
        
        if(fragment.getActivity() != null) {
            fragment.getActivity().setResult(-1, this.fragment.sourceIntent);
            this.fragment.finishActivity();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
