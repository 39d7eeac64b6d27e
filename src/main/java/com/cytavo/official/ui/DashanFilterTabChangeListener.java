/*
 * Runs the filter check again each time the filter screen changes tab, whatever the new tab id is.
 */
package com.cytavo.official.ui;

import android.widget.TabHost;

class DashanFilterTabChangeListener implements TabHost.OnTabChangeListener {
	final DashanFilterUI filterUi;
	
	DashanFilterTabChangeListener(DashanFilterUI filterUi) {
		this.filterUi = filterUi;
	}
	
	@Override
	public void onTabChanged(String tabId) {
		filterUi.checkFilter();
	}
}
