/*
 * A row layout whose first child is the content view and whose later children are one button per
 * swipe menu item, in menu order, laid out to the right of the content. Scrolling the layout
 * horizontally by up to the total button width reveals them, and a button click goes to the
 * OnMenuClick callback with that item's index.
 */
package com.cytavo.official.widget.pullableview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytavo.official.widget.swipemenu.SwipeMenu;
import com.cytavo.official.widget.swipemenu.SwipeMenuItem;
import com.cytavo.official.widget.swipemenu.SwipeMenuLayout;

/**
 * A list row with its swipe menu laid out past its right edge; scrolling the row shows the menu.
 */
class MenuRow extends SwipeMenuLayout {

	/** Told which menu button was pressed. */
	interface OnMenuClick {
		void onMenuClick(MenuRow row, int index);
	}

	final View content;
	final SwipeMenu menu;
	int position;
	int childPosition;
	/**
	 * Sum of the item widths, the farthest the row can scroll; 0 when the menu has no items.
	 */
	private int menuWidth;

	MenuRow(Context context, View content, SwipeMenu menu, final OnMenuClick click) {
		super(context);
		this.content = content;
		this.menu = menu;
		addView(content);
		for (int i = 0; i < menu.getMenuItems().size(); i++) {
			SwipeMenuItem item = menu.getMenuItems().get(i);
			TextView button = new TextView(context);
			button.setGravity(Gravity.CENTER);
			button.setBackgroundDrawable(item.getBackground());
			// Title text, colour and size are set only when the item has a title; a non-zero icon
			// is placed above the text.
			if (item.getTitle() != null) {
				button.setText(item.getTitle());
				button.setTextColor(item.getTitleColor());
				button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
			}
			if (item.getIcon() != 0) {
				button.setCompoundDrawablesWithIntrinsicBounds(0, item.getIcon(), 0, 0);
			}
			// Copied into a final local so each button reports its own index.
			final int index = i;
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					click.onMenuClick(MenuRow.this, index);
				}
			});
			addView(button);
			menuWidth += item.getWidth();
		}
	}

	int getMenuWidth() {
		return menuWidth;
	}

	boolean isOpen() {
		// True as soon as any part of the menu shows, not only when it is fully open.
		return getScrollX() > 0;
	}

	@Override
	public void openMenu() {
		scrollTo(menuWidth, 0);
	}

	@Override
	public void closeMenu() {
		scrollTo(0, 0);
	}

	/** Follows the finger, within closed and fully open. */
	void swipeTo(int x) {
		// With a 160 px menu, 200 stops at 160 and -30 stays at 0.
		scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Content gets the row's width spec and its natural height; each button is then forced to
		// its item width and that height, child i matching menu item i minus 1 because content is
		// child 0.
		content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int height = content.getMeasuredHeight();
		for (int i = 1; i < getChildCount(); i++) {
			SwipeMenuItem item = menu.getMenuItems().get(i - 1);
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(item.getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
		// The row is only as wide as its content, so the buttons start outside the visible area.
		setMeasuredDimension(content.getMeasuredWidth(), height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		content.layout(0, 0, width, b - t);
		// Buttons start at the row's right edge and sit side by side, shown only once the row
		// scrolls.
		int left = width;
		for (int i = 1; i < getChildCount(); i++) {
			View button = getChildAt(i);
			button.layout(left, 0, left + button.getMeasuredWidth(), b - t);
			left += button.getMeasuredWidth();
		}
	}
}
