/*
 * Keeps the latest advertisement record in shared preferences as JSON and refreshes it from the
 * server. requestGuanggao posts a request whose callback passes the response to
 * handleGuanggaoResponse. A record with a higher id than the stored one clears the stored entry
 * and starts caching its picture on disk. Only after the picture finishes loading does the image
 * listener save the new record through saveGuanggao.
 */
package com.cytavo.official.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytavo.official.bean.GuanggaoResponseBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.network.ApiConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class GuanggaoCache {
	public static final String GUANGGAO_KEY = "guanggao";
	private static GuanggaoCache instance;
	private Context context;
	private SharedPreferences prefs;
	/**
	 * Returns one shared instance built from the first context passed in; contexts passed on later
	 * calls are ignored.
	 */
	public static GuanggaoCache getInstance(Context context) {
		if (instance == null) {
			instance = new GuanggaoCache(context);
		}
		  
		return instance;
	}
	public GuanggaoCache(Context context) {
		super();
		this.context = context;
		// The same preference file is opened here and in each lazy re-open below, so every method
		// reads and writes one store under GUANGGAO_KEY.
		prefs = this.context.getSharedPreferences("AndroidCampusPrefs", Context.MODE_PRIVATE);
	}
	
	public void requestGuanggao() {
		
		CommonParams params = new CommonParams();
		
		RequestOptions options = new RequestOptions();
		options.showErrorToast = false;
		
		HttpRequestManager.getInstance().post(ApiConfig.guanggaoUrl, params, GuanggaoResponseBean.class, options, context, new GuanggaoResponseCallback(this));
	
	}

	void handleGuanggaoResponse(GuanggaoResponseBean response) {
		if (response != null && response.code == 0 && response.data != null) {
			GuanggaoResponseBean.GuanggaoDataBean bean = loadGuanggao();
			// A record replaces the stored one only when its id is larger: with id 5 stored, a
			// response with id 7 is taken while id 5 or 4 is ignored, and with nothing stored any
			// record is taken.
			if (bean == null || response.data.id > bean.id) {
				// The old record is removed before the picture is fetched, so if the download
				// fails nothing is stored until a later response succeeds.
				clearGuanggao();
				ImageLoader loader = ImageLoader.getInstance();
				DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).build();
				loader.loadImage(response.data.picUrl, displayOptions, new GuanggaoImageListener(this, response));
			}
		} 
	}
	
	/**
	 * 保存广告信息
	 * */
	public void saveGuanggao(GuanggaoResponseBean.GuanggaoDataBean loginUser) {

		try {
			if (prefs == null) {
				prefs = context.getSharedPreferences("AndroidCampusPrefs", Context.MODE_PRIVATE);
			} 
			
			SharedPreferences.Editor editor = prefs.edit();
			if (loginUser != null){
				Gson gson = new Gson();
				String data = gson.toJson(loginUser, new GuanggaoSaveTypeToken(this).getType());
				if (data != null && !"".equals(data)) {
					
					editor.putString(GUANGGAO_KEY, data);
					editor.commit();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		
		}
	}

	/**
	 * 读取广告信息
	 * @return 保存在sp中的广告信息，可能返回null
	 */
	public GuanggaoResponseBean.GuanggaoDataBean loadGuanggao() {

		if (prefs == null) {
			prefs = context.getSharedPreferences("AndroidCampusPrefs", Context.MODE_PRIVATE);
		} 
		
		try {
			
			String cache = prefs.getString(GUANGGAO_KEY, "");
			
			if (cache != null && !"".equals(cache)) {
				Gson gson = new Gson();
				GuanggaoResponseBean.GuanggaoDataBean bean = (GuanggaoResponseBean.GuanggaoDataBean) gson.fromJson(cache, new GuanggaoLoadTypeToken(this).getType());

				return bean;
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 清除保存的广告信息
	 */
	public void clearGuanggao() {
		if (prefs == null) {
			prefs = context.getSharedPreferences("AndroidCampusPrefs", Context.MODE_PRIVATE);
		} 
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(GUANGGAO_KEY);
		editor.commit();

	}

}
