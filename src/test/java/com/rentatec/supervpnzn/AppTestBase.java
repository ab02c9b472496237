package com.rentatec.supervpnzn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.rentatec.supervpnzn.activity.IntroActivity;
import com.rentatec.supervpnzn.activity.MainActivity;
import com.rentatec.supervpnzn.activity.WelcomeActivity;
import com.rentatec.supervpnzn.constant.Constant;
import com.rentatec.supervpnzn.core.LocalVpnService;
import com.rentatec.supervpnzn.utils.AppManager;
import com.rentatec.supervpnzn.utils.SPUtil;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The host's part for every test: the backend stand-in, what the OS would do, and a reset of the app's statics. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;
    protected Application app;

    @Before
    public void setUpHost() throws Exception {
        if (server == null) {
            server = BackendServer.start(80);
        }
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.rentatec.supervpnzn.com.squareup.picasso");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION);
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        while (AppManager.getInstance().topActivity() != null) {
            AppManager.getInstance().finishActivity();
        }
        Constant.url = "203.0.113.10:17779";
        Constant.UpdateAdd = "UpdateAdd";
        Constant.UpdateAdd1 = "UpdateAdd1";
        Constant.Massage = "Massage";
        Constant.ID = "SUPERVPN875";
        Constant.notime = false;
        Constant.Areas = "";
        Constant.Area_eng = "";
        LocalVpnService.IsRunning = false;
        VpnDeviceShadow.available = true;
        SPUtil.flagPopup = true;
        server.channels.clear();
        server.devices.clear(); // a new visitor for every test
        SPUtil.put(app, Constant.Domain_url, server.self());
    }

    /** Lets ButterKnife re-enable its clicks, which it does in a posted message. */
    @After
    public void idleAfterTest() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper in small steps while the stand-in and the libraries' threads answer. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A click, then a looper turn: ButterKnife takes the next click only after one, as between two real taps. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a list row as RecyclerTouchListener receives it, past the double-tap window of the previous one. */
    protected static void tap(RecyclerView rows, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View row = rows.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app starts an activity of that class and returns its intent. */
    protected Intent waitForStart(Class<? extends Activity> cls) throws InterruptedException {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The app's start: WelcomeActivity up to the intro, then the main screen. */
    protected ActivityController<MainActivity> startApp() throws InterruptedException {
        SPUtil.put(app, Constant.IS_FIRST_TIME_LAUNCH, false);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Robolectric.buildActivity(IntroActivity.class, waitForStart(IntroActivity.class)).setup();
        return Robolectric.buildActivity(MainActivity.class, waitForStart(MainActivity.class)).setup();
    }
}
