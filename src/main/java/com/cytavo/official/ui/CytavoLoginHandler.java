package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.BindBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.widget.PositionDetailDialog;
import com.cytavo.official.widget.ToastUtil;

/**
 * Turns the login callbacks' messages into what the login screen shows or opens.
 */
class CytavoLoginHandler extends Handler {

	final CytavoLogin login;

	CytavoLoginHandler(CytavoLogin login) {
		this.login = login;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 2004) {
			login.hideProgress();
		}
		switch (msg.what) {
		case 2004:
			login.showLoadingDialog();
			break;
		case 2005: {
			// Logged in: the main screen opens anew for this user and the login screen closes.
			User user = (User) msg.obj;
			CytavoApp.identity = user.getComputType();
			Intent intent = new Intent(login.context, NewCytavoOfficialMainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			login.startActivity(intent);
			login.finish();
			break;
		}
		case 2006:
		case 2017:
			ToastUtil.makeToast(login.context, (String) msg.obj).show();
			break;
		case 2015: {
			// The third-party account has no account of ours yet: bind one.
			BindBean bean = (BindBean) msg.obj;
			if (bean.getMessage() != null) {
				ToastUtil.makeToast(login.context, bean.getMessage()).show();
			}
			Intent intent = new Intent(login.context, AccountBindUI.class);
			intent.putExtra("bind_bean", bean);
			login.startActivity(intent);
			break;
		}
		case 2016:
			login.showRegisterDialog((String) msg.obj);
			break;
		case 2018:
			login.showErrorDialog(2018, (String) msg.obj);
			break;
		case 2019: {
			User user = (User) msg.obj;
			PositionDetailDialog dialog = new PositionDetailDialog(login.context);
			dialog.setTitleText(user.getDialogTitle());
			dialog.setMsgText(user.getDialogMsg());
			dialog.hideCancelAndDivider();
			dialog.setOkButton(R.string.login_ok, new PopupCloseClickListener(login, dialog));
			dialog.show();
			break;
		}
		case 2035:
		case 2235: {
			// An account without its base information completes it first, then logs in again
			// with the password kept on the user.
			User user = (User) msg.obj;
			if (login.getEmailOrPhone(login.accountEdit) == 0) {
				user.setEmail(login.accountEdit.getText().toString().trim());
			} else {
				user.setPhoneNumber(login.accountEdit.getText().toString().trim());
			}
			Intent intent = new Intent(login.context, AddInfoActivity.class);
			intent.putExtra("usertype", user.getComputType());
			intent.putExtra("reg_user", user);
			intent.putExtra("com.cytavo.official.commons.key_login_from", "CytavoLogin");
			login.startActivity(intent);
			break;
		}
		case 3235:
			login.thirdPartyLogin((BindBean) msg.obj);
			break;
		case 111111:
			login.showErrorDialog(111111, login.getString(R.string.login_fail_three_times));
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
