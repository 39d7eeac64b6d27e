package com.cytavo.official.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the root view's visible height and reports when the soft keyboard opens or closes.
 */
public class SlideHelper implements ViewTreeObserver.OnGlobalLayoutListener {

	public interface SlideListener {
		void onSlideStart(int keyboardHeight);

		void onSlideEnd();
	}

	private final View rootView;
	private final SlideListener listener;
	private boolean keyboardOpen = false;

	public SlideHelper(View rootView, SlideListener listener) {
		this.rootView = rootView;
		this.listener = listener;
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	@Override
	public void onGlobalLayout() {
		Rect r = new Rect();
		rootView.getWindowVisibleDisplayFrame(r);
		// More than 100 dp hidden at the bottom of the window means the keyboard is up.
		int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
		if (!keyboardOpen && heightDiff > DensityUtil.dpToPx(rootView.getContext(), 100)) {
			keyboardOpen = true;
			listener.onSlideStart(heightDiff);
		} else if (keyboardOpen && heightDiff < DensityUtil.dpToPx(rootView.getContext(), 100)) {
			keyboardOpen = false;
			listener.onSlideEnd();
		}
	}
}
