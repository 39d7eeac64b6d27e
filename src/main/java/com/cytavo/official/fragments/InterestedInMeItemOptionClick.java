/*
 * Handles the option button in a member's detail dialog. It always closes the dialog first. If the
 * stored position still indexes the list, it acts on that row by its feeling status: status 1 or 3
 * goes through the fragment's removeMember with the row and its uid, and status 2 removes the row
 * locally.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.eventbus.DashanInterestedEvent;
import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

class InterestedInMeItemOptionClick implements View.OnClickListener {
	final DashanInterestedInMeListFragment fragment;
	final PositionDetailDialog dialog;
	final int position;

	InterestedInMeItemOptionClick(DashanInterestedInMeListFragment fragment_,
			PositionDetailDialog dialog_, int position_) {
		fragment = fragment_;
		dialog = dialog_;
		position = position_;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();

		// A stale position, such as a row removed while the dialog was open, leaves only the
		// dialog closed.
		if (fragment.items.size() > position) {

			if (fragment.items.get(position).getFeelingStatus() == 3
					|| fragment.items.get(position).getFeelingStatus() == 1) {
				fragment.removeMember(
						position,
						fragment.items.get(position),
						fragment.items.get(position)
								.getUid());
			} else if (fragment.items.get(position).getFeelingStatus() == 2) {
				if (fragment.items.size() > position) {
					fragment.items.remove(position);
					fragment.adapter.notifyDataSetChanged();
					// Removing the last row switches the fragment to its "no_data" empty state.
					if (fragment.adapter.getCount() == 0) {
						fragment.showEmptyState("no_data");
					}
					
					// Listeners hear of a local removal through DashanInterestedEvent; any other
					// status changes nothing.
					DashanInterestedEvent event = new DashanInterestedEvent();
					EventBus.getDefault().post(event);
				}
			}
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
