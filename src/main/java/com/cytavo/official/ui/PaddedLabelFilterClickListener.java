/*
 * Click handler for one chip in a LabelsView: it resets every chip's padding and grey style,
 * highlights the clicked one, and stores the chip's position and label in the visibility fields.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.LabelsView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PaddedLabelFilterClickListener implements View.OnClickListener {
  final PositionMostSearch search;
  final LabelsView labels;
  final int position;
  final String label;

  PaddedLabelFilterClickListener(PositionMostSearch search, LabelsView labels, int position,
      String label) {
    this.search = search;
    this.labels = labels;
    this.position = position;
    this.label = label;
  }

  @Override public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // Sized by filterItems, so the LabelsView needs at least that many TextView children.
    for (int i = 0; i < search.filterItems.size(); i++) {
      View view = labels.getChildAt(i);
      // setPadding takes pixels, so each reset chip gets 15 px on the sides and 10 px on the top
      // and bottom whatever the screen density.
      view.setPadding(15, 10, 15, 10);
      view.setBackgroundResource(R.drawable.gray_rectang_shape);
      ((TextView) view).setTextColor(search.getResources().getColor(R.color.cFF666666));
    }
    // Follows the reset so the clicked chip ends green while keeping the padding it just received.
    v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
    ((TextView) v).setTextColor(search.getResources().getColor(R.color.cFF00B4C9));
    search.visibilityPosition = position;
    search.visibilityLabel = label;
    NBSEventTraceEngine.onClickEventExit();
  }

}
