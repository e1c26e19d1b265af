/*
 * Holds a single process-wide list of activities: addActivity prunes entries that are already
 * finishing and appends the new one, and finishAll finishes every tracked activity and empties the
 * list. The list has no locking.
 */
package com.jx.app.gym.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity管理
 * 将Activity添加到集合中，退出应用时调用finishAll()关闭全部Activity
 */
public class ActivityStack {
	
	private static ActivityStack INSTANCE = new ActivityStack();
	
	private List<Activity> activities;
	
    private ActivityStack(){
    	activities = new ArrayList<Activity>();
    }
	
	public static ActivityStack getInstance() {
        return INSTANCE;
    }
	
	public void addActivity(Activity activity){
		// Activities already finishing are dropped from the list when another is added.
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (activities.get(i).isFinishing()) {
				// The loop runs from the end, so remove(i) never shifts an entry that is still to
				// be visited.
				activities.remove(i);
			}
		}
		activities.add(activity);
	}
	
	public void finishAll(){
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}

}
