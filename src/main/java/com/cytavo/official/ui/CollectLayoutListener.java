/*
 * One-shot layout listener: on the first global layout pass of the activity's content view, it
 * unregisters itself and logs a verbose timestamp.
 */
package com.cytavo.official.ui;

import android.view.ViewTreeObserver;

import com.cytavo.official.util.AppLogger;

class CollectLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MyCollectActivity activity;

    CollectLayoutListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first stops later layout passes from logging again.
        this.activity.contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        AppLogger.logVerbose("onGlobalLayout", System.currentTimeMillis() + "  onGlobalLayout");
    }
}
