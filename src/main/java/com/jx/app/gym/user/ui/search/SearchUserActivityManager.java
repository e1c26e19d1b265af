package com.jx.app.gym.user.ui.search;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理SearchUserActivity，类似于活动管理器，管除要关闭的结面
 *
 */
public class SearchUserActivityManager {
    private static SearchUserActivityManager util = new SearchUserActivityManager();
    List<Activity> list = new ArrayList<Activity>();

    private SearchUserActivityManager() {
    }

    public static SearchUserActivityManager getInstant() {
        return util;
    }

    public void addActivity(Activity activity) {
        list.add(activity);
    }

    /**
     * Calls finish on every registered activity, including ones already finished. The list is
     * then cleared, so it keeps no references to those activities after this call.
     */
    public void finishAll() {
        for (Activity activity : list) {
            activity.finish();
        }
        list.clear();
    }

}
