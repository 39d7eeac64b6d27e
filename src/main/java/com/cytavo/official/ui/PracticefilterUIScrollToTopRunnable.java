/*
 * Requests touch-mode focus on PracticefilterUI's list, then scrolls it back to row 0 with
 * setSelection(0).
 */
package com.cytavo.official.ui;

class PracticefilterUIScrollToTopRunnable implements Runnable {
    final PracticefilterUI owner;

    PracticefilterUIScrollToTopRunnable(PracticefilterUI owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listView.requestFocusFromTouch();
        owner.listView.setSelection(0);
    }
}
