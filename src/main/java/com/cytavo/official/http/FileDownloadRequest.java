/*
 * Volley request that saves the raw response bytes to a file path and hands the File to a
 * listener. The write happens in parseNetworkResponse, on Volley's network thread, so delivery
 * only sees a file that is already written; a write or close failure becomes a ParseError for the
 * error listener.
 */
package com.cytavo.official.http;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.cytavo.official.log.CrashHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 下载文件并写入指定路径
 */
public class FileDownloadRequest extends Request {

    private Response.Listener<File> listener;

    private String filePath;

    public FileDownloadRequest(int method, String url,
                               Response.Listener<File> listener,
                               Response.ErrorListener errorListener, String filePath) {
        super(method, url, errorListener);
        this.filePath = filePath;
        this.listener = listener;
        setRetryPolicy(new com.android.volley.DefaultRetryPolicy());
    }

    @Override
    protected Response<File> parseNetworkResponse(NetworkResponse response) {
        FileOutputStream fos = null;
        try {
            byte[] data = response.data;
            File file = new File(filePath);


            // Creates the file if absent; the parent directory must already exist, or the
            // IOException sends control to the error path.
            if (!file.exists()) {
                file.createNewFile();
            }

            // Append is false, so an older file at this path is overwritten, not extended.
            fos = new FileOutputStream(filePath, false);
            fos.write(data, 0, data.length);
            fos.flush();
            return Response.success(file,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            CrashHandler.saveCrashLog(e);
            e.printStackTrace();
            return Response.error(new ParseError(response));
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    CrashHandler.saveCrashLog(e);
                    e.printStackTrace();
                    // A return inside finally overrides the success returned above, so a close
                    // failure after a full write still reports an error.
                    return Response.error(
                            new ParseError(response));
                }
            }
        }
    }

    protected void deliverFile(File response) {
        listener.onResponse(response);
    }

    @Override
    protected void deliverResponse(Object o) {
        deliverFile((File) o);
    }

}
