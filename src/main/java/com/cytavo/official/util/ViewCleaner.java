/*
 * Removes listeners, drawables and adapters from a view and, recursively, from all its
 * descendants, then empties every ViewGroup so the tree stops holding callbacks and images.
 * WebViews in the tree are stopped and destroyed, so recycle belongs at the end of a view's life.
 * Errors from the listener resets and child removal go to the crash log and do not stop the rest
 * of the cleanup. clearList is a null-tolerant clear for lists.
 */
package com.cytavo.official.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.cytavo.official.log.CrashHandler;

import java.util.List;

/**
 * View层的清理类
 * 
 */
public class ViewCleaner {

	private ViewCleaner() {}

	@SuppressWarnings("deprecation")
	public static void recycle(View view) {
		if (view != null) {
			// Each reset sits in its own try, so a failure in one still lets the following ones
			// run.
			try {
				view.setOnClickListener(null);
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
			}
			try {
				view.setOnCreateContextMenuListener(null);
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
			}
			try {
				view.setOnFocusChangeListener(null);
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
			}
			try {
				view.setOnKeyListener(null);
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
			}
			try {
				view.setOnLongClickListener(null);
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
			}
			try {
				view.setOnClickListener(null);
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
			}
			try {
				view.setOnTouchListener(null);
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
			}

			view.destroyDrawingCache();

			if (view.getBackground() != null) {

				// The drawable's callback is cleared first, so it no longer refers back to this
				// view after removal.
				view.getBackground().setCallback(null);
				view.setBackgroundDrawable(null);
			}

			if (view instanceof ImageView) {

				ImageView imageView = (ImageView) view;

				Drawable drawable = imageView.getDrawable();
				if (drawable != null) {
					drawable.setCallback(null);
				}
				imageView.setImageDrawable(null);
				imageView.setImageBitmap(null);
			}

			if (view instanceof WebView) {
				WebView webView = (WebView) view;
				// Loading stops before destroy; after destroy the WebView must not be used again.
				webView.stopLoading();
				webView.destroy();
			}

			if (view instanceof ImageButton) {

				ImageButton imageView = (ImageButton) view;

				Drawable drawable = imageView.getDrawable();
				if (drawable != null) {
					drawable.setCallback(null);
				}
				imageView.setImageDrawable(null);
				imageView.setImageBitmap(null);
			}

			if (view instanceof ListView) {
				ListView listView = (ListView) view;
				try {
					listView.setAdapter(null);
				} catch (Exception e) {
					CrashHandler.saveCrashLog(e);
				}
				try {
					listView.setOnScrollListener(null);
				} catch (Exception e) {
					CrashHandler.saveCrashLog(e);
				}
				try {
					listView.setOnItemClickListener(null);
				} catch (Exception e) {
					CrashHandler.saveCrashLog(e);
				}
				try {
					listView.setOnItemLongClickListener(null);
				} catch (Exception e) {
					CrashHandler.saveCrashLog(e);
				}
				try {
					listView.setOnItemSelectedListener(null);
				} catch (Exception e) {
					CrashHandler.saveCrashLog(e);
				}
			}

			if (view instanceof ViewGroup) {

				// Children are recycled before removeAllViews detaches them. Recycling a child
				// empties only that child's own children, so the child count read on each pass
				// stays the same.
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

					recycle(((ViewGroup) view).getChildAt(i));
				}
				try {
					((ViewGroup) view).removeAllViews();
				} catch (Exception e) {
					CrashHandler.saveCrashLog(e);
				}
			}

		}
	}

	public static void clearList(List<?> list) {
		if (list != null) {
			// A null list is ignored; an unmodifiable list throws UnsupportedOperationException
			// from clear.
			list.clear();
		}
	}
}
