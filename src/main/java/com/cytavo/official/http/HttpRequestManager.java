/*
 * Builds, signs and queues Volley requests and routes their outcomes to a ResponseHandler or a
 * ResultCallback. request() turns CommonParams into signed JSON, picks an array or object request
 * from RequestOptions.responseType, queues it and records a weak reference to it under the calling
 * Context. requestJson() sends a caller-built JSON string signed by HttpHelper, and uploadForm()
 * sends files and form fields on its own queue. When there is no network, each entry point skips
 * sending, notifies the callback and logs a MobclickAgent event.
 */
package com.cytavo.official.http;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.HttpHelper;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppInfo;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.Encode;
import com.cytavo.official.widget.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpRequestManager {
    /**
     * Set by the first getInstance() call and never reset in this class.
     */
    public static HttpRequestManager instance;
    /**
     * Used for network checks, resources, analytics and toasts, and as requestJson()'s tracking
     * key.
     */
    Context context;
    private com.android.volley.RequestQueue formQueue;
    /**
     * Carries object and string requests whose url equals ApiConfig.chatActionJobContextUrl, over
     * HurlStack.
     */
    private com.android.volley.RequestQueue specialQueue;
    /**
     * Weak keys let an unreachable Context drop its list, and weak values let finished requests be
     * collected.
     */
    private final Map<Context, List<WeakReference<com.android.volley.Request<?>>>> requestsByContext;

    private com.android.volley.RequestQueue volleyQueue;
    ExecutorService executor;

    /**
     * Each newRequestQueue call starts its own dispatcher threads, so three queues run side by
     * side.
     */
    private HttpRequestManager(Context context) {
        this.context = context;
        this.volleyQueue = com.android.volley.toolbox.Volley.newRequestQueue(context);
        this.specialQueue = com.android.volley.toolbox.Volley.newRequestQueue(context, new com.android.volley.toolbox.HurlStack());
        this.formQueue = com.android.volley.toolbox.Volley.newRequestQueue(context, new com.android.volley.toolbox.x());
        this.requestsByContext = new WeakHashMap();
        this.executor = Executors.newCachedThreadPool();
    }

    public static HttpRequestManager getInstance() {
        if (instance == null) {
            instance = new HttpRequestManager(CytavoApp.getInstance());
        }
        return instance;
    }

    /**
     * Method 1 is Volley's Request.Method.POST.
     */
    public <T> void post(String url, CommonParams commonParams, Class<T> cls, RequestOptions options, Context context, ResponseHandler<T> callback) {
        request(1, url, commonParams, cls, options, context, callback);
    }

    /**
     * Method 0 is Volley's Request.Method.GET.
     */
    public <T> void get(String url, CommonParams commonParams, Class<T> cls, RequestOptions options, Context context, ResponseHandler<T> callback) {
        request(0, url, commonParams, cls, options, context, callback);
    }

    /**
     * An empty url or a null caller context returns with no callback message. Otherwise onStart
     * fires first, and when offline the handler gets onComplete and onFinish but never onFailure.
     */
    public <T> void request(int method, String url, CommonParams params, Class<T> cls, RequestOptions requestOptions, Context contextFromParams, ResponseHandler<T> callback) {
        AppLogger.logInfo(" request start url = " + url);
        // contextFromParams represents the call source of the request.
        if (!TextUtils.isEmpty(url) && contextFromParams != null) {
            if (requestOptions == null) {
                requestOptions = new RequestOptions();
            }
            Type typeFromOptions = requestOptions.responseType;

            // Internal housekeeping; build a RequestInfo.
            RequestInfo infoFromParams = new RequestInfo();
            infoFromParams.url = url;
            infoFromParams.method = method;
            infoFromParams.contextClass = contextFromParams.getClass();
            infoFromParams.options = requestOptions;
            infoFromParams.params = params;


            callback.sendStartMessage();

            if (!AppInfo.isNetworkAvailable(this.context)) {
                callback.sendCompleteMessage();
                callback.sendFinishMessage();
                HashMap eventMap = new HashMap();
                eventMap.put(this.context.getResources().getString(R.string.Native_NetError), url);
                MobclickAgent.onEvent(this.context, this.context.getResources().getString(R.string.Native_NetError), eventMap);
                // The toast needs both flags and the main thread; on any other thread the offline
                // case shows nothing.
                if (requestOptions.showErrorToast && requestOptions.showErrorDialog && isMainThread()) {
                    ToastUtil.showToast(this.context, this.context.getString(R.string.network_error));
                }
                return;
            }

            com.android.volley.toolbox.JsonRequest request;
            // Records the requester's class name; the listeners reset it to an empty string once
            // they handle a non-null result or error.
            CytavoApp.deviceName = contextFromParams.getClass().getName();
            // Null params give a null body; otherwise the JSON gains _s and _sig fields.
            String jsonRequest = toJson(params);

            // Setup our error listener
            HttpErrorReporter httpErrorReporter = new HttpErrorReporter(this, url, callback);

            // A responseType selects a JSON-array request whatever cls is, and that request always
            // uses volleyQueue, even for the chat url.
            if (typeFromOptions != null) {
                request = new AuthJsonArrayRequest(method, url, jsonRequest, new JsonArrayCallbackListener(this, callback, typeFromOptions), httpErrorReporter);
                this.volleyQueue.add(request);
            } else {
                JsonObjectRequestWithHeaders jsonObjectRequest = new JsonObjectRequestWithHeaders(method, url, jsonRequest, new JsonObjectCallbackListener(this, callback, cls), httpErrorReporter);
                if (ApiConfig.chatActionJobContextUrl.equals(url)) {
                    this.specialQueue.add(jsonObjectRequest);
                    request = jsonObjectRequest;
                } else {
                    this.volleyQueue.add(jsonObjectRequest);
                    request = jsonObjectRequest;
                }
            }

            // Track our request
            List<WeakReference<com.android.volley.Request<?>>> requestList = (List) this.requestsByContext.get(contextFromParams);
            if (requestList == null) {
                requestList = new LinkedList();
                this.requestsByContext.put(contextFromParams, requestList);
            }
            requestList.add(new WeakReference(request));
        }
    }

    /**
     * When offline, only onNoNetwork is called, not onStart; an empty url does nothing. Responses
     * go to TicketResponseListener and errors to HttpErrorCallbackListener, both holding the
     * ResultCallback.
     */
    public <T> void requestJson(int method, String url, String commonParams, ResultCallback callback) {
        JsonStringRequest jsonRequest;
        AppLogger.logInfo("new request start url = " + url);
        if (!TextUtils.isEmpty(url)) {
            if (!AppInfo.isNetworkAvailable(this.context)) {
                callback.onNoNetwork();
                HashMap eventMap = new HashMap();
                eventMap.put(this.context.getResources().getString(R.string.Native_NetError), url);
                MobclickAgent.onEvent(this.context, this.context.getResources().getString(R.string.Native_NetError), eventMap);
                return;
            }

            callback.onStart();
            String sinedJson = HttpHelper.signJson(commonParams);
            HttpErrorCallbackListener httpErrorCallbackListener = new HttpErrorCallbackListener(this, callback, url);
            if (ApiConfig.chatActionJobContextUrl.equals(url)) {
                jsonRequest = new JsonStringRequest(method, url, sinedJson, new TicketResponseListener(this, callback), httpErrorCallbackListener);
                this.specialQueue.add(jsonRequest);
            } else {
                jsonRequest = new JsonStringRequest(method, url, sinedJson, new TicketResponseListener(this, callback), httpErrorCallbackListener);
                this.volleyQueue.add(jsonRequest);
            }
            // Tracked under the manager's own context, so every requestJson() call shares one
            // list.
            List<WeakReference<com.android.volley.Request<?>>> requestList = (List) this.requestsByContext.get(this.context);
            if (requestList == null) {
                requestList = new LinkedList<WeakReference<com.android.volley.Request<?>>>();
                this.requestsByContext.put(this.context, requestList);
            }
            // Drops references whose request was collected, so the shared list does not grow
            // without bound.
            for (Iterator<WeakReference<com.android.volley.Request<?>>> it = requestList.iterator(); it.hasNext(); ) {
                if (it.next().get() == null) {
                    it.remove();
                }
            }
            requestList.add(new WeakReference(jsonRequest));
        }
    }

    /**
     * Queues an uncached MultipartRequest with both maps on formQueue. There is no url check and
     * no per-Context tracking, and when offline only onNoNetwork is called.
     */
    public <T> void uploadForm(String url, Map<String, File> fileParams, Map<String, String> formParams, ResultCallback callback) {
        if (!AppInfo.isNetworkAvailable(this.context)) {
            callback.onNoNetwork();
            HashMap eventMap = new HashMap();
            eventMap.put(this.context.getResources().getString(R.string.Native_NetError), url);
            MobclickAgent.onEvent(this.context, this.context.getResources().getString(R.string.Native_NetError), eventMap);
            return;
        }

        callback.onStart();
        ErrorResponseListener errorResponseListener = new ErrorResponseListener(this, callback);
        FormStringRequest formUploadRequest = new MultipartRequest(this, 1, url, new DataResponseListener(this, callback), errorResponseListener, fileParams, formParams);
        formUploadRequest.setShouldCache(false);
        this.formQueue.add(formUploadRequest);
    }

    private String toJson(Object obj) {
        // Gson leaves null fields out by default, so an unset CommonParams field is neither sent
        // nor signed.
        return obj == null ? null : addSignature(new com.google.gson.Gson().toJson(obj));
    }

    /**
     * Parses the JSON into a map, adds _s (the current time in milliseconds, as text) and then
     * _sig, computed over every field including _s, and serializes the map again. Empty input, or
     * JSON that parses to null, yields an empty string.
     */
    private String addSignature(String str) {
        String result;
        if (TextUtils.isEmpty(str)) {
            result = "";
        } else {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            Type type = new StringMapTypeTokenBase(this).getType();
            Map map = (com.google.gson.internal.LinkedTreeMap) gson.fromJson(str, type);
            if (map == null) {
                result = "";
            } else {
                // _s goes in first because it is one of the signed fields.
                map.put("_s", String.valueOf(System.currentTimeMillis()));
                map.put("_sig", computeSignature(map));
                result = gson.toJson(map);
            }
        }
        return result;
    }

    /**
     * Sorts the keys, joins key=value pairs with no separator and hashes the text with
     * Encode.encodeMD5; for {b:"2", a:"1", c:null} the hashed text is a=1b=2c=.
     */
    private String computeSignature(Map<String, String> map) {
        List arrayList = new ArrayList();
        for (Entry entry : map.entrySet()) {
            arrayList.add(entry.getKey());
        }
        StringBuilder stringBuilder = new StringBuilder();
        Collections.sort(arrayList);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            stringBuilder.append(str).append('=').append(nullToEmpty(map.get(str)));
        }
        return Encode.encodeMD5(stringBuilder.toString());
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * Cancels, on all three queues, the requests that AllRequestsFilter accepts; Volley delivers
     * nothing for a cancelled request.
     */
    public void cancelAll() {
        if (this.volleyQueue != null) {
            this.volleyQueue.cancelAll(new AllRequestsFilter());
        }
        if (this.specialQueue != null) {
            this.specialQueue.cancelAll(new AllRequestsFilter());
        }
        if (this.formQueue != null) {
            this.formQueue.cancelAll(new AllRequestsFilter());
        }
    }

    /**
     * A thread without a Looper gives false, as does any exception, which is logged through
     * CrashHandler.
     */
    private boolean isMainThread() {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            CrashHandler.saveCrashLog(e);
            return false;
        }
    }

    /**
     * Stops the dispatcher threads of all three queues; nothing in this class restarts them.
     */
    public void stopAll() {
        if (this.volleyQueue != null) {
            this.volleyQueue.stop();
        }
        if (this.specialQueue != null) {
            this.specialQueue.stop();
        }
        if (this.formQueue != null) {
            this.formQueue.stop();
        }
    }

}
