/*
 * Stand-in for the swipe-cards view's top-card listener: sends the top card out to the left or the
 * right as a fling would. The Nomove forms tell the same without moving the card first.
 */
package com.example.swipecardlib;

public class FlingCardListener {

	private final SwipeFlingAdapterView view;

	FlingCardListener(SwipeFlingAdapterView view) {
		this.view = view;
	}

	public void selectLeft() {
		view.exit(true, true);
	}

	public void selectRight() {
		view.exit(false, true);
	}

	public void selectLeftNomove() {
		view.exit(true, false);
	}

	public void selectRightNomove() {
		view.exit(false, false);
	}
}
