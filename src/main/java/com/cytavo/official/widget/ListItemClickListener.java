/*
 * Handles a row click in CustomListDialog by passing the dialog and the clicked position to the
 * Builder's item listener, then dismissing the dialog.
 */
package com.cytavo.official.widget;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final CustomListDialog.Builder builder;
    final CustomListDialog dialog;

    ListItemClickListener(CustomListDialog.Builder builder, CustomListDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // With no listener set, a click does nothing and the dialog stays open. The listener runs
        // before dismiss, so it is called while the dialog is still showing.
        if (builder.itemListener != null) {
            builder.itemListener.onClick(dialog, position);
            dialog.dismiss();
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
