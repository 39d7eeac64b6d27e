package com.cytavo.official.dict;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Reports a tap on SingleSelectDictPanel's list and then calls panel.show().
 */
class SingleSelectClickListener implements AdapterView.OnItemClickListener {

    final SingleSelectDictPanel.SingleSelectDialog dialog;
    final SingleSelectDictPanel panel;


    SingleSelectClickListener(SingleSelectDictPanel.SingleSelectDialog dialog, SingleSelectDictPanel panel) {
        this.dialog = dialog;
        this.panel = panel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);

        dialog.panel.adapter.setSelectedPosition(position);
        // do the callbacks
        if (dialog.panel.items == null || dialog.panel.items.isEmpty()) {
            // do nothing
        } else if (dialog.panel.multiListener != null) {

            dialog.panel.multiListener.onItemsSelected(dialog.panel.items.get(position));
        } else if (dialog.panel.singleListener != null) {
            dialog.panel.singleListener.onItemSelected(dialog.panel.items.get(position));
        }
        dialog.panel.show();
        NBSEventTraceEngine.onItemClickExit();

    }
}
