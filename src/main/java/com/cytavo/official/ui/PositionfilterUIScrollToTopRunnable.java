/*
 * Jumps PositionfilterUI's list back to row 0 with setSelection, then requests focus for the list
 * in touch mode.
 */
package com.cytavo.official.ui;

class PositionfilterUIScrollToTopRunnable implements Runnable {
    final PositionfilterUI owner;

    PositionfilterUIScrollToTopRunnable(PositionfilterUI owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listView.setSelection(0);
        owner.listView.requestFocusFromTouch();
    }
}
