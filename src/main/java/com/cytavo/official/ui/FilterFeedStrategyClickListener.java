/*
 * Opens StrategyDetailsUI for a tapped strategy row of DefineFeedByFilterIdUI. The whole
 * StrategyBean is passed as the serializable strategy_content extra.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.bean.StrategyBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 攻略点击事件
 */
class FilterFeedStrategyClickListener implements AdapterView.OnItemClickListener {

    final DefineFeedByFilterIdUI ui;

    FilterFeedStrategyClickListener(DefineFeedByFilterIdUI ui) {
        this.ui = ui;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        if (ui.strategyList != null && ui.strategyList.size() > 0) {
            // The header count is subtracted from the position. Any index outside strategyList,
            // such as a header tap, leaves without opening anything.
            int index = position - ui.listView.getHeaderViewsCount();
            StrategyBean bean = index >= 0 && index < ui.strategyList.size() ? ui.strategyList.get(index) : null;
            if (bean == null) {
                NBSEventTraceEngine.onItemClickExit();
                return;
            }
            Intent intent = new Intent();
            intent.setClass(ui.context, StrategyDetailsUI.class);
            Bundle bundle = new Bundle();
            // The bean goes into a Bundle under strategy_content, and the receiving screen must
            // read it back under that same key.
            bundle.putSerializable("strategy_content", bean);
            intent.putExtras(bundle);
            ui.startActivity(intent);
        }
        NBSEventTraceEngine.onItemClickExit();
    }

}
