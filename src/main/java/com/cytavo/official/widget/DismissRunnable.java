/*
 * Closes the ExperiencePopup held by its PopupDismissListener through superDismiss, skipping the
 * animated dismiss override.
 */
package com.cytavo.official.widget;

class DismissRunnable implements Runnable {
	final PopupDismissListener listener;
	
	DismissRunnable(PopupDismissListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		listener.popup.superDismiss();
	}
}
