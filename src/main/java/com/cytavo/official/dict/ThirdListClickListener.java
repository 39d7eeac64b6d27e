/*
 * Finishes a pick from the third column. If a multi listener is set, it receives all three column
 * choices with this row in slot 2; otherwise the single listener receives just this row. The panel
 * closes in either case.
 */
package com.cytavo.official.dict;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ThirdListClickListener implements AdapterView.OnItemClickListener {
    final ThirdDictDialog.ThirdDictPanel panel;

    ThirdListClickListener(ThirdDictDialog.ThirdDictPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        if (panel.thirdAdapter != null) {
            panel.thirdAdapter.setSelectedPosition(position);
        }
        DictItem item = (DictItem) parent.getItemAtPosition(position);
        if (panel.outer.multiListener != null) {
            panel.selectedItems[2] = item;
            panel.outer.multiListener.onItemsSelected(panel.selectedItems);
        } else if (panel.outer.singleListener != null) {
            panel.outer.singleListener.onItemSelected(item);
        }
        // Closes even when no listener is set.
        panel.dismiss();
        NBSEventTraceEngine.onItemClickExit();
    }
}
