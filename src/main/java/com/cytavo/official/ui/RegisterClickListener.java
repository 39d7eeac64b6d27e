/*
 * Opens RegistActivity through an explicit intent built from login.context. It does this from a
 * PositionDetailDialog, calling startActivity before it dismisses the dialog.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 点击去注册
 */
class RegisterClickListener implements View.OnClickListener {

    RegisterClickListener(CytavoLogin login, PositionDetailDialog dialog) {
        this.login = login;
        this.dialog = dialog;
    }

    final CytavoLogin login;
    final PositionDetailDialog dialog;

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // No extras or flags are added to the intent.
        Intent intent = new Intent();
        intent.setClass(login.context, RegistActivity.class);
        login.startActivity(intent);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
