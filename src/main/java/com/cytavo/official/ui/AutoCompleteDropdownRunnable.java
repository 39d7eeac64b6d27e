/*
 * Resizes the suggestion dropdown of the education edit screen to fit the adapter's current row
 * count, then refreshes the adapter; AutoCompleteTextWatcher posts it after each edit.
 */
package com.cytavo.official.ui;

import com.cytavo.official.util.DensityUtil;

class AutoCompleteDropdownRunnable implements Runnable {
    final AutoCompleteTextWatcher owner;

    AutoCompleteDropdownRunnable(AutoCompleteTextWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // One row gives 56 dp, two rows give 95 dp, and three or more cap at 125 dp; with zero
        // rows the previous height is kept.
        if (owner.activity.suggestAdapter.getCount() == 1) {
            owner.activity.autoCompleteView.setDropDownHeight(DensityUtil
                    .dpToPx(owner.activity.context, 56));

        } else if (owner.activity.suggestAdapter.getCount() == 2) {
            owner.activity.autoCompleteView.setDropDownHeight(DensityUtil
                    .dpToPx(owner.activity.context, 95));
        } else if (owner.activity.suggestAdapter.getCount() > 2) {
            owner.activity.autoCompleteView.setDropDownHeight(DensityUtil
                    .dpToPx(owner.activity.context, 125));
        }
        owner.activity.suggestAdapter.notifyDataSetChanged();
    }
}
