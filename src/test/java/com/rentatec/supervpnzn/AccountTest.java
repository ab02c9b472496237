/*
 * Robolectric tests that drive the account flows through the real start-up path, taps and typed
 * text. They then check started intents, toasts, preferences and the backend's user records. SMS
 * codes are never typed by hand: smsCode reads each one back by phone number from log lines tagged
 * SMSSDK. Accounts for login and reset are put straight into server.users, and every activity
 * opened here is recorded so closeScreens can destroy it after the test.
 */
package com.rentatec.supervpnzn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.rentatec.supervpnzn.activity.CommonProblemsActivity;
import com.rentatec.supervpnzn.activity.ForgotActivity;
import com.rentatec.supervpnzn.activity.LoginActivity;
import com.rentatec.supervpnzn.activity.MainActivity;
import com.rentatec.supervpnzn.activity.SmsActivity;
import com.rentatec.supervpnzn.activity.SmsLoginActivity;
import com.rentatec.supervpnzn.constant.Constant;
import com.rentatec.supervpnzn.fragment.AccountFragment;
import com.rentatec.supervpnzn.fragment.HelpCenterFragment;
import com.rentatec.supervpnzn.utils.Md5;
import com.rentatec.supervpnzn.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import backend.BackendServer;

public class AccountTest extends AppTestBase {
    /**
     * Controllers built by open, in build order, kept so they can be torn down after each test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // SMSSDK keeps its handlers in a static list: destroyed screens unregister theirs.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void helpRowsAndCustomerServiceOpenTheirTargets() throws Exception {
        View help = fragment(startApp(), HelpCenterFragment.class).getView();
        RecyclerView rows = help.findViewById(R.id.recycler_help_center);
        // Counting from the current total ignores toasts left over from start-up, so rows 0 and 1
        // must each add exactly one.
        int toasts = ShadowToast.shownToastCount();
        tap(rows, 0);
        tap(rows, 1);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());

        tap(rows, 2);
        CommonProblemsActivity problems = open(CommonProblemsActivity.class, lastStarted());
        WebView web = problems.findViewById(R.id.common_problems_web);
        assertEquals(Constant.HELP, shadowOf(web).getLastLoadedUrl());

        tap(rows, 3);
        // Row 3 shares through a chooser; the inner share intent that carries the link text sits
        // inside it as EXTRA_INTENT.
        Intent chooser = lastStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://help.example/share/index.html", share.getStringExtra(Intent.EXTRA_TEXT));

        // The header image opens the service page with a plain ACTION_VIEW intent.
        click(help.findViewById(R.id.img_help_center));
        Intent service = lastStarted();
        assertEquals(Intent.ACTION_VIEW, service.getAction());
        assertEquals("http://help.example/service/index.html", service.getDataString());
    }

    @Test
    public void loggedOutAccountOpensLogInWithItsKeys() throws Exception {
        // A fresh start has IS_LOGIN unset, and getIsLogin defaults to false, so the logged-out
        // panel shows.
        View account = fragment(startApp(), AccountFragment.class).getView();
        assertEquals(View.VISIBLE, account.findViewById(R.id.linear_login).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.linear_logout).getVisibility());
        RecyclerView rows = account.findViewById(R.id.recycler_account_login);
        assertEquals(SPUtil.get(app, Constant.userName, ""), rowTitle(rows, 0));

        click(account.findViewById(R.id.btn_login));
        // The login button's intent carries key 2, while row 1 opens LoginActivity with key 1.
        assertEquals(2, lastStarted().getIntExtra("key", 0));
        tap(rows, 1);
        Intent bind = lastStarted();
        assertEquals(LoginActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(1, bind.getIntExtra("key", 0));
    }

    @Test
    public void registeredAccountLogsInWithItsPassword() throws Exception {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.login_btn));
        // Submitting with both fields empty is rejected with the login_empty toast before any
        // wait.
        assertEquals(app.getString(R.string.login_empty), ShadowToast.getTextOfLatestToast());

        click(login.findViewById(R.id.login_register));
        // Registration starts for a result with request code 1000, and that intent builds the
        // SmsActivity below.
        ShadowActivity.IntentForResult register = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(1000, register.requestCode);
        SmsActivity sms = open(SmsActivity.class, register.intent);
        String phone = newPhone();
        type(sms, R.id.sms_et1, phone);
        // sms_btn1 requests a code for the typed phone; smsCode then finds that code in the SMSSDK
        // log.
        click(sms.findViewById(R.id.sms_btn1));
        type(sms, R.id.sms_et2, smsCode(phone));
        type(sms, R.id.sms_et3, "secret1");
        click(sms.findViewById(R.id.sms_btn2));
        // Registration completes asynchronously, so the test waits for the screen to finish before
        // reading its result code of 1001.
        waitFor(sms::isFinishing);
        assertEquals(1001, shadowOf(sms).getResultCode());

        type(login, R.id.login_name, phone);
        type(login, R.id.login_password, "wrong");
        click(login.findViewById(R.id.login_btn));
        // The server reply arrives on another thread, so the toast is polled instead of read at
        // once.
        waitFor(() -> app.getString(R.string.login_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SPUtil.getIsLogin());

        type(login, R.id.login_password, "secret1");
        click(login.findViewById(R.id.login_btn));
        // Success shows as MainActivity being started; waitForStart skips any other intents queued
        // before it.
        waitForStart(MainActivity.class);
        assertTrue(SPUtil.getIsLogin());
        assertEquals(phone, SPUtil.get(app, Constant.emails, ""));
    }

    @Test
    public void forgotPasswordResetsWithTheSmsCode() throws Exception {
        BackendServer.User user = account();
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.login_forgot));
        ForgotActivity forgot = open(ForgotActivity.class, waitForStart(ForgotActivity.class));
        type(forgot, R.id.forgot_et1, user.email);
        click(forgot.findViewById(R.id.forgot_btn1));
        // A code other than the one sent is refused with forgot_a_4 right after the click, before
        // any wait.
        type(forgot, R.id.forgot_et2, "0000");
        type(forgot, R.id.forgot_et3, "newpass");
        click(forgot.findViewById(R.id.forgot_btn2));
        assertEquals(app.getString(R.string.forgot_a_4), ShadowToast.getTextOfLatestToast());

        type(forgot, R.id.forgot_et2, smsCode(user.email));
        click(forgot.findViewById(R.id.forgot_btn2));
        waitForStart(MainActivity.class);
        // The server record now holds the MD5 of the new password, and the same hash is saved
        // locally under Constant.Password.
        assertEquals(Md5.MD5("newpass"), user.password);
        assertEquals(user.userName, SPUtil.get(app, Constant.userName, ""));
        assertEquals(user.email, SPUtil.get(app, Constant.emails, ""));
        assertEquals(user.password, SPUtil.get(app, Constant.Password, ""));
    }

    @Test
    public void smsLogInFindsTheAccountByPhone() throws Exception {
        BackendServer.User user = account();
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.login_sms));
        SmsLoginActivity sms = open(SmsLoginActivity.class, waitForStart(SmsLoginActivity.class));
        String unknown = newPhone();
        // A phone with no account is refused with smslogin_a_1.
        submitSmsLogin(sms, unknown);
        waitFor(() -> app.getString(R.string.smslogin_a_1).equals(ShadowToast.getTextOfLatestToast()));

        // user.email holds the account's phone number, so this login finds the account.
        submitSmsLogin(sms, user.email);
        waitForStart(MainActivity.class);
        assertEquals(user.email, SPUtil.get(app, Constant.emails, ""));
        assertEquals(user.password, SPUtil.get(app, Constant.Password, ""));
    }

    @Test
    public void loggedInAccountBindsAPhoneThroughTheSmsScreen() throws Exception {
        // Set before start-up so the account fragment shows the logged-in panel.
        SPUtil.setIsLogin(true);
        ActivityController<MainActivity> main = startApp();
        View account = fragment(main, AccountFragment.class).getView();
        assertEquals(View.VISIBLE, account.findViewById(R.id.linear_logout).getVisibility());
        // Each channelState write is checked only after a pause and resume of MainActivity: "3"
        // shows the thanks text and hides the buy button, and "1" does the reverse.
        SPUtil.put(app, Constant.channelState, "3");
        main.pause().resume();
        assertEquals(View.VISIBLE, account.findViewById(R.id.tv_thx_buy_vip).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.btn_buy_vip_logout).getVisibility());
        SPUtil.put(app, Constant.channelState, "1");
        main.pause().resume();
        assertEquals(View.GONE, account.findViewById(R.id.tv_thx_buy_vip).getVisibility());
        assertEquals(View.VISIBLE, account.findViewById(R.id.btn_buy_vip_logout).getVisibility());
        click(account.findViewById(R.id.btn_change_account));
        assertEquals(3, lastStarted().getIntExtra("key", 0));

        RecyclerView rows = account.findViewById(R.id.recycler_account_logout);
        tap(rows, 1);
        ShadowActivity.IntentForResult bind = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(SmsActivity.class.getName(), bind.intent.getComponent().getClassName());
        // The request went through a fragment, and the support library keeps the fragment's index
        // in the upper 16 bits of the request code, so only the low 16 bits are compared with
        // 1000.
        assertEquals(1000, bind.requestCode & 0xffff);
        SmsActivity sms = open(SmsActivity.class, bind.intent);
        click(sms.findViewById(R.id.sms_btn2));
        assertEquals(app.getString(R.string.forgot_a_7), ShadowToast.getTextOfLatestToast());

        // A phone already bound to another account must be refused with sms_a_1 while the screen
        // stays open.
        String taken = account().email;
        type(sms, R.id.sms_et1, taken);
        click(sms.findViewById(R.id.sms_btn1));
        type(sms, R.id.sms_et2, smsCode(taken));
        type(sms, R.id.sms_et3, "secret2");
        click(sms.findViewById(R.id.sms_btn2));
        waitFor(() -> app.getString(R.string.sms_a_1).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sms.isFinishing());

        String phone = newPhone();
        type(sms, R.id.sms_et1, phone);
        click(sms.findViewById(R.id.sms_btn1));
        // sms_et3 still holds the password typed for the refused attempt, so only the phone and
        // code change here.
        type(sms, R.id.sms_et2, smsCode(phone));
        click(sms.findViewById(R.id.sms_btn2));
        waitFor(sms::isFinishing);
        assertEquals(1001, shadowOf(sms).getResultCode());
        assertEquals(phone, SPUtil.get(app, Constant.emails, ""));

        // After MainActivity receives result 1001 for the same request, tapping row 1 again must
        // show text_email_is_binding.
        shadowOf(main.get()).receiveResult(bind.intent, 1001, null);
        tap(rows, 1);
        assertEquals(app.getString(R.string.text_email_is_binding), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Starts the app, taps the account fragment's login button and builds LoginActivity from the
     * intent that the button starts.
     */
    private LoginActivity openLogin() throws InterruptedException {
        click(fragment(startApp(), AccountFragment.class).getView().findViewById(R.id.btn_login));
        return open(LoginActivity.class, waitForStart(LoginActivity.class));
    }

