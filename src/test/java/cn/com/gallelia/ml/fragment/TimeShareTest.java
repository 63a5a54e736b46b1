/*
 * Runs the time-share car rental under Robolectric. openMap logs a member in from the home tile
 * and builds MainActivity. rent, enterPlate and returnCar take the map through the plate screen,
 * the rent confirmation and the return photos. Each test starts a fresh StubServer with the device
 * at 31.23, 121.47 and edits server.data() to set balances, the return radius or extra trips. The
 * map's controller is kept in a static field so that tearDown can pause, stop and destroy it
 * before the server stops.
 */
package cn.com.gallelia.ml.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import cn.com.gallelia.Screens;
import cn.com.gallelia.TestServer;
import cn.com.gallelia.account.MemberTest;
import cn.com.gallelia.fs_app.activities.ConfirmRentCarActivity;
import cn.com.gallelia.fs_app.activities.ScannerActivity;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.activity.HomePageActivity;
import cn.com.gallelia.ml.activity.LaunchTest;
import cn.com.gallelia.ml.activity.MainActivity;
import cn.com.gallelia.ml.activity.MemberCenterActivity;
import cn.com.gallelia.ml.activity.MyOrderListActivity;
import cn.com.gallelia.ml.activity.TripOrderActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static cn.com.gallelia.Screens.text;
import static cn.com.gallelia.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Time-share rental from the time-share tile against the stand-in server (cars C0001-C0008 and
 * network points around the device in Shanghai): renting by plate, doors, returning and paying,
 * and the member centre's trip list.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeShareTest {
    private StubServer server;
    /** The map of this test: destroyed after it, so that its fragment stops receiving events. */
    private static ActivityController<MainActivity> map;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        Screens.device(31.23, 121.47);
    }

    @After
    public void tearDown() {
        // Ends the map's lifecycle. The field is cleared so a test that never opened the map skips
        // this step.
        if (map != null) {
            map.pause().stop().destroy();
            map = null;
        }
        TestServer.stop();
    }

    static MainActivity openMap() {
        // The certified seed member; 13900000000 is the uncertified one.
        return openMap("13800000000", "123456");
    }

    /** Logs in from the time-share tile and opens the map, agreeing to the first-use guide. */
    static MainActivity openMap(String phone, String password) {
        HomePageActivity home = LaunchTest.launch();
        Screens.click(home.findViewById(R.id.ll_cars));
        MemberTest.logIn(home, phone, password);
        // The first tap on the cars tile leads to login. After logIn, the second tap starts
        // MainActivity, and the controller is built from that Intent.
        Screens.click(home.findViewById(R.id.ll_cars));
        // Built through a controller rather than Screens.open, so tearDown can destroy it.
        map = Robolectric.buildActivity(MainActivity.class, Screens.next(home));
        MainActivity main = Screens.show(map);
        // Accepts the first-use guide dialog if one shows.
        confirmDialog();
        return main;
    }

    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing is confirmed, so calling this when none is open does
        // nothing.
        if (dialog != null && dialog.isShowing()) {
            Screens.print("dialog", dialog.getWindow().getDecorView());
            Screens.click(dialog.findViewById(R.id.btn_confirm));
        }
    }

    /** Scanner → plate entry → the plate typed and confirmed; returns the plate screen. */
    private static Activity enterPlate(MainActivity main, String plate) {
        // The scanner offers manual plate entry through ll_edit; tv_confirm sends the plate for
        // lookup.
        Screens.click(main.findViewById(R.id.iv_scanner));
        Activity scanner = Screens.open(Screens.next(main));
        Screens.click(scanner.findViewById(R.id.ll_edit));
        Activity plateScreen = Screens.open(Screens.next(scanner));
        ((EditText) plateScreen.findViewById(R.id.et_platno)).setText(plate);
        Screens.click(plateScreen.findViewById(R.id.tv_confirm));
        return plateScreen;
    }

    /** Rents the car with the plate and waits until the map shows it as the current order. */
    static void rent(MainActivity main, String plate) {
        Activity plateScreen = enterPlate(main, plate);
        // The car lookup is a request, so the test polls for the next screen.
        TestServer.waitFor(() -> shadowOf(plateScreen).peekNextStartedActivity() != null);
        ConfirmRentCarActivity confirm = Screens.open(Screens.next(plateScreen));
        // The confirm screen fills the plate after its own request.
        TestServer.waitFor(() -> text(confirm, R.id.tv_carnum).equals(plate));
        Screens.click(confirm.findViewById(R.id.tv_confirmrecent));
        // Confirming closes the screen; the map then shows the plate in its order bar.
        TestServer.waitFor(confirm::isFinishing);
        TestServer.waitFor(() -> text(main, R.id.tv_carPlateNo).equals(plate));
    }

    @Test
    public void aCarRentedByPlateIsTheCurrentOrder() {
        MainActivity main = openMap();
        // No order bar before renting.
        assertEquals(View.GONE, main.findViewById(R.id.ll_ordercarbar).getVisibility());
        rent(main, "沪A10002");
        assertEquals("恭喜你！订车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_ordercarbar).getVisibility());
        assertEquals("北汽EU5", text(main, R.id.tv_carmodle));
        // Price line of the rented car: per minute plus per kilometre.
        assertEquals("0.2元/分钟 + 1元/公里", text(main, R.id.tv_driveprice));
        // A new reservation shows its free hold time until the doors are opened.
        assertEquals("免费保留15分钟", text(main, R.id.tv_countdown));
        Screens.print(main);
    }

    @Test
    public void aCarThatForcesInsuranceIsRentedWithItEvenWhenItsRowIsTapped() {
        MainActivity main = openMap();
        Activity plateScreen = enterPlate(main, "沪A10004");
        TestServer.waitFor(() -> shadowOf(plateScreen).peekNextStartedActivity() != null);
        ConfirmRentCarActivity confirm = Screens.open(Screens.next(plateScreen));
        TestServer.waitFor(() -> text(confirm, R.id.tv_carnum).equals("沪A10004"));
        // Tapping the insurance row does not drop the insurance this car requires: the last
        // timeShareOrders entry still has insurancePrice 15.0.
        Screens.click(confirm.findViewById(R.id.ll_insurance));
        Screens.click(confirm.findViewById(R.id.tv_confirmrecent));
        TestServer.waitFor(confirm::isFinishing);
        JsonArray trips = server.data().getAsJsonArray("timeShareOrders");
        assertEquals(15.0, trips.get(trips.size() - 1).getAsJsonObject().get("insurancePrice").getAsDouble(), 0);
    }

    @Test
    public void aFuelCarKeepsItsFuelLevelAfterItsDoorsAreLocked() {
        MainActivity main = openMap();
        rent(main, "沪A10004");
        // 64% before the doors are used.
        assertEquals("油量64%", text(main, R.id.tv_ragmileage));
        Screens.click(main.findViewById(R.id.iv_opendoor));
        waitForToast("车门已打开");
        // Once the doors open, the countdown line becomes the running fee.
        TestServer.waitFor(() -> text(main, R.id.tv_countdown).startsWith("费用"));
        JsonObject car = server.data().getAsJsonArray("cars").get(3).getAsJsonObject();
        // cars index 3 is changed in place, so the status the map loads after locking carries the
        // added mileage.
        car.addProperty("mileage", car.get("mileage").getAsDouble() + 5);  // driven 5 km: the status after locking shows it
        Screens.click(main.findViewById(R.id.iv_closedoor));
        waitForToast("车门已锁好");
        // 5.0 km driven, exactly the mileage added above.
        TestServer.waitFor(() -> text(main, R.id.tv_useagemile).endsWith(" 5.0km"));
        // The fuel level is unchanged after locking.
        assertEquals("油量64%", text(main, R.id.tv_ragmileage));
    }

    @Test
    public void aScannedCarCodeOpensThatCarsRentScreen() {
        MainActivity main = openMap();
        Screens.click(main.findViewById(R.id.iv_scanner));
        ScannerActivity scanner = Screens.open(Screens.next(main));
        // A QR result whose carNo parameter is C0001; the scanner reads that parameter to pick the
        // car.
        Result code = new Result("https://rent.example.com/app?carNo=C0001&from=qr", null, null, BarcodeFormat.QR_CODE);
        // Called as the scanner library's completion callback would be, with the parsed result.
        scanner.OnScannerCompletion(code, ResultParser.parseResult(code), null);
        ConfirmRentCarActivity confirm = Screens.open(Screens.next(scanner));
        TestServer.waitFor(() -> text(confirm, R.id.tv_carnum).equals("沪A10001"));
        assertEquals("比亚迪元EV  |  5座", text(confirm, R.id.tv_carname));
    }

    @Test
    public void aPlateThatMatchesNoCarIsRefusedWithTheServersMessage() {
        Activity plateScreen = enterPlate(openMap(), "沪Z99999");
        // The server's refusal shows in a dialog, not a toast.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("未查询到车牌号为沪Z99999的车辆，请核对后重新输入"));
        confirmDialog();
        // Confirming the dialog clears the plate field.
        assertEquals("", text(plateScreen, R.id.et_platno));
    }

    @Test
    public void aReservationIsCancelledBeforeTheDoorsOpen() {
        MainActivity main = openMap();
        rent(main, "沪A10002");
        Screens.click(main.findViewById(R.id.tv_canclecountdown));
        waitForToast("订单已取消");
        // Cancelling before the doors open removes the order bar.
        TestServer.waitFor(() -> main.findViewById(R.id.ll_ordercarbar).getVisibility() == View.GONE);
    }

    @Test
    public void anUncertifiedMemberCannotRent() {
        Activity plateScreen = enterPlate(openMap("13900000000", "654321"), "沪A10002");
        TestServer.waitFor(() -> shadowOf(plateScreen).peekNextStartedActivity() != null);
        ConfirmRentCarActivity confirm = Screens.open(Screens.next(plateScreen));
        Screens.click(confirm.findViewById(R.id.tv_confirmrecent));
        // The refusal comes only when confirming the rent, not at the plate lookup.
        waitForToast("驾照未认证，请先认证");
    }

    @Test
    public void theDoorsOpenAfterThePickUpPhotosStartingTheTripAndLock() {
        MainActivity main = openMap();
        rent(main, "沪A10002");
        Screens.click(main.findViewById(R.id.iv_closedoor));
        // Locking before the doors have been opened is refused.
        waitForToast("请先开门用车");

        Screens.click(main.findViewById(R.id.ll_opendoor));
        Activity photos = Screens.open(Screens.next(main));
        // Opening the doors first goes through the pick-up photo screen.
        assertEquals("取车拍照", text(photos, R.id.tv_title));
        Screens.click(photos.findViewById(R.id.tv_MemberCensor));
        confirmDialog();
        // Submitting the photos and confirming opens the doors.
        waitForToast("车门已打开");
        // Fee 6.2 once the trip has started. The cancel link is hidden because the reservation is
        // now a trip.
        TestServer.waitFor(() -> text(main, R.id.tv_countdown).equals("费用6.2元"));
        assertEquals(View.GONE, main.findViewById(R.id.tv_canclecountdown).getVisibility());
        Screens.click(main.findViewById(R.id.iv_closedoor));
        waitForToast("车门已锁好");
    }

    /** Returns the car of the current order with the return photos. */
    private static void returnCar(MainActivity main) {
        Screens.click(main.findViewById(R.id.iv_returncar));
        // The return button checks by request first, so the test polls for the photo screen.
        // Submitting the photos and confirming sends the return.
        TestServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity photos = Screens.open(Screens.next(main));
        Screens.click(photos.findViewById(R.id.tv_MemberCensor));
        confirmDialog();
    }

    @Test
    public void aCarReturnedAtAPointShowsItsFeeAndStaysUnpaidThroughWechatWhenTheBalanceFallsShort() {
        // memberBalance 5 is below the 5.18 fee, so the balance cannot cover it.
        server.data().getAsJsonArray("members").get(0).getAsJsonObject().addProperty("memberBalance", 5);
        MainActivity main = openMap();
        rent(main, "沪A10003");
        Screens.click(main.findViewById(R.id.iv_opendoor));
        waitForToast("车门已打开");
        Screens.click(main.findViewById(R.id.iv_returncar));
        // Returning is refused while the doors are open.
        waitForToast("请先锁好车门再还车");
        Screens.click(main.findViewById(R.id.iv_closedoor));
        waitForToast("车门已锁好");
        // A 0.01 km return radius puts the device outside the return point for this car.
        server.data().addProperty("returnRadiusKm", 0.01);
        Screens.click(main.findViewById(R.id.iv_returncar));
        waitForToast("当前位置不在还车网点范围内，请到网点还车");

        // 0.5 km brings the device within a point, so the return goes through.
        server.data().addProperty("returnRadiusKm", 0.5);
        returnCar(main);
        waitForToast("还车成功，本次费用5.18元");
        TestServer.waitFor(() -> main.findViewById(R.id.ll_needPay).getVisibility() == View.VISIBLE);
        // The fee stays owed, since 5.18 > 5, and the pay button shows it.
        assertEquals("去支付 5.18元", text(main, R.id.btn_goPay));

        Screens.click(main.findViewById(R.id.btn_goPay));
        TripOrderActivity trip = Screens.open(Screens.next(main));
        TestServer.waitFor(() -> text(trip, R.id.tv_trip_detail).contains("订单金额：5.18元"));
        Screens.click(trip.findViewById(R.id.btn_wxpay));
        waitForToast("没有安装微信");
        // WeChat is not installed, so the trip stays 待支付.
        assertTrue(text(trip, R.id.tv_trip_detail).contains("状态：待支付"));
    }

    @Test
    public void aCarThatMayBeLeftAnywhereIsReturnedWhereItStandsAndPaidFromTheBalanceSoTheNextRentGoesThrough() {
        MainActivity main = openMap();
        rent(main, "沪A10002");
        Screens.click(main.findViewById(R.id.iv_opendoor));
        waitForToast("车门已打开");
        Screens.click(main.findViewById(R.id.iv_closedoor));
        waitForToast("车门已锁好");
        // The same 0.01 km radius that refused 沪A10003, but this car may be left anywhere, so the
        // return goes through.
        server.data().addProperty("returnRadiusKm", 0.01);
        returnCar(main);
        waitForToast("还车成功，本次费用6.2元");
        TestServer.waitFor(() -> main.findViewById(R.id.ll_ordercarbar).getVisibility() == View.GONE);
        // 122.3 is memberBalance after the 6.2 fee came off it.
        assertEquals(122.3, server.data().getAsJsonArray("members").get(0).getAsJsonObject().get("memberBalance").getAsDouble(), 0);
        // A second rent goes through because nothing is owed.
        rent(main, "沪A10003");
        assertEquals("恭喜你！订车成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMapShowsTheNearestCarAndTheMembersCertification() {
        MainActivity main = openMap();
        // tv_censorstate is hidden once the member shows as certified.
        TestServer.waitFor(() -> main.findViewById(R.id.tv_censorstate).getVisibility() == View.GONE);
        Screens.click(main.findViewById(R.id.rl_gouserCar));
        // rl_gouserCar opens the panel for the nearest car: 沪A10001 with its range.
        TestServer.waitFor(() -> main.findViewById(R.id.ll_parkinfo).getVisibility() == View.VISIBLE);
        assertEquals("沪A10001  比亚迪元EV", text(main, R.id.tv_parkName));
        assertEquals("续航260km", text(main, R.id.tv_addressDetail));
    }

    /** Clicks row i of the list the adapter fills. */
    private static void clickRow(Activity activity, int listId, int i) {
        ListView list = activity.findViewById(listId);
        // getView builds the row straight from the adapter, so the click reaches the row's own
        // listener rather than the ListView's item click, and no layout is needed.
        Screens.click(list.getAdapter().getView(i, null, list));
    }

    @Test
    public void aPointFoundByCityAndBySearchShowsOnTheMap() {
        MainActivity main = openMap();
        Screens.click(main.findViewById(R.id.iv_search));
        Intent toList = Screens.next(main);
        Activity points = Screens.open(toList);
        ListView regions = points.findViewById(R.id.lv_region);
        // Three regions; row 2 lists a single point.
        TestServer.waitFor(() -> regions.getAdapter().getCount() == 3);
        clickRow(points, R.id.lv_region, 2);
        ListView parks = points.findViewById(R.id.lv_parks);
        assertEquals(1, parks.getAdapter().getCount());
        assertTrue(Screens.texts(parks.getAdapter().getView(0, null, parks)).contains("静安寺网点"));

        Screens.click(points.findViewById(R.id.rl_search));
        // The Intent is kept so the search result can be handed back to this screen.
        Intent toSearch = Screens.next(points);
        Activity search = Screens.open(toSearch);
        ((EditText) search.findViewById(R.id.et_search)).setText("外滩");
        Screens.click(search.findViewById(R.id.tv_search));
        TestServer.waitFor(() -> ((ListView) search.findViewById(R.id.lv_parks)).getAdapter().getCount() == 1);
        clickRow(search, R.id.lv_parks, 0);
        TestServer.waitFor(search::isFinishing);
        // Robolectric does not deliver activity results by itself. Each finished screen's result
        // code and Intent are passed to the screen that started it with receiveResult: search to
        // the point list, which then finishes, then point list to the map.
        shadowOf(points).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(points.isFinishing());
        shadowOf(main).receiveResult(toList, shadowOf(points).getResultCode(), shadowOf(points).getResultIntent());
        // The map shows the point chosen in the search.
        assertEquals("外滩网点", text(main, R.id.tv_parkName));
        assertEquals("上海市黄浦区中山东一路18号", text(main, R.id.tv_addressDetail));
    }

    @Test
    public void theTripListShowsTheMembersTripsAndATripsDetails() {
        JsonArray trips = server.data().getAsJsonArray("timeShareOrders");
        // Ten copies of trip 0 with older starts. With the seed's 2 trips that makes 12: 10 on
        // page one and 2 on page two.
        for (int day = 11; day <= 20; day++) {  // ten older trips: a second page
            JsonObject trip = trips.get(0).getAsJsonObject().deepCopy();
            trip.addProperty("orderNo", "T202404" + day);
            trip.addProperty("startTime", "2024-04-" + day + " 08:00:00");
            trips.add(trip);
        }
        openMap();
        // Built directly after openMap, which left the member logged in.
        MemberCenterActivity centre = Screens.show(Robolectric.buildActivity(MemberCenterActivity.class));
        Screens.click(centre.findViewById(R.id.cv_my_order));
        MyOrderListActivity list = Screens.open(Screens.next(centre));
        ListView rows = list.findViewById(R.id.lv_list);
        TestServer.waitFor(() -> rows.getAdapter().getCount() == 10);
        assertTrue(rows.getAdapter().getItem(0).toString().startsWith("沪A10001  24.96元"));
        // Selecting row 9 and reporting an idle scroll state makes the list load its next page.
        // The listener is called by hand because no real scroll happens.
        rows.setSelection(9);  // scrolled to the end, the list comes to rest there
        TestServer.waitFor(() -> rows.getLastVisiblePosition() == 9);
        shadowOf(rows).getOnScrollListener().onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestServer.waitFor(() -> rows.getAdapter().getCount() == 12);
        // Position 11 is the last row after both pages: the copy with the earliest start.
        rows.performItemClick(null, 11, 11);
        TripOrderActivity trip = Screens.open(Screens.next(list));
        TestServer.waitFor(() -> text(trip, R.id.tv_trip_detail).contains("订单号：T20240411"));
        assertTrue(text(trip, R.id.tv_trip_detail).contains("订单金额：30.65元"));
        assertTrue(text(trip, R.id.tv_trip_detail).contains("还车网点：新天地网点"));
        // No pay bar for this trip.
        assertEquals(View.GONE, trip.findViewById(R.id.ll_pay).getVisibility());
    }
}
