/*
 * Opens a fixed download page through an ACTION_VIEW intent started from the MeFragment, with no
 * dialog to close.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class OpenDownloadPageClickListener implements View.OnClickListener {
    final MeFragment fragment;

    OpenDownloadPageClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The target is an http link, so the system hands it to an app that handles web links.
        fragment.startActivity(new Intent(
                "android.intent.action.VIEW", Uri
                        .parse("http://www.recruit.example/app/businessphone/download?id=59")));
        NBSEventTraceEngine.onClickEventExit();
    }
}
