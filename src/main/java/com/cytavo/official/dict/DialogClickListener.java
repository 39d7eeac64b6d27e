/*
 * Handles a tap on the dialog's right-hand view: it reports the chosen items for the active tab to
 * the outer dialog's list listener, then closes the dialog.
 */
package com.cytavo.official.dict;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DialogClickListener implements View.OnClickListener {
	final NearDictDialog.DialogContent content;
	final NearDictDialog outer;

	DialogClickListener(NearDictDialog.DialogContent content, NearDictDialog outer) {
		this.content = content;
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Type 1 sends nearItems, and types 2 and 3 share selectedItems. The dialog closes even
		// when no listener is set, and any other type leaves it open.
		switch (content.selectedType) {
		case 1:
			if (outer.listListener != null) {
				outer.listListener.onListChanged(content.nearItems);
			}
			content.dismiss();
			break;
		case 2:
		case 3:
			if (outer.listListener != null) {
				outer.listListener.onListChanged(content.selectedItems);
			}
			content.dismiss();
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

}
