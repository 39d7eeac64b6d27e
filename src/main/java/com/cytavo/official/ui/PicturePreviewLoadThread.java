/*
 * Runs the popup's downloadPicture on its own thread once started.
 */
package com.cytavo.official.ui;

class PicturePreviewLoadThread extends Thread {

	final PicturePreviewPopup popup;

	PicturePreviewLoadThread(PicturePreviewPopup pPopup) {
		popup = pPopup;
	}

	@Override
	public void run() {
		popup.downloadPicture();
		// No Runnable target was passed, so this call does nothing.
		super.run();
	}
}
