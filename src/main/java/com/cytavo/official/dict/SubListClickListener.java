/*
 * Handles taps on the second list of MultiSelectPopup. It highlights the row on a gray background
 * and loads that row's POSITION_FUNCTION children as selectedOptions, with state copied over from
 * chosenOptions. It then binds those children to the third list, appends the third list as the
 * pager's last page and scrolls there 200 ms later. It records the row as tabOptions[1] for
 * SelectionClickListener.
 */
package com.cytavo.official.dict;

import android.view.View;
import android.widget.AdapterView;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SubListClickListener implements AdapterView.OnItemClickListener {

    final MultiSelectPopup.MultiSelectDialog dialog;


    SubListClickListener(MultiSelectPopup.MultiSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        if (dialog.secondAdapter != null) {
            dialog.secondAdapter.setSelectedPosition(position);
            dialog.secondAdapter.setSelectedBackground(R.drawable.select_gray);
        }
        // Removing the page here before adding it back below keeps the third list in the pager
        // once, as its last page.
        if (dialog.pageViews.contains(dialog.thirdList)) {
            dialog.pageViews.remove(dialog.thirdList);
        }
        DictItem option = (DictItem) parent.getItemAtPosition(position);
        dialog.selectedOptions = dialog.popup.dictManager.loadItemsByType(
                DictManager.DictType.POSITION_FUNCTION, dialog.dialogContext, option.id);
        dialog.popup.copySelectedState(dialog.chosenOptions, dialog.selectedOptions);
        // The third adapter is made on the first tap and refilled on later taps.
        if (dialog.thirdAdapter == null) {
            dialog.thirdAdapter = new SelectedCountDictAdapter(dialog.dialogContext,
                    dialog.selectedOptions);
            dialog.thirdAdapter.setNormalBackground(R.color.dictdialog_bg_gray);
            dialog.thirdList.setAdapter(dialog.thirdAdapter);
        } else {
            dialog.thirdAdapter.setItems(dialog.selectedOptions);
            dialog.thirdAdapter.notifyDataSetChanged();
        }

        dialog.pageViews.add(dialog.thirdList);
        dialog.pager.getAdapter().notifyDataSetChanged();
        // 异步更新
        dialog.pager.postDelayed(new ScrollToEndRunnable(this), 200);
        dialog.tabOptions[1] = option;
        NBSEventTraceEngine.onItemClickExit();


    }
}
