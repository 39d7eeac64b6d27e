/*
 * Image-loading callback created with an AppFirstComingDialog. On completion it only runs the
 * superclass handler and does nothing further with the image.
 */
package com.cytavo.official.widget;

import android.graphics.Bitmap;
import android.view.View;

class ImageLoadAdapter extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

  final AppFirstComingDialog owner;

  ImageLoadAdapter(AppFirstComingDialog appFirstComingDialog) {
    owner = appFirstComingDialog;
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    super.onLoadingComplete(imageUri, view, loadedImage);
    
  }

}
