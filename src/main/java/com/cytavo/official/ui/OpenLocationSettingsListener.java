/*
 * Sends the user to the system location settings. It closes the dialog, then starts the settings
 * screen for a result with request code 1002. The return is then delivered to the address
 * activity.
 */
package com.cytavo.official.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class OpenLocationSettingsListener implements View.OnClickListener {
    final LbsCommonAddressActivity activity;
    final PositionDetailDialog dialog;

    OpenLocationSettingsListener(LbsCommonAddressActivity activity, PositionDetailDialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        OpenLocationSettingsListener listener3=OpenLocationSettingsListener.this;
        {
            listener3.dialog.dismiss();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

            try {
                listener3.activity.startActivityForResult(intent, 1002);
            } catch (ActivityNotFoundException e) {
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
