/*
 * Jumps PositionfilterUI's list to the row fixed at construction with setSelection, then calls
 * requestFocusFromTouch so the list takes focus in touch mode.
 */
package com.cytavo.official.ui;

class PositionfilterUIScrollToPositionRunnable implements Runnable {
    final PositionfilterUI owner;
    final int position;

    PositionfilterUIScrollToPositionRunnable(PositionfilterUI owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        owner.listView.setSelection(position);
        owner.listView.requestFocusFromTouch();
    }
}
