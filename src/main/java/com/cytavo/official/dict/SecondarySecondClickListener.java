/*
 * Reports a tapped child of SecondaryDictPanel. multiListener receives selectedPair, with slot 1
 * set to the child and slot 0 set to the primary row. Otherwise singleListener receives the child
 * alone.
 */
package com.cytavo.official.dict;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SecondarySecondClickListener implements AdapterView.OnItemClickListener {

    final SecondaryDictPanel.SecondaryDictDialog dialog;


    SecondarySecondClickListener(SecondaryDictPanel.SecondaryDictDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);

        dialog.secondaryAdapter.setSelectedPosition(position);
        // An empty or null items2 skips both callbacks, but panel.show() still runs.
        if (dialog.panel.items2 == null || dialog.panel.items2.isEmpty()) {
            // do nothing
        } else if (dialog.panel.multiListener != null) {
            dialog.selectedPair[1] = dialog.panel.items2.get(position);
            dialog.panel.multiListener.onItemsSelected(dialog.selectedPair);
        } else if (dialog.panel.singleListener != null) {
            dialog.panel.singleListener.onItemSelected(dialog.panel.items2.get(position));
        }
        dialog.panel.show();
        NBSEventTraceEngine.onItemClickExit();

    }


}
