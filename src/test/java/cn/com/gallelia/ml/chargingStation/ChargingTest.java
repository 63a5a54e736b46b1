/*
 * Runs the charging part of the app end to end under Robolectric against the StubServer that
 * TestServer.start() returns. Each screen is opened from the Intent the previous screen started,
 * through Screens.next and Screens.open. The static helpers chain as loggedIn, then charging and
 * grid or nearestStation, or loggedIn then terminal, so later tests reach a screen by the same
 * route. Tests edit server.data() in place, before the app reads it or between taps, to set up
 * orders and balances, and they read it back to check what the app sent.
 */
package cn.com.gallelia.ml.chargingStation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.RatingBar;

import cn.com.gallelia.ml.chargingStation.ui.Ac_ChargingPile;
import cn.com.gallelia.ml.chargingStation.ui.Ac_ChargingPileDetails;
import cn.com.gallelia.ml.chargingStation.ui.Ac_Evaluation;
import cn.com.gallelia.ml.chargingStation.ui.Ac_MyWallet;
import cn.com.gallelia.ml.chargingStation.ui.Ac_OrderPaySuccess;
import cn.com.gallelia.ml.chargingStation.ui.Ac_ParkingLockDetails;
import cn.com.gallelia.ml.chargingStation.ui.Ac_ParkingLockOrder;
import cn.com.gallelia.ml.chargingStation.ui.Ac_PayOrder;
import cn.com.gallelia.ml.chargingStation.ui.Ac_ScanQrCodeSuccess;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_ImmediatelyStop;
import cn.com.gallelia.ml.wxapi.WXPayEntryActivity;

import cn.com.gallelia.ml.chargingStation.utils.StringHolder;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import android.support.v4.view.ViewPager;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.com.gallelia.Screens;
import cn.com.gallelia.TestServer;
import cn.com.gallelia.account.LoginActivity;
import cn.com.gallelia.account.MemberTest;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.activity.HomePageActivity;
import cn.com.gallelia.ml.activity.LaunchTest;
import cn.com.gallelia.ml.chargingStation.ui.Ac_BGAQRCode;
import cn.com.gallelia.ml.chargingStation.ui.Ac_ChargingOrder;
import cn.com.gallelia.ml.chargingStation.ui.Ac_ChargingOrderDetails;
import cn.com.gallelia.ml.chargingStation.ui.Ac_ChargingStationMain;
import cn.com.gallelia.ml.chargingStation.ui.Ac_TerminalDetails;

import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.StubServer;

