/*
 * Stops the guide's auto-scroll as soon as a move event arrives on the pager. It returns false, so
 * the pager still receives and handles every touch. Scrolling is not restarted, since
 * startAutoScroll is only called from the dialog's constructor.
 */
package com.cytavo.official.widget;

import android.view.MotionEvent;
import android.view.View;

class GuideTouchListener implements View.OnTouchListener {
    final GuideDialog dialog;

    GuideTouchListener(GuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                dialog.stopAutoScroll();
                break;
            default:
                break;

        }

        return false;
    }
}
