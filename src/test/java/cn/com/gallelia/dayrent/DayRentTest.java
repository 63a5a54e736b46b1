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
import cn.com.gallelia.ml.wxapi.WXPayEntryActivity;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Day rental from the day-rent tile against the stand-in server: stores and times, models priced
 * for the rent days, the price calendar, confirming and paying, and the member's day orders.
 */
@RunWith(RobolectricTestRunner.class)
public class DayRentTest {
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

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Logs in from the day-rent tile and opens it; waits for its default stores. */
    static MainActivity dayRent() {
        HomePageActivity home = LaunchTest.launch();
        Screens.click(home.findViewById(R.id.ll_rizu));
        MemberTest.logIn(home, "13800000000", "123456");
        Screens.click(home.findViewById(R.id.ll_rizu));
        MainActivity main = Screens.open(Screens.next(home));
        TestServer.waitFor(() -> "人民广场店".equals(text(main, R.id.tv_takecar_parkname)));
        Screens.print(main);
        return main;
    }

    /** Hands the started screen's result back to the screen (or fragment) that started it. */
    private static void answer(Activity starter, Intent started, Activity done) {
        shadowOf(starter).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    private static void clickRow(ListView list, int position) {
        list.getAdapter().getView(position, null, list).performClick();
        TestServer.waitFor(() -> true);
    }

    /** The model list of the select-car tab at position. */
    private static RecyclerView models(SelectCarActivity page, int position) {
        Fragment tab = page.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
        return tab.getView().findViewById(R.id.recycler);
    }

    private static View row(RecyclerView list, String model) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.tv_carbrand).equals(model)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + model);
    }

    /** The seed's rent of 大众朗逸 (159 a weekday, 199 a weekend day) for the days from start. */
    private static double lavidaRent(String start, int days) {
        double sum = 0;
        for (int i = 0; i < days; i++) {
            DayOfWeek d = LocalDate.parse(start).plusDays(i).getDayOfWeek();
            sum += d == DayOfWeek.SATURDAY || d == DayOfWeek.SUNDAY ? 199 : 159;
        }
        return sum;
    }

    private static String money(double v) {
        return java.math.BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    /** Opens the model choice for the default stores and times; waits for the "全部" tab's models. */
    static SelectCarActivity selectCar(MainActivity main) {
        Screens.click(main.findViewById(R.id.btn_selectcar));
        SelectCarActivity page = Screens.open(Screens.next(main));
        TestServer.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0") != null
                && models(page, 0).getChildCount() == 7);
        Screens.print(page);
        return page;
    }

    /** From the model list to the confirmation of 大众朗逸, its price loaded. */
    static ConfirmOrderActivity confirmLavida(SelectCarActivity page) {
        Screens.click(row(models(page, 0), "大众朗逸"));
        ConfirmOrderActivity confirm = Screens.open(Screens.next(page));
        TestServer.waitFor(() -> !text(confirm, R.id.tv_orderamount).isEmpty());
        Screens.print(confirm);
        return confirm;
    }

    @Test
    public void storesAndTimesChosenOnTheDayRentPageGoOnToTheModelChoice() {
        MainActivity main = dayRent();
        assertEquals("2天", text(main, R.id.tv_usecar_time));

        Screens.click(main.findViewById(R.id.rl_select_tc_point));
        Intent takeIntent = Screens.next(main);
        TakeCarPointListActivity take = Screens.open(takeIntent);
        ListView regions = take.findViewById(R.id.lv_region);
        TestServer.waitFor(() -> regions.getCount() == 4);
        assertEquals("黄浦区", ((cn.com.gallelia.ml.common.bean.DayParkListBean) regions.getItemAtPosition(0)).getAddrRegion3Name());
        clickRow(take.findViewById(R.id.lv_parks), 1);
        answer(main, takeIntent, take);
        assertEquals("外滩店", text(main, R.id.tv_takecar_parkname));

        Screens.click(main.findViewById(R.id.rl_select_rc_point));
        Intent returnIntent = Screens.next(main);
        ReturnCarPointListActivity back = Screens.open(returnIntent);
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
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker day = findPicker(picker, 0);
        day.setValue(day.getValue() + 1);
        Screens.click(picker.findViewById(R.id.tv_finish));
        assertEquals("3天", text(main, R.id.tv_usecar_time));

        Screens.click(main.findViewById(R.id.btn_selectcar));
        Intent choice = Screens.next(main);
        assertEquals(3, choice.getIntExtra("days", 0));
        assertEquals("DP02", choice.getStringExtra("parkId_tc"));
        assertEquals("DP04", choice.getStringExtra("parkId_rc"));
        assertEquals(121.49, choice.getDoubleExtra("takeCarlongitude", 0), 1e-6);
        assertEquals(121.502, choice.getDoubleExtra("returnCarlongitude", 0), 1e-6);
        assertEquals("上海市", choice.getStringExtra("cityName"));
    }

    /** The index-th NumberPicker under root, in layout order. */
    private static NumberPicker findPicker(View root, int index) {
        java.util.List<NumberPicker> out = new java.util.ArrayList<>();
        collect(root, out);
        return out.get(index);
    }

    private static void collect(View view, java.util.List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
