/*
 * Handles a row tap in the list built by OperateMoreDialog.Builder. It passes the dialog and the
 * tapped position to the builder's item listener, then dismisses the dialog. When no listener is
 * set, a tap does nothing and the dialog stays open.
 */
package com.cytavo.official.widget;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class OperateItemClickListener implements AdapterView.OnItemClickListener {
    final OperateMoreDialog.Builder builder;
    final OperateMoreDialog dialog;

    OperateItemClickListener(OperateMoreDialog.Builder builder, OperateMoreDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        if (builder.itemClickListener != null) {
            builder.itemClickListener.onClick(dialog, position);
            dialog.dismiss();
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
