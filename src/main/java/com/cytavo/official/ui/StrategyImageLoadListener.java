package com.cytavo.official.ui;

import android.graphics.Bitmap;
import android.view.View;

class StrategyImageLoadListener implements com.c.a.b.f.a_2 {
    final StrategyDetailsUI ui;

    StrategyImageLoadListener(StrategyDetailsUI ui) {
        this.ui = ui;
    }

    @Override
    public void a(String imageUri, View view) {

    }

    @Override
    public void a(String imageUri, View view, com.c.a.b.a.b_2 reason) {

    }

    /**
     * Only this overload acts, showing the delivered bitmap in strategyImageView. The other
     * callbacks do nothing.
     */
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        ui.strategyImageView.setImageBitmap(loadedImage);
    }

    @Override
    public void b(String imageUri, View view) {

    }
}
