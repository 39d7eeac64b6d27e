/*
 * Handles a tap on one nature option. It resets all options in natureView to the unselected look,
 * highlights the tapped one, and stores its index and value on the search screen.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class NatureClickListener implements View.OnClickListener {
    private int index;
    private String value;
    final PersonConMostSearch search;

    NatureClickListener(final PersonConMostSearch personConMostSearch, int index, String value) {
        this.search = personConMostSearch;
        this.index = index;
        this.value = value;

    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // natureView must hold at least natureList.size() TextView children, since each index up
        // to that size is read and cast.
        for (int i = 0; i < search.natureList.size(); i++) {
            View view = search.natureView.getChildAt(i);
            view.setBackgroundResource(R.drawable.gray_rectang_shape);
            ((TextView) view).setTextColor(search.getResources().getColor(R.color.cFF666666));

        }
        v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
        ((TextView) v).setTextColor(search.getResources().getColor(R.color.cFF00B4C9));

        search.natureIndex = index;
        search.natureValue = value;
        NBSEventTraceEngine.onClickEventExit();
    }
}
