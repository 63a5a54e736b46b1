/*
 * Drives the charging home's side screens against the test server: search and its history,
 * favourites, news, the mine banner, join-in, the illegal-parking report and the member's car.
 * setUp clears FileProvider's static root cache, starts the server, sets the device location and
 * reaches the charging home logged in through ChargingTest's helpers. The camera is played by
 * photo(), which copies a sample image into the File held by a named field of the screen and
 * returns RESULT_OK. Uploads are played by uploads(), which runs the started UploadService intents
 * one by one. Tests that take photos call photo before uploads, then check the URLs written into
 * server data.
 */
package cn.com.gallelia.ml.chargingStation;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.gallelia.Screens;
import cn.com.gallelia.TestServer;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.chargingStation.ui.Ac_AddCars;
import cn.com.gallelia.ml.chargingStation.ui.Ac_ChargingDevelopment;
import cn.com.gallelia.ml.chargingStation.ui.Ac_ChargingStationMain;
import cn.com.gallelia.ml.chargingStation.ui.Ac_CollectionTerminal;
import cn.com.gallelia.ml.chargingStation.ui.Ac_IllegallyPark;
import cn.com.gallelia.ml.chargingStation.ui.Ac_JoinIn;
import cn.com.gallelia.ml.chargingStation.ui.Ac_Search;
import cn.com.gallelia.ml.common.utils.SPUtil;
import cn.com.gallelia.ml.common.utils.imageupload.UploadService;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import stubserver.StubServer;

