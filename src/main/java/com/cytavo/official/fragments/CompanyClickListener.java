/*
 * Opens CompanyIndexUI for the job's company, passing a corpId taken from jobBean when present and
 * from positionDetail otherwise. A corpId of 0 is treated as no company, so the click does
 * nothing.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.CompanyIndexUI;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CompanyClickListener implements View.OnClickListener {
    final JobInfoFragment fragment;

    CompanyClickListener(JobInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(fragment.context, CompanyIndexUI.class);
        // Here the source is chosen by jobBean being non-null, not by sourceClassName as in the
        // sibling listeners.
        if (null != fragment.jobBean) {
            if (0 == fragment.jobBean.getCorpId()) {
                // Exit is called before each early return to keep the trace enter and exit calls
                // paired.
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            // getCorpId() is turned into a string and parsed back, so the extra is always stored
            // as a long.
            intent.putExtra("corpId", Long.parseLong(fragment.jobBean.getCorpId() + ""));
            if (fragment.getActivity() != null) {
                fragment.startActivity(intent);
            }
        } else {
            if (0 == fragment.positionDetail.corpId) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            intent.putExtra("corpId", fragment.positionDetail.corpId);
            if (fragment.getActivity() != null) {
                fragment.startActivity(intent);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
