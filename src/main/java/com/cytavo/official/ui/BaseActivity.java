/*
 * Base class for the app's activities. Each one joins the shared ActivityStack and the swipe-back
 * helper, reports pauses and resumes to MobclickAgent, and works with the share board. It also
 * exposes the app's RequestManager and a Handler for message dispatch. The static isActive flag is
 * shared by every subclass: after the app has left the foreground, the first onResume sends one
 * status check to checkStatusUrl, and onStop resets the flag once the app is no longer in front.
 * onCreate builds the swipe helper and the loading dialog, so the calls that rely on them need it
 * to have run.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.cytavo.official.ActivityStack;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.RequestManager;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.HandlerHost;
import com.cytavo.official.network.MessageDispatcher;
import com.cytavo.official.share.ShareHelper;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.ServiceUtil;
import com.cytavo.official.widget.swipeback.SwipeBackHelper;
import com.cytavo.official.widget.swipeback.SwipeBackInterface;
import com.cytavo.official.widget.swipeback.SwipeBackLayout;
import com.cytavo.official.widget.swipeback.SwipeBackUtils;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.sso.UMSsoHandler;

public abstract class BaseActivity extends FragmentActivity implements
		HandlerHost, SwipeBackInterface {

	protected Context mContext;
	public RequestManager mHttpExecutor;
	public static boolean isActive = false;

	/**
	 * Created at field initialization, so it exists before onCreate; getHandler hands it out
	 * through HandlerHost.
	 */
	public Handler mHandler = new BaseActivityHandler(this);

	private LoadingDialog mProgressDialog;
	private SwipeBackHelper mHelper;

	protected PullToRefreshListView mPullToRefreshListView;
	protected PullToRefreshExpandableListView mRefreshExpandListView;
	MessageDispatcher mBaseJSONInterpret;
	boolean isShow;

	/**
	 * Set to true in onPause and to false in onResume; setOnPause can override it in between.
	 */
	private boolean isOnPause = false;

	/**
	 * Starts a KeyEventSender for the given key code and returns without waiting for it.
	 */
	public static void simulateKey(int keyCode) {
		KeyEventSender sender = new KeyEventSender(keyCode);
		sender.start();
	}

	@Override
	public void setCallBack(MessageDispatcher jsonInterpret) {
		this.mBaseJSONInterpret = jsonInterpret;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		isOnPause = true;
	}

	public boolean isOnPause() {
		return isOnPause;

	}

	public void setOnPause(boolean b) {
		this.isOnPause = b;

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Because the flag is static, only the first resume after the app returns to the
		// foreground sends the check; resumes while moving between the app's own activities do
		// not.
		if (!isActive) {
			isActive = true;
			// 记录
			CommonParams param = new CommonParams();
			String url = ApiConfig.checkStatusUrl;
			RequestOptions options = new RequestOptions();
			options.showErrorToast = false;
			CytavoApp.getInstance().requestSender.getRequest(url, param,
					BaseResponseBean.class, this, options);
		}
		isOnPause = false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Checked on every stop. Switching between the app's activities keeps isActive set, while
		// leaving the app clears it.
		if (!ServiceUtil.isAppInForeground(this)) {
			isActive = false;
		}
	}

	@Override
	public Handler getHandler() {
		return mHandler;
	}

	/**
	 * Rebuilds the dialog if it is missing and does not show it while the activity is finishing.
	 * Failures go to the crash log instead of propagating.
	 */
	protected void showLoadingDialog() {
		try {
			if (mProgressDialog == null) {
				mProgressDialog = new LoadingDialog(this);
				mProgressDialog.setCanceledOnTouchOutside(false);
			}
			if (!this.isFinishing()) {
				mProgressDialog.show();
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
	}

	public void closeLoadingDialog() {
		try {
			if (mProgressDialog != null) {
				mProgressDialog.dismissSafely();
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
	}

	public void dismissLoadingDialog() {
		try {
			if (mProgressDialog != null) {
				mProgressDialog.dismiss();
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// The share board and the loading dialog are closed before super.onDestroy, so no dialog
		// stays attached to a destroyed window. The activity leaves ActivityStack after that.
		ShareHelper.instance.dismissShareBoard();
		closeLoadingDialog();
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set up first, because getSwipeBackLayout, setSwipeBackEnable, scrollToFinishActivity and
		// onPostCreate all go through mHelper.
		mHelper = new SwipeBackHelper(this);
		mHelper.init();

		ActivityStack.getInstance().addActivity(this);
		mProgressDialog = new LoadingDialog(this);
		mProgressDialog.setCanceledOnTouchOutside(false);
		CytavoApp app = (CytavoApp) getApplicationContext();

		mContext = this;
		mHttpExecutor = app.requestSender;
		// Each created activity sets its own listener on the shared ShareHelper.instance.
		ShareHelper.instance
				.setShareBoardListener(new BaseActivityShareBoardListener(this));
	}

	/**
	 * With super skipped, nothing is written into outState, so views and fragments are not
	 * restored from it after a restart.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// do not call super()
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After the normal handling, the result is forwarded to the SSO handler registered for
		// this request code, if there is one.
		UMSsoHandler ssoHandler = ShareHelper.instance.getConfig()
				.getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While isShow is set, Back closes the share board and is consumed instead of leaving the
		// activity.
		if (isShow && keyCode == KeyEvent.KEYCODE_BACK) {
			ShareHelper.instance.dismissShareBoard();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Calls the FragmentActivity touch dispatch directly, bypassing any dispatchTouchEvent
	 * override in a subclass.
	 */
	public boolean superDispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public SwipeBackLayout getSwipeBackLayout() {
		return mHelper.getSwipeBackLayout();
	}

	@Override
	public void setSwipeBackEnable(boolean enable) {
		getSwipeBackLayout().setEnableGesture(enable);
	}

	@Override
	public void scrollToFinishActivity() {
		// The activity is prepared for swiping before the layout scrolls it away to finish.
		SwipeBackUtils.prepareActivityForSwipe(this);
		getSwipeBackLayout().scrollToFinish();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		mHelper.onPostCreate();
	}

	public void finishDelayed() {
		// Finishes through BaseActivityFinishRunnable after 200 ms on this activity's handler.
		mHandler.postDelayed(new BaseActivityFinishRunnable(this), 200);
	}

}
