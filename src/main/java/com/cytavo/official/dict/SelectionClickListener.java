/*
 * Toggles a third-level row of MultiSelectPopup, with at most five chosen. The count changes on
 * each level: the third-level row, the second-level row stored in tabOptions[1] and the
 * first-level row stored in tabOptions[0].
 */
package com.cytavo.official.dict;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SelectionClickListener implements AdapterView.OnItemClickListener {

    final MultiSelectPopup.MultiSelectDialog dialog;


    SelectionClickListener(MultiSelectPopup.MultiSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);

        if (dialog.thirdAdapter != null) {
            dialog.thirdAdapter.setSelectedPosition(position);
        }
        DictItem option = (DictItem) parent.getItemAtPosition(position);

        // A count above zero means the row was chosen. secondItems and firstItems hold their
        // parent row once per chosen leaf, so two leaves under one second-level row leave it
        // listed twice with childCount 2.
        if (dialog.selectedOptions.get(position).childCount > 0) {// 取消一个选中的
            dialog.chosenOptions.remove(option);

            dialog.selectedOptions.get(position).childCount--;

            dialog.secondItems.remove(dialog.tabOptions[1]);
            for (DictItem opt : dialog.options) {
                if (opt.id == dialog.tabOptions[1].id) {
                    opt.childCount--;
                }
            }
            dialog.firstItems.remove(dialog.tabOptions[0]);
            for (DictItem opt : dialog.popup.items) {
                if (opt.id == dialog.tabOptions[0].id) {
                    opt.childCount--;
                }
            }
        } else {
            // With five already chosen, a sixth tap shows a centred toast and changes nothing.
            if (dialog.chosenOptions.size() >= 5) {
                Toast toast = Toast
                        .makeText(dialog.dialogContext, "最多5个类别", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                NBSEventTraceEngine.onItemClickExit();
                return;
            }
            dialog.chosenOptions.add(option);
            dialog.selectedOptions.get(position).childCount++;

            dialog.secondItems.add(dialog.tabOptions[1]);
            for (DictItem opt : dialog.options) {
                if (opt.id == dialog.tabOptions[1].id) {
                    opt.childCount++;
                }
            }
            dialog.firstItems.add(dialog.tabOptions[0]);
            for (DictItem opt : dialog.popup.items) {
                if (opt.id == dialog.tabOptions[0].id) {
                    opt.childCount++;
                }
            }
        }

        // The right-side view is shown only while something is chosen, and only when the popup is
        // not expanded.
        if (!dialog.popup.expanded) {
            if (dialog.chosenOptions.size() > 0) {
                dialog.rightView.setVisibility(View.VISIBLE);
            } else {
                dialog.rightView.setVisibility(View.GONE);
            }
        }

        // For example, three chosen options show "3/5".
        dialog.countView.setText(dialog.chosenOptions.size() + "/5");
        dialog.firstAdapter.notifyDataSetChanged();
        dialog.secondAdapter.notifyDataSetChanged();
        dialog.thirdAdapter.notifyDataSetChanged();
        NBSEventTraceEngine.onItemClickExit();
    }
}
