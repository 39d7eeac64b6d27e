/*
 * Defers a call to setImageState on the view, with the stored RotateBitmap and animate flag, until
 * the runnable runs.
 */
package com.cytavo.official.widget;

class ImageSetRunnable implements Runnable {

	final ImageViewTouchBase view;

	final RotateBitmap matrix;

	final boolean animate;

	ImageSetRunnable(ImageViewTouchBase view, RotateBitmap matrix, boolean animate) {
		this.view = view;
		this.matrix = matrix;
		this.animate = animate;
	}

	@Override
	public void run() {
		view.setImageState(matrix, animate);
	}
}
