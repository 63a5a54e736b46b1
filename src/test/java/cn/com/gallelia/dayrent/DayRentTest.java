/*
 * End-to-end tests of day rental: the login-gated home tile, the rental page with its take and
 * return stores and times, model choice by tab, the price calendar, order confirmation, payment,
 * and the member's day orders. The static helpers dayRent, selectCar and confirmLavida each take
 * the screen the previous one returned and wait for its server data, so tests chain them to reach
 * a step. Choices made on screens opened for a result get back through answer, which copies the
 * finished screen's result code and intent to the screen that opened it. Expected prices are
 * computed by lavidaRent from the start date the page received, so the assertions hold on any day
 * of the week. Some tests edit server.data() partway through to invalidate the token, mark an
 * order unfinished, or inspect a placed order.
 */
package cn.com.gallelia.dayrent;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.com.gallelia.Screens;
import cn.com.gallelia.TestServer;
import cn.com.gallelia.account.ChooseCityActivity;
import cn.com.gallelia.account.LoginActivity;
import cn.com.gallelia.account.MemberTest;
import cn.com.gallelia.account.PayAmountActivity;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.activity.HomePageActivity;
import cn.com.gallelia.ml.activity.LaunchTest;
import cn.com.gallelia.ml.activity.MainActivity;
import cn.com.gallelia.ml.activity.MemberCenterActivity;
import cn.com.gallelia.ml.common.bean.DayAroundParkListBean;
import cn.com.gallelia.ml.wxapi.WXPayEntryActivity;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Day rental from the day-rent tile against the stand-in server: stores and times, models priced
 * for the rent days, the price calendar, confirming and paying, and the member's day orders.
 */
@RunWith(RobolectricTestRunner.class)
public class DayRentTest {
    /**
     * Kept so tests can change or read the server's data, such as the member token and the placed
     * day orders.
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

    /**
     * Reads a TextView's text under any root view, including a RecyclerView row or a dialog.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Goes through the window's decor view, so activities and rows use the same lookup.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Logs in from the day-rent tile and opens it; waits for its default stores. */
    static MainActivity dayRent() {
        // The first tap on the day-rent tile leads to login. Only the second tap, made after
        // login, opens MainActivity.
        HomePageActivity home = LaunchTest.launch();
        Screens.click(home.findViewById(R.id.ll_rizu));
        MemberTest.logIn(home, "13800000000", "123456");
        Screens.click(home.findViewById(R.id.ll_rizu));
        MainActivity main = Screens.open(Screens.next(home));
        // Waits for the default take store name, which arrives from the server after the page
        // opens.
        TestServer.waitFor(() -> "人民广场店".equals(text(main, R.id.tv_takecar_parkname)));
        Screens.print(main);
        return main;
    }

    /** Hands the started screen's result back to the screen (or fragment) that started it. */
    private static void answer(Activity starter, Intent started, Activity done) {
        // Unlike MemberTest.logIn, this also passes the result intent, because the chosen store or
        // place travels in it.
        shadowOf(starter).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    private static void clickRow(ListView list, int position) {
        // Builds the row view through the adapter and clicks it, so the row's own click listener
        // runs and not the ListView's item listener. The always-true wait gives TestServer.waitFor
        // one call after the click.
        list.getAdapter().getView(position, null, list).performClick();
        TestServer.waitFor(() -> true);
    }

    /** The model list of the select-car tab at position. */
    private static RecyclerView models(SelectCarActivity page, int position) {
        // The tag has the form "android:switcher:<pager id>:<position>", which is how
        // FragmentPagerAdapter tags its pages. Position 0 is the first tab.
        Fragment tab = page.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
        return tab.getView().findViewById(R.id.recycler);
    }

    /** The row of the model, scrolled into view. */
    private static View row(RecyclerView list, String model) {
        // Scrolls to each position in turn, because a RecyclerView binds holders only for rows in
        // view; findViewHolderForAdapterPosition returns null for the others.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            TestServer.waitFor(() -> true);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && text(holder.itemView, R.id.tv_carbrand).equals(model)) return holder.itemView;
        }
        // Reached only when no bound row shows the model, so a missing model fails the test with
        // its name.
        throw new AssertionError("no row " + model);
    }

