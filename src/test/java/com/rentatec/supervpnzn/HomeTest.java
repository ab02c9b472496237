/*
 * Drives the home screen under Robolectric against the inherited BackendServer: trial time,
 * connecting over a line, ad rewards, picking a line, recycled line rows, expired time, the VIP
 * bind prompt and the VPN service's own status reports. The recorder appends each status as "text
 * isRunning" to statuses, and tests poll that list with waitFor for the exact constants. Tests
 * that open the main screen keep its controller in main so tearDown can destroy it. tearDown also
 * unregisters the listener and resets the trial length to one day, because tests change both.
 */
package com.rentatec.supervpnzn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.rentatec.supervpnzn.activity.ChargesActivity;
import com.rentatec.supervpnzn.activity.LocationActivity;
import com.rentatec.supervpnzn.activity.LoginActivity;
import com.rentatec.supervpnzn.activity.MainActivity;
import com.rentatec.supervpnzn.constant.Constant;
import com.rentatec.supervpnzn.core.LocalVpnService;
import com.rentatec.supervpnzn.core.ProxyConfig;
import com.rentatec.supervpnzn.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import backend.BackendServer;

public class HomeTest extends AppTestBase {
    /**
     * Each constant is a status text followed by the running flag, as the recorder formats it.
     * waitFor matches them exactly, so they must follow the service's wording.
     */
    private static final String STARTING = "starting... false";
    private static final String CONNECTED = "VPNMaster已连接 true";
    private static final String DISCONNECTED = "VPNMaster已断开 false";

    private ActivityController<MainActivity> main;
    private final List<String> statuses = new ArrayList<>();
    private final LocalVpnService.onStatusChangedListener recorder = new LocalVpnService.onStatusChangedListener() {
        @Override
        public void onStatusChanged(String status, Boolean isRunning) {
            statuses.add(status + " " + isRunning);
        }

        @Override
        public void onLogReceived(String logString) {
        }
    };

