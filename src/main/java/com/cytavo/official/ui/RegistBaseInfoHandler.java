/*
 * Main-thread dispatcher for RegistBaseInfoUI. The network callbacks post numbered messages, and
 * this handler updates views, shows toasts, stores the logged-in user and moves to the next
 * screen. RegistSubmitCallback's success leads to 2906, which logs in with the new account. The id
 * callbacks lead to 25610, which checks account binding. 4506 hands a registered user to
 * onAccountRegistered. 4001 and 4004 open and close the loading dialog, and 4007 and 4008 refill
 * the company suggestions. 4003, 4006 and 4004 make mButtonSubmit clickable again.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.cytavo.lbs.R;
import com.cytavo.official.ActivityStack;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.BindBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class RegistBaseInfoHandler extends Handler {

	final RegistBaseInfoUI eact;

	RegistBaseInfoHandler(final RegistBaseInfoUI eact2) {
		eact = eact2;
	}

	@Override
	public void handleMessage(Message msg) {
		List<String> corpArray;
		// A fresh empty list is built for every message. It is used only to refill the company
		// adapter with nothing.
		corpArray = new ArrayList<String>();
		switch (msg.what) {
		// 修改用户的头像
		case 2005:
			eact.avatarView.setImageBitmap((Bitmap) msg.obj);
			break;
		// 上传头像错误
		case 2006:
			String uploadErrorMsg = (String) msg.obj;
			// Blank server text falls back to the generic upload error string.
			if (TextUtil.isBlank(uploadErrorMsg)) {
				ToastUtil
						.makeToast(
								eact.context,
								eact.getString(R.string.user_info_upload_error_toast))
						.show();
			} else {
				ToastUtil.makeToast(eact.context, uploadErrorMsg).show();
			}

			break;
		case 2535:
			Intent intentTab = new Intent();
			intentTab.putExtra("intent_key_attention_int_index_fragment", false);
			intentTab.setClass(eact.context, NewCytavoOfficialMainActivity.class);
			eact.startActivity(intentTab);
			break;
		case 2906:
			// Submit is re-enabled first. The login then uses the email when no phone number is
			// set, and the phone number otherwise.
			eact.mButtonSubmit.setClickable(true);
			if (TextUtil.isBlank(eact.user.getPhoneNumber())) {
				RegistBaseInfoUI.loginWithAccount(eact, eact.user.getEmail(), eact.user
						.getPassword());
			} else {
				RegistBaseInfoUI.loginWithAccount(eact, eact.user.getPhoneNumber(),
						eact.user.getPassword());
			}
			break;
		case 4001:
			String msgResid = (String) msg.obj;
			// The loading dialog is created on first use and reused afterwards; msg.obj is its
			// text.
			if (eact.dialog == null) {
				eact.dialog = new LoadingDialog(eact);
			}
			eact.dialog.setMessage(msgResid);
			eact.dialog.show();
			break;
		case 4002:
			// The saved last-used account follows the same phone-or-email rule as 2906.
			eact.loginManager.clearLastUsePrefs();
			if (TextUtil.isBlank(eact.user.getPhoneNumber())) {
				eact.loginManager.setLastUserAccount(eact.user.getEmail());
			} else {
				eact.loginManager.setLastUserAccount(eact.user.getPhoneNumber());
			}
			User resultUser = (User) msg.obj;
			// 用户类型,1-企业用户；0-学生用户
			if (eact.userType == 1) {
				// 企业名称
				resultUser.setUserType(1);
				resultUser.setCorpName(eact.corpNameView.getText().toString());
				// 职位
				resultUser.setPosition(eact.positionInput.getText().toString());
			} else {
				// 学校名称
				resultUser.setUserType(0);
				resultUser.setSchoolName(eact.schoolNameInput.getText()
						.toString());
				// 专业
				resultUser.setMajorName(eact.majorInput.getText().toString());
			}
			eact.userDbHelper.getUserTable().clearUsers();
			eact.userDbHelper.getUserTable().insertUser(resultUser);
			UserSession.currentUser = resultUser;
			ToastUtil
					.makeToast(
							eact.context,
							eact.context.getResources().getString(
									R.string.registersuc)).show();
			eact.loginManager.setUid(String.valueOf(resultUser.getUserId()));
			eact.loginManager.setLoggedIn(true);
			// The global token is overwritten only when the reply carries a non-blank one;
			// otherwise the earlier token stays.
			if (!TextUtil.isBlank(resultUser.getT())) {
				CytavoApp.token = resultUser.getT();
			}
			// Prefixing with "" turns the identity into text before the blank check, so a numeric
			// value such as 0 becomes "0" and is copied.
			if (!TextUtil.isBlank("" + resultUser.getComputType())) {
				CytavoApp.identity = resultUser.getComputType();
			}
			try {
				// With no source screen, the activity stack is cleared and the main screen opens.
				// Coming from AccountBindUI, the saved third-party uid, token and type (defaults
				// "0", "0" and 0) are packed into a BindBean and bound instead.
				if (TextUtil.isBlank(eact.sourceUi)) {
					Intent intent = new Intent();
					intent.putExtra("intent_key_attention_int_index_fragment", false);
					intent.setClass(eact.context,
							NewCytavoOfficialMainActivity.class);
					ActivityStack.getInstance().clearAll();
					eact.startActivity(intent);
				} else {
					if (eact.sourceUi.equals("AccountBindUI")) {
						eact.thirdToken = eact.thirdPartyPrefs.getString(
								"third_token", "0");
						eact.thirdUid = eact.thirdPartyPrefs.getString(
								"third_uid", "0");
						eact.thirdType = eact.thirdPartyPrefs.getInt(
								"third_type", 0);
						eact.bindBean = new BindBean();
						eact.bindBean.setTokenId(eact.thirdUid);
						eact.bindBean.setToken(eact.thirdToken);
						eact.bindBean.setType(eact.thirdType);
						eact.bindThirdParty(eact.bindBean);
					}
				}
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
			}
			break;
		case 4003:
			String checkErrorMsg = (String) msg.obj;
			if (TextUtil.isBlank(checkErrorMsg)) {
				ToastUtil.showToast(eact.context, "注册失败，请稍后重试");
			} else {
				ToastUtil.showToast(eact.context, checkErrorMsg);
			}
			eact.mButtonSubmit.setClickable(true);
			break;
		case 4004:
			// dismissSafely is called only for a dialog that exists and is showing, so a 4004 that
			// arrives before any 4001 just re-enables submit.
			if (eact.dialog != null && eact.dialog.isShowing()) {
				eact.dialog.dismissSafely();
			}
			eact.mButtonSubmit.setClickable(true);
			break;
		// Unlike 4002, this case saves eact.user itself. Its shenFen is the two form fields joined
		// by a hyphen, so company "X" and position "Y" give "X-Y". The case also sets RESULT_OK
		// and opens the main screen with the stack cleared.
		case 4005:

			CytavoApp.token = eact.user.getT();
			CytavoApp.identity = eact.user.getComputType();
			eact.setResult(Activity.RESULT_OK);

			// 用户类型,1-企业用户；0-学生用户
			if (eact.userType == 1) {
				// 企业名称和职位
				eact.user.setShenFen(eact.corpNameView.getText().toString()
						+ "-" + eact.positionInput.getText().toString());
			} else {
				// 学校名称和专业
				eact.user.setShenFen(eact.schoolNameInput.getText().toString()
						+ "-" + eact.majorInput.getText().toString());
			}
			eact.loginManager
					.setUid(String.valueOf(eact.user.getUserId()));
			eact.loginManager.setLoggedIn(true);
			UserSession.currentUser = eact.user;

			eact.userDbHelper.getUserTable().clearUsers();
			eact.userDbHelper.getUserTable().insertUser(eact.user);

			Intent intentAuto = new Intent();
			intentAuto.putExtra("intent_key_attention_int_index_fragment", false);
			intentAuto.setClass(eact.context,
					NewCytavoOfficialMainActivity.class);
			ActivityStack.getInstance().clearAll();
			eact.startActivity(intentAuto);
			break;
		case 4006:
			String bindErrorMsg = (String) msg.obj;
			if (TextUtil.isBlank(bindErrorMsg)) {
				ToastUtil.showToast(eact.context, "注册失败，请稍后重试");
			} else {
				ToastUtil.showToast(eact.context, bindErrorMsg);
			}
			eact.mButtonSubmit.setClickable(true);
			break;
		case 4506:
			User registeredUser = (User) msg.obj;
			eact.onAccountRegistered(registeredUser);
			break;
		case 4545:
			String loginErrorMsg = (String) msg.obj;
			// 4545 and 25655 show the error the same way as 4003 but leave mButtonSubmit as it is.
			if (TextUtil.isBlank(loginErrorMsg)) {
				ToastUtil.showToast(eact.context, "注册失败，请稍后重试");
			} else {
				ToastUtil.makeToast(eact.context, loginErrorMsg).show();
			}

			break;

		// 搜索公司名称错误
		case 4008:
			corpArray.clear();
			eact.corpAdapter.clear();
			eact.corpAdapter.addAll(corpArray);
			eact.corpAdapter.notifyDataSetChanged();
			break;
		// 绑定用户的id
		case 25610:
			// userType 1 checks binding with type 1; any other value uses 0.
			if (eact.userType == 1) {
				eact.checkAccountBind(eact.registeredUserId, 1);
			} else {
				eact.checkAccountBind(eact.registeredUserId, 0);
			}
			break;
		// 搜索公司名称成功
		case 4007:
			// corpNames is filled by the search callback. A null or empty array empties the
			// adapter and returns before super.handleMessage runs.
			if (eact.corpNames != null && eact.corpNames.length != 0) {
				eact.corpAdapter.clear();
				eact.corpAdapter.addAll(Arrays.asList(eact.corpNames));
				eact.corpAdapter.notifyDataSetChanged();
			} else {
				corpArray.clear();
				eact.corpAdapter.clear();
				eact.corpAdapter.addAll(corpArray);
				eact.corpAdapter.notifyDataSetChanged();
				return;
			}
			break;
		case 25655:
			String infoErrorMsg = (String) msg.obj;
			if (TextUtil.isBlank(infoErrorMsg)) {
				ToastUtil.showToast(eact.context, "注册失败，请稍后重试");
			} else {
				ToastUtil.makeToast(eact.context, infoErrorMsg).show();
			}
			break;
		// 显示企业信息填写界面
		case 29695:
			// userType 1 selects the company form, and any other value the school form. 29696
			// picks the matching params the same way.
			if (eact.userType == 1) {
				eact.showCorpForm();
			} else {
				eact.showSchoolForm();
			}
			break;
		// 上传企业信息
		case 29696:
			if (eact.userType == 1) {
				RegistBaseInfoUI.submitCorpInfo(eact, eact.buildCorpParams());
			} else {
				RegistBaseInfoUI.submitSchoolInfo(eact, eact.buildSchoolParams());
			}
			break;
		// 跳过企业信息填写界面
		case 29697:
			eact.skipStep();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
