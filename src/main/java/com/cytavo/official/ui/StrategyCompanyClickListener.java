/*
 * Opens CompanyStrategyActivity for the company of the shown strategy, passing strategyBean's corp
 * id as the extra "corpId".
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class StrategyCompanyClickListener implements View.OnClickListener {
    final StrategyDetailsUI ui;

    StrategyCompanyClickListener(StrategyDetailsUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent();
        intent.setClass(ui.context, CompanyStrategyActivity.class);
        // The cast makes the extra a long, so the receiving screen must read it with getLongExtra.
        intent.putExtra("corpId", (long) ui.strategyBean.getCorpId());
        ui.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
