/*
 * An animation listener that only writes a verbose log line, including the activity's animLogTag,
 * when the animation starts. End and repeat events are ignored.
 */
package com.cytavo.official.ui;

import android.view.animation.Animation;

import com.cytavo.official.util.AppLogger;

class AnimationStartLogListener implements Animation.AnimationListener {

	AnimationStartLogListener (MyCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		AppLogger.logVerbose("ssssssss", "444 " + activity.animLogTag);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	
	final MyCollectActivity activity;
}
