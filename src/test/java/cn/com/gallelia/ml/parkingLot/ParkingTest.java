/*
 * Drives the parking screens in Robolectric while reading and editing the server's JSON data, so
 * each test can set up a case and then check its effect on both the screens and the data. setUp
 * starts the server and empties every ticker text list before any screen opens, and tearDown stops
 * it after each test. The static helpers open the parking home, tap its grid, lay out list rows,
 * answer prompts, follow started screens and feed scanned codes. The private lookups member, order
 * and lotEntrance return live records from server.data(), which the tests change before a screen
 * loads or read after it acts.
 */
package cn.com.gallelia.ml.parkingLot;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.com.gallelia.Screens;
import cn.com.gallelia.TestServer;
import cn.com.gallelia.account.MemberTest;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.activity.HomePageActivity;
import cn.com.gallelia.ml.activity.LaunchTest;
import cn.com.gallelia.ml.chargingStation.ui.Ac_AddCars;
import cn.com.gallelia.ml.chargingStation.ui.Ac_BGAQRCode;
import cn.com.gallelia.ml.chargingStation.ui.Ac_Evaluation;
import cn.com.gallelia.ml.chargingStation.ui.Ac_PayOrder;
import cn.com.gallelia.ml.chargingStation.ui.Ac_Search;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_AdvanceOrder;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_BookingStopCar;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_CollectionParking;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_ImmediatelyStop;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_LockBooking;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_ParkingDetails;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_ParkingDevelopment;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_ParkingList;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_ParkingLotBalance;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_ParkingMain;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_ParkingOrderDetails;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static cn.com.gallelia.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Parking from the home page's parking tile against the stand-in server: the seed has five lots
 * in Shanghai (lock lots P001, P002, P005, barrier-gate lots P003, P004) and one in Hangzhou, and
 * member 13800000000 has 40 yuan of parking balance and a car.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingTest {
    /**
     * Set anew in each setUp; tests edit the objects under data() in place, and later screens and
     * assertions see those edits.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Called before any screen opens; parkingHome later waits for 上海市 as the shown city.
        Screens.device(31.23, 121.47);
        // The screens scroll their text tickers every 10 ms without end and each scroll asks for
        // a frame that moves the test clock on, so idling would never end: no ticker texts here.
        JsonObject home = server.data().getAsJsonObject("parkingHome");
        home.add("advertTexts", new JsonArray());
        // The first centre advert has its own ticker list, which must be emptied as well as the
        // home's.
        home.getAsJsonArray("centerAdverts").get(0).getAsJsonObject().add("advertTextVoList", new JsonArray());
        server.data().getAsJsonObject("parkingResource").add("advertTextVoList", new JsonArray());
        // Every lot in parkingLots is changed, not just the ones the list shows.
        for (JsonElement lot : server.data().getAsJsonArray("parkingLots")) {
            lot.getAsJsonObject().add("sysParamList", new JsonArray());
        }
    }

    @After
    public void tearDown() {
        // Runs after every test, pairing with the start in setUp.
        TestServer.stop();
    }

    /** The parking home from the app's start, once its city is shown; logged in when asked. */
    static Ac_ParkingMain parkingHome(boolean logIn) {
        HomePageActivity home = LaunchTest.launch();
        Screens.click(home.findViewById(R.id.ll_parking_lot));
        // The home page goes behind the parking screen: its window leaves the screen, so its
        // endless tickers no longer ask for frames that would keep them due while idling.
        home.getWindowManager().removeViewImmediate(home.getWindow().getDecorView());
        // The intent is taken only after the home's window is gone, so the parking screen is the
        // one left running its tickers.
        Ac_ParkingMain main = Screens.open(Screens.next(home));
        // The city text is the sign that the home has loaded; helpers that tap its grid rely on
        // this.
        TestServer.waitFor(() -> "上海市".equals(text(main, R.id.tv_city)));
        // Tapping a member-only tile while logged out leads to the login screen (the first test
        // shows 我的订单 doing so), which MemberTest.logIn then completes.
        if (logIn) {
            grid(main, "收藏场站");
            MemberTest.logIn(main, "13800000000", "123456");
        }
        Screens.print(main);
        return main;
    }

    /** Taps the home's service grid item with the label. */
    static void grid(Ac_ParkingMain main, String label) {
        // Only the first page of the view pager is searched, so a label that sits on a later page
        // ends in the AssertionError below.
        GridView grid = (GridView) ((ViewPager) main.findViewById(R.id.viewPager)).getChildAt(0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (label(grid, i).equals(label)) {
                // No view is passed; position and id are both the index.
                grid.performItemClick(null, i, i);
                // The condition is already true, so this call is made only for what waitFor does
                // before it checks.
                TestServer.waitFor(() -> true);
                return;
            }
        }
        // Reached when no item on the first page carries the label.
        throw new AssertionError("no grid item " + label);
    }

    private static String label(GridView grid, int i) {
        // A fresh item view is built from the adapter with no view to reuse, so this reads the
        // label without needing the grid laid out.
        View item = grid.getAdapter().getView(i, null, grid);
        // An item with no text gives "", which never equals a non-empty label.
        return Screens.texts(item).isEmpty() ? "" : Screens.texts(item).get(0);
    }

    /** The laid-out row of a list. */
    static View row(RecyclerView list, int position) {
        // Measuring 1080 by 20000 pixels exactly makes the list bind every row that fits in that
        // height; a row below it has no view holder and the next call returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * One entry per adapter item, in adapter order; each row is laid out again by row, and the
     * view with the id must be a TextView.
     */
    static List<String> names(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Confirms (or declines) the prompt once it shows and returns its message. */
    static String answer(boolean confirm) {
        // The content view is checked too, so only a prompt with that layout counts; successive
        // calls each wait for the latest dialog.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message is read before the button is tapped, while the dialog still holds it.
        String message = ((TextView) dialog.findViewById(R.id.content)).getText().toString();
        Screens.click(dialog.findViewById(confirm ? R.id.submit : R.id.cancel));
        return message;
    }

    /** The lot list of the home's 我要停车, loaded. */
    static Ac_ParkingList lotList(Ac_ParkingMain main) {
        grid(main, "我要停车");
        Ac_ParkingList list = Screens.open(Screens.next(main));
        RecyclerView rows = list.findViewById(R.id.rcy_parking);
        // Waits for at least one lot row, so callers can read rows at once.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        Screens.print(list);
        return list;
    }

    /** The next screen the activity starts, once a reply has made it start one. */
    static Intent started(Activity activity, Class<?> screen) {
        // Peeking does not take the intent, so next can still return it.
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = Screens.next(activity);
        // Fails the test when the reply started a different screen than expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Hands the scanner the text of a scanned code, as its camera would. */
    static void scan(Ac_BGAQRCode scanner, String code) throws ReflectiveOperationException {
        // The scanner view keeps its listener in this private field; calling onScanQRCodeSuccess
        // on it passes the code along the same path a decoded frame would.
        Field delegate = QRCodeView.class.getDeclaredField("mDelegate");
        delegate.setAccessible(true);
        ((QRCodeView.Delegate) delegate.get(scanner.findViewById(R.id.zxingview))).onScanQRCodeSuccess(code);
        TestServer.waitFor(() -> true);
    }

    /** Lowers the lock on the stop screen, moves the parking's start 150 minutes back and opens the order. */
    private Ac_ParkingOrderDetails lowerTheLock(Activity stop) {
        Screens.click(stop.findViewById(R.id.ll_drop_lock));
        // The first prompt must be confirmed for the lock request to be sent.
        assertEquals("您确定爱车已经到达地锁旁边了吗？", answer(true));
        Intent details = started(stop, Ac_ParkingOrderDetails.class);
        // The order's start is moved back before its screen opens, so the details and the fee that
        // lifting the lock produces are worked out from a 150-minute stay; the pattern gives a
        // 19-character local timestamp.
        order(details.getStringExtra("orderNo")).addProperty("startTime",
                LocalDateTime.now().minusMinutes(150).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        Ac_ParkingOrderDetails order = Screens.open(details);
        // 进行中 shows the order has loaded as under way.
        TestServer.waitFor(() -> "进行中".equals(text(order, R.id.tv_status)));
        assertEquals("车牌号：浙A12345", text(order, R.id.tv_carNo));
        return order;
    }

    /**
     * Returns the member with that number, or null when none has it; tests change its stopBalance
     * to drive the prompts.
     */
    private JsonObject member(String no) {
        for (JsonElement m : server.data().getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("memberNo").getAsString().equals(no)) return m.getAsJsonObject();
        }
        return null;
    }

    /**
     * Returns the order with that number from parkingOrders, or null.
     */
    private JsonObject order(String orderNo) {
        for (JsonElement o : server.data().getAsJsonArray("parkingOrders")) {
            if (o.getAsJsonObject().get("orderNo").getAsString().equals(orderNo)) return o.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void theParkingHomeShowsTheCitysAdvertsNewsAndTheMineTab() {
        // Logged out, so the member-only tiles below lead to the login screen.
        Ac_ParkingMain main = parkingHome(false);
        assertEquals("人民广场共享地锁停车场上线", text(main, R.id.tv_recent_advertName));
        assertEquals("智慧停车行业报告发布", text(main, R.id.tv_external_advertName));

        Screens.click(main.findViewById(R.id.tv_more_news));
        Ac_ParkingDevelopment news = Screens.open(Screens.next(main));
        RecyclerView rows = news.findViewById(R.id.rcy_order);
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("最新动态", text(news, R.id.tv_title));

        grid(main, "我的订单");
        // A logged-out tap on 我的订单 starts LoginActivity; the wallet under the mine tab does the
        // same.
        assertEquals(cn.com.gallelia.account.LoginActivity.class.getName(), Screens.next(main).getComponent().getClassName());
        Screens.click(main.findViewById(R.id.radio_mine));
        Screens.click(main.findViewById(R.id.rl_my_wallet));
        assertEquals(cn.com.gallelia.account.LoginActivity.class.getName(), Screens.next(main).getComponent().getClassName());
    }

    @Test
    public void theLotListShowsTheCitysLotsNearestFirstAndFiltersByLabel() {
        Ac_ParkingList list = lotList(parkingHome(true));
        RecyclerView rows = list.findViewById(R.id.rcy_parking);
        // All five Shanghai lots show; the Hangzhou lot does not.
        assertEquals(List.of("人民广场共享地锁停车场", "静安寺共享地锁停车场", "外滩道闸停车场", "陆家嘴线下收费停车场",
                "徐家汇共享地锁停车场"), names(rows, R.id.tv_parking_name));

        RecyclerView labels = list.findViewById(R.id.rcy_label);
        // Three labels load; tapping the second (index 1) narrows the list to two lots.
        TestServer.waitFor(() -> labels.getAdapter().getItemCount() == 3);
        Screens.click(row(labels, 1));
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(List.of("静安寺共享地锁停车场", "外滩道闸停车场"), names(rows, R.id.tv_parking_name));

        Screens.click(row(rows, 0));
        Intent details = Screens.next(list);
        assertEquals(Ac_ParkingDetails.class.getName(), details.getComponent().getClassName());
        // Row 0 after filtering is 静安寺共享地锁停车场, whose number is P002.
        assertEquals("P002", details.getStringExtra("parkingNo"));
    }

    @Test
    public void bookingASpaceThenLoweringAndRaisingItsLockEndsTheOrderWithItsFee() {
        Ac_ParkingMain main = parkingHome(true);
        Ac_ParkingList list = lotList(main);
        // Row 0 is 人民广场共享地锁停车场; its booking button is used.
        Screens.click(row(list.findViewById(R.id.rcy_parking), 0).findViewById(R.id.tv_appointment));
        Ac_LockBooking booking = Screens.open(started(list, Ac_LockBooking.class));
        RecyclerView locks = booking.findViewById(R.id.rcy_order);
        // Five locks are listed, three of them free.
        TestServer.waitFor(() -> locks.getAdapter().getItemCount() == 5);
        assertEquals("可用：3", text(booking, R.id.tv_remainingSpace));
        Screens.click(row(locks, 0).findViewById(R.id.tv_appointment));
        // Two prompts in turn: the free-time notice, then the space confirmation naming A-001.
        assertTrue(answer(true).contains("免费15分钟"));
        assertEquals("当前车位号：A-001，是否继续？", answer(true));
        Intent stop = started(booking, Ac_BookingStopCar.class);
        assertEquals("A-001", stop.getStringExtra("spaceNo"));
        Ac_BookingStopCar stopCar = Screens.open(stop);
        TestServer.waitFor(() -> "人民广场共享地锁停车场".equals(text(stopCar, R.id.tv_parkingName)));

        Ac_ParkingOrderDetails order = lowerTheLock(stopCar);
        Screens.click(order.findViewById(R.id.ll_up_lock));
        TestServer.waitFor(() -> "待评价".equals(text(order, R.id.tv_status)));
        Screens.print(order);
        // With 150 minutes set, 15.00 comes off the balance, so the member's 40 drops to 25 as
        // checked below.
        assertEquals("- 15.00元", text(order, R.id.tv_balanceDeductionMoney));
        assertEquals("已付款", text(order, R.id.tv_payStatus));
        assertEquals(25.0, member("M000001").get("stopBalance").getAsDouble(), 0.001);
        Screens.click(order.findViewById(R.id.tv_subsume));
        Intent rate = started(order, Ac_Evaluation.class);
        // The rating screen is opened for the same order.
        assertEquals(order.getIntent().getStringExtra("orderNo"), rate.getStringExtra("orderNo"));
        Ac_Evaluation rating = Screens.open(rate);
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(5);
        Screens.click(rating.findViewById(R.id.btn_commit));
        // Finishing the rating screen marks the commit as done.
        TestServer.waitFor(rating::isFinishing);

        grid(main, "我的订单");
        Ac_AdvanceOrder orders = Screens.open(Screens.next(main));
        RecyclerView rows = orders.findViewById(R.id.rcy_order);
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // The new order and the one already in the data are both listed as finished.
        assertEquals(List.of("已完成", "已完成"), names(rows, R.id.tv_state));
    }

    /** My orders, holding the finished order and a booking of the given space copied from it. */
    private Ac_AdvanceOrder bookingInTheOrders(String spaceNo) {
        // Copies the finished order so the booking carries the same lot, car and member fields,
        // changing only number, status, space and time.
        JsonObject booked = order("PO20240601100000").deepCopy();
        booked.addProperty("orderNo", "PO20990101000000");
        booked.addProperty("orderStatus", "10");
        booked.addProperty("spaceNo", spaceNo);
        booked.addProperty("orderTime", "2099-01-01 00:00:00");
        // Added before the home opens, so the order list loads it; in the tests below the copy is
        // the first row.
        server.data().getAsJsonArray("parkingOrders").add(booked);
        Ac_ParkingMain main = parkingHome(true);
        grid(main, "我的订单");
        Ac_AdvanceOrder orders = Screens.open(Screens.next(main));
        RecyclerView rows = orders.findViewById(R.id.rcy_order);
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        return orders;
    }

    @Test
    public void aBookingOpensItsStopScreenFromTheOrdersAndCancellingFreesTheSpace() {
        Ac_AdvanceOrder orders = bookingInTheOrders("C-002");
        RecyclerView rows = orders.findViewById(R.id.rcy_order);
        assertEquals(List.of("预约中", "已完成"), names(rows, R.id.tv_state));
        // Row 1 is the finished order, which opens its details rather than the stop screen.
        Screens.click(row(rows, 1));
        assertEquals("PO20240601100000", started(orders, Ac_ParkingOrderDetails.class).getStringExtra("orderNo"));

        Screens.click(row(rows, 0));
        Ac_BookingStopCar stop = Screens.open(started(orders, Ac_BookingStopCar.class));
        // The booked space fills the space field.
        assertEquals("C-002", ((EditText) stop.findViewById(R.id.edt_lockNo)).getText().toString());
        Screens.click(stop.findViewById(R.id.tv_cancelAppointment));
        TestServer.waitFor(stop::isFinishing);
        assertEquals("取消预约成功", ShadowToast.getTextOfLatestToast());
        // Once the stop screen closes, the booking's row shows as cancelled.
        TestServer.waitFor(() -> "已取消".equals(names(rows, R.id.tv_state).get(0)));
    }

    @Test
    public void aBookingWithoutASpaceLowersTheLockOfTheTypedSpace() {
        // An empty space means the stop screen must get its space from the field.
        Ac_AdvanceOrder orders = bookingInTheOrders("");
        RecyclerView rows = orders.findViewById(R.id.rcy_order);
        Screens.click(row(rows, 0));
        Ac_BookingStopCar stop = Screens.open(started(orders, Ac_BookingStopCar.class));
        TestServer.waitFor(() -> "静安寺共享地锁停车场".equals(text(stop, R.id.tv_parkingName)));
        ((EditText) stop.findViewById(R.id.edt_lockNo)).setText("C-001");
        // Lowering the typed space's lock carries on the existing booking instead of making a new
        // order.
        assertEquals("PO20990101000000", lowerTheLock(stop).getIntent().getStringExtra("orderNo"));
    }

    @Test
    public void aScannedLockAsksForTheSpaceNumberAndAFeeTheBalanceMissesIsPaidOnThePayScreen() throws Exception {
        Ac_ParkingMain main = parkingHome(true);
        // A balance of 3 is below the fee, so the order ends unpaid.
        member("M000001").addProperty("stopBalance", 3);
        Screens.click(main.findViewById(R.id.ll_scanning));
        Ac_BGAQRCode scanner = Screens.open(Screens.next(main));
        scan(scanner, "PL0010");
        Ac_ImmediatelyStop stop = Screens.open(started(scanner, Ac_ImmediatelyStop.class));
        TestServer.waitFor(() -> "静安寺共享地锁停车场".equals(text(stop, R.id.tv_parkingName)));
        EditText space = stop.findViewById(R.id.edt_lockNo);
        assertEquals("", space.getText().toString());
        Screens.click(stop.findViewById(R.id.ll_drop_lock));
        // With the space field empty, tapping lower shows this toast and starts no screen.
        assertEquals("请输入车位号码！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(stop).peekNextStartedActivity());

        space.setText("C-001");
        Ac_ParkingOrderDetails order = lowerTheLock(stop);
        Screens.click(order.findViewById(R.id.ll_up_lock));
        TestServer.waitFor(() -> "待支付".equals(text(order, R.id.tv_status)));
        // The 24.00 due is left whole for the pay screen; the balance of 3 is not touched.
        assertEquals("24.00元", text(order, R.id.tv_realPayMoney));
        assertEquals(3.0, member("M000001").get("stopBalance").getAsDouble(), 0.001);
        Screens.click(order.findViewById(R.id.tv_subsume));
        Intent pay = started(order, Ac_PayOrder.class);
        // The pay screen gets the deal type, the amount as text and the order number as extras.
        assertEquals("3", pay.getStringExtra("dealType"));
        assertEquals("24.00", pay.getStringExtra("price"));
        assertEquals(order.getIntent().getStringExtra("orderNo"), pay.getStringExtra("orderNo"));
        Ac_PayOrder payment = Screens.open(pay);
        Screens.click(payment.findViewById(R.id.rl_apliy));
        Screens.click(payment.findViewById(R.id.btn_pay));
        // The payment fails, and the order's status stays as it was.
        TestServer.waitFor(() -> "支付失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", order(pay.getStringExtra("orderNo")).get("orderStatus").getAsString());
    }

    @Test
    public void anUnknownScannedLockIsRefusedByTheServer() throws Exception {
        Ac_ParkingMain main = parkingHome(true);
        Screens.click(main.findViewById(R.id.ll_scanning));
        Ac_BGAQRCode scanner = Screens.open(Screens.next(main));
        // An unknown code is not refused at scan; the stop screen still opens.
        scan(scanner, "PL9999");
        Ac_ImmediatelyStop stop = Screens.open(started(scanner, Ac_ImmediatelyStop.class));
        ((EditText) stop.findViewById(R.id.edt_lockNo)).setText("C-001");
        Screens.click(stop.findViewById(R.id.ll_drop_lock));
        assertEquals("您确定爱车已经到达地锁旁边了吗？", answer(true));
        // The refusal comes only after the lower-lock request is confirmed, and no screen is
        // started.
        Screens.waitForToast("车位号不存在，请核对后重新输入");
        assertNull(shadowOf(stop).peekNextStartedActivity());
    }

    @Test
    public void theBarrierGateReservationIsRefusedWithoutBalanceOrCarAndOnlyOnceAtATime() {
        Ac_ParkingList list = lotList(parkingHome(true));
        RecyclerView rows = list.findViewById(R.id.rcy_parking);
        JsonObject member = member("M000001");
        member.addProperty("stopBalance", 0);
        // Each run taps row 2's barrier-gate reserve button and confirms the 30-minute entry
        // notice.
        Runnable reserve = () -> {
            Screens.click(row(rows, 2).findViewById(R.id.tv_ground_appointment));
            assertTrue(answer(true).contains("预约后请在30分钟内入场"));
        };
        reserve.run();
        // A zero balance ends in this prompt, and confirming opens the balance screen.
        assertEquals("您的停车余额不足，请先充值", answer(true));
        assertEquals(Ac_ParkingLotBalance.class.getName(), Screens.next(list).getComponent().getClassName());

        member.addProperty("stopBalance", 40);
        // Taking the only car out of the data makes the reservation ask for one; it is put back
        // below.
        JsonElement car = server.data().getAsJsonArray("loveCars").remove(0);
        reserve.run();
        assertEquals("您还没有添加爱车，请您先去添加爱车信息！", answer(true));
        assertEquals(Ac_AddCars.class.getName(), Screens.next(list).getComponent().getClassName());

        server.data().getAsJsonArray("loveCars").add(car);
        member.addProperty("stopBalance", 5);
        reserve.run();
        // A balance of 5 draws a warning; tapping cancel still leads to the order's details.
        assertEquals("您的停车余额仅剩5.00元，是否继续停车？", answer(false));
        String orderNo = started(list, Ac_ParkingOrderDetails.class).getStringExtra("orderNo");
        // P003's first entrance shows 11 free spaces once the reservation is made.
        assertEquals("11", lotEntrance("P003").get("surplusSpace").getAsString());

        reserve.run();
        // A second reservation while one is under way offers to open the existing order, and
        // confirming opens that same order number.
        assertEquals("您已有进行中的停车订单，是否进入订单详情？", answer(true));
        assertEquals(orderNo, started(list, Ac_ParkingOrderDetails.class).getStringExtra("orderNo"));
    }

    /**
     * Returns the first entrance of the lot with that number, or null when no lot has it.
     */
    private JsonObject lotEntrance(String parkingNo) {
        for (JsonElement lot : server.data().getAsJsonArray("parkingLots")) {
            if (lot.getAsJsonObject().get("parkingNo").getAsString().equals(parkingNo)) {
                return lot.getAsJsonObject().getAsJsonArray("entrances").get(0).getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void theDetailsShowEntrancesAndLocksAndBookAFreeSpace() {
        Ac_ParkingList list = lotList(parkingHome(true));
        // Row 0 is 人民广场共享地锁停车场.
        Screens.click(row(list.findViewById(R.id.rcy_parking), 0));
        Ac_ParkingDetails details = Screens.open(started(list, Ac_ParkingDetails.class));
        RecyclerView entrances = details.findViewById(R.id.rcy_parkSpaceList);
        // The adapter may not be set yet when waiting starts, hence the null check.
        TestServer.waitFor(() -> entrances.getAdapter() != null && entrances.getAdapter().getItemCount() == 2);
        assertEquals("人民广场共享地锁停车场", text(details, R.id.tv_parkingName));
        assertEquals("未收藏", text(details, R.id.tv_collection));
        Screens.click(details.findViewById(R.id.tv_collection));
        // Tapping the favourite toggle turns 未收藏 into 已收藏 and shows a toast.
        TestServer.waitFor(() -> "已收藏".equals(text(details, R.id.tv_collection)));
        assertEquals("收藏成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("东入口（地面）", "南入口（地下）"), names(entrances, R.id.tv_entranceName));
        // Lists nest three deep: entrances, then the first space group of the first entrance, then
        // its locks.
        RecyclerView locks = row((RecyclerView) row(entrances, 0).findViewById(R.id.rcy_spaceList), 0).findViewById(R.id.rcy_lockList);
        assertEquals(List.of("空", "空", "占"), names(locks, R.id.tv_lockStatus));

        // The second lock is free, so it can be booked; the third is taken.
        Screens.click(row(locks, 1).findViewById(R.id.tv_appointment));
        assertTrue(answer(true).contains("免费15分钟"));
        assertEquals("当前车位号：A-002，是否继续？", answer(true));
        assertEquals("A-002", started(details, Ac_BookingStopCar.class).getStringExtra("spaceNo"));
    }

    @Test
    public void theFavouriteLotsListTheMembersLots() {
        Ac_ParkingMain main = parkingHome(true);
        grid(main, "收藏场站");
        Ac_CollectionParking favourites = Screens.open(Screens.next(main));
        RecyclerView rows = favourites.findViewById(R.id.rcy_order);
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Only 外滩道闸停车场 (P003) is in the favourites.
        assertEquals(List.of("外滩道闸停车场"), names(rows, R.id.tv_parking_name));
        Screens.click(row(rows, 0));
        assertEquals("P003", started(favourites, Ac_ParkingDetails.class).getStringExtra("parkingNo"));
    }

    @Test
    public void myCarOpensTheAddCarScreenWithTheBoundCar() {
        Ac_ParkingMain main = parkingHome(true);
        grid(main, "添加爱车");
        Ac_AddCars car = Screens.open(started(main, Ac_AddCars.class));
        // The screen opens with the member's bound car filled in.
        assertEquals("浙A12345", ((EditText) car.findViewById(R.id.edt_vehicleBrand)).getText().toString());
    }

    @Test
    public void theSearchFindsLotsByNameNearestFirst() {
        Ac_ParkingMain main = parkingHome(true);
        Screens.click(main.findViewById(R.id.ll_search));
        Intent intent = Screens.next(main);
        // The shared search screen is opened in parking mode.
        assertEquals("parking", intent.getStringExtra("type"));
        Ac_Search search = Screens.open(intent);
        TextView keyword = search.findViewById(R.id.tv_chargingStationName);
        Screens.click(keyword);
        keyword.setText("共享地锁");
        // The search is sent through the keyboard's search action, not a button.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rows = search.findViewById(R.id.rcy_search);
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        // Unlike the lot list, the search also returns the Hangzhou lot, listed last, whose number
        // is P006.
        assertEquals(List.of("人民广场共享地锁停车场", "静安寺共享地锁停车场", "徐家汇共享地锁停车场", "西湖共享地锁停车场"),
                names(rows, R.id.tv_parking_name));
        Screens.click(row(rows, 3));
        assertEquals("P006", started(search, Ac_ParkingDetails.class).getStringExtra("parkingNo"));
    }
}
