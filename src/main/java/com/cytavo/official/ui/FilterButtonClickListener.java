/*
 * Click handler for the filter button that logs an analytics event and opens DashanFilterUI for a
 * result with request code 100.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class FilterButtonClickListener implements OnClickListener {

    DashanSwitchFilterUI ui;

    FilterButtonClickListener(DashanSwitchFilterUI parent) {
        ui = parent;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        MobclickAgent.onEvent(ui.mContext, ui.mContext.getResources()
                .getString(R.string.Dashan_filter_button));
        // The activity's own intent is reused and retargeted, so any extras it already carries are
        // sent along with showTalent, typeCode and typeName.
        Intent intent = ui.getIntent();
        intent.setClass(ui.mContext, DashanFilterUI.class);
        intent.putExtra("showTalent", ui.showTalent);
        intent.putExtra("typeCode", ui.typeCode);
        intent.putExtra("typeName", ui.typeName);
        ui.startActivityForResult(intent, 100);
        NBSEventTraceEngine.onClickEventExit();
    }

}
