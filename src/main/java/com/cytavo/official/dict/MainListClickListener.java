/*
 * Handles taps on the first list of the three-level MultiSelectPopup dialog. Each tap highlights
 * the row, clears the second list's highlight and drops the third-level page from the pager. The
 * first tap also binds the second list's listener and removes its header. A row with id 0 resets
 * every selection list to just that row, reports the list to the popup's list listener and closes
 * the dialog. Any other row loads its POSITION_FUNCTION children into the second list, copies
 * state over from secondItems, and is recorded as tabOptions[0] for the third-level listener.
 */
package com.cytavo.official.dict;

import android.view.View;
import android.widget.AdapterView;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

class MainListClickListener implements AdapterView.OnItemClickListener {

    final MultiSelectPopup.MultiSelectDialog dialog;

    MainListClickListener(MultiSelectPopup.MultiSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Each return path below is paired with an onItemClickExit call.
        NBSEventTraceEngine.onItemClickEnter(view, position, this);

        if (dialog.firstAdapter != null) {
            dialog.firstAdapter.setSelectedPosition(position);
        }

        if (dialog.secondAdapter != null) {
            dialog.secondAdapter.setSelectedPosition(-1);
        }
        // Only the first two levels stay in the pager until a second-level row is tapped again.
        if (dialog.pageViews.contains(dialog.thirdList)) {
            dialog.pageViews.remove(dialog.thirdList);
            dialog.pager.getAdapter().notifyDataSetChanged();
        }

        try {
            // active is cleared after the first pass, so binding and header removal happen once;
            // if either throws, the trace is printed and the click goes on.
            if (dialog.active) {
                dialog.bindSecondListListener();
                dialog.secondList.removeHeaderView(dialog.headerView);
                dialog.active = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        DictItem option = (DictItem) parent.getItemAtPosition(position);

        if (option.id == 0) {// 不限
            if (dialog.chosenOptions != null) {
                dialog.firstItems.clear();
                dialog.secondItems.clear();
                dialog.chosenOptions.clear();
                // A childCount of 1 makes the id-0 row show as chosen; this reset only runs when
                // chosenOptions is not null.
                option.childCount = 1;
                dialog.firstItems.add(option);
            }
            // State from firstItems is copied into popup.items before the first adapter redraws.
            dialog.popup.copySelectedState(dialog.firstItems, dialog.popup.items);
            dialog.firstAdapter.notifyDataSetChanged();
            if (dialog.secondAdapter != null) {
                dialog.secondAdapter.setItems(new ArrayList<DictItem>());
                dialog.secondAdapter.notifyDataSetChanged();
            }
            if (dialog.popup.listListener != null) {
                dialog.popup.listListener.onListChanged(dialog.firstItems);
            }
            dialog.dismiss();
            NBSEventTraceEngine.onItemClickExit();
            return;
        }
        dialog.options = dialog.popup.dictManager.loadItemsByType(
                DictManager.DictType.POSITION_FUNCTION, dialog.dialogContext, option.id);
        dialog.popup.copySelectedState(dialog.secondItems, dialog.options);
        // The second adapter is made on the first non-zero tap and reused with setItems on later
        // taps.
        if (dialog.secondAdapter == null) {
            dialog.secondAdapter = new DictItemAdapter2(dialog.dialogContext,
                    dialog.options);
            dialog.secondAdapter.setNormalBackground(R.color.white);
            dialog.secondList.setAdapter(dialog.secondAdapter);
        } else {
            dialog.secondAdapter.setItems(dialog.options);
            dialog.secondAdapter.notifyDataSetChanged();
        }
        // SelectionClickListener reads this slot to adjust first-level counts.
        dialog.tabOptions[0] = option;
        NBSEventTraceEngine.onItemClickExit();

    }
}
