/*
 * Click handler for one button in the search screen's mode container: it greys out all buttons,
 * highlights the clicked one, and stores the button's position and label in the scroll fields.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class TabModeClickListener implements View.OnClickListener {
  final PositionMostSearch search;
  final int position;
  final String label;

  TabModeClickListener(PositionMostSearch search, int position, String label) {
    this.search = search;
    this.position = position;
    this.label = label;
  }

  @Override public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // Sized by modeItems, so modeContainer must hold at least that many TextView children.
    for (int i = 0; i < search.modeItems.size(); i++) {
      View indexBtn = search.modeContainer.getChildAt(i);
      indexBtn.setBackgroundResource(R.drawable.gray_rectang_shape);
      ((TextView) indexBtn).setTextColor(search.getResources().getColor(R.color.cFF666666));
    }
    // Done after the reset, which also greyed this button, so the button ends highlighted.
    v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
    ((TextView) v).setTextColor(search.getResources().getColor(R.color.cFF00B4C9));
    search.scrollPosition = position;
    search.scrollLabel = label;
    NBSEventTraceEngine.onClickEventExit();
  }

}
