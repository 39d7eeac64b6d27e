package com.cytavo.official.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.share.ShareHelper;
import com.cytavo.official.util.MyWebChomeClient;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.util.WebBridge;
import com.cytavo.official.util.WebUtils;

import org.json.JSONObject;

/**
 * Shows a web page ("url" extra) with back, forward, reload and share, picks files for its upload
 * fields and runs the actions its page asks for through the bridge (WebBridge).
 */
public class WebViewActivity extends BaseActivity {

	/** Request code of the file picker opened for an upload field. */
	static final int REQUEST_FILE = 1000;

	/** Actions a page may ask for, by their path (bridge://app/openJobUrl?jobId=1). */
	enum JsAction {
		SHARE, OPENCHATURL, NEWOPENCHATURL, OPENPROFILEURL, NEWOPENPROFILEURL, OPENJOBURL, NEWOPENJOBURL
	}

	WebView mWebView;
	ProgressBar progressBar;
	TextView titleView;
	TextView ivBack;
	TextView ivForward;
	TextView ivReload;
	TextView ivShare;
	MyWebViewClient myViewClient;
	JsBridge jsBridge;

	String mTitle;
	ValueCallback<Uri> mUploadMsg;
	Intent mSourceIntent;

	boolean hasShareBtn;
	String shareTitle;
	String shareContent;
	String shareUrl;
	String shareIcon;
	String shareCallbackId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		hasShareBtn = intent.getBooleanExtra("hasShareBtn", true);
		shareIcon = intent.getStringExtra("iconUrl");
		shareContent = intent.getStringExtra("content");

		titleView = (TextView) findViewById(R.id.web_title);
		progressBar = (ProgressBar) findViewById(R.id.web_progress);
		mWebView = (WebView) findViewById(R.id.webview);
		ivBack = (TextView) findViewById(R.id.web_back);
		ivForward = (TextView) findViewById(R.id.web_forward);
		ivReload = (TextView) findViewById(R.id.web_reload);
		ivShare = (TextView) findViewById(R.id.web_share);

		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setUserAgentString(settings.getUserAgentString() + " " + WebUtils.getUserAgent(this));
		myViewClient = new MyWebViewClient(this);
		mWebView.setWebViewClient(myViewClient);
		mWebView.setWebChromeClient(new MyWebChomeClient(new WebChromeClientCallback(this)));
		mWebView.setOnTouchListener(new WebViewTouchListener(this));
		jsBridge = new JsBridge(this);

		ivBack.setOnClickListener(new GoBackClickListener(this));
		ivForward.setOnClickListener(new GoForwardClickListener(this));
		ivReload.setOnClickListener(new ReloadClickListener2(this));
		ivShare.setOnClickListener(new ShareClickListener(this));
		ShareHelper.instance.setShareBoardListener(new ShareBoardListener(this));
		showShareButton();
		checkNavigationBtnEnabled();

