/*
 * Item-click handler for a list inside AccountBindUI. Whatever item is tapped, focus moves to the
 * UI's password field, with the call wrapped in trace enter and exit hooks.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AccountBindItemClickListener implements OnItemClickListener {

    AccountBindUI ui;

    AccountBindItemClickListener(AccountBindUI parent) {
        ui = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Position and id are ignored, so every item gives the same result.
        ui.passwordEdit.requestFocus();
        NBSEventTraceEngine.onItemClickExit();
    }

}
