package com.cytavo.official.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;

/**
 * Base of the company list adapters: the line with a company's industry, city and quality.
 */
public abstract class BaseCompanyAdapter extends BaseAdapter {

	public BaseCompanyAdapter(Context context) {
	}

	/**
	 * Joins the non-empty parts with " | ", e.g. "互联网 | 北京 | 上市公司".
	 */
	protected String formatCompanyInfo(String industry, String city, String quality) {
		StringBuilder sb = new StringBuilder();
		for (String part : new String[] { industry, city, quality }) {
			if (!TextUtils.isEmpty(part)) {
				if (sb.length() > 0) {
					sb.append(" | ");
				}
				sb.append(part);
			}
		}
		return sb.toString();
	}
}
