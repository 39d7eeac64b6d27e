/*
 * Selects one of three preset reply texts. A tap copies this option's text into the fragment's
 * replyText, which the send listener later puts in the request, and highlights this option's row
 * while the other two rows go white.
 */
package com.cytavo.official.fragments;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ReplyOptionTwoClickListener implements
        View.OnClickListener {
    private final NewMessageFragment fragment;
    private final TextView textView;
    private final LinearLayout selectedLayout;
    private final LinearLayout secondLayout;
    private final LinearLayout thirdLayout;

    ReplyOptionTwoClickListener(NewMessageFragment fragment,
                                TextView textView, LinearLayout selectedLayout,
                                LinearLayout secondLayout, LinearLayout thirdLayout) {
        this.fragment = fragment;
        this.textView = textView;
        this.selectedLayout = selectedLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Because replyText is simply overwritten, the last option tapped wins; the row colors are
        // reset together so only that row stays highlighted.
        fragment.replyText = textView.getText().toString();
        selectedLayout.setBackgroundColor(Color.parseColor("#FFDFF4F5"));
        secondLayout.setBackgroundColor(Color.WHITE);
        thirdLayout.setBackgroundColor(Color.WHITE);
        NBSEventTraceEngine.onClickEventExit();
    }
}
