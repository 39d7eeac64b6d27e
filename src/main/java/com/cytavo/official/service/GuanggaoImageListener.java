/*
 * Finishes an advertisement refresh once its picture has loaded: it flags the record as downloaded
 * and not yet shown, then saves it through the cache. A failed load reaches none of this, so
 * nothing new is stored.
 */
package com.cytavo.official.service;

import android.graphics.Bitmap;
import android.view.View;

import com.cytavo.official.bean.GuanggaoResponseBean;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class GuanggaoImageListener extends SimpleImageLoadingListener {
	final GuanggaoCache cache;
	final GuanggaoResponseBean response;
	GuanggaoImageListener(GuanggaoCache cache, GuanggaoResponseBean response) {
		this.cache = cache;
		this.response = response;
	}
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		response.data.bDownload = true;
		response.data.bShowed = false;
		cache.saveGuanggao(response.data);
	}
}
