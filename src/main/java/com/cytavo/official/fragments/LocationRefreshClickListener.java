/*
 * Closes the position dialog and, unless fromActivity equals 1, asks the shared
 * LocationCacheManager to refresh the location.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.location.LocationCacheManager;
import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LocationRefreshClickListener implements View.OnClickListener {
    final PositionDetailDialog dialog;

    final LBSFragment fragment;

    LocationRefreshClickListener(LBSFragment lBSFragment,
            PositionDetailDialog positiondetaildialog) {
        fragment = lBSFragment;
        dialog = positiondetaildialog;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        dialog.dismiss();
        // With fromActivity 1 the click only closes the dialog; any other value, including 0,
        // triggers the refresh.
        if (fragment.fromActivity != 1) {
            // needLocation is set before refresh() is called.
            fragment.needLocation = true;
            LocationCacheManager.getInstance(fragment.context).refresh();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
