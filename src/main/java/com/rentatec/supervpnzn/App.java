/*
 * Runs once per process before any activity starts. It initializes the SPUtil store, NetworkUtils
 * and AppManager with the application context, then registers lifecycle callbacks that keep
 * AppManager's activity list in step with the activities alive in the process.
 */
package com.rentatec.supervpnzn;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.rentatec.supervpnzn.utils.AppManager;
import com.rentatec.supervpnzn.utils.NetworkUtils;
import com.rentatec.supervpnzn.utils.SPUtil;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // These three calls run before the callbacks are registered and before any activity
        // starts, so every screen can use them from its own onCreate.
        SPUtil.init(this);
        NetworkUtils.init(this);
        AppManager.getInstance().init(this);
        //维护 Activity 栈
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Activities are added here on creation and removed only on destruction; the other
                // five callbacks are empty.
                AppManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getInstance().removeActivity(activity);
            }
        });
    }
}
