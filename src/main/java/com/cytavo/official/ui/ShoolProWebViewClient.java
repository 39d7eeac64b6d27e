/*
 * Sends each link opened in the ShoolProDetailUI web view out to another app. mailto links open an
 * email chooser; every other URL goes to an ACTION_VIEW intent.
 */
package com.cytavo.official.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

class ShoolProWebViewClient extends NBSWebViewClient {
    final ShoolProDetailUI ui;

    ShoolProWebViewClient(ShoolProDetailUI ui) {
        this.ui = ui;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("mailto:")) { // 处理邮箱
            Uri uri = Uri.parse(url);
            url.replace("%40", "@");
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, uri);
            ui.startActivity(Intent.createChooser(emailIntent, "send"));
        } else {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                ui.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app handles this link; leave the page as it is.
            }
        }
        // Returning true tells the WebView the URL was handled, so the WebView does not load the
        // link itself, even when no app could open it.
        return true;
    }
}
