package cn.com.gallelia.ml.parkingLot;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Parking from the home page's parking tile against the stand-in server: the seed has five lots
 * in Shanghai (lock lots P001, P002, P005, barrier-gate lots P003, P004) and one in Hangzhou, and
 * member 13800000000 has 40 yuan of parking balance and a car.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingTest {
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

    /** The parking home from the app's start, once its city is shown; logged in when asked. */
    static Ac_ParkingMain parkingHome(boolean logIn) {
        HomePageActivity home = LaunchTest.launch();
        Screens.click(home.findViewById(R.id.ll_parking_lot));
        Ac_ParkingMain main = Screens.open(Screens.next(home));
        TestServer.waitFor(() -> "上海市".equals(text(main, R.id.tv_city)));
        if (logIn) {
            grid(main, "收藏场站");
            MemberTest.logIn(main, "13800000000", "123456");
        }
        Screens.print(main);
        return main;
    }

    /** Taps the home's service grid item with the label. */
    static void grid(Ac_ParkingMain main, String label) {
        GridView grid = (GridView) ((ViewPager) main.findViewById(R.id.viewPager)).getChildAt(0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (label(grid, i).equals(label)) {
                grid.performItemClick(null, i, i);
                TestServer.waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no grid item " + label);
    }

    private static String label(GridView grid, int i) {
        View item = grid.getAdapter().getView(i, null, grid);
        return Screens.texts(item).isEmpty() ? "" : Screens.texts(item).get(0);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The laid-out row of a list. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> names(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Confirms (or declines) the latest dialog and returns its message. */
    static String answer(boolean confirm) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(R.id.content)).getText().toString();
        Screens.click(dialog.findViewById(confirm ? R.id.submit : R.id.cancel));
        return message;
    }

    /** The lot list of the home's 我要停车, loaded. */
    static Ac_ParkingList lotList(Ac_ParkingMain main) {
        grid(main, "我要停车");
        Ac_ParkingList list = Screens.open(Screens.next(main));
        RecyclerView rows = list.findViewById(R.id.rcy_parking);
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        Screens.print(list);
        return list;
    }

    private JsonObject member(String no) {
        for (JsonElement m : server.data().getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("memberNo").getAsString().equals(no)) return m.getAsJsonObject();
        }
        return null;
    }

    private JsonObject order(String orderNo) {
        for (JsonElement o : server.data().getAsJsonArray("parkingOrders")) {
            if (o.getAsJsonObject().get("orderNo").getAsString().equals(orderNo)) return o.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void theParkingHomeShowsTheCitysAdvertsNewsAndTheMineTab() {
        Ac_ParkingMain main = parkingHome(false);
        assertEquals("人民广场共享地锁停车场上线", text(main, R.id.tv_recent_advertName));
        assertEquals("智慧停车行业报告发布", text(main, R.id.tv_external_advertName));

        Screens.click(main.findViewById(R.id.tv_more_news));
        Ac_ParkingDevelopment news = Screens.open(Screens.next(main));
        RecyclerView rows = news.findViewById(R.id.rcy_order);
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("最新动态", text(news, R.id.tv_title));

        grid(main, "我的订单");
        assertEquals(cn.com.gallelia.account.LoginActivity.class.getName(), Screens.next(main).getComponent().getClassName());
        Screens.click(main.findViewById(R.id.radio_mine));
        Screens.click(main.findViewById(R.id.rl_my_wallet));
        assertEquals(cn.com.gallelia.account.LoginActivity.class.getName(), Screens.next(main).getComponent().getClassName());
    }

    @Test
    public void theLotListShowsTheCitysLotsNearestFirstAndFiltersByLabel() {
        Ac_ParkingList list = lotList(parkingHome(true));
        RecyclerView rows = list.findViewById(R.id.rcy_parking);
        assertEquals(List.of("人民广场共享地锁停车场", "静安寺共享地锁停车场", "外滩道闸停车场", "陆家嘴线下收费停车场",
                "徐家汇共享地锁停车场"), names(rows, R.id.tv_parking_name));

        RecyclerView labels = list.findViewById(R.id.rcy_label);
        TestServer.waitFor(() -> labels.getAdapter().getItemCount() == 3);
        Screens.click(row(labels, 1));
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(List.of("静安寺共享地锁停车场", "外滩道闸停车场"), names(rows, R.id.tv_parking_name));

        Screens.click(row(rows, 0));
        Intent details = Screens.next(list);
        assertEquals(Ac_ParkingDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("P002", details.getStringExtra("parkingNo"));
    }
}
