/*
 * Responds to the end of the first identity flip animation by refreshing the identity labels, then
 * plays the first reverse animation on the subscription layout when isIdentityFlipped is set, or
 * on the unhandled-person layout otherwise.
 */
package com.cytavo.official.fragments;

import android.view.animation.Animation;

/**
 * 动画监听器
 */
class MeFragmentFirstAnimationListener implements Animation.AnimationListener {
	final MeFragment fragment;

	MeFragmentFirstAnimationListener(MeFragment baseFragment) {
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
			fragment.subscriptionLayout.startAnimation(fragment.identityReverseAnimFirst);
		} else {
			fragment.unhandledPersonLayout.startAnimation(fragment.identityReverseAnimFirst);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
