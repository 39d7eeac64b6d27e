/*
 * Reacts to a slide from SlideHelper by collapsing the expanded login panel, the reverse of
 * PasswordFieldClickListener's expand step.
 */
package com.cytavo.official.ui;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;

import com.cytavo.official.util.DensityUtil;
import com.cytavo.official.util.SlideHelper;

class SlideAnimationCallback implements SlideHelper.SlideListener {

    final CytavoLogin login;

    SlideAnimationCallback(CytavoLogin login) {
        this.login = login;
    }

    @Override
    public void onSlideStart(int screenWidth) {
        // Marked open as soon as the slide starts; screenWidth is not used.
        login.panelOpen = true;
    }

    @Override
    public void onSlideEnd() {
        login.normalPanel.setVisibility(View.VISIBLE);
        login.expandedPanel.setVisibility(View.GONE);
        login.panelOpen = false;
        // Animates contentLayout back to translation 0 over 300 ms, or below API level 11 shows
        // topSpace again.
        if (Build.VERSION.SDK_INT >= 11) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(login.contentLayout,
                    "TranslationY", DensityUtil.dpToPx(login.context, 0));
            objectAnimator.setDuration(300);
            objectAnimator.start();
        } else {
            login.topSpace.setVisibility(View.VISIBLE);
        }
    }
}