import static cn.com.gallelia.Screens.text;
import static cn.com.gallelia.ml.chargingStation.ChargingTest.charging;
import static cn.com.gallelia.ml.chargingStation.ChargingTest.grid;
import static cn.com.gallelia.ml.chargingStation.ChargingTest.loggedIn;
import static cn.com.gallelia.ml.chargingStation.ChargingTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The charging side screens from the charging home: search and its history, favourites, news,
 * join-in, the illegal-parking report, the member's car and the mine tab's banner.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingSideTest {
    private StubServer server;
    /**
     * Holds the charging home each test starts from, opened in setUp after logging in.
     */
    private Ac_ChargingStationMain main;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots across tests, while each test has its own storage folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it needs setAccessible and is read with a null
        // receiver; clearing the map makes roots be rebuilt from this test's folder.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        server = TestServer.start();
        Screens.device(31.23, 121.47);
        main = charging(loggedIn("13800000000", "123456"));
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    static String row(RecyclerView list, int i, int id) {
        // getChildAt sees only laid-out rows, so i is a child index rather than an adapter
        // position, and the helper waits until that child exists.
        TestServer.waitFor(() -> list.getChildCount() > i);
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    /** Plays the camera: it writes a picture into the file the screen named, then returns. */
    static void photo(Activity screen, String fileField) throws Exception {
        Intent camera = Screens.next(screen);
        // The field holds the File the screen named as the camera's output. It is read by
        // reflection, because nothing actually writes it here.
        Field field = screen.getClass().getDeclaredField(fileField);
        field.setAccessible(true);
        File file = (File) field.get(screen);
        // Files.copy fails when the parent folder is missing, and without a replace option it also
        // fails when the target already exists. Each shot therefore needs a file not yet written.
        file.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/server/data/static/station_1.jpg"), file.toPath());
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        // A second of main-looper time lets the screen finish handling the returned picture,
        // including work it posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the uploads the screen started, as the system runs the service. */
    static void uploads(int count) {
        for (int i = 0; i < count; i++) {
            // Each pass takes the next started service intent in order, so count must match the
            // number of uploads the screen started.
            Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            Robolectric.buildIntentService(UploadService.class, upload).handleIntent();
            TestServer.waitFor(() -> true);
        }
    }

    @Test
    public void aKeyboardSearchShowsTheStationsAndSavesItsHistory() {
        Screens.click(main.findViewById(R.id.ll_search));
        Intent intent = Screens.next(main);
        Ac_Search search = Screens.open(intent);
        EditText field = search.findViewById(R.id.tv_chargingStationName);
        field.setText("静安");
        // Firing the search editor action on the field exercises the keyboard search path.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.waitFor(() -> "静安寺充电站".equals(row(search.findViewById(R.id.rcy_search), 0, R.id.tv_stationName)));
        // The history is stored as a JSON array string under this key.
        assertEquals("[\"静安\"]", SPUtil.getString("historicalList", ""));

        // Opening the same intent again gives a fresh search screen; focusing its field shows the
        // saved history list.
        Ac_Search next = Screens.open(intent);
        next.findViewById(R.id.tv_chargingStationName).requestFocus();
        assertEquals(View.VISIBLE, next.findViewById(R.id.ll_historical_notes).getVisibility());
        assertEquals("静安", row(next.findViewById(R.id.rcy_historical_notes), 0, R.id.tv_notes));
    }

    @Test
    public void favouritesAndNewsListTheirItems() {
        grid(main, 3);
        Ac_CollectionTerminal favourites = Screens.open(Screens.next(main));
        RecyclerView saved = favourites.findViewById(R.id.rcy_order);
        assertEquals("静安寺充电站", row(saved, 0, R.id.tv_stationName));
        assertEquals("西湖文化广场充电站", row(saved, 1, R.id.tv_stationName));

        Screens.click(main.findViewById(R.id.tv_tv_more_ml));
        Ac_ChargingDevelopment news = Screens.open(Screens.next(main));
        RecyclerView items = news.findViewById(R.id.rcy_order);
        assertEquals("西湖区新建充电站即将投入运营", row(items, 0, R.id.tv_external_advertName));
        // row() waits only for the first child, so the full count of 2 is waited for separately.
        TestServer.waitFor(() -> items.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theMineTabShowsItsBanner() {
        Screens.click(main.findViewById(R.id.radio_mine));
        View banner = ((ViewPager) main.findViewById(R.id.viewPage_pile)).getChildAt(1).findViewById(R.id.banner);
        // The banner's first child is the ViewPager that gets its adapter when the reply arrives.
        ViewPager pages = (ViewPager) ((android.view.ViewGroup) banner).getChildAt(0);
        // The banner gets its pages, and with them its adapter, only when the reply arrives.
        TestServer.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
    }

    @Test
    public void aJoinApplicationSendsTheChosenType() {
        grid(main, 5);
        Ac_JoinIn join = Screens.open(Screens.next(main));
        Screens.click(join.findViewById(R.id.tv_joinType));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.select);
        // The popup's list is never laid out in the test, so it is measured and laid out by hand
        // at 600 wide and up to 1200 high; otherwise getChildAt would find no rows.
        types.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        types.layout(0, 0, 600, 1200);
        // Child 2 is the third type in the list, and the server later records its joinType as "3".
        Screens.click(types.getChildAt(2));
        assertEquals("共享地锁", text(join, R.id.tv_joinType));
        Screens.click(join.findViewById(R.id.bth_join));
        // With no remark, submitting is refused with a toast and nothing is sent.
        assertEquals("备注不能为空！", toast());
        ((TextView) join.findViewById(R.id.tv_remark)).setText("小区想装共享地锁");
        Screens.click(join.findViewById(R.id.bth_join));
        TestServer.waitFor(join::isFinishing);
        assertEquals("3", server.data().getAsJsonArray("joinApplications").get(0).getAsJsonObject().get("joinType").getAsString());
    }

    /** The illegal-parking report with two photos taken. */
    private Ac_IllegallyPark reportWithTwoPhotos() throws Exception {
        grid(main, 6);
        Ac_IllegallyPark report = Screens.open(Screens.next(main));
        GridView photos = report.findViewById(R.id.gridView);
        for (int i = 0; i < 2; i++) {
            // The last grid cell is clicked on each pass, and its dialog's btn_first leads to the
            // camera intent that photo() reads.
            photos.performItemClick(null, photos.getAdapter().getCount() - 1, 0);
            Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_first));
            // photoFile is read after each shot, so when the loop ends it names the second photo's
            // file.
            photo(report, "photoFile");
        }
        return report;
    }

    @Test
    public void anIllegalParkingReportUploadsEachPhotoItsOwnFile() throws Exception {
        Ac_IllegallyPark report = reportWithTwoPhotos();
        Screens.click(report.findViewById(R.id.tv_seed));
        // One upload is run per photo; the check below needs two distinct URLs, showing each photo
        // went up from its own file.
        uploads(2);
        TestServer.waitFor(report::isFinishing);
        assertEquals("上报成功，感谢您的反馈", toast());
        String[] urls = server.data().getAsJsonArray("stopReports").get(0).getAsJsonObject().get("img").getAsString().split(",");
        assertEquals(2, urls.length);
        assertNotEquals(urls[0], urls[1]);
    }

    @Test
    public void anIllegalParkingReportWhosePhotoIsGoneIsSentWithTheOthers() throws Exception {
        Ac_IllegallyPark report = reportWithTwoPhotos();
        Field second = Ac_IllegallyPark.class.getDeclaredField("photoFile");
        second.setAccessible(true);
        // Deleting the file behind photoFile removes the second photo from disk, leaving only one
        // upload to run and a single URL with no comma.
        assertTrue(((File) second.get(report)).delete());
        Screens.click(report.findViewById(R.id.tv_seed));
        uploads(1);
        TestServer.waitFor(report::isFinishing);
        assertEquals("上报成功，感谢您的反馈", toast());
        String img = server.data().getAsJsonArray("stopReports").get(0).getAsJsonObject().get("img").getAsString();
        assertTrue(img, img.startsWith("http") && !img.contains(","));
    }

    @Test
    public void theBoundCarIsDeletedAndANewOneAddedWithItsLicencePhotos() throws Exception {
        grid(main, 4);
        // The car screen is started only after the bound car is fetched, so the wait is for any
        // started activity.
        TestServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Ac_AddCars car = Screens.open(Screens.next(main));
        assertEquals("浙A12345", text(car, R.id.edt_vehicleBrand));
        Screens.click(car.findViewById(R.id.tv_seed));
        // Confirming in the dialog deletes the bound car, so the plate field empties and loveCars
        // becomes empty.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        TestServer.waitFor(() -> "".equals(text(car, R.id.edt_vehicleBrand)));
        assertEquals(0, server.data().getAsJsonArray("loveCars").size());

        ((EditText) car.findViewById(R.id.edt_vehicleBrand)).setText("沪B54321");
        ((EditText) car.findViewById(R.id.edt_vehicleModel)).setText("Model 3");
        // Both licence images go through tempPhotoFile. Since photo() copies without replacing,
        // each shot succeeds only if that field names a file not yet written.
        for (int id : new int[]{R.id.img_drivingLicense, R.id.img_drivingLicenseCopy}) {
            Screens.click(car.findViewById(id));
            Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
            photo(car, "tempPhotoFile");
            uploads(1);
        }
        Screens.click(car.findViewById(R.id.btn_commit));
        TestServer.waitFor(car::isFinishing);
        assertEquals("恭喜你添加成功！", toast());
        JsonArray cars = server.data().getAsJsonArray("loveCars");
        JsonObject added = cars.get(0).getAsJsonObject();
        assertEquals("沪B54321", added.get("vehicleBrand").getAsString());
        // The two licence fields must hold different uploaded URLs.
        assertNotEquals(added.get("drivingLicense").getAsString(), added.get("drivingLicenseCopy").getAsString());
    }
}
