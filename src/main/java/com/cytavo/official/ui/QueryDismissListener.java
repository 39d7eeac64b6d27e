/*
 * Click handler that dismisses the SingleButtonDialog passed in at construction, wrapped in trace
 * hooks; the stored DashanSwitchFilterUI is not read on click.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.cytavo.official.widget.SingleButtonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class QueryDismissListener implements OnClickListener {

    SingleButtonDialog dialog;
    DashanSwitchFilterUI ui;

    QueryDismissListener(DashanSwitchFilterUI parent, SingleButtonDialog dialog) {
        ui = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }

}
