/*
 * Animation listener bound to a SchoolListUI that acts only when the animation starts, writing the
 * screen's animState to the verbose log.
 */
package com.cytavo.official.ui;

import android.view.animation.Animation;

import com.cytavo.official.util.AppLogger;

/**
 * logs the animation state when the animation starts
 */
class SchoolListFirstAnimListener implements Animation.AnimationListener {

    /**
     * Screen whose animState is read at each start; repeat and end events are ignored.
     */
    final SchoolListUI activity;

    SchoolListFirstAnimListener(SchoolListUI activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        AppLogger.logVerbose("ssssssss", "444 " + activity.animState);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }
}
