/*
 * Resets the saved location from a dialog button. It dismisses the dialog, sets the activity's
 * locationReset flag, then clears the location cache obtained for the activity's context.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.location.LocationCacheManager;
import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ClearLocationClickListener implements View.OnClickListener {
    final LbsCommonAddressActivity activity;
    final PositionDetailDialog dialog;

    ClearLocationClickListener(LbsCommonAddressActivity activity, PositionDetailDialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ClearLocationClickListener listener2=ClearLocationClickListener.this;
        {
            listener2.dialog.dismiss();
            listener2.activity.locationReset=true;
            // The cache is fetched through getInstance with mContext, so this clears whatever
            // instance that call returns for the activity's context.
            LocationCacheManager.getInstance(activity.mContext).clear();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
