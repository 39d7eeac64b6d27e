/*
 * Click handler for the salary filter control: it calls the filter screen's selectSalary between
 * the tracing engine's enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SalaryFilterClickListener implements View.OnClickListener {

    final PartTimeFilterUI ui;

    SalaryFilterClickListener(final PartTimeFilterUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ui.selectSalary();
        NBSEventTraceEngine.onClickEventExit();
    }

}
