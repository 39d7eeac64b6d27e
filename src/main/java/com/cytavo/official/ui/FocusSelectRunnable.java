package com.cytavo.official.ui;

/**
 * Requests focus on the list and selects the given position.
 */
class FocusSelectRunnable implements Runnable {
    final PartTimeFilterUI ui;
    final int position;

    FocusSelectRunnable(PartTimeFilterUI ui, int position) {
        this.ui = ui;
        this.position = position;
    }

    @Override
    public void run() {
        // Focus is taken from touch first so that setSelection takes effect in touch mode.
        ui.listView.requestFocusFromTouch();
        ui.listView.setSelection(position);
    }
}
