package com.cytavo.official.widget.pullableview;

/**
 * Content of a PullToRefreshLayout: tells whether it stands at its top or bottom end.
 */
public interface Pullable {

	boolean canPullDown();

	boolean canPullUp();
}
