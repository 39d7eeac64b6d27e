/*
 * Moves focus to the password field when any entry of the account history list is tapped; position
 * and id are not read here.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    final CytavoLogin login;

    HistoryItemClickListener(CytavoLogin login) {
        this.login = login;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        login.passwordEdit.requestFocus();
        NBSEventTraceEngine.onItemClickExit();
    }

}
