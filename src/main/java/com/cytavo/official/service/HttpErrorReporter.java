/*
 * Queues failed HTTP calls and posts them to the error-report endpoints, keeping a JSON backlog in
 * shared preferences under HTTP_ERROR_KEY. The instance from getInstance registers on EventBus
 * and, when it is built, resends any stored backlog. Results come back as EventBus events. For
 * requests tied to this class, a handler either renames an uploaded zip with a "~" prefix or puts
 * the failed batch back through mergeErrorsFromJson, loadErrors and saveErrors. loadErrors drops
 * the whole backlog once it holds 300 entries, so the stored list stays bounded.
 */
package com.cytavo.official.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.SendHttpErrorBean;
import com.cytavo.official.bean.SendHttpErrorBean.HttpErrorBean;
import com.cytavo.official.bean.SendHttpErrorResponseBean;
import com.cytavo.official.http.RequestInfo;
import com.cytavo.official.http.RequestManager;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.http.RequestParamsHolder;
import com.cytavo.official.http.HttpErrorEvent;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

public class HttpErrorReporter {

	public RequestManager httpExecutor;
	private Context context;
	private static HttpErrorReporter instance;
	private CytavoApp app = CytavoApp.getInstance();
	private SharedPreferences prefs;
	public static final String	HTTP_ERROR_KEY	= "httperror";

	/**
	 * Builds the shared instance on the first call. The context passed on later calls is ignored,
	 * because the first instance is kept.
	 */
	public static HttpErrorReporter getInstance(Context ctx) {
		if (instance == null) {
			instance = new HttpErrorReporter(ctx);
		}
		return instance;
	}

	public HttpErrorReporter(Context ctx) {
		context = ctx;
		httpExecutor = app.requestSender;
		prefs = context.getSharedPreferences("AndroidCampusPrefs", 0);
		// Registration comes before the backlog post below, so the result events of that request
		// can reach this object.
		EventBus.getDefault().register(this);
		// Any stored backlog is resent as one request on construction. The stored copy is
		// cleared before sending, and a failed send merges it back.
		ArrayList<SendHttpErrorBean.HttpErrorBean> httpErrors = loadErrors();
		if (httpErrors != null && httpErrors.size() > 0) {
			// 提交到服务器
			RequestOptions options = new RequestOptions();
			options.showErrorToast = false;
			SendHttpErrorBean params = new SendHttpErrorBean();
			params.setContent(httpErrors);
			clearErrors();
			httpExecutor.postRequest(ApiConfig.sendErrorUrl,
					params, SendHttpErrorResponseBean.class, this, options);
		}
	}

	/**
	 * Sends one error right away. Errors whose apiUrl is the report endpoint itself are skipped,
	 * so a failed report does not trigger a report of that failure.
	 */
	public void reportError(HttpErrorBean error) {
		if(!error.apiUrl.equals(ApiConfig.sendErrorUrl)){
			RequestOptions options = new RequestOptions();
			options.showErrorToast = false;
			SendHttpErrorBean params = new SendHttpErrorBean();
			params.setContent(error);
			httpExecutor.postRequest(ApiConfig.sendErrorUrl,
					params, SendHttpErrorResponseBean.class, this, options);
		}
	}
	/**
	 * Stores the zip path in options.cacheKey. The event handler reads it back from the request
	 * options to rename that file.
	 */
	public void reportErrorWithFile(HttpErrorBean error, String zipFilePath) {
		// 提交到服务器
		RequestOptions options = new RequestOptions();
		options.showErrorToast = false;
		options.cacheKey = zipFilePath;
		SendHttpErrorBean params = new SendHttpErrorBean();
		params.setContent(error);
		httpExecutor.postRequest(ApiConfig.sendErrorWithFileUrl,
				params, SendHttpErrorResponseBean.class, this, options);
	}
	
	public void onEventMainThread(HttpErrorEvent event){
		// Acts only on events whose request names this class as its context class, which matches
		// requests posted here with this as context.
		if(event.requestParams.contextClass == this.getClass()){
			switch (event.type) {
				case 1:
					// For event type 1 on the file endpoint, the zip is renamed in its own folder
					// from name to ~name; for example /logs/a.zip becomes /logs/~a.zip. The rename
					// result is not checked.
					if(event.requestParams.url.equals(ApiConfig.sendErrorWithFileUrl)){
						RequestOptions options = event.requestParams.options;
						if(options!=null&&!TextUtils.isEmpty(options.cacheKey)){
							File zipFile = new File(options.cacheKey);
							if(zipFile.exists()){
								// 加 ~ 前缀重命名文件
								zipFile.renameTo(new File(zipFile.getParent()+"/~"+zipFile.getName()));
							}
						}
					}
					break;

				case 2:
					// For event type 2 on the report endpoint, the posted batch is put back into
					// the stored backlog.
					if(event.requestParams.url.equals(ApiConfig.sendErrorUrl)){
						mergeResponseErrors(event.requestParams);
					}
					break;
			}
		}
	}

