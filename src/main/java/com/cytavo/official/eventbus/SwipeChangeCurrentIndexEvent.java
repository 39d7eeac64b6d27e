package com.cytavo.official.eventbus;

/**
 * Posted when the job pager moved to another job.
 */
public class SwipeChangeCurrentIndexEvent {

	private int currentIndex;

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}
}
