/*
 * Caches a row's child views in a SparseArray stored as the row's tag, so repeat lookups of an id
 * skip findViewById. The row's tag must hold nothing else, since it is cast to SparseArray.
 */
package com.cytavo.official.adapters;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderUtil {

	private ViewHolderUtil() {
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <T extends View> T findViewCached(View containerView, int vid) {
		SparseArray viewHoder = (SparseArray) containerView.getTag();
		if (viewHoder == null) {
			viewHoder = new SparseArray();
			containerView.setTag(viewHoder);
		}
		
		View targetView = (View) viewHoder.get(vid);
		
		// A null result is cached as null too, so it is looked up again on the next call.
		if (targetView == null) {
			targetView = containerView.findViewById(vid);
			viewHoder.put(vid, targetView);
		}
		
		return (T) targetView;
	}
	
}
