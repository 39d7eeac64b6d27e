/*
 * Closes the layout dialog and, if the fragment still has a host activity, opens the resume page
 * in WebViewActivity with hasShareBtn false.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.WebViewActivity;
import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ResumeGuideClickListener implements View.OnClickListener {
    final LayoutDialog dialog;

    final LBSFragment fragment;

    ResumeGuideClickListener(LBSFragment LBSFragment,
            LayoutDialog LayoutDialog) {
        fragment = LBSFragment;
        dialog = LayoutDialog;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        dialog.dismiss();
        // The dialog is closed first, so it goes away even when the fragment is detached and
        // nothing is launched.
        if (fragment.getActivity() != null) {
            Intent intent = new Intent(fragment.context, WebViewActivity.class);
            intent.putExtra("url", "http://m.recruit.example/resume/index");
            intent.putExtra("hasShareBtn", false);
            fragment.startActivity(intent);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
