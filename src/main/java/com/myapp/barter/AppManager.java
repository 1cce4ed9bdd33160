/*
 * Keeps one process-wide stack of open activities: screens push themselves on create and drop out
 * on destroy, and AppExit finishes whatever is still open, newest first.
 */
package com.myapp.barter;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * The stack of open activities, so that one or all of them can be finished.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // There is no duplicate check, so each add needs a matching remove.
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public void AppExit(Context context) {
        while (!activityStack.isEmpty()) {
            // Popping before finish means the later removeActivity from onDestroy finds nothing
            // left to remove.
            activityStack.pop().finish();
        }
    }
}
