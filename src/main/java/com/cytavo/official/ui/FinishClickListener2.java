/*
 * Click handler that finishes the DashanSwitchFilterUI it was given, wrapped in the same trace
 * enter and exit hooks as the other click listeners here.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class FinishClickListener2 implements OnClickListener {
    DashanSwitchFilterUI ui;

    FinishClickListener2(DashanSwitchFilterUI parent) {
        ui = parent;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ui.finish();
        NBSEventTraceEngine.onClickEventExit();
    }

}
