/*
 * Tests of the home page that LaunchTest.launch opens: pull to refresh, the version check with its
 * update dialog, an update download that fails, and the screens the tiles open. Tests change
 * server.data() before or after the launch to drive what the page shows. Each test starts
 * TestServer with a fixed device position and stops it afterwards.
 */
package cn.com.gallelia.ml.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import cn.com.gallelia.Screens;
import cn.com.gallelia.TestServer;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.ui.Ac_BGAQRCode;
import cn.com.gallelia.ml.chargingStation.ui.Ac_ChargingDevelopment;
import cn.com.gallelia.ml.chargingStation.ui.Ac_ChargingStationMain;
import cn.com.gallelia.ml.chargingStation.ui.Ac_JoinIn;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_ParkingMain;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The home page after the start: pull to refresh, the version check and the tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    /**
     * Kept so tests can change the seeded city and version data.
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

    @Test
    public void pullToRefreshLoadsThePageAgain() {
        HomePageActivity page = LaunchTest.launch();
        // Renames the second seeded city in the server data after the first load. The page's city
        // label must show the new name only once the refresh has loaded the data again.
        JsonObject shanghai = server.data().getAsJsonArray("cities").get(1).getAsJsonObject();
        shanghai.addProperty("operaingCityName", "上海");
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        TextView city = page.findViewById(R.id.tv_city);
        TestServer.waitFor(() -> "上海".equals(city.getText().toString()));
    }

    @Test
    public void aNewerVersionOffersTheUpdate() {
        // Raising the server's version number makes the launch show an update dialog, and its
        // message must contain the server's change notes.
        server.data().getAsJsonObject("version").addProperty("version", 2);
        LaunchTest.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("优化首页加载速度"));
    }

    @Test
    public void anUpdateWhoseDownloadCannotReachTheServerClosesItsProgress() {
        server.data().getAsJsonObject("version").addProperty("version", 2);
        // External storage is reported as mounted so the download goes ahead, and the server is
        // stopped before the button is tapped so the download fails.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LaunchTest.launch();
        TestServer.stop();
        Screens.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        // The progress dialog is taken right after the tap, before the failure, and must no longer
        // be showing once the failure toast appears.
        Dialog progress = ShadowDialog.getLatestDialog();
        Screens.waitForToast("下载失败");
        assertFalse(progress.isShowing());
    }

    @Test
    public void theTilesOpenTheirScreens() {
        HomePageActivity page = LaunchTest.launch();
        // Tiles and expected screens are paired by index, so both arrays must stay the same length
        // and in the same order.
        int[] tiles = {R.id.ll_parking_lot, R.id.ll_charging, R.id.ll_join_us, R.id.ll_sysm,
                R.id.ll_personal_center, R.id.ll_scanning, R.id.tv_more_news};
        Class<?>[] screens = {Ac_ParkingMain.class, Ac_ChargingStationMain.class, Ac_JoinIn.class,
                UseHelpActivity.class, MemberCenterActivity.class, Ac_BGAQRCode.class, Ac_ChargingDevelopment.class};
        for (int i = 0; i < tiles.length; i++) {
            Screens.click(page.findViewById(tiles[i]));
            Intent intent = Screens.next(page);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Each started screen is opened so that its start-up also runs without failing.
            Screens.open(intent);
        }
        // This tile opens no screen and only shows the "in development" toast.
        Screens.click(page.findViewById(R.id.ll_kj));
        assertEquals("正在开发中！", ShadowToast.getTextOfLatestToast());
    }
}
