/*
 * Click handler for the city filter control: it hands the click to the filter screen's selectCity,
 * bracketed by the tracing engine's enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CityFilterClickListener implements View.OnClickListener {

    final PartTimeFilterUI ui;

    CityFilterClickListener(final PartTimeFilterUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ui.selectCity();
        NBSEventTraceEngine.onClickEventExit();
    }

}
