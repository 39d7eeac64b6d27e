/*
 * Shows the date picked on the wheel in the valid-date field and stores its month-start time in
 * validDateMillis; year 2030 shows the date_now text and stores a fixed constant instead.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.ScrollListener;

class ValidDatePickListener implements ScrollListener {

	final RegistBaseInfoUI owner;
	final String prefix;
	final String suffix;
	
	ValidDatePickListener(RegistBaseInfoUI owner, String prefix, String suffix) {
		this.owner = owner;
		this.prefix = prefix;
		this.suffix = suffix;
	}
	
	@Override
	public void onScrollChanged(int year, int month, int yearIndex, int monthIndex) {
		// year 2030 stands for "until now"
		owner.validDateView.setText(
				(year == 2030) ?
						owner.context.getResources().getString(R.string.date_now) :
						(year + prefix + month + suffix));
		// Any month picked with year 2030 gives the same constant.
		if (year == 2030) {
			owner.validDateMillis = 1893427200000L;
		} else {
			owner.validDateMillis = DateFormatUtil.getMonthStartMillis(year, month);
		}
	}

}
