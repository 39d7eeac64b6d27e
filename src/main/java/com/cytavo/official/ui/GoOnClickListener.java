/*
 * Click handler for the continue button of a LayoutDialog shown by DashanSwitchFilterUI. It
 * records an analytics event and then dismisses the dialog.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class GoOnClickListener implements OnClickListener {
    LayoutDialog dialog;
    DashanSwitchFilterUI ui;

    GoOnClickListener(DashanSwitchFilterUI parent, LayoutDialog dialog) {
        ui = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        MobclickAgent.onEvent(ui.mContext, ui.mContext.getResources()
                .getString(R.string.Dashan_switch_meet_together_goon));
        // Only the dialog closes; no member or page state on the UI is changed.
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }

}