		mWebView.loadUrl(url == null ? "" : url);
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		titleView.setText(title);
	}

	final void checkNavigationBtnEnabled() {
		ivBack.setEnabled(mWebView.canGoBack());
		ivForward.setEnabled(mWebView.canGoForward());
	}

	final void showShareButton() {
		ivShare.setVisibility(hasShareBtn ? View.VISIBLE : View.GONE);
	}

	/** Shares the page, with what the page or the opener gave for it. */
	final void share() {
		String title = TextUtil.isBlank(shareTitle) ? mTitle : shareTitle;
		String url = TextUtil.isBlank(shareUrl) ? mWebView.getUrl() : shareUrl;
		ShareHelper.share(this, title, shareContent, url, shareIcon,
				new ShareCallbackListener(this, shareCallbackId), null);
	}

	/** The page's share action; platforms is left to the share board. */
	final void share(String title, String text, String url, String icon, String callbackId,
			String platforms) {
		shareTitle = title;
		shareContent = text;
		shareUrl = url;
		shareIcon = icon;
		shareCallbackId = callbackId;
		share();
	}

	/** Tells the page's callback whether the share went out ("1") or not ("0"). */
	final void shareCallback(String result, String callbackId) {
		runOnUiThread(new DismissShareBoardRunnable(this));
		if (!TextUtil.isBlank(callbackId)) {
			mWebView.loadUrl("javascript:" + callbackId + "('" + result + "')");
		}
	}

	/** Leaves the page screen. */
	final void finishWithPrompt() {
		finish();
	}

	/** Bridge action submitPhoto: a page that edits the avatar; ProfileWebViewActivity does it. */
	protected void DoSubmitPhoto() {
	}

	/** Bridge action finishProfile: the page is done with the profile. */
	protected void DoNothingAfterfinishCompleteProfile() {
		finish();
	}

	/** Bridge action submitProfile: the page has saved the profile. */
	protected void SubmitAfterFinishCompleteProfile() {
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_FILE && mUploadMsg != null) {
			// A cancelled pick answers null, so the page's field can be used again.
			mUploadMsg.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
			mUploadMsg = null;
		}
	}

	@Override
	protected void onDestroy() {
		// The WebView leaves the window now and is destroyed once its zoom controls are gone.
		((ViewGroup) mWebView.getParent()).removeView(mWebView);
		mHandler.postDelayed(new WebViewDestroyTask(this), ViewConfiguration.getZoomControlsTimeout());
		super.onDestroy();
	}

	/**
	 * Loads pages in this WebView, hands bridge:// messages to the bridge and the page's actions to
	 * JsActionRunnable.
	 */
	static class MyWebViewClient extends WebViewClient implements AndroidMethodInvoker {

		final WebViewActivity activity;

		MyWebViewClient(WebViewActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return activity.jsBridge.bridge.handleUrl(url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			activity.ivReload.setTag(1);
			activity.ivReload.setText(R.string.web_stop);
			activity.progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			activity.ivReload.setTag(2);
			activity.ivReload.setText(R.string.web_reload);
			activity.progressBar.setVisibility(View.GONE);
			activity.checkNavigationBtnEnabled();
			activity.jsBridge.bridge.callHandler("hasShareBtn", new JsBeanCallback(activity.jsBridge));
		}

		/** Asks the page what to share before share() runs. */
		void onShareClick() {
			activity.jsBridge.bridge.callHandler("shareData", new JsMessageCallback(activity.jsBridge));
		}

		@Override
		public void runAndroidMethod(String jsonMessage) {
			activity.mHandler.post(new JsActionRunnable(this, jsonMessage));
		}
	}

	/**
	 * The screen's side of the bridge: its handlers and the share data the page sends.
	 */
	static class JsBridge {

		final WebViewActivity activity;
		final WebBridge bridge;

		JsBridge(WebViewActivity activity) {
			this.activity = activity;
			bridge = new WebBridge(activity.mWebView, activity.myViewClient);
			bridge.registerHandler("sharePage", new ShareMessageHandler(this, activity));
			bridge.registerHandler("submitPhoto", new SubmitPhotoMessageHandler(this, activity));
			bridge.registerHandler("submitProfile", new SubmitProfileMessageHandler(this, activity));
			bridge.registerHandler("finishProfile", new DoNothingMessageHandler(this, activity));
			bridge.registerHandler("echo", new EchoMessageHandler(activity));
		}

		/** data: JSON with title, text, share_url and icon, as the page's share action has them. */
		void parseShareData(Object data) {
			if (data == null) {
				return;
			}
			try {
				JSONObject json = new JSONObject(data.toString());
				activity.shareTitle = json.optString("title", activity.shareTitle);
				activity.shareContent = json.optString("text", activity.shareContent);
				activity.shareUrl = json.optString("share_url", activity.shareUrl);
				activity.shareIcon = json.optString("icon", activity.shareIcon);
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
			}
		}
	}
}