    /**
     * Waits until row 0 is bound, because after a re-sort or a new load the holder may not exist
     * yet.
     */
    private static String firstModel(RecyclerView list) {
        list.scrollToPosition(0);
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        return text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_carbrand);
    }

    /** The seed's rent of 大众朗逸 (159 a weekday, 199 a weekend day) for the days from start. */
    private static double lavidaRent(String start, int days) {
        // Adds each day's rate from the start date. For example, a Friday start over 2 days gives
        // 159 for Friday plus 199 for Saturday, which is 358.
        double sum = 0;
        for (int i = 0; i < days; i++) {
            DayOfWeek d = LocalDate.parse(start).plusDays(i).getDayOfWeek();
            sum += d == DayOfWeek.SATURDAY || d == DayOfWeek.SUNDAY ? 199 : 159;
        }
        return sum;
    }

    /**
     * Formats the number the way the screens show amounts. For example, 179.0 gives "179" and
     * 178.5 gives "178.5". toPlainString keeps 180 as "180", where stripTrailingZeros alone would
     * print "1.8E+2".
     */
    private static String money(double v) {
        return java.math.BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    /** Opens the model choice for the default stores and times; waits for the "全部" tab's models. */
    static SelectCarActivity selectCar(MainActivity main) {
        // Waits both for the first tab's fragment to exist and for its list to hold the seed's 7
        // models, because models() would fail on a missing fragment.
        Screens.click(main.findViewById(R.id.btn_selectcar));
        SelectCarActivity page = Screens.open(Screens.next(main));
        TestServer.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0") != null
                && models(page, 0).getAdapter().getItemCount() == 7);
        Screens.print(page);
        return page;
    }

    /** From the model list to the confirmation of 大众朗逸, its price loaded. */
    static ConfirmOrderActivity confirmLavida(SelectCarActivity page) {
        // Tapping the model's row opens the confirmation; its price counts as loaded once the
        // order amount is no longer empty.
        Screens.click(row(models(page, 0), "大众朗逸"));
        ConfirmOrderActivity confirm = Screens.open(Screens.next(page));
        TestServer.waitFor(() -> !text(confirm, R.id.tv_orderamount).isEmpty());
        Screens.print(confirm);
        return confirm;
    }

    @Test
    public void storesAndTimesChosenOnTheDayRentPageGoOnToTheModelChoice() {
        MainActivity main = dayRent();
        // The page opens with a 2-day span by default.
        assertEquals("2天", text(main, R.id.tv_usecar_time));

        // The take store list groups stores by region; 4 regions must load, and the first must be
        // the region named in the assertion.
        Screens.click(main.findViewById(R.id.rl_select_tc_point));
        Intent takeIntent = Screens.next(main);
        TakeCarPointListActivity take = Screens.open(takeIntent);
        ListView regions = take.findViewById(R.id.lv_region);
        TestServer.waitFor(() -> regions.getCount() == 4);
        assertEquals("黄浦区", ((cn.com.gallelia.ml.common.bean.DayParkListBean) regions.getItemAtPosition(0)).getAddrRegion3Name());
        // Picks the second store row; answer then hands the choice back to the rental page.
        clickRow(take.findViewById(R.id.lv_parks), 1);
        answer(main, takeIntent, take);
        assertEquals("外滩店", text(main, R.id.tv_takecar_parkname));

        Screens.click(main.findViewById(R.id.rl_select_rc_point));
        Intent returnIntent = Screens.next(main);
        ReturnCarPointListActivity back = Screens.open(returnIntent);
        // The return store is chosen through search. The search screen answers the return list
        // first, and the return list then answers the rental page; the inner screen must answer
        // first so the outer one has the choice to pass on.
        Screens.click(back.findViewById(R.id.rl_search));
        Intent searchIntent = Screens.next(back);
        SearchParkActivity search = Screens.open(searchIntent);
        ((EditText) search.findViewById(R.id.et_search)).setText("陆家嘴");
        Screens.click(search.findViewById(R.id.tv_search));
        ListView found = search.findViewById(R.id.lv_parks);
        TestServer.waitFor(() -> found.getCount() == 1);
        clickRow(found, 0);
        answer(back, searchIntent, search);
        answer(main, returnIntent, back);
        assertEquals("陆家嘴店", text(main, R.id.tv_returncar_parkname));

        Screens.click(main.findViewById(R.id.ll_returncar_time));
        // Moves the first NumberPicker of the return time dialog one step on; after confirming,
        // the span must grow from 2 to 3 days.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker day = findPicker(picker, 0);
        day.setValue(day.getValue() + 1);
        Screens.click(picker.findViewById(R.id.tv_finish));
        assertEquals("3天", text(main, R.id.tv_usecar_time));

        // Everything chosen so far must travel to the model choice in the intent's extras: days,
        // both store ids, both longitudes and the city.
        Screens.click(main.findViewById(R.id.btn_selectcar));
        Intent choice = Screens.next(main);
        assertEquals(3, choice.getIntExtra("days", 0));
        assertEquals("DP02", choice.getStringExtra("parkId_tc"));
        assertEquals("DP04", choice.getStringExtra("parkId_rc"));
        assertEquals(121.49, choice.getDoubleExtra("takeCarlongitude", 0), 1e-6);
        assertEquals(121.502, choice.getDoubleExtra("returnCarlongitude", 0), 1e-6);
        assertEquals("上海市", choice.getStringExtra("cityName"));
    }

    @Test
    public void choosingAnotherCityMovesTheDefaultStoresAndTheCitySentOn() {
        MainActivity main = dayRent();
        Screens.click(main.findViewById(R.id.ll_choosecity));
        ChooseCityActivity cities = Screens.open(Screens.next(main));
        ListView list = cities.findViewById(R.id.lv_city);
        TestServer.waitFor(() -> list.getCount() == 6);
        // Finds the city's position by scanning the list items, so the test does not depend on the
        // order of the seeded cities.
        int hangzhou = 0;
        while (!"杭州市".equals(list.getItemAtPosition(hangzhou))) hangzhou++;
        // performItemClick with a null view runs the list's item click listener for that position.
        list.performItemClick(null, hangzhou, hangzhou);
        // Choosing a city must reset both stores to that city's default store, and the new city
        // must be passed on.
        TestServer.waitFor(() -> "西湖店".equals(text(main, R.id.tv_takecar_parkname)));
        assertEquals("西湖店", text(main, R.id.tv_returncar_parkname));

        Screens.click(main.findViewById(R.id.btn_selectcar));
        Intent choice = Screens.next(main);
        assertEquals("杭州市", choice.getStringExtra("cityName"));
        assertEquals("DP06", choice.getStringExtra("parkId_tc"));
    }

    @Test
    public void theModelsOfEachTypeShowTheirPriceForTheRentDaysSortedAsAsked() {
        SelectCarActivity page = selectCar(dayRent());
        // The tab titles must appear in this order.
        assertEquals(java.util.Arrays.asList("全部", "婚车", "新能源", "经济型", "豪华型", "网约车", "商务型", "已租代购"),
                Screens.texts(page.findViewById(R.id.tab_layout)));
        RecyclerView all = models(page, 0);
        // Under the default sort, the first row must be this model.
        assertEquals("奥迪A6L婚车", firstModel(all));
        String start = page.getIntent().getStringExtra("startTime");
        int days = page.getIntent().getIntExtra("days", 0);
        // The average daily price is the whole rent divided by the days. For example, 358 / 2 =
        // 179 is shown as "179".
        assertEquals(money(lavidaRent(start, days) / days), text(row(all, "大众朗逸"), R.id.tv_average_daily));
        // The double space in this model name must be kept exactly as it is in the data.
        assertEquals("别克GL8  (带司机)", text(row(all, "别克GL8  (带司机)"), R.id.tv_carbrand));

        Fragment first = page.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
        // Tapping the price sort header re-sorts the first tab, and the first row must then change
        // to the model named here.
        Screens.click(first.getView().findViewById(R.id.rl_orderprice));
        TestServer.waitFor(() -> "日产轩逸网约车".equals(firstModel(all)));

        // A TabLayout's first child holds the tab views. Child 3 is the fourth tab, which matches
        // page position 3 used by models().
        ViewGroup tabs = (ViewGroup) ((ViewGroup) page.findViewById(R.id.tab_layout)).getChildAt(0);
        Screens.click(tabs.getChildAt(3));
        RecyclerView economy = models(page, 3);
        // The fourth tab lists only its 2 models; row() throws if the expected model is not among
        // them.
        TestServer.waitFor(() -> economy.getAdapter().getItemCount() == 2);
        row(economy, "丰田卡罗拉");
    }

    @Test
    public void thePriceCalendarShowsEachDaysPriceAndBooksWithTheChosenStores() {
        SelectCarActivity page = selectCar(dayRent());
        // The daily-rent button in the row opens the price calendar instead of the confirmation.
        Screens.click(row(models(page, 0), "大众朗逸").findViewById(R.id.btn_dailyrent));
        PriceCalendarActivity calendar = Screens.open(Screens.next(page));
        ListView prices = calendar.findViewById(R.id.lv_prices);
        // One price row for each of the 2 default days, and the first row must begin with the
        // start date.
        TestServer.waitFor(() -> prices.getCount() == 2);
        String start = page.getIntent().getStringExtra("startTime");
        assertTrue(((String) prices.getItemAtPosition(0)).startsWith(start));
        // The total must equal the weekday and weekend rates added up over the 2 days.
        assertEquals("共2天，租金 ¥" + money(lavidaRent(start, 2)), text(calendar, R.id.tv_sum_amount));

        Screens.click(calendar.findViewById(R.id.btn_book));
        // The booking details travel in a Bundle under "bundle". The default of -1 makes the check
        // fail if returnCarType is missing.
        android.os.Bundle booking = Screens.next(calendar).getBundleExtra("bundle");
        assertEquals("DP01", booking.getString("parkId_tc"));
        assertEquals(0, booking.getInt("returnCarType", -1));
        assertEquals(121.4752, booking.getDouble("takeCarlongitude"), 1e-6);
    }

    /** Submits the confirmed order; the payment screen opens. */
    private static Intent submit(ConfirmOrderActivity confirm) {
        // The confirmation finishes once the order is accepted, and the screen it started last
        // must be the payment screen.
        Screens.click(confirm.findViewById(R.id.btn_commitorder));
        TestServer.waitFor(confirm::isFinishing);
        Intent pay = Screens.next(confirm);
        assertEquals(PayAmountActivity.class.getName(), pay.getComponent().getClassName());
        return pay;
    }

    @Test
    public void theConfirmedPriceTakesTheDefaultCouponAndTheOrderIsListed() {
        MainActivity main = dayRent();
        SelectCarActivity page = selectCar(main);
        // The order total is the 2-day rent plus 20 and 30 for each day and one-off 20 and 10. For
        // example, a rent of 358 gives 358 + 40 + 60 + 30 = 488.
        double order = lavidaRent(page.getIntent().getStringExtra("startTime"), 2) + 20 * 2 + 30 * 2 + 20 + 10;
        ConfirmOrderActivity confirm = confirmLavida(page);
        assertEquals("¥" + money(order), text(confirm, R.id.tv_orderamount));
        assertEquals("日租立减30元", text(confirm, R.id.tv_coupon));
        // The pay amount is compared with String.valueOf of a double. For example, 488 - 30 gives
        // "458.0", unlike the money() format used for the order amount.
        assertEquals(String.valueOf(order - 30), text(confirm, R.id.tv_payamount));
        Intent pay = submit(confirm);
        assertEquals(String.valueOf(order - 30), pay.getStringExtra("orderAmount"));

        // From the drawer icon to the member centre, then to the day order list.
        Screens.click(main.findViewById(R.id.iv_showdrawer));
        MemberCenterActivity centre = Screens.open(Screens.next(main));
        Screens.click(centre.findViewById(R.id.cv_my_order));
        DayOrderListActivity orders = Screens.open(Screens.next(centre));
        ListView list = orders.findViewById(R.id.lv_list);
        // The list must grow to 3 rows. The newest order must be first, starting with the model
        // and ending with the order number that was passed to payment.
        TestServer.waitFor(() -> list.getCount() == 3);
        String first = (String) list.getItemAtPosition(0);
        assertTrue(first, first.startsWith("大众朗逸") && first.endsWith(pay.getStringExtra("orderNo")));
    }

    @Test
    public void doorDeliveryIsPricedAndOrderedToTheChosenAddress() {
        MainActivity main = dayRent();
        ((com.kyleduo.switchbutton.SwitchButton) main.findViewById(R.id.sb_take)).setChecked(true);
        Screens.click(main.findViewById(R.id.rl_select_tc_point));
        Intent pick = Screens.next(main);
        SendCarSelectPositionActivity position = Screens.open(pick);
        // The user moves the map to the People's Square; the places around its centre are listed.
        ((com.baidu.mapapi.map.MapView) position.findViewById(R.id.baidu_mapview)).getMap().setMapStatus(com.baidu.mapapi.map.MapStatusUpdateFactory
                .newMapStatus(new com.baidu.mapapi.map.MapStatus.Builder().target(new com.baidu.mapapi.model.LatLng(31.2383, 121.4815)).zoom(17f).build()));
        ListView places = position.findViewById(R.id.lv_poi);
        // Waits until places around the new map centre are listed.
        TestServer.waitFor(() -> places.getCount() > 0);
        com.baidu.mapapi.search.core.PoiInfo place = (com.baidu.mapapi.search.core.PoiInfo) places.getItemAtPosition(0);
        clickRow(places, 0);
        answer(main, pick, position);
        // The chosen place's name takes the place of the take store's name.
        assertEquals(place.name, text(main, R.id.tv_takecar_parkname));

        SelectCarActivity page = selectCar(main);
        // takeCarType 1 marks delivery for the model choice.
        assertEquals(1, page.getIntent().getIntExtra("takeCarType", 0));
        // Delivery adds 50 to the same total as the store order.
        double order = lavidaRent(page.getIntent().getStringExtra("startTime"), 2) + 20 * 2 + 30 * 2 + 20 + 10 + 50;
        ConfirmOrderActivity confirm = confirmLavida(page);
        assertEquals("¥" + money(order), text(confirm, R.id.tv_orderamount));
        submit(confirm);
        // The last entry in the server's dayOrders is the order just placed. It must carry the
        // place's address, an empty take store id and the default return store.
        com.google.gson.JsonArray orders = server.data().getAsJsonArray("dayOrders");
        JsonObject placed = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(place.address, placed.get("takeCarAddress").getAsString());
        assertEquals("", placed.get("takeParkId").getAsString());
        assertEquals("DP01", placed.get("returnParkId").getAsString());
    }

    @Test
    public void onlyAPaymentThePayAppReportsPaidOpensTheOrderList() {
        MainActivity main = dayRent();
        PayAmountActivity pay = Screens.open(submit(confirmLavida(selectCar(main))));
        // Paying with Alipay must end in a failure toast, and the rental page must not start any
        // screen.
        Screens.click(pay.findViewById(R.id.rl_alipay));
        Screens.click(pay.findViewById(R.id.btn_pay));
        TestServer.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Screens.next(main));

        // Choosing WeChat reports that the app is missing. The test then plays the WeChat callback
        // itself with errCode 0, which the WeChat SDK uses for success.
        Screens.click(pay.findViewById(R.id.rl_wechat));
        Screens.click(pay.findViewById(R.id.btn_pay));
        TestServer.waitFor(() -> "没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // The WeChat app's part: it reports the payment paid.
        WXPayEntryActivity wechat = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = 0;
        wechat.onResp(paid);
        // Only after that callback must the payment screen finish and the rental page open the
        // order list.
        TestServer.waitFor(pay::isFinishing);
        assertEquals(DayOrderListActivity.class.getName(), Screens.next(main).getComponent().getClassName());
    }

    @Test
    public void anOrderIsRefusedWithoutTheRulesAgreedAndWhileAnotherIsUnfinished() {
        MainActivity main = dayRent();
        ConfirmOrderActivity confirm = confirmLavida(selectCar(main));
        android.widget.CheckBox rules = confirm.findViewById(R.id.cbo_rule_read);
        // With the rules box unchecked, the order is refused locally with a toast and no screen is
        // started.
        rules.setChecked(false);
        Screens.click(confirm.findViewById(R.id.btn_commitorder));
        assertEquals("请仔细阅读并同意《日租订车规则》", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.next(confirm));

        // Setting status 0 on the first seeded day order makes the server report an unfinished
        // order at the next attempt.
        server.data().getAsJsonArray("dayOrders").get(0).getAsJsonObject().addProperty("status", 0);
        rules.setChecked(true);
        Screens.click(confirm.findViewById(R.id.btn_commitorder));
        // Waits for the dialog that has a confirm button, because another dialog may be the latest
        // one at first.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        android.app.Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(offer.getWindow().getDecorView()).contains("您有未完成的日租订单，是否查看？"));
        Screens.click(offer.findViewById(R.id.btn_confirm));
        assertEquals(DayOrderListActivity.class.getName(), Screens.next(confirm).getComponent().getClassName());
        // Accepting the offer opens the order list while the confirmation stays open.
        assertTrue(!confirm.isFinishing());
    }

    @Test
    public void aLostLoginAtTheConfirmationOpensTheLoginScreenOnce() {
        SelectCarActivity page = selectCar(dayRent());
        // The row is found before the token is changed, so the list is scrolled while the login is
        // still valid.
        View lavida = row(models(page, 0), "大众朗逸");
        server.data().getAsJsonArray("members").get(0).getAsJsonObject().addProperty("token", "elsewhere");
        Screens.click(lavida);
        ConfirmOrderActivity confirm = Screens.open(Screens.next(page));
        // The confirmation's price request is answered with a lost login. The login screen must be
        // the next screen, and no dialog may be left showing.
        TestServer.waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), Screens.next(confirm).getComponent().getClassName());
        android.app.Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest == null || !latest.isShowing());
    }

    @Test
    public void afterLoggingInAgainTheConfirmationIsPricedAndOrders() {
        SelectCarActivity page = selectCar(dayRent());
        View lavida = row(models(page, 0), "大众朗逸");
        server.data().getAsJsonArray("members").get(0).getAsJsonObject().addProperty("token", "elsewhere");
        Screens.click(lavida);
        // A controller is built here so the confirmation can be stopped around the login and
        // restarted afterwards, as when returning from the login screen.
        ActivityController<ConfirmOrderActivity> controller =
                Robolectric.buildActivity(ConfirmOrderActivity.class, Screens.next(page));
        ConfirmOrderActivity confirm = Screens.show(controller);
        TestServer.waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        controller.pause().stop();
        // logIn hands the login result to the confirmation itself. Restarting and resuming it must
        // then load the price, and the order must go through.
        MemberTest.logIn(confirm, "13800000000", "123456");
        controller.restart().resume();
        TestServer.waitFor(() -> !text(confirm, R.id.tv_orderamount).isEmpty());
        submit(confirm);
    }

    @Test
    public void aStoreChosenTwiceFromTheSearchIsRememberedOnce() {
        MainActivity main = dayRent();
        Screens.click(main.findViewById(R.id.rl_select_rc_point));
        ReturnCarPointListActivity back = Screens.open(Screens.next(main));
        // Searches for the same store twice. Each time the results title must appear, and picking
        // the row must close the search screen.
        for (int i = 0; i < 2; i++) {
            Screens.click(back.findViewById(R.id.rl_search));
            SearchParkActivity search = Screens.open(Screens.next(back));
            ((EditText) search.findViewById(R.id.et_search)).setText("陆家嘴");
            Screens.click(search.findViewById(R.id.tv_search));
            TestServer.waitFor(() -> "搜索结果".equals(text(search, R.id.tv_list_title)));
            clickRow(search.findViewById(R.id.lv_parks), 0);
            assertTrue(search.isFinishing());
        }
        // A third search screen opened without a query lists remembered stores, and the store
        // chosen twice must appear in it only once.
        Screens.click(back.findViewById(R.id.rl_search));
        SearchParkActivity history = Screens.open(Screens.next(back));
        ListView rows = history.findViewById(R.id.lv_parks);
        assertEquals(1, rows.getCount());
        assertEquals("陆家嘴店", ((DayAroundParkListBean) rows.getItemAtPosition(0)).getParkName());
    }

    @Test
    public void theLeasedModelOpensOnlineCarHailingAndATextAdvertItsText() {
        SelectCarActivity page = selectCar(dayRent());
        // The banner's first child holds the advert views. The test waits for them, then opens the
        // first one, a text advert.
        ViewGroup banner = (ViewGroup) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        TestServer.waitFor(() -> banner.getChildCount() > 0);
        Screens.click(banner.getChildAt(0));
        Ac_WebViewText advert = Screens.open(Screens.next(page));
        TestServer.waitFor(() -> text(advert, R.id.tv_text).contains("邀请好友"));

        // The leased model opens the online car-hailing screen instead of a confirmation. It shows
        // the monthly rent and the lease term, and its phone row starts a dial intent for the
        // listed number.
        Screens.click(row(models(page, 0), "日产轩逸网约车"));
        Ac_OnlineCarHailing hailing = Screens.open(Screens.next(page));
        assertEquals("3800元", text(hailing, R.id.tv_averageRental));
        assertEquals("12个月", text(hailing, R.id.tv_lease));
        Screens.click(hailing.findViewById(R.id.rel_land));
        Intent dial = Screens.next(hailing);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-62880000", dial.getDataString());
    }

    /** The index-th NumberPicker under root, in layout order. */
    private static NumberPicker findPicker(View root, int index) {
        java.util.List<NumberPicker> out = new java.util.ArrayList<>();
        collect(root, out);
        return out.get(index);
    }

    /**
     * Does not look inside a NumberPicker, which is itself a ViewGroup, so its inner views are not
     * searched.
     */
    private static void collect(View view, java.util.List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
