/*
 * Retry click for the apply list: it hides the error layout, shows the list layout and reloads the
 * page that currentPage points to.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ApplyBackListClickListener implements View.OnClickListener {

    final ApplyBackListActivity listActivity;

    ApplyBackListClickListener(ApplyBackListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The layouts are swapped before loadList, so the list is already visible while the reload
        // runs; reusing currentPage asks for the same page again rather than the first.
        listActivity.errorLayout.setVisibility(View.GONE);
        listActivity.listLayout.setVisibility(View.VISIBLE);
        listActivity.loadList(listActivity.currentPage);
        NBSEventTraceEngine.onClickEventExit();
    }

}
