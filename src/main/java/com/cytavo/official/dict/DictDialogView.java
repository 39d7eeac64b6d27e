/*
 * Declares what a dialog implementation must offer: marking an item at a position, scrolling to a
 * tab, registering the single, multi and list selection callbacks from DictDialog2, setting a
 * title, showing, dismissing and clearing. It carries no state or behaviour of its own.
 */
package com.cytavo.official.dict;

import com.cytavo.official.dict.DictDialog2.ListSelectListener;
import com.cytavo.official.dict.DictDialog2.MultiSelectListener;
import com.cytavo.official.dict.DictDialog2.SingleSelectListener;

public interface DictDialogView {

    enum DialogType {
        SINGLE_DICT_DIALOG,
        SECONDARY_DICT_DIALOG,
        THIRD_DICT_DIALOG,
        MULT_SELECT_THIRD_DICT_DIALOG,

        SECONDARY_MULT,
        HYBRID
    }

    public abstract void selectItem(int i, DictItem dictItem);

    public void dismiss2();

    public void scrollToTab(int i);

    public abstract void setSingleSelectListener(SingleSelectListener singleSelectListener);

    public abstract void setMultiSelectListener(MultiSelectListener multiSelectListener);

    public abstract void setListListener(ListSelectListener listSelectListener);

    public void show();

    public abstract void setTitle(String title);

    public abstract void clearAll();

}
