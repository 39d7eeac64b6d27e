package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebViewClient;

/** Stand-in for the NetworkBench APM agent's traced WebViewClient: the plain WebViewClient. */
public class NBSWebViewClient extends WebViewClient {
}