	/**
	 * Passes the content of the posted SendHttpErrorBean, as a JSON string, to
	 * mergeErrorsFromJson. Any other parameter type is ignored.
	 */
	private void mergeResponseErrors(RequestInfo info) {
		if (info.params!=null&&info.params instanceof SendHttpErrorBean) {
			SendHttpErrorBean  params = (SendHttpErrorBean) info.params;
			mergeErrorsFromJson(params.content);
		}
	}

	/**
	 * Puts the posted batch back for report requests delivered as a RequestParamsHolder, using the
	 * same class filter as the error-event handler.
	 */
	public void onEventMainThread(RequestParamsHolder paramHolder) {
		if (paramHolder.requestParams.contextClass == getClass()) {
			if (paramHolder.requestParams.url.equals(ApiConfig.sendErrorUrl)) {
				mergeResponseErrors(paramHolder.requestParams);
			}
		}
	}

	public void onEventMainThread(SendHttpErrorResponseBean response) {
		if (response != null) {
			if (response.requestParams.contextClass != getClass()) {
			}
		}
	}

	/**
	 * Appends the parsed errors after the stored ones. For example, 250 stored plus 60 parsed
	 * saves 310, which the next loadErrors call discards for reaching the 300 cap. A null json or
	 * null parse leaves the store untouched. Malformed JSON is not caught here and surfaces as
	 * JsonSyntaxException.
	 */
	public void mergeErrorsFromJson(String json) {
		if (json != null) {
			Gson gson = new Gson();
			@SuppressWarnings("unchecked")
			ArrayList<HttpErrorBean> newErrors = gson.fromJson(
					json, new MergeErrorsToken().getType());
			if (newErrors != null) {
				ArrayList<HttpErrorBean> oldErrors = loadErrors();
				if (oldErrors != null) {
					oldErrors.addAll(newErrors);
					saveErrors(oldErrors);
				}
			}
		}
	}

	/**
	 * Writes the list as one JSON string with a synchronous commit. A null or empty list writes
	 * nothing and leaves any stored value in place, so emptying the store needs clearErrors.
	 * Exceptions are printed and swallowed.
	 */
	public void saveErrors(ArrayList<HttpErrorBean> errors) {
		try {
			if (prefs == null)
				prefs = context.getSharedPreferences("AndroidCampusPrefs", 0);
			SharedPreferences.Editor ed = prefs.edit();
			if (errors != null && errors.size() > 0) {
				Gson gson = new Gson();
				String errorJson = gson.toJson(errors, new SaveErrorsToken().getType());
				if (errorJson != null && !"".equals(errorJson)) {
					ed.putString(HTTP_ERROR_KEY, errorJson);
					ed.commit();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns an empty list when nothing is stored, and also when the JSON is malformed; that case
	 * is written to the crash log as well.
	 */
	public ArrayList<HttpErrorBean> loadErrors() {
		if (prefs == null)
			prefs = context.getSharedPreferences("AndroidCampusPrefs", 0);
		ArrayList<HttpErrorBean> errors = new ArrayList<HttpErrorBean>();
		try {
			String errorJson = prefs.getString(HTTP_ERROR_KEY, "");
			if (errorJson != null && !"".equals(errorJson)) {
				Gson gson = new Gson();
				errors = gson.fromJson(errorJson, new LoadErrorsToken().getType());
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			CrashHandler.saveCrashLog(e);
		}
		// At 300 or more entries the backlog is cleared both in storage and in the returned list.
		// For example, 299 entries come back intact, while 300 come back as an empty list.
		if (errors.size() >= 300) {
			clearErrors();
			errors.clear();
		}
		return errors;
	}

	public void clearErrors() {
		if (prefs == null)
			prefs = context.getSharedPreferences("AndroidCampusPrefs", 0);
		SharedPreferences.Editor ed = prefs.edit();
		ed.remove(HTTP_ERROR_KEY);
		ed.commit();
	}

	@Override
	protected void finalize() throws Throwable {
		EventBus.getDefault().unregister(this);
		super.finalize();
	}

	/**
	 * Appends only the non-empty parts. For example, url "u" with an empty json gives "requestUrl
	 * = u  " with two trailing spaces.
	 */
	public static String buildLogMessage(String requestUrl, String responseJson) {
		StringBuilder builder = new StringBuilder();
		if (!TextUtils.isEmpty(requestUrl)) {
			builder.append("requestUrl = ").append(requestUrl).append("  ");
		}
		if (!TextUtils.isEmpty(responseJson)) {
			builder.append("responseJson = ").append(responseJson);
		}
		return builder.toString();
	}
}
