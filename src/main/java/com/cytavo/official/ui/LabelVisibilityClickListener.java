/*
 * Click handler for one chip in a LabelsView. It highlights the chosen chip and stores the chip's
 * position and label in the mode fields. It then reads an Integer tag from the chip and shows or
 * hides a fixed set of the search screen's views. Tags 0 to 3 each give a layout. Within each case
 * the LBSFragment check runs last, so it overrides any earlier visibility set on the tenth and
 * eleventh views.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.LabelsView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LabelVisibilityClickListener implements View.OnClickListener {
  final PositionMostSearch search;
  final LabelsView labels;
  final int position;
  final String label;

  LabelVisibilityClickListener(PositionMostSearch search, LabelsView labels, int position,
      String label) {
    this.search = search;
    this.labels = labels;
    this.position = position;
    this.label = label;
  }

  @Override public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // Sized by visibilityItems, so the LabelsView must hold at least that many TextView children.
    for (int i = 0; i < search.visibilityItems.size(); i++) {
      View view = labels.getChildAt(i);
      view.setBackgroundResource(R.drawable.gray_rectang_shape);
      ((TextView) view).setTextColor(search.getResources().getColor(R.color.cFF666666));
    }
    v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
    ((TextView) v).setTextColor(search.getResources().getColor(R.color.cFF00B4C9));
    search.modePosition = position;
    search.modeLabel = label;
    // The tag must be an Integer: a null tag throws when unboxed, and a tag of another type fails
    // the cast.
    switch ((Integer) v.getTag()) {
      // Tag 0 shows the first four groups and the fifth view and hides the sixth and seventh
      // views; the eighth, ninth and tenth views keep their state outside LBSFragment.
      case 0:
        search.firstGroupView.setVisibility(View.VISIBLE);
        search.secondGroupView.setVisibility(View.VISIBLE);
        search.thirdGroupView.setVisibility(View.VISIBLE);
        search.fourthGroupView.setVisibility(View.VISIBLE);
        search.fifthView.setVisibility(View.VISIBLE);
        search.sixthView.setVisibility(View.GONE);
        search.seventhView.setVisibility(View.GONE);
        // fragmentName must be non-null here, because equals is called on it.
        if (search.fragmentName.equals("LBSFragment")) {
          search.eleventhView.setVisibility(View.GONE);
          search.tenthView.setVisibility(View.GONE);
        }
        break;
      // Tag 1 matches tag 0 but also hides the eighth and ninth views and shows the tenth view.
      case 1:
        search.eighthView.setVisibility(View.GONE);
        search.firstGroupView.setVisibility(View.VISIBLE);
        search.secondGroupView.setVisibility(View.VISIBLE);
        search.thirdGroupView.setVisibility(View.VISIBLE);
        search.fourthGroupView.setVisibility(View.VISIBLE);
        search.fifthView.setVisibility(View.VISIBLE);
        search.sixthView.setVisibility(View.GONE);
        search.seventhView.setVisibility(View.GONE);
        search.ninthView.setVisibility(View.GONE);
        search.tenthView.setVisibility(View.VISIBLE);
        // Runs after tenthView was made visible, so in LBSFragment tag 1 leaves tenthView GONE.
        if (search.fragmentName.equals("LBSFragment")) {
          search.eleventhView.setVisibility(View.GONE);
          search.tenthView.setVisibility(View.GONE);
        }
        break;
      // Tag 2 inverts the layout: the first five views and the sixth view are hidden, and only the
      // seventh and ninth views show.
      case 2:
        search.secondGroupView.setVisibility(View.GONE);
        search.thirdGroupView.setVisibility(View.GONE);
        search.fourthGroupView.setVisibility(View.GONE);
        search.sixthView.setVisibility(View.GONE);
        search.firstGroupView.setVisibility(View.GONE);
        search.fifthView.setVisibility(View.GONE);
        search.seventhView.setVisibility(View.VISIBLE);
        search.ninthView.setVisibility(View.VISIBLE);
        search.tenthView.setVisibility(View.GONE);
        search.eighthView.setVisibility(View.GONE);
        if (search.fragmentName.equals("LBSFragment")) {
          search.eleventhView.setVisibility(View.GONE);
          search.tenthView.setVisibility(View.GONE);
        }
        break;
      case 3:
        // With tag 3, the fifth view is hidden only when the screen's mode is 0 and shown for
        // every other mode.
        if (search.mode == 0) {
          search.fifthView.setVisibility(View.GONE);
        } else {
          search.fifthView.setVisibility(View.VISIBLE);
        }
        search.eighthView.setVisibility(View.GONE);
        search.seventhView.setVisibility(View.GONE);
        search.firstGroupView.setVisibility(View.GONE);
        search.secondGroupView.setVisibility(View.VISIBLE);
        search.thirdGroupView.setVisibility(View.VISIBLE);
        search.fourthGroupView.setVisibility(View.VISIBLE);
        search.seventhView.setVisibility(View.GONE);
        search.ninthView.setVisibility(View.GONE);
        search.tenthView.setVisibility(View.VISIBLE);
        search.sixthView.setVisibility(View.VISIBLE);
        if (search.fragmentName.equals("LBSFragment")) {
          search.eleventhView.setVisibility(View.GONE);
          search.tenthView.setVisibility(View.GONE);
        }
        break;
      // Any other tag leaves every view as it was, although the position and label were already
      // stored above.
      default:
        break;
    }
    NBSEventTraceEngine.onClickEventExit();
  }

}
