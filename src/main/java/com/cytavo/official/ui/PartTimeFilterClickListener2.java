/*
 * Click handler for the part-time filter control: it calls the filter screen's selectPartTime
 * between the tracing engine's enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PartTimeFilterClickListener2 implements View.OnClickListener {

    final PartTimeFilterUI ui;

    PartTimeFilterClickListener2(final PartTimeFilterUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ui.selectPartTime();
        NBSEventTraceEngine.onClickEventExit();
    }

}
