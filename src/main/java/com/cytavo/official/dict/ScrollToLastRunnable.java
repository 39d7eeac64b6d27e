/*
 * Moves the pager to its last page, which is the third column appended by the second-column
 * listener.
 */
package com.cytavo.official.dict;

class ScrollToLastRunnable implements Runnable {
    final SecondListClickListener listener;

    ScrollToLastRunnable(SecondListClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.panel.pager.setCurrentItem(listener.panel.pageViews.size() - 1);
    }
}
