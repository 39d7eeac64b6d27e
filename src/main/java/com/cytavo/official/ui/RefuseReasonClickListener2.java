/*
 * List-dialog click handler that builds a type 2 refuse request for the activity's invitation,
 * sends it through refuseInvite, and closes the dialog.
 */
package com.cytavo.official.ui;

import android.content.DialogInterface;

class RefuseReasonClickListener2 implements DialogInterface.OnClickListener {

	final LbsJobInfoActivity activity;

	RefuseReasonClickListener2(LbsJobInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		LbsJobInfoActivity.RefuseBean bean = activity.new RefuseBean();
		// Example: which 2 gives reason 4, and any index outside 0 to 3 keeps reason 0.
		bean.reason = 0;
		bean.type = 2;
		bean.invitationId = activity.invitationId;
		// map the selected list item to its refuse reason code
		switch (which) {
		case 0:
			bean.reason = 3;
			break;
		case 1:
			bean.reason = 2;
			break;
		case 2:
			bean.reason = 4;
			break;
		case 3:
			bean.reason = 6;
			break;
		}
		activity.refuseInvite(bean);
		dialog.dismiss();
	}
}
