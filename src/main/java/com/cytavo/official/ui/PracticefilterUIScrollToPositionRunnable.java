/*
 * Requests touch-mode focus on PracticefilterUI's list, then selects the row given at
 * construction. Here focus comes before setSelection.
 */
package com.cytavo.official.ui;

class PracticefilterUIScrollToPositionRunnable implements Runnable {
    final PracticefilterUI owner;
    final int position;

    PracticefilterUIScrollToPositionRunnable(PracticefilterUI owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        owner.listView.requestFocusFromTouch();
        owner.listView.setSelection(position);
    }
}
