/*
 * Click handler for one tag in the search screen's tagLabelsView. It returns the first
 * tagList.size() tag views to the gray style with padding 15 and 10, then gives the clicked view
 * the green selected style and stores its id and name as selectedTagId and selectedTagName. Unlike
 * the other label listeners, it builds no result intent or bundle.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ConMostSearchTagClickListener implements View.OnClickListener {
    final PersonConMostSearch search;
    final int tagId;
    final String tagName;

    ConMostSearchTagClickListener(PersonConMostSearch search, int tagId, String tagName) {
        this.search = search;
        this.tagId = tagId;
        this.tagName = tagName;
    }

    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int count = this.search.tagList.size();

        for (int i = 0; i < count; ++i) {
            View child = this.search.tagLabelsView.getChildAt(i);
            child.setPadding(15, 10, 15, 10);
            child.setBackgroundResource(R.drawable.gray_rectang_shape);
            ((TextView) child).setTextColor(this.search.getResources().getColor(R.color.cFF666666));
        }

        // Styling the clicked view after the loop means the reset does not overwrite it when it is
        // one of the children.
        v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
        ((TextView) v).setTextColor(this.search.getResources().getColor(R.color.cFF00B4C9));
        this.search.selectedTagId = this.tagId;
        this.search.selectedTagName = this.tagName;
        NBSEventTraceEngine.onClickEventExit();
    }
}
