/*
 * Posted task that switches the pager to its last opened page, reading openedPanels.size() only
 * when it runs; with three opened panels it shows page 2.
 */
package com.cytavo.official.dict;

class BizAreaScrollRunnable implements Runnable {
    final SecondLevelClickListener listener;

    BizAreaScrollRunnable(SecondLevelClickListener secondLevelClickListener) {
        this.listener = secondLevelClickListener;
    }

    @Override
    public void run() {
        this.listener.panel.viewPager.setCurrentItem(this.listener.panel.openedPanels.size() - 1);
    }
}
