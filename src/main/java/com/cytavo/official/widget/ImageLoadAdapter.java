package com.cytavo.official.widget;

import android.graphics.Bitmap;
import android.view.View;

class ImageLoadAdapter extends com.c.a.b.f.d {

  final AppFirstComingDialog owner;

  ImageLoadAdapter(AppFirstComingDialog appFirstComingDialog) {
    owner = appFirstComingDialog;
  }

  /**
   * Passes straight to the superclass and adds nothing of its own.
   */
  @Override
  public void a(String imageUri, View view, Bitmap loadedImage) {
    super.a(imageUri, view, loadedImage);
    
  }

}
