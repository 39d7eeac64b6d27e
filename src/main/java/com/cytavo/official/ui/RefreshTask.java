/*
 * Runnable that resets the UI's cards and then resets the card helper, in that order.
 */
package com.cytavo.official.ui;

class RefreshTask implements Runnable {
    final GoudaChanceUI ui;

    RefreshTask(GoudaChanceUI ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        ui.resetCards();
        ui.cardHelper.reset();
    }
}
