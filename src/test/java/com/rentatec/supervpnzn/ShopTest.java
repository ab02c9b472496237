/*
 * Walks the purchase path against BackendServer: the product list, the pay screen and its extras,
 * the order created when paying in dollars, paid and unpaid checks, the current package screen and
 * the purchase history. productList opens main on the products page and payScreen taps its first
 * row. payInDollars then picks the dollar method and pays, and orderOf reads the order id back
 * from the pay URL, so tests chain these helpers. Failure cases point the static Constant.url at a
 * local port that never answers or refuses.
 */
package com.rentatec.supervpnzn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rentatec.supervpnzn.activity.ChargesActivity;
import com.rentatec.supervpnzn.activity.MainActivity;
import com.rentatec.supervpnzn.activity.PackageActivity;
import com.rentatec.supervpnzn.activity.PayActivity;
import com.rentatec.supervpnzn.activity.ProductsLogActivity;
import com.rentatec.supervpnzn.activity.WebActivity;
import com.rentatec.supervpnzn.constant.Constant;
import com.rentatec.supervpnzn.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

public class ShopTest extends AppTestBase {
    private ActivityController<MainActivity> main;

    @Test
    public void productsListPricesAndRowOpensPay() throws Exception {
        RecyclerView list = productList();
        View first = list.getLayoutManager().findViewByPosition(0);
        // Row 0 shows the first product's English name and its USD price after "$ ".
        assertEquals(server.products.get(0).enName, text(first, R.id.tv_name));
        assertEquals("$ " + server.products.get(0).usd, text(first, R.id.tv_price));

        tap(list, 1);
        Intent pay = waitForStart(PayActivity.class);
        BackendServer.Product p = server.products.get(1);
        // The pay intent repeats product fields under its own keys: srvname twice, productId as
        // cnproname, the USD price as a double and unitprice as an int.
        assertEquals(p.srvname, pay.getStringExtra("content"));
        assertEquals(p.srvname, pay.getStringExtra("srvname"));
        assertEquals(p.productId, pay.getStringExtra("cnproname"));
        assertEquals(p.usd, pay.getDoubleExtra("dollar_price", 0), 0.0);
        assertEquals(p.unitprice, pay.getIntExtra("yuan_price", 0));

        // the products screen is left before its request fails
        Dialog loading;
        // Port 0 binds a free local port whose socket accepts connections but never replies, so
        // the products request hangs while the screen is destroyed. Closing the socket at the end
        // of the block fails the request, and the loading dialog must still end up dismissed.
        try (ServerSocket silent = new ServerSocket(0)) {
            Constant.url = "127.0.0.1:" + silent.getLocalPort();
            ActivityController<ChargesActivity> charges = Robolectric.buildActivity(ChargesActivity.class).setup();
            loading = ShadowDialog.getLatestDialog();
            charges.pause().stop().destroy();
        }
        waitFor(() -> !loading.isShowing());
    }

    @Test
    public void payNeedsMethodThenRecordsDollarOrderAndOpensPayPage() throws Exception {
        PayActivity pay = payScreen();
        BackendServer.Product p = server.products.get(0);
        assertEquals("$" + p.usd, text(pay.getWindow().getDecorView(), R.id.pay_rl_tv2));
        assertEquals(p.srvname, text(pay.getWindow().getDecorView(), R.id.pay_rl_tv4));

        // With no payment method chosen, pressing pay toasts text_selected_pay and starts nothing.
        click(pay.findViewById(R.id.pay_btn));
        assertEquals(app.getString(R.string.text_selected_pay), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());

        Intent web = payInDollars(pay);
        // The order id from the URL must exist on the server, unpaid, for the saved user name,
        // with the USD price as its amount string.
        BackendServer.Order order = server.orders.get(orderOf(web));
        assertFalse(order.paid);
        assertEquals(SPUtil.get(app, Constant.userName, ""), order.userName);
        assertEquals(String.valueOf(p.usd), order.amount);
        assertTrue(web.getStringExtra("pay").contains("&amount=" + p.usd + "&order_id="));
    }

    @Test
    public void payCheckUnpaidClosesThenPaidLogsInAgainAndOpensMain() throws Exception {
        PayActivity pay = payScreen();
        WebActivity unpaid = Robolectric.buildActivity(WebActivity.class, payInDollars(pay)).setup().get();
        int toasts = ShadowToast.shownToastCount();
        // Leaving the unpaid page triggers a check. The activity stays open until the answer
        // comes, then toasts web_a_4 and finishes.
        unpaid.onBackPressed();
        assertFalse(unpaid.isFinishing());
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(app.getString(R.string.web_a_4), ShadowToast.getTextOfLatestToast());
        assertTrue(unpaid.isFinishing());

        click(pay.findViewById(R.id.pay_btn));
        Intent web = waitForStart(WebActivity.class);
        // The order is marked paid on the server before web_iv asks. The check therefore succeeds,
        // logs in again and opens main.
        server.orders.get(orderOf(web)).paid = true;
        click(Robolectric.buildActivity(WebActivity.class, web).setup().get().findViewById(R.id.web_iv));
        waitForStart(MainActivity.class);
        assertEquals(app.getString(R.string.web_a_1), ShadowToast.getTextOfLatestToast());
        BackendServer.User user = server.users.get((String) SPUtil.get(app, Constant.userName, ""));
        // Login stores channelState 3 and the stop time wrapped as /Date(millis)/.
        assertEquals("3", SPUtil.get(app, Constant.channelState, ""));
        assertEquals("/Date(" + user.stopTime + ")/", SPUtil.get(app, Constant.stopTime, ""));
    }

