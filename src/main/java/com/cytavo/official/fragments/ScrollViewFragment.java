/*
 * Base for view-pager pages built around a pull-to-refresh scroll view: it routes touch
 * interception to a sticky-navigation helper and ends the refresh on HTTP errors.
 */
package com.cytavo.official.fragments;

import android.view.MotionEvent;
import android.widget.ScrollView;

import com.cytavo.official.http.HttpErrorEvent;
import com.cytavo.official.widget.stickynav.helper.StickyNavTouchHandler;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public abstract class ScrollViewFragment extends BaseViewPagerFragment {

	protected PullToRefreshScrollView pullToRefreshScrollView;

	protected ScrollView scrollView;

	private StickyNavTouchHandler stickyNavHelper = new StickyNavTouchHandler();

	@Override
	public boolean interceptTouchEvent(MotionEvent ev) {
		// Until a subclass sets scrollView, interception falls back to the parent's behaviour.
		if (scrollView != null) {
			return stickyNavHelper.interceptTouchEvent(ev, scrollView);
		} else {
			return super.interceptTouchEvent(ev);
		}
	}

	@Override
	public void onEventMainThread(HttpErrorEvent event) {
		// Only errors with codes 1 or 2, for requests typed to this class, stop the refresh
		// animation and close the loading dialog.
		if(event.requestParams.options.responseType == getClass()){
			switch (event.errorCode) {
				case 1:
				case 2: {
					if (pullToRefreshScrollView != null) {
						pullToRefreshScrollView.onRefreshComplete();
					}
					closeLoadingDialog();
					break;
				}
				default:
					break;
			}
		}
	}

}
