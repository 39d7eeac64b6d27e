/*
 * Maps the avatar dialog's items to owner actions: index 0 takes a photo, index 1 picks one, any
 * other index only closes the dialog, which is dismissed every time.
 */
package com.cytavo.official.ui;

import android.content.DialogInterface;

class ChooseAvatarDialogListener implements DialogInterface.OnClickListener {

	final RegistBaseInfoUI owner;
	
	ChooseAvatarDialogListener(RegistBaseInfoUI owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int item) {
		switch(item) {
		case 0:
			owner.takePhoto();
			break;
		case 1:
			owner.pickPhoto();
			break;
		default:
			break;
		}
		dialog.dismiss();
	}

}
