/*
 * Makes chipRow4 of PositionMostSearch single-choice. A click resets every chip to gray with 15/10
 * padding, turns the clicked one green and stores its position and value in selectedPosition and
 * selectedValue.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SearchSortChipClickListener implements View.OnClickListener {
    final PositionMostSearch search;
    final int position;
    final String value;

    SearchSortChipClickListener(PositionMostSearch search, int position, String value) {
        this.search = search;
        this.position = position;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The count comes from chipItems4 and the views from chipRow4, each cast to TextView, so
        // the row needs at least that many TextView children.
        for (int i = 0; i < search.chipItems4.size(); i++) {
            View tx = search.chipRow4.getChildAt(i);
            tx.setPadding(15, 10, 15, 10);
            tx.setBackgroundResource(R.drawable.gray_rectang_shape);
            ((TextView) tx).setTextColor(search.getResources().getColor(R.color.cFF666666));
        }
        v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
        ((TextView) v).setTextColor(search.getResources().getColor(R.color.cFF00B4C9));
        // The chipRow1 listeners write these same fields, so the last tap in either row decides
        // their values.
        search.selectedPosition = position;
        search.selectedValue = value;
        NBSEventTraceEngine.onClickEventExit();
    }
}
