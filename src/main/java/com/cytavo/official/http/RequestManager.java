/*
 * Front end over three Volley queues: one for JSON API calls, one for multipart uploads and one
 * for file downloads. execute describes each call in a RequestInfo and then checks connectivity.
 * Offline, it posts a created event, logs an analytics event and may show a toast. Online, it
 * signs the body and queues either a JSON-array request or a Gson object request, then posts a
 * started event. Bodies are turned into a flat string map, stamped with a timestamp and a
 * signature, and sent as JSON.
 */
package com.cytavo.official.http;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.cache.im.model.MMessage;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.util.AppInfo;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.Encode;
import com.cytavo.official.widget.ToastUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The request manager
 */
public class RequestManager {

    /**
     * Used for connectivity checks, string resources, analytics and toasts.
     */
    private Context context;
    private RequestQueue defaultQueue;
    /**
     * Only uploadFiles queues here; unlike the other two queues, it is built with an extra
     * argument.
     */
    private RequestQueue customQueue;
    /**
     * Downloads go here, so cancelAll, which clears only the default queue, leaves them running.
     */
    private RequestQueue fileQueue;

    public RequestManager(Context context) {
        defaultQueue = Volley.newRequestQueue(context);
        customQueue = Volley.newRequestQueue(context, new com.android.volley.toolbox.x());
        fileQueue = Volley.newRequestQueue(context);
        this.context = context;
    }

    public <T> void postRequest(String url, CommonParams request, Class<T> clazz,
                                Object tag, RequestOptions options) {
        execute(Request.Method.POST, url, request, clazz, tag, options);
    }

    /** postRequest under the names its callers use. */
    public <T> void sendRequest(String url, CommonParams request, Class<T> clazz,
                                Object tag, RequestOptions options) {
        postRequest(url, request, clazz, tag, options);
    }

    public <T> void request(String url, CommonParams request, Class<T> clazz,
                            Object tag, RequestOptions options) {
        // Same as postRequest; all three names send a POST.
        postRequest(url, request, clazz, tag, options);
    }

    public <T> void getRequest(String url, CommonParams request, Class<T> clazz,
                               Object tag, RequestOptions options) {
        execute(Request.Method.GET, url, request, clazz, tag, options);
    }

    /**
     * filePath is both the write target and the url handed to AudioDownloadListener, so the stored
     * audio points at the local file. No error listener is given, so a failed download calls
     * nothing here.
     */
    public void downloadAudio(String url, String filePath, final MMessage message, final int currentUid) {
        AppLogger.logInfo("new request start url = " + url);
        FileDownloadRequest request = new FileDownloadRequest(Request.Method.GET,
                url, new AudioDownloadListener(this, filePath, message, currentUid), null, filePath);
        request.setShouldCache(false);
        fileQueue.add(request);
    }

    public void downloadFile(String url, String filePath, FileDownloadCallback callback) {
        // With a null callback, nothing is queued at all.
        if (null != callback) {
            FileDownloadRequest request = new FileDownloadRequest(Request.Method.GET,
                    url, new FileResponseListener(this, callback), new ErrorResponseListener2(this, callback), filePath);
            request.setShouldCache(false);
            fileQueue.add(request);
        }
    }

    public <T> void uploadFiles(String url, Map<String, File> files, Map<String, String> params,
                                Class<T> clazz, Object tag, RequestOptions options) {
        AppLogger.logInfo("new request start url = " + url);
        if (null == options) {
            options = new RequestOptions();
        }
        final RequestInfo requestInfo = new RequestInfo();
        requestInfo.url = url;
        requestInfo.method = Request.Method.POST;
        // tag must not be null here; unlike execute, this method reads its class without a check.
        requestInfo.contextClass = tag.getClass();
        requestInfo.options = options;
        // Offline, nothing is queued and no started event is posted; the created event is the only
        // RequestEvents post.
        if (!AppInfo.isNetworkAvailable(context)) {
            RequestEvents.postRequestCreated(requestInfo);
            HashMap<String, String> map = new HashMap<>();
            map.put(context.getResources().getString(R.string.Native_NetError), url);
            MobclickAgent.onEvent(context, context.getResources().getString(R.string.Native_NetError), map);

            // 网络错误就现在出错信息
            if (options.showErrorToast && options.showErrorDialog) {
                // The toast needs both flags true and a call from the main thread; otherwise it is
                // skipped silently.
                if (isOnMainThread()) {
                    ToastUtil.showToast(context, context.getString(R.string.network_error));
                }
            }
        } else {
            GsonRequest request = new FormUploadRequest(this, Request.Method.POST, url, clazz,
                    new ObjectResponseListener(this, requestInfo),
                    new RequestErrorListener(this, requestInfo), requestInfo, files, params);
            request.setShouldCache(false);
            customQueue.add(request);
            // 请求开始
            RequestEvents.postRequestStarted(requestInfo);
        }
    }

