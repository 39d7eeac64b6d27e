/*
 * Redraws the RadarSearchView every 20 ms while its searching flag is set. After the flag clears,
 * one final invalidate runs and the reposting stops.
 */
package com.cytavo.official.widget;

// 搜索刷新
class RadarSearchRefreshRunnable implements Runnable {

    final RadarSearchView searchView;

    RadarSearchRefreshRunnable(RadarSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void run() {
        if (searchView.searching) {
            searchView.postDelayed(this, 20);
        }
        searchView.invalidate();
    }
}
