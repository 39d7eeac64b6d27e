package com.cytavo.official.service;

import android.graphics.Bitmap;
import android.view.View;

import com.cytavo.official.bean.GuanggaoResponseBean;

class GuanggaoImageListener extends com.c.a.b.f.d {
	final GuanggaoCache cache;
	final GuanggaoResponseBean response;
	GuanggaoImageListener(GuanggaoCache cache, GuanggaoResponseBean response) {
		this.cache = cache;
		this.response = response;
	}
	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		super.a(imageUri, view, loadedImage);
		GuanggaoResponseBean bean = response;
		bean.data.bDownload = true;
		bean.data.bShowed = false;
		cache.saveGuanggao(bean.data);
	}
}
