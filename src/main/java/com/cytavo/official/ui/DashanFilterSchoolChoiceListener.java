/*
 * Item listener for the school list dialog. It puts the chosen school name into the classmate
 * tab's school field, closes the dialog, then runs the filter check again.
 */
package com.cytavo.official.ui;

import android.content.DialogInterface;

class DashanFilterSchoolChoiceListener implements DialogInterface.OnClickListener {
	final DashanFilterSchoolClick clickListener;
	final String[] nameArray;
	
	DashanFilterSchoolChoiceListener(DashanFilterSchoolClick clickListener, String[] nameArray) {
		this.clickListener = clickListener;
		this.nameArray = nameArray;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes nameArray, the same array the dialog was built from, so the index matches
		// the name shown.
		clickListener.filterUi.classmateSchool.setText(nameArray[which]);
		dialog.dismiss();
		clickListener.filterUi.checkFilter();
	}
}
