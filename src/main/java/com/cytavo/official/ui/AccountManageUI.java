package com.cytavo.official.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.bean.BindBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.LayoutDialog;
import com.cytavo.official.widget.LoadingDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * The accounts bound to mine: the phone (changed with an SMS code) and Weibo, Renren, QQ and
 * WeChat accounts, each bound through its sign-in or unbound (asked first).
 */
public class AccountManageUI extends BaseActivity {

	static final String TAG = "AccountManageUI";
	private static final SHARE_MEDIA[] MEDIA = { SHARE_MEDIA.SINA, SHARE_MEDIA.RENREN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN };

	final AccountManageHandler handler = new AccountManageHandler(this);
	Context context;
	Context accountSource;
	LoadingDialog loadingDialog;
	/** The server's bindings of my account (a bind in progress keeps the new account's token here). */
	BindBean bindInfo;
	BindBean accountInfo;
	/** The third-party account being bound. */
	BindBean thirdAccount;
	String phoneNumber;
	/** The platform (0 Weibo, 1 Renren, 2 QQ, 3 WeChat) tapped, and the one being unbound. */
	int selectedAccount;
	int unbindingPlatform;
	BindSwitch weiboSwitch, renrenSwitch, qqSwitch, weChatSwitch;
	private TextView phoneText;
	private final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.login");
	private final AccountBindReceiver receiver = new AccountBindReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_manage);
		context = accountSource = this;
		phoneText = (TextView) findViewById(R.id.account_phone);
		phoneText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context, ChangePhoneActivity.class).putExtra("change_or_bind_phone", phoneNumber != null));
			}
		});
		weiboSwitch = new BindSwitch(R.id.account_weibo, 0);
		renrenSwitch = new BindSwitch(R.id.account_renren, 1);
		qqSwitch = new BindSwitch(R.id.account_qq, 2);
		weChatSwitch = new BindSwitch(R.id.account_wechat, 3);
		findViewById(R.id.account_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		IntentFilter filter = new IntentFilter("updata_account_bind_phone_type");
		filter.addAction("change_umeny_type_Send");
		registerReceiver(receiver, filter);
		refreshBindInfo();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/** Asks the server for my bindings (AccountManageCallback2, then 2012). */
	void refreshBindInfo() {
		NetworkManager.getInstance(context).sendRequest(ApiConfig.accountBindInfoUrl, JsonUtil.toJson(new CommonParams()),
				new AccountManageCallback2(this));
	}

	void updatePhoneBindView(boolean bound, String text) {
		phoneText.setText(bound ? getString(R.string.account_phone_bound, text) : getString(R.string.account_phone_none));
	}

	/** A platform row: bound shows "unbind", else "bind"; a tap asks to unbind or signs in to bind. */
	class BindSwitch implements View.OnClickListener {
		final TextView view;
		final int type;
		boolean bound;

		BindSwitch(int id, int type) {
			view = (TextView) findViewById(id);
			this.type = type;
			view.setOnClickListener(this);
		}

		void setBound(boolean bound) {
			this.bound = bound;
			view.setSelected(bound);
			view.setText(getResources().getStringArray(R.array.account_platforms)[type] + "  "
					+ getString(bound ? R.string.account_unbind : R.string.account_bind));
		}

		@Override
		public void onClick(View v) {
			selectedAccount = type;
			if (bound) {
				LayoutDialog dialog = new LayoutDialog(context, R.layout.dialog_account_unbind);
				dialog.findViewById(R.id.account_unbind_ok).setOnClickListener(new AccountManageDialogListener(AccountManageUI.this, dialog));
				dialog.show();
			} else {
				socialService.doOauthVerify(context, MEDIA[type], new AuthCallback(AccountManageUI.this, MEDIA[type]));
			}
		}
	}

	private BindSwitch switchOf(int type) {
		return new BindSwitch[] { weiboSwitch, renrenSwitch, qqSwitch, weChatSwitch }[type];
	}

	/** Unbinds the platform asked about (AccountManageCallback). */
	void onUnbind() {
		unbindingPlatform = selectedAccount;
		UnbindBean bean = new UnbindBean();
		bean.type = selectedAccount;
		NetworkManager.getInstance(context).sendRequest(ApiConfig.accountUnbindUrl, JsonUtil.toJson(bean),
				new AccountManageCallback(this, selectedAccount));
	}

	/** Shows the platform as unbound while its unbinding goes on. */
	void switchAccount(int type) {
		markUnbound(type);
	}

	void markUnbound(int type) {
		switchOf(type).setBound(false);
	}

	void onAuthSuccess(SHARE_MEDIA media, Bundle values) {
		socialService.getPlatformInfo(context, media, new ThirdPartyLoginListener(this, values, media));
	}

	void onAuthFailed() {
		Toast.makeText(context, R.string.loadfail, Toast.LENGTH_SHORT).show();
	}

	void showUnionIdError() {
		Toast.makeText(context, R.string.loadfail, Toast.LENGTH_SHORT).show();
	}

	/** A signed-in third-party account: asks whether another user has it (AccountBindCallback). */
	void bindThirdParty(String token, String tokenId, int type, String unionId, String refreshToken) {
		thirdAccount = accountInfo = bindInfo;
		BindRequest bean = new BindRequest(tokenId, token, type, unionId);
		NetworkManager.getInstance(context).sendRequest(ApiConfig.checkBindUrl, JsonUtil.toJson(bean),
				new AccountBindCallback(this));
	}

	/** The account is free: bind it. */
	void bindAccount(String tokenId, String token, int type, String unionId, String refreshToken) {
		NetworkManager.getInstance(context).sendRequest(ApiConfig.accountBindUrl,
				JsonUtil.toJson(new BindRequest(tokenId, token, type, unionId)), new AccountLoginCallback(this));
	}

	/** Another user has the account: bind it to me anyway (asked first). */
	void showAccountBoundTip(String platform) {
		LayoutDialog dialog = new LayoutDialog(context, R.layout.dialog_account_unbind);
		((TextView) dialog.findViewById(R.id.account_unbind_text)).setText(getString(R.string.account_bound_elsewhere, platform));
		dialog.findViewById(R.id.account_unbind_ok).setOnClickListener(new AccountRebindClickListener(this, dialog));
		dialog.show();
	}

	void linkThird(String tokenId, String token, int type, String unionId, String refreshToken) {
		NetworkManager.getInstance(context).sendRequest(ApiConfig.accountBindUrl,
				JsonUtil.toJson(new BindRequest(tokenId, token, type, unionId)), new LoginRequestCallback(this));
	}

	/** Keeps a bound account's sign-in as the share settings hold it. */
	void saveThirdPartyAuth(String token, String tokenId, int type, String unionId, String refreshToken) {
		getSharedPreferences("share_name", MODE_PRIVATE).edit().putString("third_token_" + type, token)
				.putString("third_uid_" + type, tokenId).commit();
	}

	void showProgress() {
		handler.obtainMessage(2004, getString(R.string.dlg_msg_logining)).sendToTarget();
	}

	void hideProgress() {
		handler.sendEmptyMessage(2007);
		refreshBindInfo();
	}

	void hideLoading() {
		handler.sendEmptyMessage(2007);
	}

	/** Forgets an account saved on this phone for signing in. */
	void deleteAccount(String name) {
		getSharedPreferences("share_name", MODE_PRIVATE).edit().remove("account_" + name).commit();
	}

	void refreshAccountList() {
		refreshBindInfo();
	}

	static class UnbindBean extends BaseBean {
		int type;
	}

	static class BindRequest extends BaseBean {
		String tokenId;
		String token;
		int type;
		String unionId;

		BindRequest(String tokenId, String token, int type, String unionId) {
			this.tokenId = tokenId;
			this.token = token;
			this.type = type;
			this.unionId = unionId;
		}
	}
}
