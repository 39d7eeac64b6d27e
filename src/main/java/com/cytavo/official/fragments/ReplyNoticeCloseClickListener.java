/*
 * Closes the fragment's reply dialog when its close button is tapped, logging an analytics event
 * first.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class ReplyNoticeCloseClickListener implements
        View.OnClickListener {
    private final NewMessageFragment fragment;

    ReplyNoticeCloseClickListener(NewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // If the dialog is already hidden, no event is logged and dismiss is not called, so a
        // second tap has no effect.
        if (fragment.replyDialog.isShowing()) {
            MobclickAgent.onEvent(fragment.getActivity(),
                    "Mes_ReplyNoticeClose");
            fragment.replyDialog.dismiss();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
