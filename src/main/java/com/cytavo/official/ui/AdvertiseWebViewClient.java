/*
 * Keeps every link inside the same webView by loading it there and returning true. When a page
 * finishes loading or fails, it closes the UI's loading dialog. On an error it first shows a short
 * connection error toast.
 */
package com.cytavo.official.ui;

import android.webkit.WebView;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

class AdvertiseWebViewClient extends NBSWebViewClient {

    final AdvertiseFromWebUI ui;

    AdvertiseWebViewClient(AdvertiseFromWebUI ui) {
        this.ui = ui;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {// 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ui.closeLoadingDialog();
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        // Uses the UI activity as the toast's context, and the toast shows before the dialog
        // closes.
        Toast.makeText(ui, ui.getString(R.string.conerror), Toast.LENGTH_SHORT)
                .show();
        ui.closeLoadingDialog();
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
