/*
 * Handles taps on the multi-select child list and updates three layers of counts: the picks in
 * panel.selectedItems, each child's childCount, and the childCount of the matching second-level
 * entry in currentItems and, on some paths, the top-level entry in dialog.items. Taps on items
 * with ids below 100000000 keep one pick per parent and disable that item's siblings; other items
 * toggle freely under a cap of five picks. Paths that change state end by refreshing the count
 * label and all three adapters, and every return calls onItemClickExit to pair the trace-engine
 * enter call.
 */
package com.cytavo.official.dict;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.cytavo.official.dict.NearDictDialog.DialogContent;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MultiSelectClickListener implements AdapterView.OnItemClickListener {
    final DialogContent panel;

    MultiSelectClickListener(DialogContent dialogContent) {
        this.panel = dialogContent;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
        NBSEventTraceEngine.onItemClickEnter(v, index, this);
        if (this.panel.thirdAdapter != null) {
            // The row is marked before the visible check, so a tap on a disabled row still moves
            // the mark.
            this.panel.thirdAdapter.setSelectedPosition(index);
        }
        DictItem item = (DictItem) parent.getItemAtPosition(index);
        if (!item.visible) {
            NBSEventTraceEngine.onItemClickExit();
            return;
        }
        // index addresses panel.childItems directly below, so this relies on the tapped list being
        // backed by that same list in the same order.
        if (item.id < 100000000) {
            if (item.childCount <= 0) {
                // Only picks under other parents count toward the limit, since same-parent picks
                // are dropped next; with five picks of which two share this parent, three count
                // and the tap goes on. Toast duration 0 is LENGTH_SHORT and gravity 17 is
                // Gravity.CENTER.
                if (countOutsideParent(item) >= 5) {
                    Toast toast = Toast.makeText(this.panel.context, "最多5个类别", 0);
                    toast.setGravity(17, 0, 0);
                    toast.show();
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                for (DictItem child : this.panel.childItems) {
                    if (child.id != item.id) {
                        child.visible = false;
                        child.childCount = 0;
                    }
                }
                // drop earlier picks that share this item's parent
                int size = this.panel.selectedItems.size();
                // removeIndex only advances when nothing is removed, filtering in place; for
                // [A(p1), B(p2), C(p1)] and parent p1 the list ends as [B].
                int removeIndex = 0;
                int checked = -1;
                while (true) {
                    checked++;
                    if (checked >= size) {
                        break;
                    }
                    DictItem selected = this.panel.selectedItems.get(removeIndex);
                    if (item.parentId == selected.parentId) {
                        this.panel.selectedItems.remove(removeIndex);
                    } else {
                        removeIndex++;
                    }
                }
                for (DictItem current : this.panel.currentItems) {
                    if (current.id == item.parentId) {
                        // The parent is reset to 0, however many picks it had before; this pick is counted below.
                        current.childCount = 0;
                    }
                }
                this.panel.selectedItems.add(item);
                this.panel.childItems.get(index).childCount++;
                for (DictItem current : this.panel.currentItems) {
                    // selectedPath[1] must already hold the tapped second-level entry, which
                    // SecondLevelClickListener stores.
                    if (current.id == this.panel.selectedPath[1].id) {
                        current.childCount++;
                    }
                }
            } else {
                // Unpicking re-enables every sibling, undoing the disabling done when it was
                // picked.
                for (DictItem child : this.panel.childItems) {
                    child.visible = true;
                }
                this.panel.selectedItems.remove(item);
                this.panel.childItems.get(index).childCount--;
                for (DictItem current : this.panel.currentItems) {
                    if (current.id == item.parentId) {
                        current.childCount = 0;
                    }
                }
            }
        } else if (item.childCount > 0) {
            this.panel.selectedItems.remove(item);
            this.panel.childItems.get(index).childCount--;
            for (DictItem current : this.panel.currentItems) {
                if (current.id == this.panel.selectedPath[1].id) {
                    current.childCount--;
                }
            }
            // selectedPath[0] is the current tab item stored by TabClickListener.
            for (DictItem top : this.panel.dialog.items) {
                if (top.id == this.panel.selectedPath[0].id) {
                    top.childCount--;
                }
            }
        } else if (this.panel.selectedItems.size() >= 5) {
            Toast toast2 = Toast.makeText(this.panel.context, "最多5个类别", 0);
            toast2.setGravity(17, 0, 0);
            toast2.show();
            NBSEventTraceEngine.onItemClickExit();
            return;
        } else {
            this.panel.selectedItems.add(item);
            this.panel.childItems.get(index).childCount++;
            for (DictItem current : this.panel.currentItems) {
                if (current.id == this.panel.selectedPath[1].id) {
                    current.childCount++;
                }
            }
            for (DictItem top : this.panel.dialog.items) {
                if (top.id == this.panel.selectedPath[0].id) {
                    top.childCount++;
                }
            }
        }
        this.panel.countView.setText(this.panel.selectedItems.size() + "/5");
        this.panel.singleAdapter.notifyDataSetChanged();
        this.panel.secondAdapter.notifyDataSetChanged();
        this.panel.thirdAdapter.notifyDataSetChanged();
        NBSEventTraceEngine.onItemClickExit();
    }

    /**
     * Counts selected entries whose parentId differs from the given item's; an empty selection
     * gives 0.
     */
    private int countOutsideParent(DictItem item) {
        int n = 0;
        for (int i = 0; i < this.panel.selectedItems.size(); i++) {
            DictItem selected = this.panel.selectedItems.get(i);
            if (selected.parentId != item.parentId) {
                n++;
            }
        }
        return n;
    }
}
