/*
 * Builds the picker variant that matches a dialog type and returns it through the DictDialogView
 * interface. Two shortcut methods build a titled picker and a multi-select popup that is already
 * expanded.
 */
package com.cytavo.official.dict;

import android.content.Context;

import com.cytavo.official.dict.DictDialogView.DialogType;
import com.cytavo.official.dict.DictManager.DictType;

public class DictDialogFactory {

    public static DictDialogView createDialog(DialogType type, Context context, DictType dictType) {
        DictDialog2 dictDialog = null;
        switch (type) {
            case SINGLE_DICT_DIALOG:
                dictDialog = new SingleSelectDictPanel(dictType, context);
                break;
            case SECONDARY_DICT_DIALOG:
                dictDialog = new SecondaryDictPanel(dictType, context);
                break;
            case THIRD_DICT_DIALOG:
                dictDialog = new ThirdDictDialog(dictType, context);
                break;
            case MULT_SELECT_THIRD_DICT_DIALOG:
                dictDialog = new MultiSelectPopup(dictType, context);
                break;
            case SECONDARY_MULT:
                dictDialog = new MultiSelectDictPanel(dictType, context);
                break;
            // Any other dialog type falls through here and the method returns null, so callers
            // must check the result.
            default:
                break;
        }
        return dictDialog;
    }

    public static DictDialogView createTitledDialog(String title, Context context) {
        return new NearDictDialog(title, context);
    }

    public static DictDialogView createMultiDialog(Context context, DictType dictType) {
        MultiSelectPopup multiSelectDialog = new MultiSelectPopup(dictType, context);
        // Expanded before it is returned, unlike the MULT_SELECT_THIRD_DICT_DIALOG case of
        // createDialog, which leaves the popup in its default state.
        multiSelectDialog.setExpanded(true);
        return multiSelectDialog;
    }
}
