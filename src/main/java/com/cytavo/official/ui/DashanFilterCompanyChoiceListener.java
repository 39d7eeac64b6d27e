/*
 * Item listener for the company list dialog. It puts the chosen company name into the colleague
 * tab's company field, closes the dialog, then runs the filter check again.
 */
package com.cytavo.official.ui;

import android.content.DialogInterface;

class DashanFilterCompanyChoiceListener implements DialogInterface.OnClickListener {
	final DashanFilterCompanyClick clickListener;
	final String[] nameArray;
	
	DashanFilterCompanyChoiceListener(DashanFilterCompanyClick clickListener, String[] nameArray) {
		this.clickListener = clickListener;
		this.nameArray = nameArray;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes nameArray, the same array the dialog was built from, so the index matches
		// the name shown.
		clickListener.filterUi.colleagueCorp.setText(nameArray[which]);
		dialog.dismiss();
		clickListener.filterUi.checkFilter();
	}
}
