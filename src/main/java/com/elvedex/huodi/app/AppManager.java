/*
 * Process-wide list of open activities, created on first use by getInstance. addActivity keeps
 * each activity once, at the end, and the two finish methods close the matching entries or all of
 * them.
 */
package com.elvedex.huodi.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用中打开的页面栈
 */
public class AppManager {

	private static AppManager instance;
	private final List<Activity> activities = new ArrayList<Activity>();

	/**
	 * Synchronized so two threads calling at once cannot each create an instance.
	 */
	public static synchronized AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		// Removing first keeps each activity listed once and moves a re-added one to the end; for
		// example [A, B] plus A gives [B, A].
		activities.remove(activity);
		activities.add(activity);
	}

	/**
	 * 结束指定类的页面
	 */
	public void finishActivity(Class<?> cls) {
		// Looping over a copy lets entries be removed from activities inside the loop without a
		// ConcurrentModificationException; matching is by exact class, so subclasses of cls are
		// not finished.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (activity.getClass().equals(cls)) {
				activities.remove(activity);
				activity.finish();
			}
		}
	}

	public void finishAllActivities() {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}
}