    public <T> void execute(int method, String url, CommonParams request, Class<T> clazz,
                            Object tag, RequestOptions options) {
        AppLogger.logInfo("new request start url = " + url);
        // An empty url or a null tag returns silently after the log line: no event and no request.
        if (!TextUtils.isEmpty(url) && null != tag) {
            if (null == options) {
                options = new RequestOptions();
            }
            // This is options.responseType, which picks the request kind below; it differs from
            // requestInfo.responseType, which is set to the tag's class.
            final Type responseType = options.responseType;
            final RequestInfo requestInfo = new RequestInfo();
            requestInfo.url = url;
            requestInfo.method = method;
            requestInfo.contextClass = requestInfo.responseType = tag.getClass();
            requestInfo.options = options;
            requestInfo.params = request;
            if (!AppInfo.isNetworkAvailable(context)) {
                RequestEvents.postRequestCreated(requestInfo);
                HashMap<String, String> map = new HashMap<>();
                map.put(context.getResources().getString(R.string.Native_NetError), url);
                MobclickAgent.onEvent(context, context.getResources().getString(R.string.Native_NetError), map);

                // 网络错误就现在出错信息
                if (options.showErrorToast && options.showErrorDialog) {
                    if (isOnMainThread()) {
                        ToastUtil.showToast(context, context.getString(R.string.network_error));
                    }
                }
            } else {
                // Overwrites a shared static with the caller's class name on every online request.
                CytavoApp.deviceName = tag.getClass().getName();
                String body = serializeBody(request);
                ClearingErrorListener errorListener = new ClearingErrorListener(this, requestInfo);
                // With responseType set, a JSON-array request is queued and responseType goes to
                // JsonArrayListResponseListener; otherwise a Gson request decodes a single object
                // into clazz.
                if (null != responseType) {
                    JsonArrayRequestWithInfo listRequest = new JsonArrayRequestWithInfo(method, url, body,
                            new JsonArrayListResponseListener(this, responseType, requestInfo),
                            errorListener, requestInfo);
                    defaultQueue.add(listRequest);
                } else {
                    // 添加请求到队列
                    GsonRequest2<T> gsonRequest = new GsonRequest2<>(method, url, body, clazz,
                            new ResettingObjectResponseListener(this, requestInfo),
                            errorListener, requestInfo);
                    defaultQueue.add(gsonRequest);
                }
                // 请求开始
                RequestEvents.postRequestStarted(requestInfo);
            }
        }

    }

    /**
     * 序列化签名
     */
    private String serializeBody(Object body) {
        if (null == body) {
            return null;
        }
        return signBody(new Gson().toJson(body));
    }

    private String signBody(String request) {
        if (TextUtils.isEmpty(request)) return "";
        Gson gson = new Gson();
        // The JSON is read back as a flat map of strings, which is what gets signed.
        Map<String, String> map = gson.fromJson(request, new StringMapTypeToken(this).getType());
        if (null == map) {
            return "";
        }
        // The millisecond timestamp goes in before signing, so the signature covers it; _sig is
        // added afterwards, so it is not part of its own input.
        map.put("_s", String.valueOf(System.currentTimeMillis()));
        map.put("_sig", computeSignature(map));
        return gson.toJson(map);
    }

    private String computeSignature(Map<String, String> map) {
        // Example: for {a=1, b=2, _s=1000}, sorting gives _s, a, b because the underscore sorts
        // before lower-case letters, the joined string is _s=1000a=1b=2, and Encode.encodeMD5
        // hashes that string.
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            keys.add(entry.getKey());
        }

        StringBuilder builder = new StringBuilder();
        Collections.sort(keys);
        // Pairs are joined with no separator between them, and a null value contributes an empty
        // string.
        for (String key : keys)
            builder.append(key).append('=').append(nullToEmpty(map.get(key)));

        return Encode.encodeMD5(builder.toString());
    }

    public static String nullToEmpty(String input) {
        return (input == null) ? "" : input;
    }

    public void cancelAll() {
        if (null != defaultQueue) {
            // Only the default queue is cancelled; upload and download requests keep running.
            defaultQueue.cancelAll(new AllRequestsFilter());
        }
    }

    private boolean isOnMainThread() {
        boolean result = false;
        try {
            // True only on the main looper's thread; any exception is logged and reported as
            // false.
            result = Looper.getMainLooper() == Looper.myLooper();
        } catch (Exception e) {
            // 异常的异常不再抛
            CrashHandler.saveCrashLog(e);
        }
        return result;
    }

    public void stop() {
        defaultQueue.stop();
        customQueue.stop();
        fileQueue.stop();
    }


    /**
     * Ensures the default queue exists, starts it, and queues a ClearCacheRequest for a
     * DiskBasedCache in the volley folder of the app's cache directory.
     */
    private RequestQueue createQueue(Context context) {
        if (defaultQueue == null) {
            defaultQueue = Volley.newRequestQueue(context);
        }

        File cacheDir = new File(context.getCacheDir(), "volley");
        com.android.volley.toolbox.DiskBasedCache diskBasedCache = new com.android.volley.toolbox.DiskBasedCache(cacheDir);
        defaultQueue.start();
        defaultQueue.add(new com.android.volley.toolbox.ClearCacheRequest(diskBasedCache, null));
        return defaultQueue;
    }

}
