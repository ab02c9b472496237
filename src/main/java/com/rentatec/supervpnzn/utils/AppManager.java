/*
 * Process-wide singleton that keeps a stack of live activities; the top is the most recently added
 * one still present. Callers add and remove activities around their lifetimes. finishActivity pops
 * and finishes the top. startActivity launches from that top or, when the stack is empty, from the
 * application context saved by init.
 */
package com.rentatec.supervpnzn.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Stack;

/**
 * Activity 栈管理，由 Application 的生命周期回调维护
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();
    private Context appContext;

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    //保存应用 context，栈空时用来启动页面
    public void init(Context context) {
        // Keeping the application context instead of the given one means this singleton holds no
        // activity.
        appContext = context.getApplicationContext();
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    //当前最上层的 Activity，栈空返回 null
    public Activity topActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    //结束最上层的 Activity
    public void finishActivity() {
        Activity activity = topActivity();
        if (activity != null) {
            // Removing before finishing leaves nothing for a later removeActivity call on the same
            // activity; Stack.remove then just returns false.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public void startActivity(Class<?> cls) {
        Activity activity = topActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, cls));
        } else if (appContext != null) {
            Intent intent = new Intent(appContext, cls);
            // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity; without
            // init, nothing is started.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        }
    }
}
