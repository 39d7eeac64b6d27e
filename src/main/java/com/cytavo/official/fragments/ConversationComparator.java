/*
 * Orders conversation beans so that pinned ones come first and newer ones come next: a larger
 * setTop sorts earlier, and on a tie a larger time sorts earlier.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.cache.im.model.ConversationBean;

import java.util.Comparator;

class ConversationComparator implements Comparator {

	final NewMessageFragment fragment;

	ConversationComparator(NewMessageFragment baseFragment) {
		fragment = baseFragment;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		// Both arguments are cast to ConversationBean, so any other element type throws
		// ClassCastException.
		return compareBeans((ConversationBean) lhs, (ConversationBean) rhs);
	}

	public int compareBeans(ConversationBean lhs, ConversationBean rhs) {

		long settop = rhs.setTop - lhs.setTop;

		if (settop != 0) {
			// The long difference is reduced to 1 or -1 instead of being cast to int. For example,
			// lhs.setTop 0 and rhs.setTop 1 give 1, so lhs sorts after rhs.
			return settop > 0 ? 1 : -1;
		} else {
			long rtime = rhs.time - lhs.time;
			return rtime != 0 ? (rtime > 0 ? 1 : -1) : 0;
		}
	}
}
