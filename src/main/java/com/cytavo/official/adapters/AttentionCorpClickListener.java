/*
 * Forwards a click on a company entry to the adapter's followCorp, passing the clicked layout and
 * the company that was bound when the listener was created.
 */
package com.cytavo.official.adapters;

import android.view.View;
import android.widget.LinearLayout;

import com.cytavo.official.bean.AttentionCompanyBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AttentionCorpClickListener implements View.OnClickListener {

    final AttentionCorpListAdapter adapter;
    final AttentionCompanyBean company;

    AttentionCorpClickListener(AttentionCorpListAdapter adapter,
                               AttentionCompanyBean company) {
        this.adapter = adapter;
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A click on any view that is not a LinearLayout does nothing, because followCorp needs
        // the layout itself.
        if (v instanceof LinearLayout)
            adapter.followCorp((LinearLayout) v, company);
        NBSEventTraceEngine.onClickEventExit();
    }
}
