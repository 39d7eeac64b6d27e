/*
 * Scrolls InvitePositionFragment's list to a row one past the given position, after taking touch
 * focus.
 */
package com.cytavo.official.fragments;

class ScrollToItemRunnable implements Runnable {
    final InvitePositionFragment fragment;
    final int position;

    ScrollToItemRunnable(InvitePositionFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        fragment.listView.requestFocusFromTouch();
        // For example, position 0 selects list row 1.
        fragment.listView.setSelection(position + 1);
    }
}
