/*
 * Delayed task posted by MenuShowRunnable. Unless the owning activity is finishing, it hides the
 * row view whose menu was opened and sets the first-left-slide-tips preference to false.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.database.AppPrefs;

class MenuHideRunnable implements Runnable {
    private final MenuShowRunnable menuShowRunnable;
    private final View view;


    MenuHideRunnable(MenuShowRunnable menuShowRunnable, View view) {
        this.menuShowRunnable = menuShowRunnable;
        this.view = view;
    }

    @Override
    public void run() {
        // The isFinishing check stops the task from touching views or preferences after the
        // activity has begun to close during the delay.
        if (!menuShowRunnable.owner.activity.isFinishing()) {
            menuShowRunnable.owner.activity.hideMenuView(view);
            AppPrefs.getInstance(menuShowRunnable.owner.activity.context)
                    .setFirstLeftSlideTips(false);
        }
    }
}
