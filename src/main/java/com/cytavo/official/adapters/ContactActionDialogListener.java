/*
 * Acts on a choice from a contact-action dialog for one phone number: the item index picks
 * dialling, texting, adding to contacts or copying, and any other index does nothing. Every action
 * goes through the adapter's context.
 */
package com.cytavo.official.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.widget.Toast;

class ContactActionDialogListener implements DialogInterface.OnClickListener {

	final MessageAdapter adapter;
	final String phone;

	ContactActionDialogListener(MessageAdapter adapter, String phone) {
		this.adapter = adapter;
		this.phone = phone;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case 0: { // 打电话
				// ACTION_DIAL opens the dialer with the number filled in rather than placing the
				// call.
				Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel://" + phone));
				adapter.context.startActivity(intentPhone);
				break;
			}
			case 1: { // 发短信
				Intent intentSms = new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + phone));
				// An empty sms_body extra opens the composer with no prefilled text.
				intentSms.putExtra("sms_body", "");
				adapter.context.startActivity(intentSms);
				break;
			}
			case 2: {
				adapter.addToContacts(phone);
				break;
			}
			case 3: { // 复制
				// Uses the older android.text ClipboardManager, whose setText puts plain text on
				// the clipboard.
				ClipboardManager cmb = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
				cmb.setText(phone);
				Toast.makeText(adapter.context, "复制成功", Toast.LENGTH_SHORT).show();
				break;
			}
			default:
				break;
		}
	}
}
