/*
 * Makes chipRow1 of PositionMostSearch single-choice without touching padding. A click grays every
 * chip, turns the clicked one green and stores its position and value in selectedPosition and
 * selectedValue.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SearchChipClickListener implements View.OnClickListener {
    final PositionMostSearch search;
    final int position;
    final String value;

    SearchChipClickListener(PositionMostSearch search, int position, String value) {
        this.search = search;
        this.position = position;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The count comes from chipItems1 but the views come from chipRow1, each cast to TextView,
        // so the two must line up.
        for (int i = 0; i < search.chipItems1.size(); i++) {
            View tx = search.chipRow1.getChildAt(i);
            tx.setBackgroundResource(R.drawable.gray_rectang_shape);
            ((TextView) tx).setTextColor(search.getResources().getColor(R.color.cFF666666));
        }
        v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
        ((TextView) v).setTextColor(search.getResources().getColor(R.color.cFF00B4C9));
        // The stored position is the one given at construction, not one computed from the view.
        search.selectedPosition = position;
        search.selectedValue = value;
        NBSEventTraceEngine.onClickEventExit();
    }
}
