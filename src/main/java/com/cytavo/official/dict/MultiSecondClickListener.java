package com.cytavo.official.dict;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Toggles a secondary row of MultiSelectDictPanel in or out of the selection, with at most five
 * chosen. On a secondary row, childCount works as a chosen flag. On primary rows it counts how
 * many of that row's children are chosen.
 */
class MultiSecondClickListener implements AdapterView.OnItemClickListener {

    final MultiSelectDictPanel.MultiSelectDialog dialog;

    MultiSecondClickListener(MultiSelectDictPanel.MultiSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        dialog.secondaryAdapter.setSelectedPosition(position);
        DictItem optionSelected = (DictItem) parent.getItemAtPosition(position);
        
        // A count above zero means the row was chosen. List.remove drops one occurrence of
        // selectedPair[0] from selectedCategories, which holds the primary row once per chosen
        // child.
        if(dialog.panel.items3.get(position).childCount > 0) {
            //取消选中的
            dialog.selectedItems.remove(optionSelected);
            dialog.panel.items3.get(position).childCount--;

            dialog.selectedCategories.remove(dialog.selectedPair[0]);
            for(DictItem item : dialog.panel.items) {
                // Matching is by id, because primary rows are compared against the stored
                // selectedPair[0].
                if(item.id == dialog.selectedPair[0].id) {
                    item.childCount--;
                }
            }
        } else {
            // With five already chosen, a sixth tap shows a centred toast and changes nothing.
            if(dialog.selectedItems.size() >= 5) {
                    Toast toast = Toast.makeText(dialog.context, "最多5个类别", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                NBSEventTraceEngine.onItemClickExit();
                return;
            }
            dialog.selectedItems.add(optionSelected);
            dialog.panel.items3.get(position).childCount++;
            
            dialog.selectedCategories.add(dialog.selectedPair[0]);
            for(DictItem item : dialog.panel.items) {
                if(item.id == dialog.selectedPair[0].id) {
                    item.childCount++;
                }
            }
        }
        // Both lists are redrawn so that the counts on each level update.
        dialog.primaryAdapter.notifyDataSetChanged();
        dialog.secondaryAdapter.notifyDataSetChanged();
        NBSEventTraceEngine.onItemClickExit();
    }
    
    
}
