/*
 * Forwards a WebView's title changes, loading progress and file-chooser requests to one callback
 * supplied at construction. With a null callback, all these events are dropped, and a file
 * request's upload callback never receives a value.
 */
package com.cytavo.official.util;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MyWebChomeClient extends WebChromeClient {
    private WebViewCallback mOpenFileChooserCallBack;

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (mOpenFileChooserCallBack != null) {
            mOpenFileChooserCallBack.onTitle(title);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress reaches the callback before the base class handles it.
        if (mOpenFileChooserCallBack != null) {
            mOpenFileChooserCallBack.onProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    public MyWebChomeClient(WebViewCallback mOpenFileChooserCallBack) {
        this.mOpenFileChooserCallBack = mOpenFileChooserCallBack;
    }

    /**
     * The three openFileChooser overloads all end here. The one-argument form passes "" as the
     * accept type, and the three-argument form drops the capture hint.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        if (mOpenFileChooserCallBack != null) {
            mOpenFileChooserCallBack.onFileChooser(uploadMsg, acceptType);
        }
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        openFileChooser(uploadMsg, "");
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                String acceptType, String capture) {
        openFileChooser(uploadMsg, acceptType);
    }

    /**
     * The receiver gets progress as an integer from 0 to 100, the page title, and the upload
     * callback it must complete with the chosen file.
     */
    public interface WebViewCallback {
        void onProgress(int progress);

        void onFileChooser(ValueCallback<Uri> valueCallback, String acceptType);

        void onTitle(String title);
    }
}
