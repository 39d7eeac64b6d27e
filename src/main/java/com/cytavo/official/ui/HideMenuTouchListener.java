/*
 * Touch listener that hides the tips view on any touch and returns false, so the event is not
 * consumed and the touched view still handles it as usual.
 */
package com.cytavo.official.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸隐藏删除菜单。
 */
class HideMenuTouchListener implements View.OnTouchListener {
    private final SubscribedChancesActivity activity;


    HideMenuTouchListener(SubscribedChancesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.tipsView.setVisibility(View.INVISIBLE);
        return false;
    }

}
