/*
 * Connects MyWebChomeClient events to WebViewActivity: a file request from the page opens a
 * picture chooser, title changes update the screen title, and load progress drives the progress
 * bar.
 */
package com.cytavo.official.ui;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.cytavo.official.util.ImageUtils;
import com.cytavo.official.util.MyWebChomeClient;

class WebChromeClientCallback implements MyWebChomeClient.WebViewCallback {

    final WebViewActivity activity;

    WebChromeClientCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileChooser(ValueCallback<Uri> uploadMsg,
            String acceptType) {
        // Kept on the activity, together with the chooser intent, for use after the picker returns
        // under request code 1000.
        activity.mUploadMsg = uploadMsg;
        activity.mSourceIntent = ImageUtils.choosePicture();
        activity.startActivityForResult(activity.mSourceIntent,
                1000);
    }

    @Override
    public void onTitle(String title) {
        // mTitle keeps the last page title alongside the visible one.
        activity.mTitle = title;
        activity.setTitle(title);
    }

    @Override
    public void onProgress(int newProgress) {
        activity.progressBar.setProgress(newProgress);
    }

}
