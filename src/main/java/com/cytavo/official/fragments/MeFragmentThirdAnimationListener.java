/*
 * Responds to the end of the third identity flip animation by refreshing the identity labels, then
 * plays the third reverse animation on the collect layout when isIdentityFlipped is set, or on the
 * interview layout otherwise.
 */
package com.cytavo.official.fragments;

import android.view.animation.Animation;

class MeFragmentThirdAnimationListener implements Animation.AnimationListener {
	final MeFragment fragment;

	MeFragmentThirdAnimationListener(MeFragment baseFragment) {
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
			fragment.collectLayout.startAnimation(fragment.identityReverseAnimThird);
		} else {
			fragment.interviewLayout.startAnimation(fragment.identityReverseAnimThird);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
