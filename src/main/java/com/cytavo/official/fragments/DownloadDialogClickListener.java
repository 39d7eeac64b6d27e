/*
 * Opens a fixed download page through an ACTION_VIEW intent, letting the system pick a handler,
 * then dismisses the download dialog.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cytavo.official.widget.DownloadDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DownloadDialogClickListener implements View.OnClickListener {
    final DownloadDialog dialog;
    final MeFragment fragment;

    DownloadDialogClickListener(MeFragment fragment,
            DownloadDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        fragment.startActivity(new Intent(
                "android.intent.action.VIEW", Uri
                        .parse("http://www.recruit.example/app/businessphone/download?id=59")));
        // The dialog is closed only after startActivity returns, so it stays up if launching the
        // page throws.
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
