/*
 * Handles a tap on one option in functionView. It resets all options to the unselected look,
 * highlights the tapped one, and stores its index and value as the industry choice on the search
 * screen.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class FunctionClickListener implements View.OnClickListener {
    private int index;
    private String value;
    final PersonConMostSearch search;

    FunctionClickListener(final PersonConMostSearch personConMostSearch, int index, String value) {
        this.search = personConMostSearch;
        this.index = index;
        this.value = value;

    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The loop count comes from industryList, so functionView must hold at least that many
        // TextView children.
        for (int i = 0; i < search.industryList.size(); i++) {
            View view = search.functionView.getChildAt(i);
            view.setBackgroundResource(R.drawable.gray_rectang_shape);
            ((TextView) view).setTextColor(search.getResources().getColor(R.color.cFF666666));
        }
        v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
        ((TextView) v).setTextColor(search.getResources().getColor(R.color.cFF00B4C9));
        // Only the latest tap is kept; an earlier choice is overwritten.
        search.industryIndex = index;
        search.industryValue = value;
        NBSEventTraceEngine.onClickEventExit();
    }
}
