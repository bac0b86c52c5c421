/*
 * Keeps a static stack of open activities that callers push as the activities start, and lets
 * callers read the top one or finish some or all of them. pushActivity creates the stack lazily;
 * currentActivity and the list helpers treat a null stack as empty. Each pop both calls finish and
 * removes the activity from the stack. getScreenManager returns a lazily made instance, although
 * the other methods are all static.
 */
package com.selrinix.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

@SuppressWarnings("ALL")
public class ActivityManager {
    @SuppressWarnings("ALL")
    private static Stack<Activity> activityStack;
    private static ActivityManager instance;

    private ActivityManager() {
    };

    public static ActivityManager getScreenManager() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    /**
     * 结束并移除指定Activity
     */
    public static void popActivity(Activity activity) {
        if (activity != null) {
            System.out.println("popActivity activity==" + activity);
            activity.finish();
            // Requires pushActivity to have run at least once, since activityStack is created only
            // there.
            activityStack.remove(activity);
        }

    }

    /**
     * 获得当前栈顶Activity
     */
    public static Activity currentActivity() {
        Activity activity = null;
        if (activityStack != null && !activityStack.empty()) {
            // lastElement is the most recently pushed activity, so the top of the stack is the
            // last push.
            activity = activityStack.lastElement();
        }
        return activity;
    }

    /**
     * 将当前Activity推入栈中
     */
    public static void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        System.out.println("pushActivity activity==" + activity);
        activityStack.add(activity);
    }

    /**
     * 退出栈中除指定类型外所有Activity
     */
    public static void popAllActivityExceptOne(Class cls) {
        // The targets are copied into a separate list first, so popActivity can remove entries
        // from the stack without disturbing this loop.
        List<Activity> activityLiat = listActivitiesExceptClass(cls);
        if (activityLiat != null && activityLiat.size() > 0) {
            for (Activity a : activityLiat) {
                popActivity(a);
            }
        }
    }

    private static List<Activity> listActivitiesExceptClass(Class cls) {
        List<Activity> list = null;
        if (activityStack != null && activityStack.size() > 0) {
            list = new ArrayList<Activity>();
            for (int i = 0; i < activityStack.size(); i++) {
                Activity a = activityStack.get(i);
                // Matches the exact class only, so instances of subclasses of cls are not equal
                // and are finished too.
                if (!a.getClass().equals(cls)) {
                    list.add(a);
                }
            }
        }
        return list;
    }

    /**
     * Collects every stacked activity other than the given instance, compared by reference rather
     * than by class.
     */
    private static List<Activity> listActivitiesExceptOne(Activity activity) {
        List<Activity> list = null;
        if (activityStack != null && activityStack.size() > 0) {
            list = new ArrayList<Activity>();
            for (int i = 0; i < activityStack.size(); i++) {
                Activity a = activityStack.get(i);
                if (a != activity) {
                    list.add(a);
                }
            }
        }
        return list;
    }

    /**
     * 退出栈中所有Activity
     */
    public static void popAllActivity() {
        // Each popActivity removes one entry, so the loop ends once currentActivity finds the
        // stack empty or null.
        while (true) {
            Activity activity = currentActivity();
            if (activity == null) {
                break;
            }
            popActivity(activity);
        }

    }

}
