/*
 * Shows a one-time guide on the message list. It acts only when conversations exist, the guide is
 * due and listView is set. It then anchors a drop-down on the second visible row when at least two
 * rows are showing, and removes its own pending posts from the fragment handler.
 */
package com.cytavo.official.fragments;

import android.view.View;

class NewMessageFragmentPositionRunnable implements Runnable {
	final NewMessageFragment fragment;

	NewMessageFragmentPositionRunnable(NewMessageFragment baseFragment) {
		fragment = baseFragment;
	}

	@Override
	public void run() {

		if (fragment.conversations != null && fragment.conversations.size() > 0) {

            if (fragment.dataHelper.shouldShowGuide() && fragment.listView != null) {
				// The guide is marked as shown before the drop-down, so it is not offered again
				// even when fewer than two rows are visible.
				fragment.dataHelper.markGuideShown();
				int unreadCount = fragment.listView.getChildCount();
				if (unreadCount > 1) {
					View view = fragment.listView.getChildAt(1);
                    fragment.showDropDown(view);
				}
                fragment.handler.removeCallbacks(this);
			}

		}

	}
}
