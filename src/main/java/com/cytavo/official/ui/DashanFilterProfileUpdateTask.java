/*
 * Prefills the filter form from the loaded profile. Exactly one school or one company fills the
 * classmate school or colleague company field, then the filter check runs again.
 */
package com.cytavo.official.ui;

class DashanFilterProfileUpdateTask implements Runnable {
	final DashanFilterProfileCallback listener;
	
	DashanFilterProfileUpdateTask(DashanFilterProfileCallback listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		// With zero or several records the field is left empty, and the user picks from the list
		// dialog instead.
		if (listener.filterUi.eduList.size() == 1) {
			listener.filterUi.classmateSchool.setText(listener.filterUi.eduList.get(0).schoolName);
		}
		if (listener.filterUi.workList.size() == 1) {
			listener.filterUi.colleagueCorp.setText(listener.filterUi.workList.get(0).corpName);
		}
		listener.filterUi.checkFilter();
	}
}
