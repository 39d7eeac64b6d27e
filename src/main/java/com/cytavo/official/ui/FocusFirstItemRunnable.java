/*
 * Scrolls the filter screen's job list back to its first row, taking touch focus first so that
 * setSelection(0) applies.
 */
package com.cytavo.official.ui;

class FocusFirstItemRunnable implements Runnable {

    final PartTimeFilterUI ui;

    FocusFirstItemRunnable(final PartTimeFilterUI ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        ui.listView.requestFocusFromTouch();
        ui.listView.setSelection(0);
    }

}
