/*
 * Fades the profile header as the scroll view moves. The fade span is the base-info height minus
 * the top-bar height. Header views go from opaque to clear across that span, and the title bar
 * becomes visible only once the span is passed.
 */
package com.cytavo.official.fragments;

import android.annotation.TargetApi;
import android.os.Build;

import com.cytavo.official.widget.pullableview.PullableScrollView;

class MeFragmentScrollAlphaListener implements PullableScrollView.OnScrollChangedListener {
	final MeFragment fragment;

	MeFragmentScrollAlphaListener(MeFragment baseFragment) {
		fragment = baseFragment;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onScrollChanged(PullableScrollView view, int l, int t, int oldl, int oldt) {
		int fade = fragment.baseInfoLayout.getHeight() - fragment.topLayout.getHeight();
		// 渐隐渐现
		if (t >= fade) {
			fragment.photoLayout.setAlpha(0);
			fragment.baseInfoContainer.setAlpha(0);
			fragment.nameText.setAlpha(0);
			fragment.titleLayout.setAlpha(1);
		} else {
			// Example: a base-info height of 400 and a top bar of 100 give a fade of 300, so t 150
			// gives a ratio of 0.5 and an alpha of 0.5. When fade is 0, a t of 0 already took the
			// branch above.
			float ratio = (float) t / fade;
			fragment.photoLayout.setAlpha(1 - ratio);
			fragment.baseInfoContainer.setAlpha(1 - ratio);
			fragment.nameText.setAlpha(1 - ratio);
			fragment.titleLayout.setAlpha(0);
		}
	}
}
