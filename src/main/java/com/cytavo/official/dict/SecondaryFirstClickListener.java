/*
 * Handles taps on SecondaryDictPanel's primary list. It highlights the row and hides the secondary
 * list for an id-0 row. On the first tap it binds the secondary listener, installs the real
 * secondary adapter and removes the placeholder header. An id-0 row is reported straight to
 * multiListener, or to singleListener, and panel.show() is called. Any other row is stored as
 * selectedPair[0], and its children replace items2 and the secondary adapter's items.
 */
package com.cytavo.official.dict;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SecondaryFirstClickListener implements AdapterView.OnItemClickListener {

    final SecondaryDictPanel.SecondaryDictDialog dialog;
    final Context context;
    final SecondaryDictPanel panel;


    SecondaryFirstClickListener(SecondaryDictPanel.SecondaryDictDialog dialog, SecondaryDictPanel panel, Context context) {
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
            // This runs once; after it, needsInit stays false, and any exception is printed and
            // skipped.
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
                // multiListener takes priority over singleListener.
                if (dialog.panel.multiListener != null) {
                    dialog.panel.multiListener.onItemsSelected(itemSelected);
                } else if (dialog.panel.singleListener != null) {
                    dialog.panel.singleListener.onItemSelected(itemSelected);
                }
                dialog.panel.show();
                NBSEventTraceEngine.onItemClickExit();
                return;
            }
            // This row is later paired with the tapped child in SecondarySecondClickListener.
            dialog.selectedPair[0] = itemSelected;
        }
        // 重新加载第二级项目
        dialog.panel.items2 = dialog.panel.dictManager.loadChildItems(context, dialog.panel.dictType,
                dialog.panel.items.get(position).id);
        dialog.secondaryAdapter.setItems(dialog.panel.items2);
        NBSEventTraceEngine.onItemClickExit();
    }
}