    /**
     * Types the phone, requests a code, reads that code from the log and submits both.
     */
    private void submitSmsLogin(SmsLoginActivity sms, String phone) {
        type(sms, R.id.smslogin_et1, phone);
        click(sms.findViewById(R.id.smslogin_btn1));
        type(sms, R.id.smslogin_et2, smsCode(phone));
        click(sms.findViewById(R.id.smslogin_btn2));
    }

    /** An account on the stand-in whose bound phone is a fresh number. */
    private BackendServer.User account() {
        // userName is "acct" plus one fresh number, and server.users is keyed by it; the password
        // is stored as the MD5 hex of oldpass, the same form the reset test later finds on the
        // server.
        BackendServer.User user = new BackendServer.User("acct" + newPhone());
        user.email = newPhone();
        user.password = Md5.MD5("oldpass");
        server.users.put(user.userName, user);
        return user;
    }

    /**
     * Eleven digits: 138 followed by eight zero-padded random digits, so nextInt returning 4521
     * gives 13800004521.
     */
    private static String newPhone() {
        return String.format("138%08d", new Random().nextInt(100_000_000));
    }

    /**
     * Takes the text after the last space of the last SMSSDK log line containing " <phone>: ", so
     * a resent code replaces an earlier one; a line ending " 13800004521: 5831" yields 5831.
     * Returns null if no line matches.
     */
    private static String smsCode(String phone) {
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) {
            if (item.msg.contains(" " + phone + ": ")) {
                code = item.msg.substring(item.msg.lastIndexOf(' ') + 1);
            }
        }
        return code;
    }

    /**
     * setup takes the activity through create, start and resume; recording the controller lets
     * closeScreens destroy it.
     */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Returns the first fragment of MainActivity that is an instance of cls, or fails the test
     * with the class name.
     */
    private static <T extends Fragment> T fragment(ActivityController<MainActivity> main, Class<T> cls) {
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getName());
    }

    /**
     * Drains every intent the app has started so far and returns the newest, or null; later calls
     * see only starts made after this one.
     */
    private Intent lastStarted() {
        Intent last = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    /**
     * Sets the EditText's text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String rowTitle(RecyclerView rows, int position) {
        // Idling lets the RecyclerView lay out its rows; findViewByPosition returns null for a row
        // that is not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) rows.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv_title)).getText().toString();
    }
}
