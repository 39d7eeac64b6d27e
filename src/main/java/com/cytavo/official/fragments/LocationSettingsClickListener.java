/*
 * Closes the position dialog and opens the system location-source settings screen for a result
 * under request code 1001.
 */
package com.cytavo.official.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LocationSettingsClickListener implements View.OnClickListener {
    final PositionDetailDialog dialog;
    final LBSFragment fragment;

    LocationSettingsClickListener(LBSFragment lBSFragment,
            PositionDetailDialog positiondetaildialog) {
        fragment = lBSFragment;
        dialog = positiondetaildialog;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        dialog.dismiss();
        Intent intent = new Intent();
        // Same string as Settings.ACTION_LOCATION_SOURCE_SETTINGS, written out literally.
        intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
        try {
            // When no activity handles the action, the exception is caught and the click ends with
            // only the dialog closed.
            fragment.startActivityForResult(intent, 1001);
        } catch (ActivityNotFoundException e) {
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
