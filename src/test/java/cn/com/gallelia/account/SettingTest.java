/*
 * Tests of the settings screen that sits behind the member centre's login gate: changing the
 * password, sending feedback, and a login lost while on that screen. Every test reaches the screen
 * through openSettings, which reuses MemberTest.logIn and then opens the screen the centre starts
 * after the login. The StubServer returned by TestServer.start is kept in a field so a test can
 * change the server's data partway through.
 */
package cn.com.gallelia.account;

import android.widget.EditText;
import android.widget.TextView;

import cn.com.gallelia.Screens;
import cn.com.gallelia.TestServer;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.activity.MemberCenterActivity;
import cn.com.gallelia.ml.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The settings behind the member centre's login: password change and feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * Kept so a test can edit the server's seeded data, such as a member's token, while the app is
     * running.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Taps the gated settings entry, logs in, and opens the intent the centre starts next, which
     * is the settings screen.
     */
    private SettingActivity openSettings() {
        MemberCenterActivity centre = Screens.show(Robolectric.buildActivity(MemberCenterActivity.class));
        Screens.click(centre.findViewById(R.id.tv_set));
        MemberTest.logIn(centre, "13800000000", "123456");
        return Screens.open(Screens.next(centre));
    }

    /**
     * Sets the text of the EditText with the given id on the settings page.
     */
    private static void type(SettingActivity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void theOldPasswordMustMatchAndTheNewOneThenLogsIn() {
        // A wrong old password must be refused with the server's toast, even though both
        // new-password fields match.
        SettingActivity page = openSettings();
        type(page, R.id.et_old_password, "111111");
        type(page, R.id.et_new_password, "abcdef");
        type(page, R.id.et_new_password2, "abcdef");
        Screens.click(page.findViewById(R.id.btn_change_password));
        TestServer.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Only the old password is retyped; the two new-password fields keep the text from the
        // first attempt.
        type(page, R.id.et_old_password, "123456");
        Screens.click(page.findViewById(R.id.btn_change_password));
        TestServer.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // After logging out, a new centre must ask for login again, and logging in with the new
        // password must finish the login screen. That shows the server now holds the changed
        // password.
        Screens.click(page.findViewById(R.id.btn_logout));
        MemberCenterActivity centre = Screens.show(Robolectric.buildActivity(MemberCenterActivity.class));
        Screens.click(centre.findViewById(R.id.tv_set));
        assertTrue(MemberTest.logIn(centre, "13800000000", "abcdef").isFinishing());
    }

    @Test
    public void sentFeedbackShowsInTheMembersList() {
        SettingActivity page = openSettings();
        // Sent feedback is listed in this TextView on the same page.
        TextView list = page.findViewById(R.id.tv_feedbacks);
        type(page, R.id.et_feedback, "希望增加更多充电站");
        Screens.click(page.findViewById(R.id.btn_feedback));
        // Waits until the list shows the sent text, then checks that the input field was cleared.
        TestServer.waitFor(() -> list.getText().toString().contains("希望增加更多充电站"));
        assertEquals("", ((EditText) page.findViewById(R.id.et_feedback)).getText().toString());
    }

    @Test
    public void feedbackSentAfterTheLoginIsLostOpensTheLoginScreen() {
        SettingActivity page = openSettings();
        // Replacing the first member's token in the server data makes the token the app holds stop
        // matching, so the next request is reported as a lost login.
        server.data().getAsJsonArray("members").get(0).getAsJsonObject().addProperty("token", "elsewhere");
        type(page, R.id.et_feedback, "希望增加更多充电站");
        Screens.click(page.findViewById(R.id.btn_feedback));
        // The lost-login toast must appear, and the settings page must then start the login
        // screen.
        Screens.waitForToast("登录已失效，请重新登录");
        assertEquals(LoginActivity.class.getName(), Screens.next(page).getComponent().getClassName());
    }
}
