/*
 * Handles taps on the primary list of MultiSelectDictPanel. It highlights the row and hides the
 * secondary list for an id-0 row. On the first tap it binds MultiSecondClickListener, swaps the
 * placeholder adapter for the real one and removes the header. An id-0 row is reported to
 * multiListener, or to singleListener when multiListener is null, and then panel.show() runs. Any
 * other row becomes selectedPair[0], and its children are loaded into items3 with counts restored
 * from selectedItems.
 */
package com.cytavo.official.dict;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MultiFirstClickListener implements AdapterView.OnItemClickListener {

    final MultiSelectDictPanel.MultiSelectDialog dialog;
    final Context context;
    final MultiSelectDictPanel panel;

    MultiFirstClickListener(MultiSelectDictPanel.MultiSelectDialog dialog, MultiSelectDictPanel panel, Context context) {
        this.dialog = dialog;
        this.panel = panel;
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        dialog.primaryAdapter.setSelectedPosition(position);
        // 初次显示
        dialog.secondaryList.setVisibility(dialog.panel.items.get(position).id == 0 ? View.INVISIBLE : View.VISIBLE);
        try {
            // needsInit flips to false after one pass, so the placeholder is replaced only once;
            // an exception is printed and ignored.
            if (dialog.panel.needsInit) {
                dialog.bindSecondaryClick();
                dialog.secondaryList.setAdapter(dialog.secondaryAdapter);
                dialog.secondaryList.removeHeaderView(dialog.panel.emptyView);
                dialog.panel.needsInit = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!dialog.panel.items.isEmpty()) {
            DictItem itemSelected = dialog.panel.items.get(position);
            // 不限
            if (itemSelected.id == 0) {
                // When both listeners are set, only multiListener is called.
                if (dialog.panel.multiListener != null) {
                    dialog.panel.multiListener.onItemsSelected(itemSelected);
                } else if (dialog.panel.singleListener != null) {
                    dialog.panel.singleListener.onItemSelected(itemSelected);
                }
                dialog.panel.show();
                NBSEventTraceEngine.onItemClickExit();
                return;
            }
            dialog.selectedPair[0] = itemSelected;
        }
        // 重新加载第二级项目
        dialog.panel.items3 = dialog.panel.dictManager.loadChildItems(context, dialog.panel.dictType,
                dialog.panel.items.get(position).id);
        // Each child takes the childCount of the selectedItems entry with the same id, or 0 if
        // there is none. For example, a chosen child with id 7 and count 1 shows 1 again after the
        // reload.
        dialog.markSelected(dialog.selectedItems, dialog.panel.items3);
        // The null branch makes a fresh adapter; otherwise the existing adapter is refilled and
        // redrawn.
        if (dialog.secondaryAdapter == null) {
            dialog.secondaryAdapter = new SelectedCountDictAdapter(dialog.context, dialog.panel.items3);
            dialog.secondaryList.setAdapter(dialog.secondaryAdapter);
        } else {
            dialog.secondaryAdapter.setItems(dialog.panel.items3);
            dialog.secondaryAdapter.notifyDataSetChanged();
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
