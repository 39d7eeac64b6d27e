/*
 * Handles a click in the second column. It marks the row, loads that entry's children into the
 * third column and appends the third list as the last pager page. After 200 ms it scrolls the
 * pager to that page, and it records the choice in slot 1.
 */
package com.cytavo.official.dict;

import android.view.View;
import android.widget.AdapterView;

import com.cytavo.lbs.R;
import com.cytavo.official.dict.DictManager.DictType;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

class SecondListClickListener implements AdapterView.OnItemClickListener {
    final ThirdDictDialog.ThirdDictPanel panel;

    SecondListClickListener(ThirdDictDialog.ThirdDictPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        if (panel.secondAdapter != null) {
            panel.secondAdapter.setSelectedPosition(position);
            panel.secondAdapter.setSelectedBackground(R.drawable.select_gray);
        }
        // Removing the third list here and adding it again below keeps it in the page list exactly
        // once, however many second-column rows are clicked.
        if (panel.pageViews.contains(panel.thirdList)) {
            panel.pageViews.remove(panel.thirdList);
        }
        DictItem item = (DictItem) parent.getItemAtPosition(position);
        List<DictItem> sub = panel.outer.dictManager.loadItemsByType(DictType.POSITION_FUNCTION, panel.pageContext, item.id);
        panel.outer.markSelected(null, sub);
        if (panel.thirdAdapter == null) {
            panel.thirdAdapter = new DictItemAdapter(panel.pageContext, sub);
            panel.thirdAdapter.setNormalBackground(R.color.dictdialog_bg_gray);
            panel.thirdList.setAdapter(panel.thirdAdapter);
        } else {
            panel.thirdAdapter.setItems(sub);
            panel.thirdAdapter.notifyDataSetChanged();
        }
        panel.pageViews.add(panel.thirdList);
        panel.pager.getAdapter().notifyDataSetChanged();
        // Posted with a delay so the scroll runs after the pager has been told about the added
        // page.
        panel.pager.postDelayed(new ScrollToLastRunnable(this), 200L);
        panel.selectedItems[1] = item;
        NBSEventTraceEngine.onItemClickExit();
    }
}
