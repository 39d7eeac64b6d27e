/*
 * Runs about one second after JobInfoHandler handles message 1005. From GoudaChanceUI it returns
 * RESULT_OK with operation COLLECT and finishes the activity; otherwise it only hides the slide
 * overlay.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.view.View;

class CollectRedirectTask implements Runnable {
    final JobInfoHandler handler;

    CollectRedirectTask(JobInfoHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if ("GoudaChanceUI".equals(handler.activity.fromPage)) {
            handler.activity.resultIntent.putExtra("operation", "COLLECT");
            handler.activity.setResult(Activity.RESULT_OK, handler.activity.resultIntent);
            handler.activity.finish();
        } else {
            handler.activity.slideLayout.setVisibility(View.GONE);
        }
    }
}
