/*
 * Closes an ExperiencePopup when a finger lifts above the top edge of its list layout, and
 * consumes every touch by returning true.
 */
package com.cytavo.official.widget;

import android.view.MotionEvent;
import android.view.View;

import com.cytavo.lbs.R;

class PopupTouchListener implements View.OnTouchListener {
	final ExperiencePopup popup;
	
	PopupTouchListener(ExperiencePopup popup) {
		this.popup = popup;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int top = popup.contentView.findViewById(R.id.jingli__pop_layout).getTop();
		int y = (int) event.getY();
		if(event.getAction() == MotionEvent.ACTION_UP){
			// For example, with the layout top at 300, a release at y 120 dismisses and one at y
			// 400 does not.
			if (y < top) {
				popup.dismissIfShowing();
			}
		}	
		return true;
	}
}
