/*
 * Makes chipRow2 of PositionMostSearch single-choice. A click resets every chip to gray with 15/10
 * padding, turns the clicked one green and records its position and value in selectedPosition2 and
 * selectedValue2.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SearchChipPaddedClickListener implements View.OnClickListener {
    final PositionMostSearch search;
    final int position;
    final String value;

    SearchChipPaddedClickListener(PositionMostSearch search, int position, String value) {
        this.search = search;
        this.position = position;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        for (int i = 0; i < search.chipItems2.size(); i++) {
            View tx = search.chipRow2.getChildAt(i);
            // The background is set after the padding, so a drawable that defines its own padding
            // would replace these values.
            tx.setPadding(15, 10, 15, 10);
            tx.setBackgroundResource(R.drawable.gray_rectang_shape);
            ((TextView) tx).setTextColor(search.getResources().getColor(R.color.cFF666666));
        }
        // Only the clicked view's background and text color change; its padding is whatever the
        // loop just set.
        v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
        ((TextView) v).setTextColor(search.getResources().getColor(R.color.cFF00B4C9));
        search.selectedPosition2 = position;
        search.selectedValue2 = value;
        NBSEventTraceEngine.onClickEventExit();
    }
}
