package com.cytavo.official.widget;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;

/**
 * Closes the popup once its slide-out has played.
 */
class PopupDismissListener implements Animation.AnimationListener {
	final ExperiencePopup popup;

	PopupDismissListener(ExperiencePopup popup) {
		this.popup = popup;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Posted, so the window does not go away inside the animation's own callback.
		new Handler(Looper.getMainLooper()).post(new DismissRunnable(this));
	}
}
