/*
 * When run, makes the tv_select view in AddInfoActivity invisible; because INVISIBLE keeps the
 * view's layout space, surrounding views do not shift.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.lbs.R;

class HideSelectRunnable implements Runnable {

    final AddInfoActivity activity;

    HideSelectRunnable(AddInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.tv_select)
                .setVisibility(View.INVISIBLE);
    }

}
