/*
 * Handles taps on the second-level list, acting by panel.selectedType, which TabClickListener sets
 * from the tab's id. For type 1 it just records the tapped entry in nearItems; for types 2 and 3
 * it loads the tapped entry's children into childItems, shows them in thirdList through a shared
 * DisabledAwareMultiSelectAdapter, appends that list as the pager's last page and scrolls there
 * after a delay. It also stores the tapped entry in selectedPath[1], which
 * MultiSelectClickListener reads when adjusting counts.
 */
package com.cytavo.official.dict;

import android.view.View;
import android.widget.AdapterView;

import com.cytavo.lbs.R;
import com.cytavo.official.dict.DictManager.DictType;
import com.cytavo.official.dict.NearDictDialog.DialogContent;
import com.cytavo.official.widget.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SecondLevelClickListener implements AdapterView.OnItemClickListener {
    final DialogContent panel;

    SecondLevelClickListener(DialogContent dialogContent) {
        this.panel = dialogContent;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
        NBSEventTraceEngine.onItemClickEnter(v, index, this);
        // The hint toast appears on the first tap only, as the flag is marked done before showing
        // it.
        if (this.panel.prefs.isFirstSwipeLbs()) {
            this.panel.prefs.setFirstSwipeLbsDone();
            ToastUtil.showToast(this.panel.context, "向左滑可返回上一级类别");
        }
        // Any other type leaves everything unchanged apart from the hint above.
        switch (this.panel.selectedType) {
            case 1:
                if (this.panel.nearAdapter != null) {
                    this.panel.nearAdapter.setSelectedPosition(index);
                }
                DictItem nearItem = (DictItem) parent.getItemAtPosition(index);
                this.panel.nearItems.clear();
                // nearItems ends up holding exactly two entries: the tab marker and the
                // tapped row.
                this.panel.nearItems.add(new DictItem(1, "附近"));
                this.panel.nearItems.add(nearItem);
                this.panel.nearAdapter.notifyDataSetChanged();
                break;
            case 2:
                if (this.panel.secondAdapter != null) {
                    this.panel.secondAdapter.setSelectedPosition(index);
                    this.panel.secondAdapter.setSelectedBackground(R.drawable.select_gray);
                }
                // Removing and then re-adding thirdList keeps it in openedPanels once and at the
                // end, so the last page index read by the scroll task is the child list.
                if (this.panel.openedPanels.contains(this.panel.thirdList)) {
                    this.panel.openedPanels.remove(this.panel.thirdList);
                }
                DictItem secondItem = (DictItem) parent.getItemAtPosition(index);
                this.panel.childItems = this.panel.dialog.dictManager.loadItemsByType(DictType.BIZAREA_DICT, this.panel.context, secondItem.id);
                // Hands the current picks and the new children to the dialog's copyCheckedState
                // before either adapter sees the list.
                this.panel.dialog.copyCheckedState(this.panel.selectedItems, this.panel.childItems);
                // The child adapter is built once and reused; later taps only swap its list, and
                // the same adapter serves both types.
                if (this.panel.thirdAdapter == null) {
                    this.panel.thirdAdapter = new DisabledAwareMultiSelectAdapter(this.panel.context, this.panel.childItems);
                    this.panel.thirdAdapter.setNormalBackground(R.color.dictdialog_bg_gray);
                    this.panel.thirdList.setAdapter(this.panel.thirdAdapter);
                } else {
                    this.panel.thirdAdapter.setItems(this.panel.childItems);
                    this.panel.thirdAdapter.notifyDataSetChanged();
                }
                this.panel.openedPanels.add(this.panel.thirdList);
                // The pager is told its page count changed before the page switch is posted 200 ms
                // later; the task reads openedPanels.size() when it runs.
                this.panel.viewPager.getAdapter().notifyDataSetChanged();
                this.panel.viewPager.postDelayed(new BizAreaScrollRunnable(this), 200);
                // Stored after the load, so MultiSelectClickListener sees this entry on the next
                // child tap.
                this.panel.selectedPath[1] = secondItem;
                break;
            case 3:
                if (this.panel.secondAdapter != null) {
                    this.panel.secondAdapter.setSelectedPosition(index);
                    this.panel.secondAdapter.setSelectedBackground(R.drawable.select_gray);
                }
                if (this.panel.openedPanels.contains(this.panel.thirdList)) {
                    this.panel.openedPanels.remove(this.panel.thirdList);
                }
                DictItem thirdItem = (DictItem) parent.getItemAtPosition(index);
                // Same flow as type 2 with the other dictionary and the other scroll task.
                this.panel.childItems = this.panel.dialog.dictManager.loadItemsByType(DictType.SUBWAY_DICT, this.panel.context, thirdItem.id);
                this.panel.dialog.copyCheckedState(this.panel.selectedItems, this.panel.childItems);
                if (this.panel.thirdAdapter == null) {
                    this.panel.thirdAdapter = new DisabledAwareMultiSelectAdapter(this.panel.context, this.panel.childItems);
                    this.panel.thirdAdapter.setNormalBackground(R.color.dictdialog_bg_gray);
                    this.panel.thirdList.setAdapter(this.panel.thirdAdapter);
                } else {
                    this.panel.thirdAdapter.setItems(this.panel.childItems);
                    this.panel.thirdAdapter.notifyDataSetChanged();
                }
                this.panel.openedPanels.add(this.panel.thirdList);
                this.panel.viewPager.getAdapter().notifyDataSetChanged();
                this.panel.viewPager.postDelayed(new SubwayScrollRunnable(this), 200);
                this.panel.selectedPath[1] = thirdItem;
                break;
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
