/*
 * Confirms the chosen address. It dismisses the dialog and packs the activity's coordinates,
 * address name, city and location type into a result intent. It returns that intent with RESULT_OK
 * and finishes the address screen.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ConfirmAddressResultListener implements View.OnClickListener {
    final LbsCommonAddressActivity activity;
    final PositionDetailDialog dialog;

    ConfirmAddressResultListener(LbsCommonAddressActivity activity, PositionDetailDialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        {
            dialog.dismiss();
            Intent intent = new Intent();
            intent.putExtra("lat", activity.latitude);
            intent.putExtra("lng", activity.longitude);
            intent.putExtra("name", activity.addressName);
            intent.putExtra("cityName", activity.cityName);
            // fromActivity and switchAddFlag are both fixed at 1, whatever address was selected.
            intent.putExtra("fromActivity", 1);
            intent.putExtra("switchAddFlag", 1);
            intent.putExtra("cityId", activity.cityId);
            intent.putExtra("locType", activity.locType);

            // The result is set before finish, so the caller's onActivityResult receives these
            // extras.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
