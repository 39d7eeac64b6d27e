/*
 * Applies a single selection from the dictionary dialog, keeping the item's id in positionId and
 * showing its name in positionView.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

class CompanyInfoListener implements DictDialog2.SingleSelectListener {

	final RegistBaseInfoUI owner;
	
	CompanyInfoListener(RegistBaseInfoUI owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemSelected(DictItem item) {
		owner.positionId = item.id;
		owner.positionView.setText(item.name);
	}

}
