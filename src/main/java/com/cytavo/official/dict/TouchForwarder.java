/*
 * Passes each touch on the panel's root view to the pager and returns the pager's result as
 * whether the touch was handled.
 */
package com.cytavo.official.dict;

import android.view.MotionEvent;
import android.view.View;

class TouchForwarder implements View.OnTouchListener {
    final ThirdDictDialog.ThirdDictPanel panel;

    TouchForwarder(ThirdDictDialog.ThirdDictPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return panel.pager.dispatchTouchEvent(event);
    }
}
