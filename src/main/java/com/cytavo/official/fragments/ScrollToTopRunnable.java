/*
 * Moves InvitePositionFragment's list back to its first row, requesting focus from touch before
 * selecting row 0.
 */
package com.cytavo.official.fragments;

class ScrollToTopRunnable implements Runnable {
    final InvitePositionFragment fragment;

    ScrollToTopRunnable(InvitePositionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.listView.requestFocusFromTouch();
        fragment.listView.setSelection(0);
    }
}
