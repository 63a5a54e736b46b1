/*
 * Tests of logging in from screens that need a member, and of what the member centre and user info
 * screen then show, run under Robolectric. Each test starts TestServer first and stops it
 * afterwards, and Screens.device gives the device a fixed position for screens that use location.
 * The static logIn helper is shared with SettingTest and DayRentTest. It takes the intent the
 * asking screen has just started, fills in and submits the login form, and on success passes the
 * login's result code back so the asking screen can carry on. Login state is read back through
 * SPUtil's "memberNo" key, and server messages through ShadowToast.
 */
package cn.com.gallelia.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.gallelia.Screens;
import cn.com.gallelia.TestServer;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.activity.HomePageActivity;
import cn.com.gallelia.ml.activity.LaunchTest;
import cn.com.gallelia.ml.activity.MainActivity;
import cn.com.gallelia.ml.activity.MemberCenterActivity;
import cn.com.gallelia.ml.activity.SettingActivity;
import cn.com.gallelia.ml.activity.UserInfoFixActivity;
import cn.com.gallelia.ml.common.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login from the screens that ask for it, and the member centre behind it, against the stand-in
 * server (seed member 13800000000 / 123456, nickname 小明).
 */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    /**
     * Runs before each test, so every test gets a new server and the same device position.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.device(31.23, 121.47);
    }

    /**
     * Stops the server after each test, so the next test's TestServer.start does not find one
     * still running.
     */
    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Fills in the login screen the asking screen opened and hands its result back. */
    public static LoginActivity logIn(Activity asking, String phone, String password) {
        // The tap that led here must have gone through the login gate, so the screen it started
        // has to be LoginActivity; any other screen fails the assertion.
        Intent intent = Screens.next(asking);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Screens.open(intent);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // Clears earlier toasts so the wait below cannot be satisfied by a toast left over from
        // before this submit.
        ShadowToast.reset();
        Screens.click(login.findViewById(R.id.btn_submit));
        // Waits for either outcome: a successful login finishes the screen, and a refusal shows a
        // toast. The wrong-password test depends on the toast branch and then reads that toast.
        TestServer.waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        // The result goes back only on success; the data intent is null because only the result
        // code is passed on. After a refusal the asking screen gets nothing and stays behind the
        // gate.
        if (login.isFinishing()) {
            shadowOf(asking).receiveResult(intent, shadowOf(login).getResultCode(), null);
        }
        // Callers use login.isFinishing() on the returned screen to tell a successful login from a
        // refused one.
        return login;
    }

    @Test
    public void aGatedTileAsksForLoginAndThenOpens() {
        // The first tap on the tile must ask for login. After logging in, a second tap on the same
        // tile must open MainActivity directly.
        HomePageActivity home = LaunchTest.launch();
        Screens.click(home.findViewById(R.id.ll_cars));
        logIn(home, "13800000000", "123456");
        // The stored member number shows that the login response was saved, not only that the
        // login screen closed.
        assertEquals("M000001", SPUtil.getString("memberNo", ""));

        Screens.click(home.findViewById(R.id.ll_cars));
        assertEquals(MainActivity.class.getName(), Screens.next(home).getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        // With the wrong password, the server's message must appear as a toast and the login
        // screen must stay open.
        HomePageActivity home = LaunchTest.launch();
        Screens.click(home.findViewById(R.id.ll_rizu));
        LoginActivity login = logIn(home, "13800000000", "000000");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // The default "" comes back only because no member number was stored.
        assertEquals("", SPUtil.getString("memberNo", ""));
    }

    @Test
    public void theMemberCentreShowsTheMemberItLoggedIn() {
        // The controller is kept so the centre can be paused and resumed later, as if returning
        // from another screen.
        ActivityController<MemberCenterActivity> controller = Robolectric.buildActivity(MemberCenterActivity.class);
        MemberCenterActivity centre = Screens.show(controller);
        TextView name = centre.findViewById(R.id.tv_phone);
        // Before any login, the name field shows the login prompt instead of a member name.
        assertEquals("点击登录", name.getText().toString());

        // The settings entry is gated. After login, the centre goes on to SettingActivity.
        Screens.click(centre.findViewById(R.id.tv_set));
        logIn(centre, "13800000000", "123456");
        assertEquals(SettingActivity.class.getName(), Screens.next(centre).getComponent().getClassName());
        // The centre is paused and resumed as it would be on returning from settings; the name is
        // then polled until it changes to the server's nickname.
        controller.pause().resume();
        TestServer.waitFor(() -> "小明".equals(name.getText().toString()));
        // The balance is shown with its unit appended to the amount.
        assertEquals("128.5元", ((TextView) centre.findViewById(R.id.tv_balance)).getText().toString());
        Screens.print(centre);
    }

    @Test
    public void editingTheNicknameShowsTheNewOne() {
        // Logs in through a home tile first so a member session exists before the info screen is
        // built directly.
        HomePageActivity home = LaunchTest.launch();
        Screens.click(home.findViewById(R.id.ll_cars));
        logIn(home, "13800000000", "123456");

        UserInfoFixActivity info = Screens.show(Robolectric.buildActivity(UserInfoFixActivity.class));
        TextView nick = info.findViewById(R.id.tv_nickname);
        // Waits for the nickname to load before editing it, so the edit starts from the server's
        // value.
        TestServer.waitFor(() -> "小明".equals(nick.getText().toString()));
        Screens.click(info.findViewById(R.id.rl_nickname));
        // The nickname row opens an alert dialog whose custom view is the EditText; the cast fails
        // if the dialog's view is anything else.
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("大明");
        // The positive button sends the new nickname, and the field must then show it.
        Screens.click(dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        TestServer.waitFor(() -> "大明".equals(nick.getText().toString()));

        // A member centre built afterwards must also show the new nickname, so the change has to
        // last beyond the edit screen.
        MemberCenterActivity centre = Screens.show(Robolectric.buildActivity(MemberCenterActivity.class));
        TestServer.waitFor(() -> "大明".equals(((TextView) centre.findViewById(R.id.tv_phone)).getText().toString()));
    }

    @Test
    public void theAgreementPageOpensFromTheMemberCentre() throws Exception {
        // The agreement link needs no login; it opens the web page screen with "from" set to 1.
        MemberCenterActivity centre = Screens.show(Robolectric.buildActivity(MemberCenterActivity.class));
        Screens.click(centre.findViewById(R.id.tv_fuxy));
        Intent intent = Screens.next(centre);
        // The default of 0 makes the assertion fail if the extra is missing.
        assertEquals(1, intent.getIntExtra("from", 0));
        WebViewActivity page = Screens.open(intent);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        ShadowWebView web = shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view));
        // ShadowWebView records the last URL given to the WebView, which here must be the bundled
        // asset and not a remote page.
        assertEquals("file:///android_asset/user_agreement.html", web.getLastLoadedUrl());
        // Reads the same asset from the page's AssetManager to check that the file exists and
        // contains the title text; try-with-resources closes the stream.
        try (java.io.InputStream in = page.getAssets().open("user_agreement.html")) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("用户协议"));
        }
    }
}
