/*
 * Handles a click in the first column of the three-column picker. It marks the row, clears the
 * second column's selection and drops the third page. It then either ends the pick for an id-0
 * entry or loads that entry's children into the second column. The first click also binds the
 * second column's click listener, so the second column ignores clicks until a first-column row has
 * been chosen.
 */
package com.cytavo.official.dict;

import android.view.View;
import android.widget.AdapterView;

import com.cytavo.lbs.R;
import com.cytavo.official.dict.DictManager.DictType;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

class FirstListClickListener implements AdapterView.OnItemClickListener {
    final ThirdDictDialog.ThirdDictPanel panel;

    FirstListClickListener(ThirdDictDialog.ThirdDictPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        if (panel.firstAdapter != null) {
            panel.firstAdapter.setSelectedPosition(position);
        }
        if (panel.secondAdapter != null) {
            panel.secondAdapter.setSelectedPosition(-1);
        }
        // Dropping the third page means a new first-column choice never leaves an old third column
        // showing; the pager is notified so its page count shrinks.
        if (panel.pageViews.contains(panel.thirdList)) {
            panel.pageViews.remove(panel.thirdList);
            panel.pager.getAdapter().notifyDataSetChanged();
        }
        try {
            // headerPending makes this run only once; an exception here is printed and the click
            // carries on.
            if (panel.headerPending) {
                panel.bindSecondListListener();
                panel.secondList.removeHeaderView(panel.emptyHeader);
                panel.headerPending = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DictItem item = (DictItem) parent.getItemAtPosition(position);
        // An id-0 entry ends the pick at once: the multi listener takes precedence over the single
        // one, and the panel closes even if neither listener is set.
        if (item.id == 0) {
            if (panel.secondAdapter != null) {
                panel.secondAdapter.setItems(new ArrayList());
                panel.secondAdapter.notifyDataSetChanged();
            }
            if (panel.outer.multiListener != null) {
                panel.outer.multiListener.onItemsSelected(item);
            } else if (panel.outer.singleListener != null) {
                panel.outer.singleListener.onItemSelected(item);
            }
            panel.dismiss();
        } else {
            // Children always come from POSITION_FUNCTION, whatever type the picker was built
            // with; markSelected with a null first list sets each child's childCount to 0.
            List<DictItem> sub = panel.outer.dictManager.loadItemsByType(DictType.POSITION_FUNCTION, panel.pageContext, item.id);
            panel.outer.markSelected(null, sub);
            if (panel.secondAdapter == null) {
                panel.secondAdapter = new DictItemAdapter2(panel.pageContext, sub);
                panel.secondAdapter.setNormalBackground(R.color.white);
                panel.secondList.setAdapter(panel.secondAdapter);
            } else {
                panel.secondAdapter.setItems(sub);
                panel.secondAdapter.notifyDataSetChanged();
            }
            // Slot 0 keeps the first-column choice for the multi listener fired from the third
            // column.
            panel.selectedItems[0] = item;
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
