/*
 * Handles a tap on an education option. Each option in educationView gets fixed padding and the
 * unselected look, and the tapped one is highlighted. The choice is then stored on the search
 * screen with a new Intent and Bundle.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class TagSelectClickListener implements View.OnClickListener {
    private int index;
    private String value;
    final PersonConMostSearch search;

    TagSelectClickListener(final PersonConMostSearch personConMostSearch, int index,
            String value) {
        this.search = personConMostSearch;
        this.index = index;
        this.value = value;

    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // educationView must have at least educationList.size() TextView children. Padding is in
        // pixels: 15 sideways and 10 vertically.
        for (int i = 0; i < search.educationList.size(); i++) {
            View view = search.educationView.getChildAt(i);
            view.setPadding(15, 10, 15, 10);
            view.setBackgroundResource(R.drawable.gray_rectang_shape);
            ((TextView) view).setTextColor(search.getResources().getColor(R.color.cFF666666));
        }
        v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
        ((TextView) v).setTextColor(search.getResources().getColor(R.color.cFF00B4C9));
        // Each tap replaces the Intent and Bundle; the bundle carries the index under "id".
        search.intent = new Intent();
        search.bundle = new Bundle();
        search.bundle.putInt("id", index);
        search.educationIndex = index;
        search.educationValue = value;
        NBSEventTraceEngine.onClickEventExit();
    }

}
