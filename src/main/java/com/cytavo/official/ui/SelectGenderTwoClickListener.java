/*
 * Handles the second option of the gender dialog: it closes the dialog and records gender 2 as
 * both the selected value and gender, which the 4002/4012 save writes to the stored user. It then
 * updates the screen through setGender.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.GenderDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SelectGenderTwoClickListener implements View.OnClickListener {
    final BaseProfileInfoUI activity;

    final GenderDialog dialog;

    SelectGenderTwoClickListener(BaseProfileInfoUI act, GenderDialog dialog) {
        activity = act;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        activity.selectedGender = 2;
        activity.gender = 2;
        activity.setGender(activity.selectedGender);
        NBSEventTraceEngine.onClickEventExit();
    }
}
