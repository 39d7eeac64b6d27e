/*
 * Builds a request whose content is a JSON array of HttpErrorBean records, written with Gson. The
 * caller fills each record's fields; setTime stamps the current local time and setNetWork labels
 * the active connection. Either setContent overload then turns one record, or a whole list, into
 * content. Call setContent after the records are complete, because later changes to a record do
 * not reach the JSON string.
 */
package com.cytavo.official.bean;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cytavo.official.http.CommonParams;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SendHttpErrorBean extends CommonParams {

	/**
	 * 错误信息
	 */
	public String content;
	
	/**
	 * Wraps the single record in a one-element list, so content is always a JSON array even for
	 * one error.
	 */
	public void setContent(HttpErrorBean bean ){
		ArrayList<HttpErrorBean> list = new ArrayList<SendHttpErrorBean.HttpErrorBean>();
		list.add(bean);
		content = new Gson().toJson(list);
	}
	
	public void setContent(ArrayList<HttpErrorBean> list){
		// Replaces a null list with an empty one, so content becomes "[]" rather than Gson's
		// "null".
		if(list==null){
			list = new ArrayList<SendHttpErrorBean.HttpErrorBean>();
		}
		content = new Gson().toJson(list);
	}

	public static class HttpErrorBean {
		public String option;// 接口操作
		public String time;
		public String networkStatus;
		public String apiUrl;// 请求的API接口地址
		public String httpStateCode;// 返回的Http状态码
		public String httpErrorMessage;
		public String serverStateCode;

		public void setTime() {
			Date date = new Date();
			// Takes the default-locale formatter and replaces its pattern, producing 24-hour
			// year-month-day hour:minute:second text.
			SimpleDateFormat f = (SimpleDateFormat) SimpleDateFormat
					.getInstance();
			f.applyPattern("yyyy-MM-dd HH:mm:ss");
			time = f.format(date);
		}

		public void setNetWork(Context context) {
			// networkStatus stays empty when there is no active network, or when the type is
			// neither Wi-Fi nor mobile.
			String type = "";
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivityManager.getActiveNetworkInfo();
			if (info != null) {
				int netType = info.getType();
				if (netType == ConnectivityManager.TYPE_WIFI) {
					type = "wifi";
				} else if (netType == ConnectivityManager.TYPE_MOBILE) {
					// For mobile networks, uses the extra info lowercased in the default locale,
					// and falls back to "mobileNetWork" when that is null or empty.
					type = info.getExtraInfo();
					if (type != null && !"".equals(type)) {
						type = type.toLowerCase(Locale.getDefault());
					} else {
						type = "mobileNetWork";
					}
				}
			}
			this.networkStatus = type;
		}

	}
}
