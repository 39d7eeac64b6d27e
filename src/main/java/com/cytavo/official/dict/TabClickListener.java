/*
 * Before loading, panel.selectedType takes the tapped tab's id, and ids 1, 2 and 3 pick which
 * dictionary and adapter secondPage shows. SecondLevelClickListener switches on the same
 * selectedType, so tab ids and its cases must match. The row marks, the third pager page and the
 * empty-view header are all reset first, so each tab starts from the same blank state.
 */
package com.cytavo.official.dict;

import android.view.View;
import android.widget.AdapterView;

import com.cytavo.lbs.R;
import com.cytavo.official.dict.DictManager.DictType;
import com.cytavo.official.dict.NearDictDialog.DialogContent;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Handles taps on the top-level tab list. Switching tab wipes the picks from the previous tab and
 * loads the new tab's items into secondPage.
 */
class TabClickListener implements AdapterView.OnItemClickListener {
    final DialogContent panel;

    TabClickListener(DialogContent dialogContent) {
        this.panel = dialogContent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int index, long id) {
        NBSEventTraceEngine.onItemClickEnter(v, index, this);
        DictItem item = (DictItem) adapterView.getItemAtPosition(index);
        // Tapping the tab already shown does nothing, so its picks survive.
        if (this.panel.selectedType == item.id) {
            NBSEventTraceEngine.onItemClickExit();
            return;
        }
        this.panel.selectedItems.clear();
        this.panel.nearItems.clear();
        if (this.panel.singleAdapter != null) {
            this.panel.singleAdapter.setSelectedPosition(index);
        }
        if (this.panel.secondAdapter != null) {
            this.panel.secondAdapter.setSelectedPosition(-1);
        }
        // The pager is only notified when the third page was actually open, dropping it from view.
        if (this.panel.openedPanels.contains(this.panel.thirdList)) {
            this.panel.openedPanels.remove(this.panel.thirdList);
            this.panel.viewPager.getAdapter().notifyDataSetChanged();
        }
        // A failure removing the empty-view header is printed and ignored so the tab switch still
        // completes.
        try {
            if (this.panel.showEmptyView) {
                this.panel.secondPage.removeHeaderView(this.panel.emptyView);
                this.panel.showEmptyView = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any id other than 1, 2 or 3 leaves the panel cleared with nothing new loaded.
        this.panel.selectedType = item.id;
        switch (this.panel.selectedType) {
            case 1:
                if (this.panel.nearAdapter != null) {
                    this.panel.nearAdapter.setSelectedPosition(-1);
                }
                // The nearby list is loaded through a static call, while the other two tabs go
                // through the dialog's dictManager instance.
                this.panel.currentItems = DictManager.loadDictItems(this.panel.context, DictType.NEAR_DICT);
                this.panel.dialog.copyCheckedState(null, this.panel.currentItems);
                // Adapters are created on first use and reused afterwards; each setAdapter call
                // swaps secondPage between the nearby adapter and the shared second-level one.
                if (this.panel.nearAdapter == null) {
                    this.panel.nearAdapter = new MultiSelectDictAdapter(this.panel.context, this.panel.currentItems);
                    this.panel.nearAdapter.setNormalBackground(R.color.dictdialog_bg_gray);
                } else {
                    this.panel.nearAdapter.setItems(this.panel.currentItems);
                }
                this.panel.secondPage.setAdapter(this.panel.nearAdapter);
                break;
            case 2:
                DictCache.setAllSelected(this.panel.context, true);
                // selectedItems starts this tab with one marker entry whose id equals the tab id,
                // and it counts in selectedItems.size().
                this.panel.selectedItems.add(new DictItem(2, "商圈"));
                // The entries are loaded under panel.bizAreaId; type 3 uses panel.subwayId the
                // same way.
                this.panel.currentItems = this.panel.dialog.dictManager.loadItemsByType(DictType.BIZAREA_DICT, this.panel.context, this.panel.bizAreaId);
                this.panel.dialog.copyCheckedState(null, this.panel.currentItems);
                if (this.panel.secondAdapter == null) {
                    this.panel.secondAdapter = new DictItemAdapter2(this.panel.context, this.panel.currentItems);
                    this.panel.secondAdapter.setNormalBackground(R.color.white);
                } else {
                    this.panel.secondAdapter.setItems(this.panel.currentItems);
                }
                this.panel.secondPage.setAdapter(this.panel.secondAdapter);
                // selectedPath[0] is only set for tabs 2 and 3; MultiSelectClickListener matches
                // it against dialog.items to adjust the tab's count.
                this.panel.selectedPath[0] = item;
                break;
            case 3:
                DictCache.setAllSelected(this.panel.context, true);
                this.panel.selectedItems.add(new DictItem(3, "地铁"));
                this.panel.currentItems = this.panel.dialog.dictManager.loadItemsByType(DictType.SUBWAY_DICT, this.panel.context, this.panel.subwayId);
                this.panel.dialog.copyCheckedState(null, this.panel.currentItems);
                if (this.panel.secondAdapter == null) {
                    this.panel.secondAdapter = new DictItemAdapter2(this.panel.context, this.panel.currentItems);
                    this.panel.secondAdapter.setNormalBackground(R.color.white);
                } else {
                    this.panel.secondAdapter.setItems(this.panel.currentItems);
                }
                this.panel.secondPage.setAdapter(this.panel.secondAdapter);
                this.panel.selectedPath[0] = item;
                break;
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
