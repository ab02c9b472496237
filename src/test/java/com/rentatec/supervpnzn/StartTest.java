/*
 * Follows app start from WelcomeActivity. The cases are registering a visitor, carrying on when a
 * line lacks a flag or no lines exist, and finding a working server through the stored domain, an
 * update page and a domain list. Start can also end on the error screen, or close when permissions
 * are refused. Tests seed stored preferences and server state, then wait for the activity the app
 * starts next.
 */
package com.rentatec.supervpnzn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import com.rentatec.supervpnzn.activity.ErrorActivity;
import com.rentatec.supervpnzn.activity.IntroActivity;
import com.rentatec.supervpnzn.activity.LocationActivity;
import com.rentatec.supervpnzn.activity.NetworkWaitActivity;
import com.rentatec.supervpnzn.activity.WelcomeActivity;
import com.rentatec.supervpnzn.constant.Constant;
import com.rentatec.supervpnzn.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import me.weyye.hipermission.PermissionActivity;

public class StartTest extends AppTestBase {
    /**
     * Port 1 on loopback, expected to refuse every connection.
     */
    private static final String DEAD = "127.0.0.1:1";

    @Test
    public void startRegistersVisitorAndOpensMain() throws Exception {
        startApp();
        // After start the base url is the test server, the first line's flag bitmap is saved under
        // its area, and channelState is 1.
        assertEquals(server.self(), Constant.url);
        assertNotNull(SPUtil.getBitmap(app, server.lines.get(0).area));
        assertEquals("1", SPUtil.get(app, Constant.channelState, ""));
    }

    @Test
    public void startGoesOnWithoutAFlagOrWithoutLines() throws Exception {
        BackendServer.Line noFlag = server.lines.get(1);
        // One line without a flag must not stop the start; the flag is restored in finally.
        noFlag.flag = false;
        try {
            startApp();
        } finally {
            noFlag.flag = true;
        }

        List<BackendServer.Line> all = new ArrayList<>(server.lines);
        server.lines.clear();
        try {
            // The cached line list is removed as well, so this start really sees no lines.
            SPUtil.remove(app, Constant.LineListBean);
            Robolectric.buildActivity(WelcomeActivity.class).setup();
            waitForStart(IntroActivity.class);
        } finally {
            server.lines.addAll(all);
        }
        // With no lines, OnState is 0 and both lists on the line screen are empty.
        assertEquals("0", SPUtil.get(app, Constant.OnState, ""));
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) location.findViewById(R.id.recycler_free_line)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) location.findViewById(R.id.recycler_vip_line)).getAdapter().getItemCount());
    }

    @Test
    public void deadDomainWalksTheDomainPageAndRefreshesThePool() throws Exception {
        SPUtil.put(app, Constant.Domain_url, DEAD);
        // The stored domain is dead, so the app must fetch the update page, which the test server
        // serves here.
        SPUtil.put(app, Constant.UPDATE_ADD_KEY, "http://" + server.self() + "/domains.html");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Both key down and key up are sent, and the welcome screen must stay open through the
        // back press.
        welcome.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        welcome.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(welcome.isFinishing());
        NetworkWaitActivity wait = Robolectric.buildActivity(NetworkWaitActivity.class,
                waitForStart(NetworkWaitActivity.class)).setup().get();
        waitForStart(IntroActivity.class);
        assertTrue(wait.isFinishing());
        assertEquals(server.self(), Constant.url);
        // After switching, the test waits until the saved LinkVersion matches the server's. It
        // also expects the working domain to be stored followed by a comma.
        waitFor(() -> server.linkVersion.equals(SPUtil.get(app, Constant.LinkVersion, "")));
        assertEquals(server.self() + ",", SPUtil.get(app, Constant.Domain_url, ""));
    }

    @Test
    public void failedDomainPageFallsBackToTheDomainList() throws Exception {
        SPUtil.put(app, Constant.Domain_url, DEAD);
        // The update page is dead too, so the plain domain list at UPDATE_ADD1_KEY must be used.
        SPUtil.put(app, Constant.UPDATE_ADD_KEY, "http://" + DEAD + "/domains.html");
        SPUtil.put(app, Constant.UPDATE_ADD1_KEY, "http://" + server.self() + "/domains.txt");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitForStart(NetworkWaitActivity.class);
        waitForStart(IntroActivity.class);
        assertEquals(server.self(), Constant.url);
    }

    @Test
    public void unreachableServersOrRefusedConfigOpenTheErrorScreen() throws Exception {
        // With all three sources dead, the start ends on ErrorActivity and the welcome screen
        // finishes.
        SPUtil.put(app, Constant.Domain_url, DEAD);
        SPUtil.put(app, Constant.UPDATE_ADD_KEY, "http://" + DEAD + "/domains.html");
        SPUtil.put(app, Constant.UPDATE_ADD1_KEY, "http://" + DEAD + "/domains.txt");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitForStart(ErrorActivity.class);
        assertTrue(welcome.isFinishing());

        SPUtil.put(app, Constant.Domain_url, server.self());
        // A reachable server with an extra "OTHER" channel also leads to the error screen.
        server.channels.add("OTHER");
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitForStart(ErrorActivity.class);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void refusedPermissionsCloseTheStart() throws Exception {
        // Refusing READ_CONTACTS brings up the permission library's activity. The negative button
        // on its dialog makes the welcome screen toast welcome_a_8 and finish.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Robolectric.buildActivity(PermissionActivity.class, waitForStart(PermissionActivity.class)).setup();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.welcome_a_8), ShadowToast.getTextOfLatestToast());
        assertTrue(welcome.isFinishing());
    }
}
