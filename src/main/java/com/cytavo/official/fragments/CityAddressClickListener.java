/*
 * Closes the position dialog and opens LbsCommonAddressActivity for a result, passing
 * CytavoApp.locationDescription as the cityName extra.
 */
package com.cytavo.official.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.ui.LbsCommonAddressActivity;
import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CityAddressClickListener implements View.OnClickListener {
    final PositionDetailDialog dialog;
    final LBSFragment fragment;

    CityAddressClickListener(LBSFragment lBSFragment,
            PositionDetailDialog positiondetaildialog) {
        fragment = lBSFragment;
        dialog = positiondetaildialog;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("cityName", CytavoApp.locationDescription);
        // The class is resolved against the fragment's host activity, so the fragment must be
        // attached when this runs.
        intent.setClass(fragment.getActivity(),
                LbsCommonAddressActivity.class);
        try {
            // The fragment's result handling must check for request code 1003. A missing activity
            // throws ActivityNotFoundException, which is caught so the trace exit below still
            // runs.
            fragment.startActivityForResult(intent, 1003);
        } catch (ActivityNotFoundException e) {
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
