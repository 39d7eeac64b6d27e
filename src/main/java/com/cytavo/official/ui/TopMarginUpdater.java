/*
 * Runnable that reads how many lines the job tag layout wraps to. With more than two lines it
 * shows the job tags expand button and sets the tag container's top margin to 0 dp; otherwise it
 * hides the button and sets 10 dp.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.view.ViewGroup;

import com.cytavo.official.util.DensityUtil;

class TopMarginUpdater implements Runnable {
	final JobInfoHandler2 holder;

	TopMarginUpdater(JobInfoHandler2 holder) {
		this.holder = holder;
	}

	public void run() {
		int lineCount = holder.activity.jobTagLayout.getLineCount();
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.activity.tagContainer
				.getLayoutParams();
		if (lineCount > 2) {
			holder.activity.jobTagsExpandButton.setVisibility(View.VISIBLE);
			params.topMargin = DensityUtil.dpToPx(holder.activity.mContext, 0);
		} else {
			holder.activity.jobTagsExpandButton.setVisibility(View.GONE);
			params.topMargin = DensityUtil.dpToPx(holder.activity.mContext, 10);
		}
		// BottomMarginUpdater edits the same tagContainer params but changes only the bottom
		// margin.
		holder.activity.tagContainer.setLayoutParams(params);
	}
}
