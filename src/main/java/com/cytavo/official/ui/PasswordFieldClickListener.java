/*
 * Expands the login form when the password field is tapped: the content slides up and the expanded
 * panel replaces the normal one.
 */
package com.cytavo.official.ui;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;

import com.cytavo.official.util.DensityUtil;
import com.cytavo.official.util.TextUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PasswordFieldClickListener implements View.OnClickListener {

    final CytavoLogin login;

    PasswordFieldClickListener(CytavoLogin login) {
        this.login = login;
    }

    @Override
    public void onClick(View arg0) {
        NBSEventTraceEngine.onClickEventEnter(arg0, this);
        login.accountEdit.setCursorVisible(true);
        // When a user is logged in or a last account is saved, the first tap only sets
        // accountClicked; later taps reach the expand branch.
        if ((login.preferences.isLoggedIn()
                || !TextUtil.isBlank(login.preferences.getLastUserAccount()))
                && !login.accountClicked) {
            login.accountClicked = true;
        } else if (!login.panelOpen) {
            login.panelOpen = true;
            // ObjectAnimator exists from API level 11; older devices hide topSpace instead, which
            // moves the content up with no animation.
            if (Build.VERSION.SDK_INT >= 11) {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(login.contentLayout,
                        "TranslationY", DensityUtil.dpToPx(login.context, -102));
                objectAnimator.setDuration(300);
                objectAnimator.start();
            } else {
                login.topSpace.setVisibility(View.GONE);
            }

            login.normalPanel.setVisibility(View.GONE);
            login.expandedPanel.setVisibility(View.VISIBLE);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
