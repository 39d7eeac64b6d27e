/*
 * Handles a tap on a label inside the given LabelsView. It resets every label to the unselected
 * look, highlights the tapped one, and records labelIndex and labelValue on the search screen.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.LabelsView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LabelSelectClickListener implements View.OnClickListener {
    private int index;
    private String value;
    private LabelsView container;
    final PersonConMostSearch search;

    LabelSelectClickListener(final PersonConMostSearch personConMostSearch, LabelsView container,
            int index, String value) {
        this.search = personConMostSearch;
        this.container = container;
        this.index = index;
        this.value = value;

    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The loop count comes from labelList while children come from container, so the container
        // needs at least that many TextView children.
        for (int i = 0; i < search.labelList.size(); i++) {
            View view = container.getChildAt(i);
            view.setBackgroundResource(R.drawable.gray_rectang_shape);
            ((TextView) view).setTextColor(search.getResources().getColor(R.color.cFF666666));
        }
        v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
        ((TextView) v).setTextColor(search.getResources().getColor(R.color.cFF00B4C9));

        // Each tap replaces the screen's Intent and Bundle with new ones. The bundle holds the
        // index under "id", so only the latest choice survives.
        search.intent = new Intent();
        search.bundle = new Bundle();
        search.bundle.putInt("id", index);
        search.labelIndex = index;
        search.labelValue = value;
        NBSEventTraceEngine.onClickEventExit();
    }
}
