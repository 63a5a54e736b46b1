/*
 * Drives the welcome screen with Robolectric against the test server to check first-run consent,
 * the location permission request, the start-page advert countdown, and what happens when the
 * server refuses connections. setUp starts the server and sets the device location before each
 * test, and tearDown stops the server. The static launch helper is also called by ServiceCarTest
 * to reach a loaded home page. It works whether or not the consent dialog appears.
 */
package cn.com.gallelia.ml.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import cn.com.gallelia.Screens;
import cn.com.gallelia.TestServer;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app from its launcher: the privacy dialog on first run, then the home page with the
 * server's data for the device's location. Run with -Dtour=true to print each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // The arguments are latitude then longitude. The first test expects the home page to show
        // the city name it checks for this position.
        Screens.device(31.23, 121.47);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Starts the launcher, agrees on first run, and follows it to the home page. */
    public static HomePageActivity launch() {
        // The dialog step is conditional, so launch also works when consent is already stored and
        // no dialog is shown.
        WelcomeActivity welcome = Screens.show(Robolectric.buildActivity(WelcomeActivity.class));
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            Screens.print("WelcomeActivity dialog", privacy.getWindow().getDecorView());
            Screens.click(privacy.findViewById(R.id.tv_confirm));
        }
        // The welcome screen hands off to the home page only after it finishes. Waiting on
        // isFinishing makes sure its next started activity has been recorded before it is read.
        TestServer.waitFor(() -> welcome.isFinishing());
        Intent home = Screens.next(welcome);
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        HomePageActivity page = Screens.open(home);
        // The city label shows a placeholder until the location reply is applied. Waiting for the
        // text to change means callers get a page that already has server data.
        TestServer.waitFor(() -> !"定位中".equals(((TextView) page.findViewById(R.id.tv_city)).getText().toString()));
        Screens.print(page);
        return page;
    }

    @Test
    public void startsFromTheLauncherAndShowsTheHomePageForTheDevicesCity() {
        HomePageActivity page = launch();
        assertEquals("上海市", ((TextView) page.findViewById(R.id.tv_city)).getText().toString());
        // A non-empty banner list shows that the home page's banner request succeeded against the
        // server.
        assertTrue(page.bannerList.size() > 0);
        // Confirming the dialog is what stores the consent flag under this key, with the key's
        // spelling as used by the app.
        assertTrue(SPUtil.getBoolean("is_argee", false));
    }

    @Test
    public void firstRunAsksForConsentAndLaterRunsDoNot() {
        WelcomeActivity welcome = Screens.show(Robolectric.buildActivity(WelcomeActivity.class));
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        TextView content = first.findViewById(R.id.tv_content);
        // The consent text is expected to carry exactly two clickable spans. Each span opens the
        // agreement screen with its own "from" extra: 1 for the first span and 19 for the second.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        Intent agreement = Screens.next(welcome);
        assertEquals(1, agreement.getIntExtra("from", 0));
        links[1].onClick(content);
        assertEquals(19, Screens.next(welcome).getIntExtra("from", 0));
        // The first span must cover exactly the bracketed user-agreement title, taken from its
        // start to its end offset.
        assertEquals("《用户协议》", content.getText().subSequence(((Spanned) content.getText()).getSpanStart(links[0]),
                ((Spanned) content.getText()).getSpanEnd(links[0])).toString());
        Screens.click(first.findViewById(R.id.tv_confirm));

        // Clearing the shadow's dialog record means a null result below proves the second launch
        // showed no dialog, rather than finding the first one again.
        ShadowDialog.reset();
        Screens.show(Robolectric.buildActivity(WelcomeActivity.class));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutPermissionsItAsksForThem() {
        SPUtil.put("is_argee", true);
        // The consent flag is stored so no dialog shows, and fine location is denied. The welcome
        // screen must then request permissions, and the request code 100 is checked.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WelcomeActivity welcome = Screens.show(Robolectric.buildActivity(WelcomeActivity.class));
        assertEquals(100, shadowOf(welcome).getLastRequestedPermission().requestCode);
    }

    @Test
    public void theStartPageAdvertCountsDownAndCanBeSkipped() throws Exception {
        SPUtil.put("is_argee", true);
        // Adding a startPage image to the carControl data is what makes the welcome screen show
        // the advert and the skip countdown.
        TestServer.start().data().getAsJsonObject("carControl").addProperty("startPage", "{server}/fs-mapi/static/start.jpg");
        WelcomeActivity welcome = Screens.show(Robolectric.buildActivity(WelcomeActivity.class));
        TextView jump = welcome.findViewById(R.id.tv_jump);
        // The skip label counts down in seconds. The pattern accepts any value from 1 to 4, so the
        // check does not depend on exact timing.
        TestServer.waitFor(() -> jump.getText().toString().matches("跳过 [1-4]S"));
        assertEquals(android.view.View.VISIBLE, welcome.findViewById(R.id.iv_ad).getVisibility());
        Screens.click(jump);
        // Skipping must go straight to the home page and finish the welcome screen.
        assertEquals(HomePageActivity.class.getName(), Screens.next(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void refusedConnectionShowsTheNetworkErrorAndStillReachesHome() {
        SPUtil.put("is_argee", true);
        // Stopping the server before launch makes every request fail with a refused connection.
        TestServer.stop();
        WelcomeActivity welcome = Screens.show(Robolectric.buildActivity(WelcomeActivity.class));
        TestServer.waitFor(() -> welcome.isFinishing());
        HomePageActivity page = Screens.open(Screens.next(welcome));
        TestServer.waitFor(() -> page.getString(R.string.data_network_error).equals(ShadowToast.getTextOfLatestToast()));
        // After the network-error toast, one more second of main-looper time is allowed. The city
        // label is still expected to show its placeholder, because no location reply ever arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("定位中", ((TextView) page.findViewById(R.id.tv_city)).getText().toString());
    }
}
