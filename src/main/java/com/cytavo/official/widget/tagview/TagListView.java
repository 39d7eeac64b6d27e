/*
 * Lays tags out left to right and starts a new row when the next tag would pass the width, with an
 * 8 dp gap between tags and between rows. setTags rebuilds the children from TagItems, each a
 * TextView styled by its checked state that carries its TagItem as its tag; addTag inserts a view
 * the caller made. onMeasure and onLayout run the same wrapping walk, so a change to one must be
 * made to the other.
 */
package com.cytavo.official.widget.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytavo.lbs.R;

import java.util.List;

/**
 * Tags laid out in rows, wrapping to a new row when one is full.
 */
public class TagListView extends ViewGroup {

	/** Told which tag was tapped. */
	public interface OnTagClickListener {
		void onTagClick(View view, Object tag);
	}

	private OnTagClickListener tagClickListener;

	public TagListView(Context context) {
		super(context);
	}

	public TagListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnTagClickListener(OnTagClickListener listener) {
		tagClickListener = listener;
	}

	/**
	 * Removes every existing child first, including views added through addTag. A tap reports the
	 * TagItem captured when the view was built.
	 */
	public void setTags(List<TagItem> tags) {
		removeAllViews();
		int pad = dp(6);
		for (final TagItem item : tags) {
			TextView view = new TextView(getContext());
			view.setText(item.getLabel());
			view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			view.setPadding(pad * 2, pad, pad * 2, pad);
			view.setBackgroundResource(item.isChecked() ? R.drawable.tag_checked_bg : R.drawable.tag_normal_bg);
			view.setTextColor(getResources().getColor(item.isChecked() ? R.color.tag_checked_text : R.color.tag_normal_text));
			view.setTag(item);
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (tagClickListener != null) {
						tagClickListener.onTagClick(v, item);
					}
				}
			});
			addView(view);
		}
	}

	/** Adds a tag view of the caller's making at index; a tap on it reports its tag object. */
	public void addTag(final View view, int index) {
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (tagClickListener != null) {
					tagClickListener.onTagClick(v, v.getTag());
				}
			}
		});
		addView(view, index);
	}

	public void removeTag(View view) {
		removeView(view);
	}

	public int getTagCount() {
		return getChildCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int gap = dp(8);
		int x = 0;
		int y = 0;
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Each tag is measured with at most the full width and any height it needs.
			child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			// The x > 0 test lets a tag as wide as the view sit alone on its row instead of
			// wrapping forever. Example: width 300 with an 8 px gap and tags 120, 120 and 80 wide
			// gives x 0 and 128; the third would end at 256 + 80 = 336, so it wraps.
			if (x > 0 && x + child.getMeasuredWidth() > width) {
				x = 0;
				y += rowHeight + gap;
				rowHeight = 0;
			}
			x += child.getMeasuredWidth() + gap;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		// The width is always the spec size, even under wrap_content; the height is the last row's
		// top plus its tallest tag, with no gap below.
		setMeasuredDimension(width, getChildCount() == 0 ? 0 : y + rowHeight);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int gap = dp(8);
		int x = 0;
		int y = 0;
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// The same test as in onMeasure, run against the laid-out width r - l using the sizes
			// measured there.
			if (x > 0 && x + child.getMeasuredWidth() > width) {
				x = 0;
				y += rowHeight + gap;
				rowHeight = 0;
			}
			child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
			x += child.getMeasuredWidth() + gap;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
	}

	private int dp(int value) {
		// Rounds to the nearest pixel: dp(6) at density 2.625 is 15.75 + 0.5, giving 16.
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}
}
