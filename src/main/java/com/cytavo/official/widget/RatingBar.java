/*
 * A horizontal row of star ImageViews whose size, count, drawables and editable flag come from the
 * RatingBarAttrs styleable. setRating clamps the value to 0..starCount, shows the filled drawable
 * on the first rating stars and the plain one on the rest. Each star gets a RatingBarClickListener
 * built with this bar.
 */
package com.cytavo.official.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytavo.lbs.R;

public class RatingBar extends LinearLayout {
	int rating;
	boolean editable;

	public void setEditable(boolean fuck) {
		this.editable = fuck;
	}

	RatingChangeListener ratingListener;

	public void setRatingListener(RatingChangeListener ratingListener) {
		this.ratingListener = ratingListener;
	}

	private float starSize;

	private int starCount;
	private Drawable starDrawable;
	private Drawable filledDrawable;

	public void setFilledDrawable(Drawable filledDrawable) {
		this.filledDrawable = filledDrawable;
	}

	public void setStarDrawable(Drawable starDrawable) {
		this.starDrawable = starDrawable;
	}

	public void setStarSize(float starSize) {
		this.starSize = starSize;
	}

	public RatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBarAttrs);
		// Styleable indices are read by position: 0 size (default 20px), 1 count (default 5), 2
		// and 3 drawables, 4 editable (default false).
		starSize = a.getDimension(0, 20);
		starCount = a.getInteger(1, 5);
		starDrawable = a.getDrawable(2);
		filledDrawable = a.getDrawable(3);
		editable = a.getBoolean(4, false);
		a.recycle();
		// Stars are created once here. A later setStarSize does not resize them, while changed
		// drawables appear at the next setRating.
		for (int i = 0; i < starCount; i++) {
			ImageView imgStar = createStar(context, attrs);
			imgStar.setOnClickListener(new RatingBarClickListener(this));
			addView(imgStar);
		}
	}

	private ImageView createStar(Context context, AttributeSet attrs) {
		ImageView imgView = new ImageView(context);
		// Rounded to whole pixels, e.g. 20.6 becomes 21, and used for both sides; the 5px right
		// padding spaces the stars.
		int starSizeRound = Math.round(starSize);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(starSizeRound, starSizeRound);
		imgView.setLayoutParams(params);
		imgView.setPadding(0, 0, 5, 0);
		imgView.setImageDrawable(starDrawable);
		imgView.setMaxWidth(10);
		imgView.setMaxHeight(10);
		return imgView;
	}

	public void setRating(int rating) {
		// E.g. with 5 stars, 7 becomes 5 and -2 becomes 0, so both loops stay within the children.
		if (rating > starCount) {
			rating = starCount;
		}
		if (rating < 0) {
			rating = 0;
		}
		this.rating = rating;

		for (int i = 0; i < rating; i++) {
			ImageView imgView = (ImageView) getChildAt(i);
			imgView.setImageDrawable(filledDrawable);
		}

		// Walks down from the last star to index rating. E.g. rating 3 of 5 resets stars 4 and 3
		// (0-based).
		for (int i = starCount - 1; i >= rating; i--) {
			ImageView imgView = (ImageView) getChildAt(i);
			imgView.setImageDrawable(starDrawable);
		}
	}

	public int getRating() {
		return rating;
	}

	public interface RatingChangeListener {
		public void onRatingChanged(int rating);
	}

}
