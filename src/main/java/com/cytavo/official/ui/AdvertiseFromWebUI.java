package com.cytavo.official.ui;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cytavo.lbs.R;

/**
 * 广告网页: the page of the "url" extra under the "title" extra; the page may call wave() back
 * through the "advertise" bridge.
 */
public class AdvertiseFromWebUI extends BaseCustomTitleActivity {

	WebView webView;
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advertise_web);
		setTitle(getIntent().getStringExtra("title"));
		webView = (WebView) findViewById(R.id.advertise_webview);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new AdvertiseWebViewClient(this));
		webView.setWebChromeClient(new AdvertiseWebChromeClient(this));
		webView.setOnTouchListener(new AdvertiseWebViewTouchListener(this));
		webView.addJavascriptInterface(new AdvertiseWaveTrigger(this), "advertise");
		showLoadingDialog();
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
