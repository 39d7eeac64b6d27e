/*
 * Runnable with the same steps as RefreshTask: reset the cards first, then the card helper.
 */
package com.cytavo.official.ui;

class ReloadTask implements Runnable {
    final GoudaChanceUI ui;

    ReloadTask(GoudaChanceUI ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        ui.resetCards();
        ui.cardHelper.reset();
    }
}
