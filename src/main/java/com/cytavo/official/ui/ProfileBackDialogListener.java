/*
 * Acts on the chosen dialog item by its position: 0 opens the camera, 1 opens the gallery and 2
 * dismisses the dialog. Any other index does nothing.
 */
package com.cytavo.official.ui;

import android.content.DialogInterface;

class ProfileBackDialogListener implements DialogInterface.OnClickListener {
	final ProfileWebViewActivity activity;

	ProfileBackDialogListener(ProfileWebViewActivity object) {
		this.activity = object;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case 0:
				activity.openCamera();
				break;
			case 1:
				activity.openGallery();
				break;
			case 2:
				dialog.dismiss();
		}
	}
}
