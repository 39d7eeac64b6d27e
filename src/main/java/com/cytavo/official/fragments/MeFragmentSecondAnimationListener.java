/*
 * Responds to the end of the second identity flip animation by refreshing the identity labels,
 * then plays the second reverse animation on the feedback layout when isIdentityFlipped is set, or
 * on the position layout otherwise.
 */
package com.cytavo.official.fragments;

import android.view.animation.Animation;

class MeFragmentSecondAnimationListener implements Animation.AnimationListener {
	final MeFragment fragment;

	MeFragmentSecondAnimationListener(MeFragment baseFragment) {
		fragment = baseFragment;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// 动画结束后，刷新标签，播放反向动画
		fragment.updateIdentityLabels();
		if (fragment.isIdentityFlipped) {
			fragment.feedbackLayout.startAnimation(fragment.identityReverseAnimSecond);
		} else {
			fragment.positionLayout.startAnimation(fragment.identityReverseAnimSecond);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
