package com.cytavo.official;

import android.app.Activity;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The screens that are open, so they can all be closed at once (on sign-out), and the names of
 * the pages (fragments) that are shown.
 */
public class ActivityStack {

	private static ActivityStack instance;

	private final Stack<Activity> activities = new Stack<Activity>();

	private final List<String> pageNames = new ArrayList<String>();

	private ActivityStack() {
	}

	public static synchronized ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public void addPageName(String name) {
		pageNames.add(name);
	}

	public void removePageName(String name) {
		pageNames.remove(name);
	}

	public void addFragmentName(Fragment fragment) {
		addPageName(fragment.getClass().getSimpleName());
	}

	public void removeFragmentName(Fragment fragment) {
		removePageName(fragment.getClass().getSimpleName());
	}

	/**
	 * Finishes every open screen and forgets all pages.
	 */
	public void clearAll() {
		while (!activities.isEmpty()) {
			Activity activity = activities.pop();
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		pageNames.clear();
	}
}
