/*
 * Stand-in for the result state of the modified Android-PullToRefresh copy the app was built
 * with: the outcome shown when a refresh ends, passed as pullList.a(true, state).
 */
package com.handmark.pulltorefresh.library.a.d;

public enum a_2 {
	SUCCESS, FAIL
}
