/*
 * Reload handler for DashanSwitchFilterUI that asks it to load members again with its current
 * typeCode, page and params, without advancing the page.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ReloadClickListener4 implements OnClickListener {
    DashanSwitchFilterUI ui;

    ReloadClickListener4(DashanSwitchFilterUI parent) {
        ui = parent;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ui.loadMembers(true, ui.typeCode, 1, ui.page, ui.params);
        NBSEventTraceEngine.onClickEventExit();
    }

}
