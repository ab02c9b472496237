/*
 * Covers screens outside the home flow. These are the intro shown only on first launch, the main
 * tabs and the ways back to the products page, and a country picked on the SMS screen. Each test
 * drives activities directly with Robolectric, passing in the intents the app recorded as started.
 */
package com.rentatec.supervpnzn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.rentatec.supervpnzn.activity.CountryActivity;
import com.rentatec.supervpnzn.activity.IntroActivity;
import com.rentatec.supervpnzn.activity.MainActivity;
import com.rentatec.supervpnzn.activity.PackageActivity;
import com.rentatec.supervpnzn.activity.SmsActivity;
import com.rentatec.supervpnzn.activity.WelcomeActivity;
import com.rentatec.supervpnzn.fragment.ProductsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ScreensTest extends AppTestBase {

    @Test
    public void introShowsOnTheFirstLaunchOnly() throws Exception {
        // The welcome screen itself is not kept; only the intent it starts for IntroActivity is
        // used.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, waitForStart(IntroActivity.class)).setup().get();
        assertFalse(intro.isFinishing());
        intro.findViewById(R.id.intro_start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // A second launch in the same test finds the intro already seen, so IntroActivity finishes
        // at once and MainActivity is started.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        intro = Robolectric.buildActivity(IntroActivity.class, waitForStart(IntroActivity.class)).setup().get();
        assertTrue(intro.isFinishing());
        waitForStart(MainActivity.class);
    }

    @Test
    public void mainTabsLeadToTheProducts() throws Exception {
        ActivityController<MainActivity> main = startApp();
        TabLayout tabs = main.get().findViewById(R.id.main_tabs);
        ViewPager pager = main.get().findViewById(R.id.main_pager);
        // Tab 3 is the account tab and pager page 1 holds the ProductsFragment, which the checks
        // below rely on.
        assertEquals(4, tabs.getTabCount());
        assertEquals(app.getString(R.string.tab_account), tabs.getTabAt(3).getText());
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof ProductsFragment);

        tabs.getTabAt(3).select();
        // The buy button on the account tab switches the pager to the products page.
        main.get().findViewById(R.id.btn_buy_vip_login).performClick();
        assertEquals(1, pager.getCurrentItem());

        tabs.getTabAt(3).select();
        // Row 2 of the account list opens the current package screen. Its add-VIP button finishes
        // that screen and leaves a flag that main acts on at resume.
        tap(main.get().findViewById(R.id.recycler_account_login), 2);
        main.pause();
        PackageActivity pack = Robolectric.buildActivity(PackageActivity.class, waitForStart(PackageActivity.class)).setup().get();
        pack.findViewById(R.id.linear_add_vip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pack.isFinishing());
        main.resume();
        assertEquals(1, pager.getCurrentItem());
        tabs.getTabAt(3).select();
        // The flag is acted on once: after the account tab is picked again, a further pause and
        // resume leaves the pager on it.
        main.pause().resume();
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void countryChosenOnTheSmsScreenIsShownThere() {
        SmsActivity sms = Robolectric.buildActivity(SmsActivity.class).setup().get();
        sms.findViewById(R.id.sms_rl2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(sms).getNextStartedActivityForResult().intent;
        CountryActivity country = Robolectric.buildActivity(CountryActivity.class, pick).setup().get();
        ListView list = country.findViewById(R.id.country_list);
        // Row 7 is expected to be Japan with code +81, as the asserts below check.
        list.performItemClick(null, 7, 7);
        assertTrue(country.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(country).getResultCode());
        shadowOf(sms).receiveResult(pick, Activity.RESULT_OK, shadowOf(country).getResultIntent());
        assertEquals("Japan", ((TextView) sms.findViewById(R.id.sms_tv2)).getText().toString());
        assertEquals("+81", ((TextView) sms.findViewById(R.id.sms_tv3)).getText().toString());
    }
}
