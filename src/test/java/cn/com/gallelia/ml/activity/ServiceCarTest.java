/*
 * Exercises ordering a service car from the time-share map and handling service orders from the
 * member centre, using the seed described in the class comment. openSendCarService and openOrders
 * both start from LaunchTest.launch and log in on the way. choosePoint walks both map pickers and
 * hands each picker's result back by hand with returnResult. choosePointAndCar adds picking the
 * nearest car. Tests change server.data() JSON to set up a case, then read it back to check what
 * the app sent.
 */
package cn.com.gallelia.ml.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.gallelia.Screens;
import cn.com.gallelia.TestServer;
import cn.com.gallelia.account.MemberTest;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.wxapi.WXPayEntryActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static cn.com.gallelia.Screens.text;
import static cn.com.gallelia.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Service cars from the time-share map (send-car service, map pickers) and service orders from the
 * member centre (list, details, payment), against the stand-in server's seed: member M000001 with
 * balance 128.5, free service cars C0005, C0006, C0008 around Shanghai, orders SV...001 cancelled,
 * SV...002 done and paid, SV...003 a return service of 40 to pay, SV...004 handed over, 150 to pay.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceCarTest {
    /**
     * Holds the running server from setUp; tests edit its JSON data before acting and read it
     * afterwards.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        Screens.device(31.23, 121.47);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Log in, the time-share tile, then the map's send-car control. */
    static SendCarServiceActivity openSendCarService() {
        HomePageActivity home = LaunchTest.launch();
        // The first tap on the tile is expected to ask for a login. MemberTest.logIn completes it
        // from the home page, and the repeated tap then opens the time-share map.
        Screens.click(home.findViewById(R.id.ll_cars));
        MemberTest.logIn(home, "13800000000", "123456");
        Screens.click(home.findViewById(R.id.ll_cars));
        MainActivity main = Screens.open(Screens.next(home));
        Screens.click(main.findViewById(R.id.rl_sendCar));
        SendCarServiceActivity send = Screens.open(Screens.next(main));
        // The explanation text comes from the server, so it being non-empty shows the screen's
        // first request has been answered.
        TestServer.waitFor(() -> ((TextView) send.findViewById(R.id.tv_shuoming)).getText().length() > 0);
        return send;
    }

    /** Log in from the member centre's service orders entry. */
    static ServiceOrderActivity openOrders() {
        HomePageActivity home = LaunchTest.launch();
        Screens.click(home.findViewById(R.id.ll_personal_center));
        MemberCenterActivity centre = Screens.open(Screens.next(home));
        Screens.click(centre.findViewById(R.id.ll_service_order));
        MemberTest.logIn(centre, "13800000000", "123456");
        ServiceOrderActivity orders = Screens.open(Screens.next(centre));
        // A non-zero child count means the order list reply has arrived and rows are bound.
        TestServer.waitFor(() -> ((RecyclerView) orders.findViewById(R.id.recycler)).getChildCount() > 0);
        return orders;
    }

    static View row(Activity activity, int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        // A position off screen has no view holder until the RecyclerView lays it out after
        // scrolling. That is why the loop waits before reading itemView, which would otherwise be
        // read from null.
        recycler.scrollToPosition(position);
        TestServer.waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Hands a finished screen's result back to the screen that started it. */
    static void returnResult(Activity from, Intent started, Activity to) {
        assertTrue(to.isFinishing());
        // Robolectric does not pass results between activities by itself. The finished screen's
        // result code and intent are read from its shadow and delivered to the starter's
        // onActivityResult for the intent that started it.
        shadowOf(from).receiveResult(started, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    /** Picks the searched place through both map pickers. */
    static void choosePoint(SendCarServiceActivity send, String keyword) {
        Screens.click(send.findViewById(R.id.ll_send_car_point));
        Intent mapIntent = Screens.next(send);
        MapChoosingActivity map = Screens.open(mapIntent);
        TextView nearest = row(map, R.id.rcy_point, 0).findViewById(R.id.tv_name);
        // The map picker's first row is the nearest address to the device position set in setUp.
        assertEquals("上海市黄浦区南京西路231号", nearest.getText().toString());
        Screens.click(map.findViewById(R.id.ll_send_car_point));
        Intent poiIntent = Screens.next(map);
        MapChoosePoiActivity poi = Screens.open(poiIntent);
        ((EditText) poi.findViewById(R.id.edt_send_car_point)).setText(keyword);
        Screens.click(row(poi, R.id.rcy_point, 0).findViewById(R.id.tv_name));
        // Results are handed back innermost first: the place picker's result to the map, then the
        // map's result to the send-car screen.
        returnResult(map, poiIntent, poi);
        returnResult(send, mapIntent, map);
        // The list of an earlier point stays until the new one arrives, under the loading dialog.
        TestServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Picks the museum's place, then the nearest car. */
    static void choosePointAndCar(SendCarServiceActivity send, String keyword) {
        choosePoint(send, keyword);
        // The museum search resolves to this address, and the car list is queried around it.
        assertEquals("上海市黄浦区人民大道201号", text(send, R.id.tv_send_car_point));
        // Tapping the first row selects the nearest car for submission.
        Screens.click(row(send, R.id.rcy_car_list, 0).findViewById(R.id.rel_item));
        Screens.print(send);
    }

    @Test
    public void aChosenPointAndCarBecomeAnOrderThatIsListedAndCanBeCancelled() {
        SendCarServiceActivity send = openSendCarService();
        assertTrue(text(send, R.id.tv_shuoming).contains("调度中的申请可随时取消"));
        choosePointAndCar(send, "博物馆");
        // Choosing another point after a car was picked drops the car choice. The submit that
        // follows therefore shows the choose-a-car toast.
        choosePoint(send, "人民公园");
        Screens.click(send.findViewById(R.id.tv_submit));
        waitForToast("请先选择车辆！");
        choosePointAndCar(send, "博物馆");
        View nearestCar = row(send, R.id.rcy_car_list, 0);
        assertEquals("比亚迪  秦EV", ((TextView) nearestCar.findViewById(R.id.tv_car_name)).getText().toString());
        // The nearest car is 1.28 km from the chosen address, and all three free seeded cars are
        // listed.
        assertEquals("距离1.28KM", ((TextView) nearestCar.findViewById(R.id.tv_distance)).getText().toString());
        assertEquals(3, ((RecyclerView) send.findViewById(R.id.rcy_car_list)).getAdapter().getItemCount());

        Screens.click(send.findViewById(R.id.tv_submit));
        TestServer.waitFor(() -> send.isFinishing());
        assertEquals("提交成功，请等待调度", ShadowToast.getTextOfLatestToast());
        ServiceOrderActivity orders = Screens.open(Screens.next(send));
        View newest = row(orders, R.id.recycler, 0);
        TestServer.waitFor(() -> "调度中".equals(((TextView) newest.findViewById(R.id.tv_orderStatus)).getText().toString()));
        // Five rows: the four seeded orders plus the new one, which sits at position 0.
        assertEquals(5, ((RecyclerView) orders.findViewById(R.id.recycler)).getAdapter().getItemCount());

        Screens.click(newest);
        ServiceOrderDetailsActivity details = Screens.open(Screens.next(orders));
        TestServer.waitFor(() -> "取消".equals(text(details, R.id.btn_status)));
        assertEquals("送车地点: 上海市黄浦区人民大道201号", text(details, R.id.tv_startParkNo));
        Screens.click(details.findViewById(R.id.btn_status));
        TestServer.waitFor(() -> "送服状态: 已取消".equals(text(details, R.id.tv_orderStatus)));
        // Once the order is cancelled, the details screen hides its action button.
        assertEquals(View.GONE, details.findViewById(R.id.btn_status).getVisibility());
        Screens.print(details);
    }

    @Test
    public void anOrderStillOnItsWayIsOpenedInsteadOfASecondOne() {
        // Index 3 in the data is the fourth seeded order. Setting its orderStatus to 2 makes it an
        // order still on its way, so submitting opens that order's details instead of creating
        // another.
        server.data().getAsJsonArray("serviceOrders").get(3).getAsJsonObject().addProperty("orderStatus", 2);
        SendCarServiceActivity send = openSendCarService();
        choosePointAndCar(send, "博物馆");
        Screens.click(send.findViewById(R.id.tv_submit));
        TestServer.waitFor(() -> send.isFinishing());
        assertEquals("您有进行中的送车服务", ShadowToast.getTextOfLatestToast());
        ServiceOrderDetailsActivity details = Screens.open(Screens.next(send));
        TestServer.waitFor(() -> "送服状态: 送车中".equals(text(details, R.id.tv_orderStatus)));
        assertEquals("送服编号: SV20261205083000004", text(details, R.id.tv_serviceId));
    }

    @Test
    public void thereAreNoMoreCarsAfterTheLastPage() {
        SendCarServiceActivity send = openSendCarService();
        choosePointAndCar(send, "博物馆");
        RecyclerView cars = send.findViewById(R.id.rcy_car_list);
        // Scrolling to the last of the three cars asks for the next page. The server has no more
        // cars, so the no-more-data toast shows and the count stays at 3.
        cars.smoothScrollToPosition(2);
        TestServer.waitFor(() -> "没有查询到更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, cars.getAdapter().getItemCount());
    }

    @Test
    public void aNewPointWithoutCarsClearsTheEarlierPointsCars() {
        SendCarServiceActivity send = openSendCarService();
        choosePointAndCar(send, "博物馆");
        // Replacing serviceCars with an empty array makes the next point's car query come back
        // empty.
        server.data().add("serviceCars", new JsonArray());
        choosePoint(send, "人民公园");
        waitForToast("没有查询到更多数据");
        // The earlier point's three cars must be gone, not kept under the new point.
        assertEquals(0, ((RecyclerView) send.findViewById(R.id.rcy_car_list)).getAdapter().getItemCount());
    }

    /** Opens the details of the order in the list's row and waits for its button. */
    static ServiceOrderDetailsActivity details(ServiceOrderActivity orders, int position, String button) {
        Screens.click(row(orders, R.id.recycler, position));
        ServiceOrderDetailsActivity details = Screens.open(Screens.next(orders));
        // The button text is filled from the details reply, so matching it shows the order has
        // loaded.
        TestServer.waitFor(() -> button.equals(text(details, R.id.btn_status)));
        return details;
    }

    @Test
    public void aBalanceThatDoesNotCoverTheAmountIsUsedWithWeChatAndNothingIsPaidWithoutIt() {
        ServiceOrderActivity orders = openOrders();
        // The list shows newest first, so row 0 is the handed-over order with 150 to pay, row 1
        // the return service of 40, and row 2 the done order.
        ServiceOrderDetailsActivity details = details(orders, 0, "去支付");
        assertEquals("送服总费用: 150.0元", text(details, R.id.tv_orderAmount));
        Screens.click(details.findViewById(R.id.btn_status));
        ServiceCarOrderPay pay = Screens.open(Screens.next(details));
        assertEquals("￥150.0", text(pay, R.id.tv_price));
        Screens.click(pay.findViewById(R.id.rl_balance));
        // With a balance of 128.5, short of 150, choosing balance gives payType 4. Paying then
        // needs WeChat, which is not installed here, hence the toast.
        assertEquals(4, pay.payType);
        Screens.click(pay.findViewById(R.id.btn_pay));
        TestServer.waitFor(() -> "没有安装微信".equals(ShadowToast.getTextOfLatestToast()));

        // WeChat's part, played here alone: it reports the payment done.
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // The current list and details objects are kept so the wait below can tell that both
        // screens reloaded, because their fields are replaced with new objects.
        Object list = orders.orderList, shown = details.orderDetails;
        wx.onResp(resp);
        TestServer.waitFor(() -> pay.isFinishing());
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        TestServer.waitFor(() -> orders.orderList != list && details.orderDetails != shown);
        // Even after the success callback, the server keeps payStatus 2 and the balance stays at
        // 128.5. The details screen shows this unpaid status.
        assertEquals("支付状态: 未支付", text(details, R.id.tv_payStatus));
        JsonObject order = server.data().getAsJsonArray("serviceOrders").get(3).getAsJsonObject();
        assertEquals(2, order.get("payStatus").getAsInt());
        assertEquals(128.5, server.data().getAsJsonArray("members").get(0).getAsJsonObject().get("memberBalance").getAsDouble(), 0);
    }

    @Test
    public void alipayLeavesTheOrderUnpaid() {
        ServiceOrderDetailsActivity details = details(openOrders(), 0, "去支付");
        Screens.click(details.findViewById(R.id.btn_status));
        ServiceCarOrderPay pay = Screens.open(Screens.next(details));
        Screens.click(pay.findViewById(R.id.rl_apliy));
        Screens.click(pay.findViewById(R.id.btn_pay));
        TestServer.waitFor(() -> "支付失败！".equals(ShadowToast.getTextOfLatestToast()));
        // On the failure toast the pay screen stays open, and the order's payStatus in the data is
        // still 2.
        assertFalse(pay.isFinishing());
        assertEquals(2, server.data().getAsJsonArray("serviceOrders").get(3).getAsJsonObject().get("payStatus").getAsInt());
    }

    @Test
    public void theBalancePaysOnlyWhatItCovers() {
        ServiceOrderActivity orders = openOrders();
        ServiceOrderDetailsActivity details = details(orders, 1, "去支付");
        Screens.click(details.findViewById(R.id.btn_status));
        ServiceCarOrderPay pay = Screens.open(Screens.next(details));
        JsonObject member = server.data().getAsJsonArray("members").get(0).getAsJsonObject();
        // The balance is lowered to 30, below the 40 owed, so the first attempt gets the
        // insufficient-balance toast and nothing is paid.
        member.addProperty("memberBalance", 30);
        Screens.click(pay.findViewById(R.id.rl_balance));
        Screens.click(pay.findViewById(R.id.btn_pay));
        TestServer.waitFor(() -> "账户余额不足".equals(ShadowToast.getTextOfLatestToast()));

        // The balance is restored to 128.5 before paying again. The final check is 128.5 minus 40,
        // which is 88.5.
        member.addProperty("memberBalance", 128.5);
        Object list = orders.orderList;
        Screens.click(pay.findViewById(R.id.btn_pay));
        TestServer.waitFor(() -> pay.isFinishing());
        TestServer.waitFor(() -> "支付状态: 已支付".equals(text(details, R.id.tv_payStatus)) && orders.orderList != list);
        assertEquals("已支付", ((TextView) row(orders, R.id.recycler, 1).findViewById(R.id.tv_payStatus)).getText().toString());
        assertEquals(88.5, member.get("memberBalance").getAsDouble(), 0);
    }

    @Test
    public void aDoneOrderRentsItsCarAndOpensTheTimeShareMap() {
        // Row 2 is the done order; its button books that order's car and opens the time-share map
        // with the car bar showing its plate.
        ServiceOrderDetailsActivity details = details(openOrders(), 2, "一键用车");
        Screens.click(details.findViewById(R.id.btn_status));
        TestServer.waitFor(() -> details.isFinishing());
        assertEquals("恭喜你！订车成功", ShadowToast.getTextOfLatestToast());
        MainActivity main = Screens.open(Screens.next(details));
        TestServer.waitFor(() -> main.findViewById(R.id.ll_ordercarbar).getVisibility() == View.VISIBLE);
        assertEquals("浙A20008", text(main, R.id.tv_carPlateNo));
    }
}