    @Test
    public void currentPackageShowsTimesAndAddVipGoesToProducts() throws Exception {
        main = startApp();
        RecyclerView list = accountList(R.id.recycler_account_login, 3);
        tap(list, 2);
        PackageActivity pack = Robolectric.buildActivity(PackageActivity.class, waitForStart(PackageActivity.class)).setup().get();
        BackendServer.User user = server.users.get((String) SPUtil.get(app, Constant.userName, ""));
        View screen = pack.getWindow().getDecorView();
        SimpleDateFormat format = new SimpleDateFormat("yyyy MM-dd HH:mm:ss");
        assertEquals(user.enPackageName, text(screen, R.id.package_tv1));
        assertEquals(format.format(new Date(user.startTime)), text(screen, R.id.package_tv2));
        assertEquals(format.format(new Date(user.stopTime)), text(screen, R.id.package_tv3));
        // The remaining time reads like 1天2时3分4秒, which converts to ((1*24+2)*60+3)*60+4 = 93784
        // seconds. That figure is compared with the server stop time minus now, within 10 seconds.
        Matcher left = Pattern.compile("(\\d+)天(\\d+)时(\\d+)分(\\d+)秒").matcher(text(screen, R.id.package_tv4));
        assertTrue(left.matches());
        long seconds = ((Long.parseLong(left.group(1)) * 24 + Long.parseLong(left.group(2))) * 60
                + Long.parseLong(left.group(3))) * 60 + Long.parseLong(left.group(4));
        assertEquals((user.stopTime - System.currentTimeMillis()) / 1000.0, seconds, 10);

        click(pack.findViewById(R.id.linear_add_vip));
        assertTrue(pack.isFinishing());
        // Add VIP finishes the package screen and sets the flag that makes main show products page
        // 1 on resume.
        assertTrue(SPUtil.getCallProductPackages());
        main.pause().resume();
        assertEquals(1, ((ViewPager) main.get().findViewById(R.id.main_pager)).getCurrentItem());
    }

    @Test
    public void purchaseHistoryListsPaidOrderAndToastsOnFailure() throws Exception {
        String id = orderOf(payInDollars(payScreen()));
        BackendServer.Order order = server.orders.get(id);
        order.paid = true;
        // Marking the app logged in and cycling main rebuilds the account tab. Its list with id
        // recycler_account_logout then has 4 rows, and row 3 opens the history.
        SPUtil.setIsLogin(true);
        main.pause().resume();
        tap(accountList(R.id.recycler_account_logout, 4), 3);
        Intent history = waitForStart(ProductsLogActivity.class);

        ListView records = Robolectric.buildActivity(ProductsLogActivity.class, history).setup().get().findViewById(R.id.buy_log_lv);
        waitFor(() -> records.getAdapter() != null);
        // The row count must equal the server's paid orders for this user.
        long paid = server.orders.values().stream().filter(o -> o.paid && o.userName.equals(order.userName)).count();
        assertEquals(paid, records.getAdapter().getCount());
        View row = records.getAdapter().getView(0, null, records);
        assertEquals(id, text(row, R.id.buylog_item_tv2));
        // The amount is shown with a ￥ prefix, taken straight from the order.
        assertEquals("￥" + order.amount, text(row, R.id.buylog_item_tv4));
        assertEquals(order.product.srvname, text(row, R.id.buylog_item_tv6));
        assertEquals(new SimpleDateFormat("yyyy MM-dd HH:mm:ss").format(new Date(order.createdAt)), text(row, R.id.buylog_item_tv8));

        // The port is freed as soon as it is picked, so connections to it are refused and the
        // history request fails with toast buy_a_1.
        try (ServerSocket free = new ServerSocket(0)) {
            Constant.url = "127.0.0.1:" + free.getLocalPort();
        }
        int toasts = ShadowToast.shownToastCount();
        Robolectric.buildActivity(ProductsLogActivity.class, history).setup();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(app.getString(R.string.buy_a_1), ShadowToast.getTextOfLatestToast());
    }

    private RecyclerView productList() throws InterruptedException {
        main = startApp();
        main.get().goToProductsPackages();
        RecyclerView list = main.get().findViewById(R.id.recycler_buy);
        waitFor(() -> list.getChildCount() == server.products.size());
        return list;
    }

    private PayActivity payScreen() throws InterruptedException {
        tap(productList(), 0);
        return Robolectric.buildActivity(PayActivity.class, waitForStart(PayActivity.class)).setup().get();
    }

    private Intent payInDollars(PayActivity pay) throws InterruptedException {
        click(pay.findViewById(R.id.pay_rl2));
        click(pay.findViewById(R.id.pay_btn));
        return waitForStart(WebActivity.class);
    }

    private static String orderOf(Intent web) {
        String url = web.getStringExtra("pay");
        // Everything after &order_id= is taken as the id, so that parameter must come last:
        // ...&amount=1.5&order_id=A7 gives A7.
        return url.substring(url.indexOf("&order_id=") + "&order_id=".length());
    }

    private RecyclerView accountList(int id, int rows) throws InterruptedException {
        ((TabLayout) main.get().findViewById(R.id.main_tabs)).getTabAt(3).select();
        RecyclerView list = main.get().findViewById(id);
        waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
