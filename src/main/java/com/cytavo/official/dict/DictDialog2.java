/*
 * Base for dictionary pickers that subclasses finish by assigning the wrapped dialog field. The
 * base stores the dictionary type, three listener slots and an item list, and forwards height,
 * title and visibility calls to that dialog when it has been set. The item list is edited by id:
 * an insert is skipped when an item with the same id is already present, and a removal drops the
 * first item matching an id.
 */
package com.cytavo.official.dict;

import com.cytavo.official.dict.DictManager.DictType;
import com.cytavo.official.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class DictDialog2 implements DictDialogView {
    public DictType dictType;
    /**
     * Assigned by subclasses; setHeight, show and setTitle check it for null before using it.
     */
    public DictDialog dialog;
    public int height;
    public SingleSelectListener singleListener;
    public MultiSelectListener multiListener;
    public ListSelectListener listListener;
    public DictManager dictManager;
    public List<DictItem> items;

    public interface SingleSelectListener {
        void onItemSelected(DictItem dictItem);
    }

    public interface MultiSelectListener {
        void onItemsSelected(DictItem... dictItems);
    }

    public interface ListSelectListener {
        void onListChanged(List<DictItem> list);
    }

    public DictDialog2(DictType type) {
        this.items = new ArrayList();
        this.dictType = type;
        this.dictManager = DictManager.getInstance();
    }

    public void setItems(List<DictItem> items) {
        this.items = items;
    }

    @Override
    public final void setSingleSelectListener(SingleSelectListener l) {
        singleListener = l;
    }

    @Override
    public final void setMultiSelectListener(MultiSelectListener l) {
        multiListener = l;
    }

    @Override
    public final void setListListener(ListSelectListener l) {
        listListener = l;
    }

    @Override
    public void dismiss2() {
        height = computeHeight();
        if (dialog != null) {
            dialog.showWithContent(height);
        }
    }

    public void setHeight(int height) {
        this.height = height;
        if (dialog != null) {
            dialog.showWithContent(this.height);
        }
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void setTitle(String title) {
        if (dialog != null) {
            dialog.setTitle(title);
        }
    }

    private int computeHeight() {
        // The height is a 40 dp title plus 43 dp per item, converted to pixels; with three items
        // that is 40 + 3 × 43 = 169 dp.
        int titleHeight = DensityUtil.dpToPx(dialog.context, 40.0f);
        return (DensityUtil.dpToPx(dialog.context, 43.0f) * items.size()) + titleHeight;
    }

    @Override
    public void selectItem(int index, DictItem item) {
        // Inserts at index only when no existing item shares the id, so repeated calls with the
        // same id leave the list unchanged; index must lie within 0..size or List.add throws.
        if (items != null && item != null && !containsId(item.id)) {
            items.add(index, item);
        }
    }

    @Override
    public void clearAll() {
        // Puts an id-0 item with the fixed label and parent 0 at the front, unless an item with id
        // 0 is already in the list.
        selectItem(0, new DictItem(0, "不限", 0));
    }

    private boolean containsId(int id) {
        boolean result = false;
        if (items != null) {
            int i = 0;
            while (i < items.size()) {
                if (id == items.get(i).id) {
                    result = true;
                    break;
                }
                i++;
            }
        }
        return result;
    }

    @Override
    public void scrollToTab(int tabId) {
        if (items != null && !items.isEmpty()) {
            int index = -1;
            int i = 0;
            while (i < items.size()) {
                if (tabId == items.get(i).id) {
                    index = i;
                    break;
                }
                i++;
            }
            // Only the first item with this id is removed; an id not in the list leaves the list
            // untouched.
            if (index != -1) {
                items.remove(index);
            }
        }
    }
}
