/*
 * Moves the popup's pager to its last page; it is posted after a page is appended so that the
 * pager has taken in the new count.
 */
package com.cytavo.official.dict;

class ScrollToEndRunnable implements Runnable {

    final SubListClickListener owner;

    ScrollToEndRunnable(SubListClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dialog.pager.setCurrentItem(owner.dialog.pageViews.size() - 1);
    }

}
