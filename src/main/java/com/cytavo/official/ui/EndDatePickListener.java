package com.cytavo.official.ui;

import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.ScrollListener;

class EndDatePickListener implements ScrollListener {

	final RegistBaseInfoUI owner;
	final String prefix;
	final String suffix;
	
	EndDatePickListener(RegistBaseInfoUI owner, String prefix, String suffix) {
		this.owner = owner;
		this.prefix = prefix;
		this.suffix = suffix;
	}
	
	@Override
	public void onScrollChanged(int year, int month, int yearIndex, int monthIndex) {
		// The wheel indexes are ignored, and the month is not padded. For example, 2012, "/" and 5
		// with an empty suffix give "2012/5".
		owner.endDateView.setText(year + prefix + month + suffix);
		// Stores the first instant of the picked month.
		owner.endDateMillis = DateFormatUtil.getMonthStartMillis(year, month);
	}

}
