/*
 * Shows a titled list of rejection reasons as soon as it is constructed, and turns the tapped row
 * into a reason code and sub-result for OnReasonSelectedListener. Type 1 lists four reasons plus
 * cancel, type 2 four reasons plus cancel, and type 3 three reasons plus cancel. The dialog is
 * already showing when the constructor returns, so setListener must be called right after, before
 * the user taps.
 */
package com.cytavo.official.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.InventBean;
import com.cytavo.official.widget.CustomListDialog;

/**
 * 忽略不感兴趣时弹出列表
 */

public class IgnoreReasonDialog implements DialogInterface.OnClickListener {

	public static final String DIALOG_TAG = "IgnoreDialog";

	private Context context;

	private OnReasonSelectedListener listener;

	public static final int REASON_CODE_21 = 21;

	public static final int REASON_CODE_22 = 22;

	public static final int REASON_CODE_23 = 23;

	public static final int REASON_CODE_24 = 24;

	public static final int REASON_CODE_11 = 11;

	public static final int REASON_CODE_12 = 12;

	public static final int REASON_CODE_13 = 13;

	public static final int REASON_CODE_14 = 14;

	public static final int REASON_CODE_15 = 15;

	public static final int TYPE_FIRST = 1;

	public static final int TYPE_SECOND = 2;

	public static final int CODE_SEVEN = 7;

	public static final int CODE_EIGHT = 8;

	private View dialogView;

	private int dialogType;

	private InventBean inventBean;

	private int state;

	public IgnoreReasonDialog(Context context, int type) {
		this.dialogType = type;
		CustomListDialog.Builder builder = new CustomListDialog.Builder(context);
		// Any type other than 1, 2 or 3 adds no items, which leaves a dialog with only a title.
		if (type == TYPE_FIRST) {
			builder.setItems(new String[] { context.getResources().getString(R.string.notinterstcom),
					context.getResources().getString(R.string.notinterstcon),
					context.getResources().getString(R.string.wrongtime),
					context.getResources().getString(R.string.locationnotmatch),
					context.getResources().getString(R.string.cancel) }, this);
		} else if (type == TYPE_SECOND) {
			builder.setItems(new String[] { context.getResources().getString(R.string.salarydissatisfied),
					context.getResources().getString(R.string.jobnotmatch),
					context.getResources().getString(R.string.citynotmatch),
					context.getResources().getString(R.string.otherreasons), context.getResources().getString(R.string.cancel) },
					this);

		} else if (type == 3) {
			
			builder.setItems(
					new String[] { context.getResources().getString(R.string.salarydissatisfied),
							context.getResources().getString(R.string.jobnotmatch),
							context.getResources().getString(R.string.citynotmatch), context.getResources().getString(R.string.cancel) },
					this);

		}

		builder.setTitle("拒绝原因");
		builder.create().show();

	}

	// 在构造函数之后进行赋值
	public void setListener(OnReasonSelectedListener listener) {
		this.listener = listener;
	}

	public OnReasonSelectedListener getListener() {
		return listener;
	}

	/**
	 * subId becomes the listener's second argument, and invalidIndex is not passed on. Without a
	 * listener the choice is dropped, although onClick still dismisses the dialog.
	 */
	private void dispatchResult(int parentId, int subId, String inputStr, String vendorName, int subresult, int invalidIndex) {
		if (null != listener) {
			listener.onReasonSelected(parentId, subId, inputStr, vendorName, subresult);
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any type other than 2 or 3 uses the type-1 mapping in the else branch.
		if (this.dialogType == TYPE_SECOND || dialogType == 3) {
			switch (which) {
			case 0:
				dispatchResult(REASON_CODE_11, -1, null, null, 3, 3);
				dialog.dismiss();
				break;
			case 1:
				// Rows 1 and 2 map to codes 13 and 12, which is not the order of their positions.
				dispatchResult(REASON_CODE_13, -1, null, null, 4, 4);
				dialog.dismiss();
				break;
			case 2:
				dispatchResult(REASON_CODE_12, -1, null, null, 2, 2);
				dialog.dismiss();
				break;
			case 3:
				// In type 3, row 3 is cancel, so it only dismisses. In type 2 it is the last
				// reason and sends code 12 with sub-result 6.
				if (dialogType != 3) {
					dispatchResult(REASON_CODE_12, -1, null, null, 6, -1);
				}
				dialog.dismiss();
				break;
			case 4:
				// Row 4 is cancel in type 2; type 3 has no row 4.
				dialog.dismiss();
				break;
			default:
				break;

			}
		} else {
			switch (which) {
			case 0:
				// Rows 0 to 3 give codes 21 to 24 with sub-results 1 to 4; row 4 is cancel.
				dispatchResult(REASON_CODE_21, -1, null, null, 1, 1);
				dialog.dismiss();
				break;
			case 1:
				dispatchResult(REASON_CODE_22, -1, null, null, 2, 2);
				dialog.dismiss();
				break;
			case 2:
				dispatchResult(REASON_CODE_23, -1, null, null, 3, 3);
				dialog.dismiss();
				break;
			case 3:
				dispatchResult(REASON_CODE_24, -1, null, null, 4, 4);
				dialog.dismiss();
				break;
			case 4:
				dialog.dismiss();
				break;
			default:
				break;
			}
		}

	}

	/**
	 * 结果回调接口
	 */
	public interface OnReasonSelectedListener {
		/**
		 * The second argument is always -1 when called from onClick, and the last one carries the
		 * sub-result.
		 */
		public void onReasonSelected(int reasonCode, int subResult, String inputStr, String vendorName, int subresult);
	}

}