    @After
    public void tearDown() {
        // The listener is registered on the class, not on an instance, so leaving it in place
        // would keep feeding this list from later services.
        LocalVpnService.removeOnStatusChangedListener(recorder);
        server.trialMillis = BackendServer.DAY;
        // main stays null in tests that never open the main screen through it.
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void homeShowsTrialAndConnectsOverRandomLine() throws Exception {
        // ProxyConfig.Instance outlives a single test, so the mode is forced off here. The two
        // switch taps below then read true and then false.
        ProxyConfig.Instance.globalMode = false;
        MainActivity a = home();
        assertEquals(a.getString(R.string.set_fm_2), text(a, R.id.main_type_tv));
        // The shown stop time comes from the saved preference, so screen and storage must agree to
        // the second.
        assertEquals(format(stopTime()), text(a, R.id.main_time_tv));
        String ip = text(a, R.id.main_ip);
        // The line is picked at random, so the test only checks that the shown IP belongs to some
        // non-VIP line, using the IP as the failure message.
        assertTrue(ip, server.lines.stream().anyMatch(l -> !l.vip() && l.ip.equals(ip)));

        LocalVpnService.addOnStatusChangedListener(recorder);
        // A null prepare result means VPN consent is already given, so the tap starts the service
        // directly.
        ShadowVpnService.setPrepareResult(null);
        ToggleButton toggle = a.findViewById(R.id.main_tb);
        toggle.performClick();
        // Robolectric only records started services. The test builds LocalVpnService from that
        // intent and runs startCommand itself.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LocalVpnService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(LocalVpnService.class, service).create().startCommand(0, 1);
        waitFor(() -> statuses.contains(CONNECTED));
        assertEquals(a.getString(R.string.main_fm_6), text(a, R.id.main_state));
        assertEquals(ip, ProxyConfig.Instance.host);
        assertTrue(toggle.isChecked());

        toggle.performClick();
        waitFor(() -> statuses.contains(DISCONNECTED));
        assertEquals(a.getString(R.string.main_fm_tv1), text(a, R.id.main_state));
        assertFalse(toggle.isChecked());

        // With a non-null prepare result, the tap launches that intent as an activity instead of
        // starting the service.
        ShadowVpnService.setPrepareResult(new Intent("host.VPN_CONSENT"));
        toggle.performClick();
        assertEquals("host.VPN_CONSENT", shadowOf(app).getNextStartedActivity().getAction());

        // Each tap of main_sw flips globalMode and swaps the shunt label between main_fm_1 and
        // main_fm_tv6.
        a.findViewById(R.id.main_sw).performClick();
        assertTrue(ProxyConfig.Instance.globalMode);
        assertEquals(a.getString(R.string.main_fm_1), text(a, R.id.main_shunt_tv));
        a.findViewById(R.id.main_sw).performClick();
        assertFalse(ProxyConfig.Instance.globalMode);
        assertEquals(a.getString(R.string.main_fm_tv6), text(a, R.id.main_shunt_tv));
    }

    @Test
    public void watchingAdAddsHalfAnHourOncePerDay() throws Exception {
        MainActivity a = home();
        long stop = stopTime();
        // The first ad of the day adds 30 minutes and toasts main_fm_9. The second toasts
        // main_fm_10 and leaves the stop time at stop + 30 minutes.
        a.findViewById(R.id.main_rl5_btn).performClick();
        waitFor(() -> a.getString(R.string.main_fm_9).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(stop + 30 * BackendServer.MINUTE, stopTime());
        assertEquals(format(stopTime()), text(a, R.id.main_time_tv));

        a.findViewById(R.id.main_rl5_btn).performClick();
        waitFor(() -> a.getString(R.string.main_fm_10).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(stop + 30 * BackendServer.MINUTE, stopTime());
    }

    @Test
    public void chosenFreeLineIsFetchedOnHome() throws Exception {
        MainActivity a = home();
        String shown = text(a, R.id.main_ip);
        a.findViewById(R.id.mian_jump_list).performClick();
        Intent list = waitForStart(LocationActivity.class);
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, list).setup().get();
        RecyclerView free = location.findViewById(R.id.recycler_free_line);
        RecyclerView vip = location.findViewById(R.id.recycler_vip_line);
        // Each list gets one row per server line. A list binds every line and hides the title on
        // rows of the other kind, which shownTitles skips.
        waitFor(() -> free.getChildCount() == server.lines.size() && vip.getChildCount() == server.lines.size());
        List<String> freeTitles = new ArrayList<>();
        List<String> vipTitles = new ArrayList<>();
        // pick is the first free line not already shown, so the later wait on main_ip can only
        // pass if the choice took effect.
        int pick = -1;
        for (int i = 0; i < server.lines.size(); i++) {
            BackendServer.Line line = server.lines.get(i);
            (line.vip() ? vipTitles : freeTitles).add(line.areaEn);
            if (pick < 0 && !line.vip() && !line.ip.equals(shown)) {
                pick = i;
            }
        }
        assertEquals(freeTitles, shownTitles(free));
        assertEquals(vipTitles, shownTitles(vip));

        tap(free, pick);
        assertTrue(location.isFinishing());
        // 1001 is the code LocationActivity returns for a picked line. Its intent carries the
        // fixed area label, the line's area and its flag bitmap.
        assertEquals(1001, shadowOf(location).getResultCode());
        Intent data = shadowOf(location).getResultIntent();
        BackendServer.Line chosen = server.lines.get(pick);
        assertEquals("试用", data.getStringExtra("area"));
        assertEquals(chosen.area, data.getStringExtra("Areas"));
        assertNotNull(data.getParcelableExtra("bitmap"));

        // receiveResult hands the reply to MainActivity as if LocationActivity had returned for
        // the same request intent.
        shadowOf(a).receiveResult(list, 1001, data);
        waitFor(() -> chosen.ip.equals(text(a, R.id.main_ip)));
        assertEquals("试用", text(a, R.id.main_type));
        assertEquals(chosen.area, Constant.Areas);
    }

    @Test
    public void longLineListShowsItsRowsWhileScrolling() throws Exception {
        List<BackendServer.Line> added = new ArrayList<>();
        // Forty extra lines alternate between a plain name and a VIP-suffixed name, which gives
        // long lists to scroll.
        for (int i = 0; i < 40; i++) {
            added.add(new BackendServer.Line(100 + i, "Area" + i, "Area " + i, i % 2 == 0 ? "区" + i : "区" + i + "VIP", "127.0.1." + i, "pass"));
        }
        server.lines.addAll(added);
        // The copy keeps the lines the app loaded at start. Adapter positions below therefore
        // still index into it after the additions are removed from the server.
        List<BackendServer.Line> stored = new ArrayList<>(server.lines);
        try {
            startApp();
        } finally {
            // The additions are removed in finally, so later tests meet the server's usual lines
            // even if start fails.
            server.lines.removeAll(added);
        }
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class).setup().get();
        for (int id : new int[] {R.id.recycler_free_line, R.id.recycler_vip_line}) {
            RecyclerView rows = location.findViewById(id);
            waitFor(() -> rows.getChildCount() > 0);
            // Ten half-page scrolls, each followed by idling the main looper, make the
            // RecyclerView rebind recycled rows. Every visible row is checked against the line at
            // its adapter position.
            for (int step = 0; step < 10; step++) {
                for (int c = 0; c < rows.getChildCount(); c++) {
                    BackendServer.Line line = stored.get(rows.getChildAdapterPosition(rows.getChildAt(c)));
                    TextView title = rows.getChildAt(c).findViewById(R.id.tv_title);
                    // A title must be visible only in the list that matches the line's kind, and
                    // there it must show the English area name.
                    boolean shown = line.vip() == (id == R.id.recycler_vip_line);
                    assertEquals(line.areaEn, shown, title.getVisibility() == View.VISIBLE);
                    assertTrue(!shown || line.areaEn.equals(title.getText().toString()));
                }
                rows.scrollBy(0, rows.getHeight() / 2);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @Test
    public void switchingOffWhileWaitingForALineStartsNoVpnLater() throws Exception {
        List<BackendServer.Line> free = new ArrayList<>();
        for (BackendServer.Line line : server.lines) {
            if (!line.vip()) {
                free.add(line);
            }
        }
        // Without free lines the first toggle tap cannot connect at once. The second tap turns the
        // switch off before a line is delivered.
        server.lines.removeAll(free);
        try {
            main = startApp();
            MainActivity a = main.get();
            a.findViewById(R.id.mian_jump_list).performClick();
            Intent list = waitForStart(LocationActivity.class);
            ShadowVpnService.setPrepareResult(null);
            ToggleButton toggle = a.findViewById(R.id.main_tb);
            toggle.performClick();
            toggle.performClick();
            assertFalse(toggle.isChecked());

            BackendServer.Line line = server.lines.get(0);
            shadowOf(a).receiveResult(list, 1001, new Intent().putExtra("area", "试用").putExtra("Areas", line.area));
            waitFor(() -> line.ip.equals(text(a, R.id.main_ip)));
            // The sleep lets any delayed start get posted and idle runs it. A null next service
            // then shows the switched-off state held.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(app).getNextStartedService());
        } finally {
            // The free lines go back at the front, in their earlier relative order.
            server.lines.addAll(0, free);
        }
    }

    @Test
    public void expiredTimeOpensChargesAgainAfterLeavingIt() throws Exception {
        // A negative trial length makes the visitor's time run out a minute before start.
        server.trialMillis = -BackendServer.MINUTE;
        MainActivity a = home();
        ToggleButton toggle = a.findViewById(R.id.main_tb);
        // With no time left, a tap opens ChargesActivity instead of the service, and the toggle
        // falls back to off.
        toggle.performClick();
        Intent charges = waitForStart(ChargesActivity.class);
        assertFalse(toggle.isChecked());
        assertNull(shadowOf(app).getNextStartedService());

        main.pause();
        ChargesActivity screen = Robolectric.buildActivity(ChargesActivity.class, charges).setup().get();
        RecyclerView products = screen.findViewById(R.id.recycler_buy);
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == server.products.size());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // Going back from charges yields 1002. Delivering it and resuming main sets
        // Constant.notime, and the next tap opens charges again.
        assertEquals(1002, shadowOf(screen).getResultCode());
        shadowOf(a).receiveResult(charges, 1002, shadowOf(screen).getResultIntent());
        main.resume();
        assertTrue(Constant.notime);

        toggle.performClick();
        waitForStart(ChargesActivity.class);
        assertFalse(toggle.isChecked());
    }

    @Test
    public void vipGuestIsAskedToBindAnAccount() throws Exception {
        // A first start registers the visitor, so a server user exists under the saved name before
        // it is made VIP.
        startApp().pause().stop().destroy();
        server.users.get((String) SPUtil.get(app, Constant.userName, "")).vipUntil = server.now() + BackendServer.DAY;
        SPUtil.flagPopup = true; // a new process
        MainActivity a = home();
        assertEquals(a.getString(R.string.vip), text(a, R.id.main_type_tv));
        // The positive button of the latest dialog must open LoginActivity with the key extra set
        // to 1.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(1, waitForStart(LoginActivity.class).getIntExtra("key", 0));
    }

    @Test
    public void vpnServiceReportsFailuresAndDisconnectsWhenStopped() throws Exception {
        LocalVpnService.addOnStatusChangedListener(recorder);
        // An unparseable URL ends the run with DISCONNECTED alone, with no STARTING before it.
        LocalVpnService.ProxyUrl = "ss://not a line";
        runService(DISCONNECTED);
        assertEquals(Arrays.asList(DISCONNECTED), statuses);

        // The ss URL carries base64 of method:password@host:port. The service splits it into the
        // ProxyConfig fields checked below.
        LocalVpnService.ProxyUrl = "ss://" + Base64.encodeToString("aes-256-cfb:secret@10.0.0.7:8443".getBytes(), Base64.DEFAULT);
        // With the device unavailable, the service reaches STARTING and then disconnects.
        VpnDeviceShadow.available = false;
        runService(DISCONNECTED);
        assertEquals(Arrays.asList(STARTING, DISCONNECTED), statuses);

        VpnDeviceShadow.available = true;
        runService(CONNECTED);
        assertTrue(LocalVpnService.IsRunning);
        ProxyConfig line = ProxyConfig.Instance;
        assertEquals(Arrays.asList("aes-256-cfb", "secret", "10.0.0.7", 8443), Arrays.asList(line.method, line.password, line.host, line.port));
        // Clearing the static IsRunning stops the service, which then reports DISCONNECTED.
        LocalVpnService.IsRunning = false;
        waitFor(() -> statuses.contains(DISCONNECTED));
        assertEquals(Arrays.asList(STARTING, CONNECTED, DISCONNECTED), statuses);
    }

    private void runService(String until) throws InterruptedException {
        // The list is cleared first so each run's sequence is compared on its own. The service is
        // built with no intent, so the run depends on the static ProxyUrl.
        statuses.clear();
        Robolectric.buildService(LocalVpnService.class).create().startCommand(0, 1);
        waitFor(() -> statuses.contains(until));
    }

    private MainActivity home() throws InterruptedException {
        main = startApp();
        MainActivity a = main.get();
        // A non-empty main_ip means a line has been loaded and shown.
        waitFor(() -> text(a, R.id.main_ip).length() > 0);
        return a;
    }

    private long stopTime() {
        // The preference holds the millis wrapped in text, such as /Date(12345)/. Every non-digit
        // is stripped, so that example gives 12345.
        return Long.parseLong(((String) SPUtil.get(app, Constant.stopTime, "")).replaceAll("[^0-9]", ""));
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Only visible titles are counted, because rows of the other kind stay in the list with their
     * title hidden.
     */
    private static List<String> shownTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title.getVisibility() == View.VISIBLE) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }
}
