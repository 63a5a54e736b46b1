package cn.com.gallelia.ml.chargingStation;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.com.gallelia.Screens;
import cn.com.gallelia.TestServer;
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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Charging from the app's start against the stand-in server: stations, terminals, scanning,
 * charging and lock orders, payment and evaluation (seed member 13800000000, stations around
 * Shanghai).
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingTest {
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

    /** The home page with the member logged in through a gated tile. */
    static HomePageActivity loggedIn(String phone, String password) {
        HomePageActivity home = LaunchTest.launch();
        Screens.click(home.findViewById(R.id.ll_cars));
        MemberTest.logIn(home, phone, password);
        return home;
    }

    /** The charging screen from the home page's tile, once its home tab has the city. */
    static Ac_ChargingStationMain charging(HomePageActivity home) {
        Screens.click(home.findViewById(R.id.ll_charging));
        Ac_ChargingStationMain main = Screens.open(Screens.next(home));
        TestServer.waitFor(() -> "上海市".equals(text(main, R.id.tv_city)));
        return main;
    }

    /** Taps the charging home grid's item (0 最近电站 ... 7 我的订单). */
    static void grid(Ac_ChargingStationMain main, int position) {
        GridView grid = (GridView) ((ViewPager) main.findViewById(R.id.viewPager)).getChildAt(0);
        grid.performItemClick(grid.getChildAt(position), position, position);
        TestServer.waitFor(() -> true);
    }

    /** The scanner hands the text to the screen, as the camera would. */
    static void scan(Ac_BGAQRCode scanner, String text) throws Exception {
        Field delegate = QRCodeView.class.getDeclaredField("mDelegate");
        delegate.setAccessible(true);
        ((QRCodeView.Delegate) delegate.get(scanner.findViewById(R.id.zxingview))).onScanQRCodeSuccess(text);
        TestServer.waitFor(() -> true);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps row i of the list once it shows at least i + 1 rows. */
    static void row(Activity activity, int listId, int i) {
        RecyclerView list = activity.findViewById(listId);
        TestServer.waitFor(() -> list.getChildCount() > i);
        Screens.click(list.getChildAt(i));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void scanLowerChargeStopAndFindTheOrderWithItsAmount() throws Exception {
        HomePageActivity home = loggedIn("13800000000", "123456");
        Screens.click(home.findViewById(R.id.ll_scanning));
        Ac_BGAQRCode scanner = Screens.open(Screens.next(home));
        scan(scanner, "DS00101");
        Ac_TerminalDetails terminal = Screens.open(Screens.next(scanner));
        TestServer.waitFor(() -> "1号枪".equals(text(terminal, R.id.tv_chargingGunName)));
        assertEquals("2.00元/度", text(terminal, R.id.tv_unitPrice));

        Screens.click(terminal.findViewById(R.id.img_drop_lock));
        TestServer.waitFor(() -> "降锁成功".equals(toast()));
        Screens.click(terminal.findViewById(R.id.img_charge));
        TestServer.waitFor(terminal::isFinishing);
        Ac_ChargingOrderDetails running = Screens.open(Screens.next(terminal));
        TestServer.waitFor(() -> "进行中".equals(text(running, R.id.tv_status)));
        Screens.click(running.findViewById(R.id.ll_stop_charging));
        TestServer.waitFor(running::isFinishing);

        Ac_ChargingStationMain main = charging(home);
        grid(main, 7);
        Ac_ChargingOrder orders = Screens.open(Screens.next(main));
        row(orders, R.id.rcy_order, 0);
        Ac_ChargingOrderDetails done = Screens.open(Screens.next(orders));
        TestServer.waitFor(() -> "待评价".equals(text(done, R.id.tv_status)));
        // 60 kW for the first minute begun: 1 kWh at 1.20 + 0.80 yuan, paid from the balance.
        assertEquals("1.20元", text(done, R.id.tv_chargeMoney));
        assertEquals("0.80元", text(done, R.id.tv_serviceMoney));
        assertEquals("- 2.00元", text(done, R.id.tv_balanceDeductionMoney));
        assertEquals("86.50元", text(done, R.id.tv_money));
    }
}
