package com.cytavo.official.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.cytavo.lbs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	private WebViewActivity open(String url) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("hasShareBtn", false);
		// setup() alone may leave posted work pending, so open() also idles the main looper before
		// returning.
		WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void loadsTheAddressItIsOpenedWith() {
		WebViewActivity activity = open("http://m.jobsite.example/resume/index");
		WebView webView = (WebView) activity.findViewById(R.id.webview);
		// The WebView shadow records the last URL passed to loadUrl, which must be the url extra
		// unchanged.
		assertEquals("http://m.jobsite.example/resume/index", shadowOf(webView).getLastLoadedUrl());
		// hasShareBtn false must hide the share control.
		assertEquals(View.GONE, activity.findViewById(R.id.web_share).getVisibility());
	}

	@Test
	public void pageActionOpensTheJob() {
		WebViewActivity activity = open("http://m.jobsite.example/resume/index");
		WebView webView = (WebView) activity.findViewById(R.id.webview);
		// Calls the activity's own client directly. True means it took the link rather than
		// letting the WebView load it, and jobId=12 must arrive as the string extra "jid".
		boolean taken = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
				"bridge://app/openJobUrl?jobId=12");
		// Lets any posted startActivity run before reading the next started Intent.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(true, taken);
		assertEquals(GoudaJobInfoUI.class.getName(), started.getComponent().getClassName());
		assertEquals("12", started.getStringExtra("jid"));
	}
}