import static cn.com.gallelia.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Charging from the app's start against the stand-in server: stations, terminals, scanning,
 * charging and lock orders, payment and evaluation (seed member 13800000000, stations around
 * Shanghai).
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingTest {
    /**
     * Kept per test so tests can edit and read the JSON it serves through data(). The tests change
     * these objects in place and expect the app's next request to see the change.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Places the device at latitude 31.23, longitude 121.47. The city check in charging() and
        // the nearest-first station order both assume this position.
        Screens.device(31.23, 121.47);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The home page with the member logged in through a gated tile. */
    static HomePageActivity loggedIn(String phone, String password) {
        HomePageActivity home = LaunchTest.launch();
        // The cars tile needs a member, so tapping it while logged out leads into the login that
        // MemberTest.logIn completes on this same home page.
        Screens.click(home.findViewById(R.id.ll_cars));
        MemberTest.logIn(home, phone, password);
        return home;
    }

    /** The charging screen from the home page's tile, once its home tab has the city. */
    static Ac_ChargingStationMain charging(HomePageActivity home) {
        Screens.click(home.findViewById(R.id.ll_charging));
        Ac_ChargingStationMain main = Screens.open(Screens.next(home));
        // The charging screen fills its city from a request, so the test waits for tv_city to show
        // the device's city before any grid tap.
        TestServer.waitFor(() -> "上海市".equals(text(main, R.id.tv_city)));
        return main;
    }

    /** Taps the charging home grid's item (0 最近电站 ... 7 我的订单). */
    static void grid(Ac_ChargingStationMain main, int position) {
        // The grid is the first page of the ViewPager, taken as its child 0. The position also
        // serves as the item id, the third argument to performItemClick.
        GridView grid = (GridView) ((ViewPager) main.findViewById(R.id.viewPager)).getChildAt(0);
        grid.performItemClick(grid.getChildAt(position), position, position);
        // The condition is already true, so this call does not wait for any particular state;
        // later steps poll for what they need.
        TestServer.waitFor(() -> true);
    }

    /** The scanner hands the text to the screen, as the camera would. */
    static void scan(Ac_BGAQRCode scanner, String text) throws Exception {
        // getDeclaredField finds only fields declared by the named class, so the lookup goes
        // through QRCodeView.class rather than the runtime class of zxingview. setAccessible then
        // lets the private delegate be read, and its onScanQRCodeSuccess gets the text directly,
        // as a camera decode would, with no image involved.
        Field delegate = QRCodeView.class.getDeclaredField("mDelegate");
        delegate.setAccessible(true);
        ((QRCodeView.Delegate) delegate.get(scanner.findViewById(R.id.zxingview))).onScanQRCodeSuccess(text);
        TestServer.waitFor(() -> true);
    }

    /** The terminal of the DS code scanned from the home page's scan button, once it has loaded. */
    static Ac_TerminalDetails terminal(HomePageActivity home, String code) throws Exception {
        Screens.click(home.findViewById(R.id.ll_scanning));
        Ac_BGAQRCode scanner = Screens.open(Screens.next(home));
        scan(scanner, code);
        Ac_TerminalDetails terminal = Screens.open(Screens.next(scanner));
        // The terminal loads its gun by request; "1号枪" appearing in tv_chargingGunName marks that
        // loading is done for the DS codes these tests scan.
        TestServer.waitFor(() -> "1号枪".equals(text(terminal, R.id.tv_chargingGunName)));
        return terminal;
    }

    /** The details of the first station of the 最近电站 list. */
    static Ac_ChargingPileDetails nearestStation(Ac_ChargingStationMain main) {
        grid(main, 0);
        // Grid item 0 starts Ac_ChargingPile. Row 0 of its list is the station nearest the device
        // position set in setUp.
        Ac_ChargingPile pile = Screens.open(Screens.next(main));
        row(pile, R.id.rcy_charging_pile, 0);
        return Screens.open(Screens.next(pile));
    }

    /** Taps row i of the list once it shows at least i + 1 rows. */
    static void row(Activity activity, int listId, int i) {
        RecyclerView list = activity.findViewById(listId);
        // Rows appear only after the adapter's data arrives and layout runs. The count is polled
        // first because getChildAt(i) returns null for a row not yet laid out.
        TestServer.waitFor(() -> list.getChildCount() > i);
        Screens.click(list.getChildAt(i));
    }

    static String toast() {
        // Text of the latest toast in this test. Tests use it inside waitFor, because a toast
        // shows only after its server reply.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void scanLowerChargeStopAndFindTheOrderWithItsAmount() throws Exception {
        // Seed member with a charging balance. The other seed member, 13900000000, is used where
        // the balance must fall short.
        HomePageActivity home = loggedIn("13800000000", "123456");
        Ac_TerminalDetails terminal = terminal(home, "DS00101");
        // 2.00 per kWh in total, which the finished order below splits into 1.20 for energy and
        // 0.80 for service.
        assertEquals("2.00元/度", text(terminal, R.id.tv_unitPrice));

        Screens.click(terminal.findViewById(R.id.img_drop_lock));
        // The lock is lowered first; charging then starts on the same terminal.
        TestServer.waitFor(() -> "降锁成功".equals(toast()));
        Screens.click(terminal.findViewById(R.id.img_charge));
        // Starting a charge closes the terminal screen and opens the running order in its place.
        TestServer.waitFor(terminal::isFinishing);
        Ac_ChargingOrderDetails running = Screens.open(Screens.next(terminal));
        TestServer.waitFor(() -> "进行中".equals(text(running, R.id.tv_status)));
        Screens.click(running.findViewById(R.id.ll_stop_charging));
        // Stopping closes the order screen, so the finished order is found again through the order
        // list.
        TestServer.waitFor(running::isFinishing);

        Ac_ChargingStationMain main = charging(home);
        // Grid item 7 opens the order list.
        grid(main, 7);
        Ac_ChargingOrder orders = Screens.open(Screens.next(main));
        row(orders, R.id.rcy_order, 0);
        Ac_ChargingOrderDetails done = Screens.open(Screens.next(orders));
        // Row 0 reopens the order just stopped. Its status is polled because the details load by
        // request.
        TestServer.waitFor(() -> "待评价".equals(text(done, R.id.tv_status)));
        // 60 kW for the first minute begun: 1 kWh at 1.20 + 0.80 yuan, paid from the balance.
        assertEquals("1.20元", text(done, R.id.tv_chargeMoney));
        assertEquals("0.80元", text(done, R.id.tv_serviceMoney));
        // 1.20 + 0.80 = 2.00, so the whole unit price for the 1 kWh billed comes off the balance.
        assertEquals("- 2.00元", text(done, R.id.tv_balanceDeductionMoney));
        // The 86.50 here fits the lock test's check of 83.5 after a 5.00 deduction: both come from
        // a start of 88.50.
        assertEquals("86.50元", text(done, R.id.tv_money));
    }

    @Test
    public void stationsComeTenAPageNearestFirstAndFilterByLabel() {
        Ac_ChargingStationMain main = charging(loggedIn("13800000000", "123456"));
        grid(main, 0);
        Ac_ChargingPile pile = Screens.open(Screens.next(main));
        RecyclerView list = pile.findViewById(R.id.rcy_charging_pile);
        // The first page holds 10 stations. The adapter count is checked before any row is laid
        // out.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 10);
        TestServer.waitFor(() -> list.getChildCount() > 0);
        // Nearest first: row 0 is the station closest to the device.
        assertEquals("人民广场充电站", ((TextView) list.getChildAt(0).findViewById(R.id.tv_stationName)).getText().toString());
        ((SmartRefreshLayout) pile.findViewById(R.id.refreshLayout)).autoLoadMore();
        // autoLoadMore runs the list's load-more as a pull-up would; the second page adds 2,
        // giving 12.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 12);

        // Label row 1 filters the list. The count becomes 9, below the 12 already loaded, so the
        // filtered result replaces the list rather than adding to it.
        row(pile, R.id.rcy_label, 1);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 9);
        Screens.print(pile);
    }

    @Test
    public void stationDetailsShowTerminalsBillingAndFavouriteAndLowerThroughTheAgreement() {
        Ac_ChargingStationMain main = charging(loggedIn("13800000000", "123456"));
        Ac_ChargingPileDetails details = nearestStation(main);
        TestServer.waitFor(() -> "人民广场充电站".equals(text(details, R.id.tv_stationName)));
        // One idle fast terminal at this station.
        assertEquals("空闲1", text(details, R.id.tv_chargeFastIdleSum));
        RecyclerView terminals = details.findViewById(R.id.rcy_terminal);
        // Two terminals; the first one's first lock is used below.
        TestServer.waitFor(() -> terminals.getChildCount() == 2);

        Screens.click(details.findViewById(R.id.tv_collection));
        // The favourite toggle changes its own label once the server accepts it.
        TestServer.waitFor(() -> "已收藏".equals(text(details, R.id.tv_collection)));
        Screens.click(details.findViewById(R.id.tv_unitPrice));
        RecyclerView billing = ShadowDialog.getLatestDialog().findViewById(R.id.rcy_data);
        // Tapping the unit price opens a dialog listing the billing rows, 3 for this station.
        assertEquals(3, billing.getAdapter().getItemCount());
        // Closed before the next tap, so that only the agreement dialog is showing.
        ShadowDialog.getLatestDialog().dismiss();

        // Lower button of the first lock of the first terminal. It asks for agreement in a dialog
        // before anything else happens.
        Screens.click(((RecyclerView) terminals.getChildAt(0).findViewById(R.id.rcy_locks)).getChildAt(0).findViewById(R.id.tv_down_Lock));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        Intent terminal = Screens.next(details);
        // Confirming does not lower the lock here. It opens the terminal screen with the pile and
        // lock numbers as extras.
        assertEquals("P00101", terminal.getStringExtra("chargingPileNo"));
        assertEquals("DS00101", terminal.getStringExtra("parkingLockNo"));
    }

    @Test
    public void raisingTheLockWhileChargingOpensTheChargingOrderFromStationAndTerminal() {
        // L1 holds DS00101 from 10 minutes ago. With the two seed lock orders (the last test sees
        // 2 when nothing is added), L1 sits at index 2.
        server.data().getAsJsonArray("lockOrders").add(order("L1", "parkingLockNo", "DS00101", 10));
        // C1 charges on gun CD00101 of the same pile P00101. Its reference is kept so its status
        // can be changed in place later.
        JsonObject charging = order("C1", "chargingGunNo", "CD00101", 10);
        charging.addProperty("kw", "60");
        server.data().getAsJsonArray("chargingOrders").add(charging);
        Ac_ChargingStationMain main = charging(loggedIn("13800000000", "123456"));
        Ac_ChargingPileDetails details = nearestStation(main);
        RecyclerView terminals = details.findViewById(R.id.rcy_terminal);
        TestServer.waitFor(() -> terminals.getChildCount() == 2);
        View lock = ((RecyclerView) terminals.getChildAt(0).findViewById(R.id.rcy_locks)).getChildAt(0);
        // The lock reads 占用 because L1 holds it.
        assertEquals("占用", ((TextView) lock.findViewById(R.id.tv_workStatus)).getText().toString());
        Screens.click(lock.findViewById(R.id.tv_roseLock));
        // A one-element array, because a lambda may only read effectively final locals. Each poll
        // stores the next started Intent and stops at the first non-null one.
        Intent[] opened = new Intent[1];
        TestServer.waitFor(() -> (opened[0] = Screens.next(details)) != null);
        // Raising while C1 is in progress opens C1 instead of raising the lock.
        assertEquals("C1", opened[0].getStringExtra("orderNo"));

        Screens.click(lock.findViewById(R.id.tv_down_Lock));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        Ac_TerminalDetails terminal = Screens.open(Screens.next(details));
        TestServer.waitFor(() -> "1号枪".equals(text(terminal, R.id.tv_chargingGunName)));
        Screens.click(terminal.findViewById(R.id.ll_rose_lock));
        // From the terminal screen, the raise is refused with a toast and again leads to C1.
        TestServer.waitFor(() -> "请先结束充电再升锁".equals(toast()));
        assertEquals("C1", Screens.next(terminal).getStringExtra("orderNo"));
        JsonObject lockOrder = server.data().getAsJsonArray("lockOrders").get(2).getAsJsonObject();
        // orderStatus is still "0": the refused raise left the lock order unchanged.
        assertEquals("0", lockOrder.get("orderStatus").getAsString());

        // Marks C1 finished in the served data through the kept reference, so the next raise is
        // allowed.
        charging.addProperty("orderStatus", "2");
        Screens.click(terminal.findViewById(R.id.ll_rose_lock));
        TestServer.waitFor(() -> "升锁成功".equals(toast()));
        // L1 moves to "2" once the raise goes through.
        assertEquals("2", lockOrder.get("orderStatus").getAsString());
    }

    @Test
    public void anOrderEventAfterLoadingMoreShowsTheFirstPageAgain() {
        JsonArray all = server.data().getAsJsonArray("chargingOrders");
        // Nine deep copies of order 0, each with its own number. deepCopy keeps the later
        // stationNo edits on order 0 alone. With the 3 seed orders that makes 12: 10 on page one
        // and 2 on page two.
        for (int i = 0; i < 9; i++) {
            JsonObject copy = all.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("orderNo", "C" + i);
            all.add(copy);
        }
        Ac_ChargingStationMain main = charging(loggedIn("13800000000", "123456"));
        grid(main, 7);
        Ac_ChargingOrder orders = Screens.open(Screens.next(main));
        RecyclerView list = orders.findViewById(R.id.rcy_order);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // A load-more the server fails (an order of an unknown station) is asked for again.
        SmartRefreshLayout refresh = orders.findViewById(R.id.refreshLayout);
        // S999 makes this load-more fail; state None shows loading ended without adding rows.
        all.get(0).getAsJsonObject().addProperty("stationNo", "S999");
        refresh.autoLoadMore();
        TestServer.waitFor(() -> refresh.getState() == RefreshState.None);
        // With S002 the same load-more succeeds and brings the two missing orders.
        all.get(0).getAsJsonObject().addProperty("stationNo", "S002");
        refresh.autoLoadMore();
        TestServer.waitFor(() -> refresh.getState() == RefreshState.None);
        assertEquals(12, list.getAdapter().getItemCount());
        // A StringHolder of "Success" on the default EventBus makes the list reload. The count
        // drops from 12 back to one page of 10.
        EventBus.getDefault().post(new StringHolder("Success"));
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    /** Opens the details of the member's second order, which the test has made unpaid. */
    static Ac_ChargingOrderDetails unpaidDetails() {
        Ac_ChargingStationMain main = charging(loggedIn("13800000000", "123456"));
        grid(main, 7);
        Ac_ChargingOrder orders = Screens.open(Screens.next(main));
        // Row 1 is the second order, which the calling test sets to orderStatus 1 and payStatus 0
        // before the list loads.
        row(orders, R.id.rcy_order, 1);
        Ac_ChargingOrderDetails details = Screens.open(Screens.next(orders));
        TestServer.waitFor(() -> "待支付".equals(text(details, R.id.tv_status)));
        return details;
    }

    @Test
    public void anOrderGoneOnReloadLeavesNothingToPay() {
        JsonObject unpaid = server.data().getAsJsonArray("chargingOrders").get(1).getAsJsonObject();
        unpaid.addProperty("orderStatus", "1");
        unpaid.addProperty("payStatus", "0");
        Ac_ChargingOrderDetails details = unpaidDetails();
        // Removed from the served array only after the details are open, so only the reload finds
        // it gone.
        server.data().getAsJsonArray("chargingOrders").remove(unpaid);
        EventBus.getDefault().post(new StringHolder("Success"));
        // The event reloads the details and the server reports the order missing. After that, the
        // commit button starts no screen.
        Screens.waitForToast("订单不存在");
        Screens.click(details.findViewById(R.id.btn_commit));
        assertNull(Screens.next(details));
    }

    /** An order of M000001 in progress, started minutesAgo. */
    static JsonObject order(String orderNo, String key, String device, int minutesAgo) {
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", orderNo);
        o.addProperty("memberNo", "M000001");
        o.addProperty("stationNo", "S001");
        o.addProperty("chargingPileNo", "P00101");
        // key picks the device field: parkingLockNo for a lock order, chargingGunNo for a charge.
        o.addProperty(key, device);
        // Status "0" and pay status "0": in progress and unpaid.
        o.addProperty("orderStatus", "0");
        o.addProperty("payStatus", "0");
        // 120 free minutes; with minutesAgo 170, the lock test is billed for 170 - 120 = 50
        // minutes.
        o.addProperty("gratisTime", "120");
        // Start time in yyyy-MM-dd HH:mm:ss, minutesAgo before the current clock. For example, 170
        // puts it two hours fifty minutes back.
        o.addProperty("startTime", LocalDateTime.now().minusMinutes(minutesAgo).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return o;
    }

    @Test
    public void theLockOrderIsRaisedWithItsFeePaidFromTheBalanceThenRated() {
        server.data().getAsJsonArray("lockOrders").add(order("L1", "parkingLockNo", "DS00101", 170));
        Ac_ChargingStationMain main = charging(loggedIn("13800000000", "123456"));
        // Lock orders are reached from the mine tab, not from the grid.
        Screens.click(main.findViewById(R.id.radio_mine));
        Screens.click(main.findViewById(R.id.tv_parking_lock));
        Ac_ParkingLockOrder orders = Screens.open(Screens.next(main));
        row(orders, R.id.rcy_order, 0);
        Ac_ParkingLockDetails details = Screens.open(Screens.next(orders));
        TestServer.waitFor(() -> "进行中".equals(text(details, R.id.tv_status)));
        // Raising ends the order: the fee is charged and the status moves on.
        Screens.click(details.findViewById(R.id.ll_up_lock));
        TestServer.waitFor(() -> "待评价".equals(text(details, R.id.tv_status)));
        // 170 minutes, 120 of them free: 50 minutes over, one started hour at 5 yuan.
        assertEquals("5.00元", text(details, R.id.tv_overstepMoney));
        assertEquals("- 5.00元", text(details, R.id.tv_balanceDeductionMoney));
        // The first member's chargingBalance after the 5.00 deduction is 83.5.
        assertEquals(83.5, server.data().getAsJsonArray("members").get(0).getAsJsonObject().get("chargingBalance").getAsDouble(), 0.001);

        Screens.click(details.findViewById(R.id.tv_subsume));
        Ac_Evaluation rating = Screens.open(Screens.next(details));
        Screens.click(rating.findViewById(R.id.btn_commit));
        // Submitting with no stars is refused with a toast, and the rating screen stays open.
        assertEquals("麻烦请给本次评价打分！", toast());
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4);
        // Four stars; once the rating screen closes, the details show 4.0.
        Screens.click(rating.findViewById(R.id.btn_commit));
        TestServer.waitFor(rating::isFinishing);
        TestServer.waitFor(() -> "已完成".equals(text(details, R.id.tv_status)));
        assertEquals("4.0", text(details, R.id.tv_star));
    }

    @Test
    public void aPaymentTheWeChatAppReportsPaidOpensThePaySuccessPage() {
        JsonObject unpaid = server.data().getAsJsonArray("chargingOrders").get(1).getAsJsonObject();
        unpaid.addProperty("orderStatus", "1");
        unpaid.addProperty("payStatus", "0");
        // realPayMoney 42.00 is what the pay screen shows as ￥42.00.
        unpaid.addProperty("realPayMoney", "42.00");
        Ac_ChargingOrderDetails details = unpaidDetails();
        Screens.click(details.findViewById(R.id.btn_commit));
        Ac_PayOrder pay = Screens.open(Screens.next(details));
        assertEquals("￥42.00", text(pay, R.id.tv_price));

        Screens.click(pay.findViewById(R.id.rl_apliy));
        Screens.click(pay.findViewById(R.id.btn_pay));
        // Choosing rl_apliy and paying ends in the 支付失败！ toast.
        TestServer.waitFor(() -> "支付失败！".equals(toast()));
        Screens.click(pay.findViewById(R.id.rl_wchat));
        Screens.click(pay.findViewById(R.id.btn_pay));
        // WeChat is not installed under Robolectric, so paying through it only shows a toast; the
        // order keeps status "1".
        TestServer.waitFor(() -> "没有安装微信".equals(toast()));
        assertEquals("1", unpaid.get("orderStatus").getAsString());

        // The WeChat app's part: it reports the payment as done.
        WXPayEntryActivity wx = Screens.show(Robolectric.buildActivity(WXPayEntryActivity.class));
        PayResp resp = new PayResp();
        // errCode 0 is the WeChat SDK's success code. onResp gets it as the WeChat app's reply
        // would deliver it.
        resp.errCode = 0;
        wx.onResp(resp);
        TestServer.waitFor(pay::isFinishing);
        // The pay screen, still open, reacts by finishing and starting Ac_OrderPaySuccess.
        assertEquals(Ac_OrderPaySuccess.class.getName(), Screens.next(pay).getComponent().getClassName());
    }

    @Test
    public void scannedCodesRouteByTheirPrefix() throws Exception {
        HomePageActivity home = loggedIn("13800000000", "123456");
        Screens.click(home.findViewById(R.id.ll_scanning));
        Ac_BGAQRCode scanner = Screens.open(Screens.next(home));
        scan(scanner, "XX001");
        // A code with no known prefix gets a toast and opens no screen.
        assertEquals("无效的二维码,请扫码正确的二维码！", toast());
        scan(scanner, "PL0001");
        Intent stop = Screens.next(scanner);
        // A PL code goes to Ac_ImmediatelyStop, with the code passed as parkLockNo.
        assertEquals(Ac_ImmediatelyStop.class.getName(), stop.getComponent().getClassName());
        assertEquals("PL0001", stop.getStringExtra("parkLockNo"));

        Screens.click(home.findViewById(R.id.ll_scanning));
        Ac_BGAQRCode again = Screens.open(Screens.next(home));
        scan(again, "CD00201");
        // A CD code asks for confirmation in a dialog; submitting opens Ac_ScanQrCodeSuccess and
        // asks the server to start charging.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        Ac_ScanQrCodeSuccess started = Screens.open(Screens.next(again));
        // 3 seed orders plus the new one make 4.
        TestServer.waitFor(() -> server.data().getAsJsonArray("chargingOrders").size() == 4);
        // The reply reaches the screen a moment after the server keeps the order; the screen then waits 10 s.
        TestServer.waitFor(() -> {
            // Each poll moves the main looper 10 s forward, so the screen's delayed step runs once
            // its reply has come.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            return shadowOf(started).peekNextStartedActivity() != null;
        });
        Intent order = Screens.next(started);
        assertEquals(Ac_ChargingOrderDetails.class.getName(), order.getComponent().getClassName());
        // Index 3 is the new order, and its gun is the scanned code.
        assertEquals("CD00201", server.data().getAsJsonArray("chargingOrders").get(3).getAsJsonObject().get("chargingGunNo").getAsString());
    }

    @Test
    public void aChargingCodeConfirmedAgainAfterLoggingInStartsCharging() throws Exception {
        // Launched without logging in.
        HomePageActivity home = LaunchTest.launch();
        Screens.click(home.findViewById(R.id.ll_scanning));
        Ac_BGAQRCode scanner = Screens.open(Screens.next(home));
        scan(scanner, "CD00201");
        // Kept, because this same prompt is confirmed again after login.
        Dialog prompt = ShadowDialog.getLatestDialog();
        Screens.click(prompt.findViewById(R.id.submit));
        // Confirming while logged out opens login instead of charging.
        LoginActivity login = Screens.open(Screens.next(scanner));
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        Screens.click(login.findViewById(R.id.btn_submit));
        TestServer.waitFor(login::isFinishing);
        // Confirming the kept prompt again, now logged in, starts charging.
        Screens.click(prompt.findViewById(R.id.submit));
        assertEquals(Ac_ScanQrCodeSuccess.class.getName(), Screens.next(scanner).getComponent().getClassName());
    }

    @Test
    public void aLockOrderInProgressOpensInsteadOfLoweringAnotherLock() throws Exception {
        // L1 holds another lock, DS00102, for the same member.
        server.data().getAsJsonArray("lockOrders").add(order("L1", "parkingLockNo", "DS00102", 10));
        Ac_TerminalDetails terminal = terminal(loggedIn("13800000000", "123456"), "DS00101");
        Screens.click(terminal.findViewById(R.id.img_drop_lock));
        TestServer.waitFor(() -> "您有进行中的订单".equals(toast()));
        Intent open = Screens.next(terminal);
        assertEquals(Ac_ParkingLockDetails.class.getName(), open.getComponent().getClassName());
        // Lowering DS00101 is refused because of L1, and L1's details open instead.
        assertEquals("L1", open.getStringExtra("orderNo"));
    }

    @Test
    public void withoutBalanceTheLockStaysUpAndATopUpIsOffered() throws Exception {
        // Second seed member, whose charging balance falls short.
        HomePageActivity home = loggedIn("13900000000", "654321");
        Ac_TerminalDetails terminal = terminal(home, "DS00101");
        Screens.click(terminal.findViewById(R.id.img_drop_lock));
        TestServer.waitFor(() -> "您的充电余额不足".equals(toast()));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        assertEquals(Ac_MyWallet.class.getName(), Screens.next(terminal).getComponent().getClassName());
        // Submitting the dialog leads to the wallet. lockOrders stays at the seed's 2, so no order
        // was made.
        assertEquals(2, server.data().getAsJsonArray("lockOrders").size());
    }
}
