package com.cytavo.official.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.http.HttpErrorEvent;
import com.cytavo.official.http.RequestManager;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.MessageDispatcher;
import com.cytavo.official.widget.LoadingDialog;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Base of the tab and list fragments. The content view is set in onCreate (setContentLayout or
 * setRootView) and looked up right away; onCreateView hands it to the host. A request's states
 * reach the handler, which passes them to helper and ends pullToRefreshList.
 */
public class NewBaseFragment extends Fragment {

	public Context context;
	protected Context mContext;

	public PullToRefreshListView pullToRefreshList;
	public MessageDispatcher helper;
	/** The app's request sender, which the subclasses read under each of these names. */
	protected RequestManager requestManager, requestSender, requestHelper, httpHelper, httpClient, mNetworkManager, mHttpExecutor, httpExecutor;
	protected Handler handler = new NewBaseFragmentHandler(this);

	private View contentLayout;
	private LoadingDialog loadingDialog;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
		mContext = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		mContext = context;
		requestManager = requestSender = requestHelper = httpHelper = httpClient = mNetworkManager = mHttpExecutor = httpExecutor = CytavoApp
				.getInstance().requestSender;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (contentLayout != null && contentLayout.getParent() != null) {
			((ViewGroup) contentLayout.getParent()).removeView(contentLayout);
		}
		return contentLayout;
	}

	public void setContentLayout(int layoutId) {
		contentLayout = LayoutInflater.from(getActivity()).inflate(layoutId, null);
	}

	public void setContentView(int layoutId) {
		setContentLayout(layoutId);
	}

	public void setRootView(View view) {
		contentLayout = view;
	}

	public View findViewById(int id) {
		return contentLayout.findViewById(id);
	}

	public View findView(int id) {
		return findViewById(id);
	}

	/**
	 * The host activity as the given class; throws if the fragment sits in another activity.
	 */
	public <T> T getHostActivity(Class<T> activityClass) {
		return activityClass.cast(getActivity());
	}

	public void showLoadingDialog() {
		try {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(getActivity());
				loadingDialog.setCanceledOnTouchOutside(false);
			}
			if (getActivity() != null && !getActivity().isFinishing()) {
				loadingDialog.show();
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
	}

	public void closeLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismissSafely();
		}
	}

	public void showLoading() {
		showLoadingDialog();
	}

	public void hideLoading() {
		closeLoadingDialog();
	}

	public void finishLoading() {
		closeLoadingDialog();
	}

	public void showProgress() {
		showLoadingDialog();
	}

	public void hideProgress() {
		closeLoadingDialog();
	}

	/**
	 * Subclasses registered on the bus override this to end their loading state on a failed request.
	 */
	public void onEventMainThread(HttpErrorEvent event) {
	}

	@Override
	public void onDestroy() {
		closeLoadingDialog();
		super.onDestroy();
	}
}
