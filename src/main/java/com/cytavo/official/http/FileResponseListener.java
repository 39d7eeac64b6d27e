/*
 * Volley success callback for a file download that passes each received File unchanged to
 * callback.onFileReady. Failures on the same callback type are handled by ErrorResponseListener2.
 */
package com.cytavo.official.http;

import com.android.volley.Response;

import java.io.File;

class FileResponseListener implements Response.Listener<File> {
    final FileDownloadCallback callback;
    final RequestManager client;

    FileResponseListener(RequestManager request_manager,
            FileDownloadCallback filedownloadcallback) {
        client = request_manager;
        callback = filedownloadcallback;
    }

    @Override
    public void onResponse(File file) {
        callback.onFileReady(file);
    }
}
