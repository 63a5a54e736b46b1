/*
 * Drives the member services end to end under Robolectric, against a fresh StubServer for each
 * test. The tests read and edit the server's seed data through server.data(), both to set up cases
 * and to check what the app stored. Most tests reach their screen through centre and fromCentre:
 * launch home, open the member centre, click an entry, log in, then open the intent the centre
 * started. fromAdvert reaches the deposit and recharge screens through the main screen's advert
 * dialog instead. Each test starts logged out, with permissions granted and a GPS fix set.
 */
package cn.com.gallelia.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.gallelia.Screens;
import cn.com.gallelia.TestServer;
import cn.com.gallelia.dayrent.Ac_WebView;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.activity.HomePageActivity;
import cn.com.gallelia.ml.activity.LaunchTest;
import cn.com.gallelia.ml.activity.MemberCenterActivity;
import cn.com.gallelia.ml.chargingStation.model.LabelValue;
import cn.com.gallelia.ml.chargingStation.ui.Ac_AccountRecordList;
import cn.com.gallelia.ml.chargingStation.ui.Ac_MyWallet;
import cn.com.gallelia.ml.chargingStation.utils.PayTypeModel;
import cn.com.gallelia.ml.common.utils.imageupload.UploadService;
import cn.com.gallelia.ml.parkingLot.ui.activity.Ac_ParkingLotBalance;

import com.google.gson.JsonArray;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import stubserver.StubServer;

import static cn.com.gallelia.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member services from the member centre (wallet, coupons, certification, violations, invite,
 * invoices) and the parking balance from the parking home, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberServicesTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // start clears the login token and the event bus and serves fresh seed data, so no state
        // leaks between tests.
        server = TestServer.start();
        // Permissions and the location must be in place before any screen starts, since each test
        // launches the home screen itself.
        Screens.device(31.23, 121.47);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Home, member centre, the entry clicked, login as the phone's member, the screen it opens. */
    private static <T extends Activity> T fromCentre(MemberCenterActivity centre, int entry, String phone, String password) {
        // Order matters: the entry is clicked first, logIn follows, and only then is the next
        // started intent opened as the entry's screen.
        Screens.click(centre.findViewById(entry));
        MemberTest.logIn(centre, phone, password);
        return Screens.open(Screens.next(centre));
    }

    private static MemberCenterActivity centre() {
        // The personal-centre click on the launched home starts the member centre, which is then
        // opened from that intent.
        HomePageActivity home = LaunchTest.launch();
        Screens.click(home.findViewById(R.id.ll_personal_center));
        return Screens.open(Screens.next(home));
    }

    private static int rows(Activity list) {
        // Counts the adapter's rows, not the views on screen, so rows scrolled out of view still
        // count.
        ListView view = list.findViewById(R.id.lv_list);
        return view.getAdapter().getCount();
    }

    private static String row(Activity list, int position) {
        // Assumes the adapter's items are Strings; any other item type throws ClassCastException.
        return (String) ((ListView) list.findViewById(R.id.lv_list)).getAdapter().getItem(position);
    }

    @Test
    public void theWalletShowsBalancesPackagesAndRecordsAndTopUpsStayUnpaid() {
        Ac_MyWallet wallet = fromCentre(centre(), R.id.ll_wallet, "13800000000", "123456");
        TextView charging = wallet.findViewById(R.id.tv_chargingBalance);
        // Waiting for the charging balance also waits for the wallet's first reply; the stop
        // balance arrives with it and reads 40.
        TestServer.waitFor(() -> "88.5".equals(charging.getText().toString()));
        assertEquals("40", ((TextView) wallet.findViewById(R.id.tv_stopBalance)).getText().toString());
        RecyclerView packages = wallet.findViewById(R.id.gv_recharge);
        // The default tab lists three packages; the cbx_stop_car tab lists two.
        TestServer.waitFor(() -> packages.getAdapter().getItemCount() == 3);

        // Each pay attempt creates a server order even though the payment fails: one from the
        // charging tab with serviceType 1, one from the stop-car tab with serviceType 2, the
        // latter still payStatus 0.
        Screens.click(wallet.findViewById(R.id.cbx_weChat));
        Screens.click(wallet.findViewById(R.id.bth_pay));
        waitForToast("没有安装微信");
        Screens.click(wallet.findViewById(R.id.cbx_stop_car));
        TestServer.waitFor(() -> packages.getAdapter().getItemCount() == 2);
        Screens.click(wallet.findViewById(R.id.cbx_ali));
        Screens.click(wallet.findViewById(R.id.bth_pay));
        waitForToast("支付失败");
        JsonArray orders = server.data().getAsJsonArray("walletOrders");
        assertEquals(2, orders.size());
        assertEquals("1", orders.get(0).getAsJsonObject().get("serviceType").getAsString());
        assertEquals("2", orders.get(1).getAsJsonObject().get("serviceType").getAsString());
        assertEquals(0, orders.get(1).getAsJsonObject().get("payStatus").getAsInt());

        // No parking packages (code 3, no data): the list empties and switching back still works.
        JsonArray sold = server.data().getAsJsonArray("walletPackages");
        // Walking backwards keeps the remaining indices valid while entries are removed; dropping
        // every type 9 entry leaves the stop-car tab with nothing to list.
        for (int i = sold.size() - 1; i >= 0; i--) {
            if ("9".equals(sold.get(i).getAsJsonObject().get("type").getAsString())) {
                sold.remove(i);
            }
        }
        Screens.click(wallet.findViewById(R.id.cbx_stop_car));
        // The list must empty rather than keep the previous tab's rows, and switching back to
        // cbx_charging must reload its three.
        TestServer.waitFor(() -> packages.getAdapter().getItemCount() == 0);
        Screens.click(wallet.findViewById(R.id.cbx_charging));
        TestServer.waitFor(() -> packages.getAdapter().getItemCount() == 3);

        // Another screen's WeChat result is not this wallet's to answer.
        ShadowToast.reset();
        // reset clears earlier toasts, so a null afterwards proves the wallet showed nothing for a
        // PayTypeModel tagged OrderPay with code -2.
        EventBus.getDefault().post(new PayTypeModel("OrderPay", -2));
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        Screens.click(wallet.findViewById(R.id.tv_rechargerule));
        // The recharge-rule link starts a screen with a from extra of 12; the 0 default would show
        // if the extra were missing.
        assertEquals(12, Screens.next(wallet).getIntExtra("from", 0));
        Screens.click(wallet.findViewById(R.id.tv_seed));
        Ac_AccountRecordList records = Screens.open(Screens.next(wallet));
        RecyclerView list = records.findViewById(R.id.rcy_order);
        // The records screen loads the three seeded rows of this member.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aPackageTheServerNoLongerSellsClosesTheWalletWithItsMessageAndTheCentreRefreshes() {
        MemberCenterActivity centre = centre();
        Ac_MyWallet wallet = fromCentre(centre, R.id.ll_wallet, "13800000000", "123456");
        RecyclerView packages = wallet.findViewById(R.id.gv_recharge);
        TestServer.waitFor(() -> packages.getAdapter().getItemCount() == 3);
        // The first package is withdrawn and the balance raised on the server after the wallet has
        // listed it, so paying hits the server's refusal and the centre must re-fetch to show the
        // new balance.
        server.data().getAsJsonArray("walletPackages").remove(0);
        server.data().getAsJsonArray("members").get(0).getAsJsonObject().addProperty("memberBalance", 200.5);

        Screens.click(wallet.findViewById(R.id.cbx_weChat));
        Screens.click(wallet.findViewById(R.id.bth_pay));
        waitForToast("该充值套餐已下架，请重新选择");
        // The wallet is already finishing when the toast shows, so it closes itself on this
        // refusal.
        assertTrue(wallet.isFinishing());
        // The centre appends 元 to the balance, so 200.5 shows as 200.5元, a value only a fresh
        // fetch can supply.
        TestServer.waitFor(() -> "200.5元".equals(((TextView) centre.findViewById(R.id.tv_balance)).getText().toString()));
    }

    @Test
    public void theParkingBalanceShowsItsPackagesAndTopUpsStayUnpaid() {
        HomePageActivity home = LaunchTest.launch();
        Screens.click(home.findViewById(R.id.ll_cars));
        // Logging in through the cars entry first lets the parking-lot click open the parking home
        // without a login step.
        MemberTest.logIn(home, "13800000000", "123456");
        Screens.click(home.findViewById(R.id.ll_parking_lot));
        Activity parking = Screens.open(Screens.next(home));
        // The grid is found by type, not id: find returns the first GridView in the window's view
        // tree.
        GridView grid = find(parking.getWindow().getDecorView(), GridView.class);
        int item = 0;
        // Steps through the adapter's LabelValue items until the one labelled 余额充值, then clicks
        // that position.
        while (!"余额充值".equals(((LabelValue) grid.getAdapter().getItem(item)).getLabel())) {
            item++;
        }
        grid.performItemClick(null, item, item);
        Ac_ParkingLotBalance balance = Screens.open(Screens.next(parking));
        TestServer.waitFor(() -> "40".equals(((TextView) balance.findViewById(R.id.tv_stopBalance)).getText().toString()));
        RecyclerView packages = balance.findViewById(R.id.gv_recharge);
        TestServer.waitFor(() -> packages.getAdapter().getItemCount() == 2);

        // The first pay, with the screen's default payment option, ends in 支付失败; the cbx_weChat
        // option then gives the not-installed toast.
        Screens.click(balance.findViewById(R.id.bth_pay));
        waitForToast("支付失败");
        Screens.click(balance.findViewById(R.id.cbx_weChat));
        Screens.click(balance.findViewById(R.id.bth_pay));
        waitForToast("没有安装微信");
        // Both attempts leave orders on the server while the stop balance stays 40, so failed
        // payments credit nothing.
        assertEquals(2, server.data().getAsJsonArray("walletOrders").size());
        assertEquals(40, server.data().getAsJsonArray("members").get(0).getAsJsonObject().get("stopBalance").getAsInt());
        Screens.click(balance.findViewById(R.id.tv_seed));
        // Only the target class of the records intent is checked; that screen is not opened here.
        assertEquals(Ac_AccountRecordList.class.getName(), Screens.next(balance).getComponent().getClassName());
    }

    /**
     * Depth-first, pre-order search: returns the view itself when it matches, else the first match
     * among its children in child order, or null when the tree holds none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void couponsListAndAnExchangeCodeAddsOneOrIsRefusedWithTheServersMessage() {
        Activity coupons = fromCentre(centre(), R.id.cv_coupon, "13800000000", "123456");
        // Three coupons are seeded for this member; the refused code leaves the count alone, and
        // the accepted one brings it to four after the reload.
        TestServer.waitFor(() -> rows(coupons) == 3);
        EditText code = coupons.findViewById(R.id.et_exchange_code);
        code.setText("NOPE");
        Screens.click(coupons.findViewById(R.id.btn_exchange));
        waitForToast("兑换码无效");
        code.setText("GL2026");
        Screens.click(coupons.findViewById(R.id.btn_exchange));
        waitForToast("兑换成功");
        TestServer.waitFor(() -> rows(coupons) == 4);
        Screens.print(coupons);
    }

    @Test
    public void violationsListAndARowShowsItsDetail() {
        Activity illegals = fromCentre(centre(), R.id.ll_breakrule, "13800000000", "123456");
        TestServer.waitFor(() -> rows(illegals) == 2);
        // Rows are strings that begin with the plate number of the violation.
        assertTrue(row(illegals, 0).startsWith("沪A·D5678"));
        ListView list = illegals.findViewById(R.id.lv_list);
        // Clicking the second row asks the server for its detail, shown in an AlertDialog titled
        // 违章详情 whose message holds the offence and the fine.
        list.performItemClick(null, 1, 1);
        TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "违章详情".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        String detail = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(detail, detail.contains("违反禁止标线指示") && detail.contains("罚款：200元"));
    }

    @Test
    public void aViolationDetailThatArrivesAfterTheListIsLeftShowsNoDialog() {
        Activity illegals = fromCentre(centre(), R.id.ll_breakrule, "13800000000", "123456");
        TestServer.waitFor(() -> rows(illegals) == 2);
        ((ListView) illegals.findViewById(R.id.lv_list)).performItemClick(null, 1, 1);
        illegals.finish();
        Activity again = Screens.open(illegals.getIntent());
        TestServer.waitFor(() -> rows(again) == 2);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof AlertDialog && "违章详情".equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle())));
        }
    }

    @Test
    public void theInviteCodeShowsAndIsCopied() {
        Activity invite = fromCentre(centre(), R.id.ll_invite, "13800000000", "123456");
        TextView code = invite.findViewById(R.id.tv_invite_code);
        // Waiting for the invite code ensures the reply is on screen before the copy button is
        // pressed.
        TestServer.waitFor(() -> "XM8888".equals(code.getText().toString()));
        Screens.click(invite.findViewById(R.id.btn_copy));
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy puts the code as the first item of the clipboard's primary clip.
        assertEquals("XM8888", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void invoicesAndTheirRecordsOpenFromTheMemberCentre() {
        Activity invoices = fromCentre(centre(), R.id.ll_invoice, "13800000000", "123456");
        TestServer.waitFor(() -> rows(invoices) == 2);
        assertTrue(row(invoices, 0).startsWith("2026-12"));
        Screens.click(invoices.findViewById(R.id.tv_seed));
        Activity records = Screens.open(Screens.next(invoices));
        TestServer.waitFor(() -> rows(records) == 2);
    }

    @Test
    public void certificationRefusesABadIdNumberAndASubmitWithoutPhotosAndOpensZhima() {
        // A second seeded member is used here, one whose status is still not certified.
        Activity certify = fromCentre(centre(), R.id.ll_certification, "13900000000", "654321");
        TextView status = certify.findViewById(R.id.tv_status);
        TestServer.waitFor(() -> "认证状态：未认证".equals(status.getText().toString()));
        ((EditText) certify.findViewById(R.id.et_name)).setText("李华");
        EditText id = certify.findViewById(R.id.et_id_card);
        // The first number is refused by the ID check; the second passes it, so the submit moves
        // on and stops at the missing photos.
        id.setText("110101199003070000");
        Screens.click(certify.findViewById(R.id.btn_submit));
        waitForToast("身份证号码校验失败");
        id.setText("11010119900307002X");
        Screens.click(certify.findViewById(R.id.btn_submit));
        waitForToast("请先上传身份证和驾驶证照片");

        Screens.click(certify.findViewById(R.id.btn_zhima));
        // peekNextStartedActivity looks without consuming, so the intent is still there for
        // Screens.next.
        TestServer.waitFor(() -> shadowOf(certify).peekNextStartedActivity() != null);
        Intent zhima = Screens.next(certify);
        assertEquals(Ac_WebView.class.getName(), zhima.getComponent().getClassName());
        // The web screen gets a url ending in the authorisation page's path on the server.
        assertTrue(zhima.getStringExtra("url").endsWith("/fs-mapi/static/zhima_authorize.html"));
        // The certification screen stays open underneath the web screen.
        assertFalse(certify.isFinishing());
    }

    /** The user picks the file from the gallery in the photo dialog the screen opened. */
    private static void pickPhoto(Activity screen, File file) {
        // The latest dialog must be the photo chooser the screen just opened; btn_second is its
        // gallery choice.
        Dialog choose = ShadowDialog.getLatestDialog();
        Screens.click(choose.findViewById(R.id.btn_second));
        Intent pick = Screens.next(screen);
        // No picker runs in the test, so the screen receives RESULT_OK with a file Uri, as if the
        // user had chosen it.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The upload service runs the upload the screen started. */
    private static void runUpload() {
        // The screen only starts UploadService; the service intent is taken here and handleIntent
        // runs the upload on the test thread.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(UploadService.class, upload).create().handleIntent();
    }

    @Test
    public void certificationWithBothPhotosIsSubmittedAndShowsAsUnderReview() throws Exception {
        // An image from the stub server's resources is copied into a temp file, so the upload has
        // real image bytes to send.
        File photo = File.createTempFile("idcard", ".jpg");
        try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream("static/banner_a.jpg")) {
            Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Activity certify = fromCentre(centre(), R.id.ll_certification, "13900000000", "654321");
        TextView status = certify.findViewById(R.id.tv_status);
        TestServer.waitFor(() -> "认证状态：未认证".equals(status.getText().toString()));
        Screens.click(certify.findViewById(R.id.btn_certify));
        Intent ocrIntent = Screens.next(certify);
        // The OCR screen is built from the certify screen's intent, and its result code and intent
        // are passed back to certify by hand with receiveResult.
        Activity ocr = Screens.open(ocrIntent);
        Screens.click(ocr.findViewById(R.id.iv_id_card));
        pickPhoto(ocr, photo);
        Screens.click(ocr.findViewById(R.id.btn_submit));
        runUpload();
        TestServer.waitFor(ocr::isFinishing);
        shadowOf(certify).receiveResult(ocrIntent, shadowOf(ocr).getResultCode(), shadowOf(ocr).getResultIntent());

        // The licence photo is uploaded from the certify screen itself; the toast confirms it was
        // recognised before the form is filled.
        Screens.click(certify.findViewById(R.id.iv_licence));
        pickPhoto(certify, photo);
        runUpload();
        waitForToast("驾驶证照片已识别");
        ((EditText) certify.findViewById(R.id.et_name)).setText("李华");
        ((EditText) certify.findViewById(R.id.et_id_card)).setText("11010119900307002X");
        Screens.click(certify.findViewById(R.id.btn_submit));
        waitForToast("提交成功，请等待审核");
        TestServer.waitFor(() -> "认证状态：审核中".equals(status.getText().toString()));
        // Once under review, the form section is hidden.
        assertEquals(View.GONE, certify.findViewById(R.id.ll_form).getVisibility());
    }

    /** The screen that the main screen's pop-up advert on the page opens (seed: 2 deposit, 3 recharge). */
    private static Activity fromAdvert(int page) {
        HomePageActivity home = LaunchTest.launch();
        Screens.click(home.findViewById(R.id.ll_cars));
        MemberTest.logIn(home, "13800000000", "123456");
        Screens.click(home.findViewById(R.id.ll_cars));
        Activity main = Screens.open(Screens.next(home));
        Screens.click(main.findViewById(R.id.ll_ad));
        // Waits for the dialog that holds the rpv view, not just any dialog.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rpv) != null);
        ViewGroup adverts = ShadowDialog.getLatestDialog().findViewById(R.id.rpv);
        ((ViewPager) adverts.getChildAt(0)).setCurrentItem(page, false);
        Screens.click(adverts);
        return Screens.open(Screens.next(main));
    }

    @Test
    public void theDepositShowsItsRefundsAndARefundAskedForJoinsThem() {
        Activity deposit = fromAdvert(2);
        TextView header = deposit.findViewById(R.id.tv_header);
        // The seed gives two refund rows and a header of 500.0 paid and 300.0 refundable.
        TestServer.waitFor(() -> rows(deposit) == 2 && header.getText().toString().equals("已交押金：500.0元  可退押金：300.0元"));
        Screens.click(deposit.findViewById(R.id.tv_seed));
        TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "可申请退还押金300.0元".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is chosen as the refund reason before confirming; the new first row then contains
        // that reason, 押金过高.
        shadowOf(dialog).clickOnItem(1);
        Screens.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        waitForToast("退款申请已提交，请等待审核");
        // After the refund there are three rows and nothing left to refund, so a second request is
        // refused with 暂无可退押金.
        TestServer.waitFor(() -> rows(deposit) == 3 && header.getText().toString().endsWith("可退押金：0.0元"));
        assertTrue(row(deposit, 0).contains("押金过高"));
        Screens.click(deposit.findViewById(R.id.tv_seed));
        waitForToast("暂无可退押金");
    }

    @Test
    public void rechargeShowsBalanceAndPackagesChecksABuyAndListsChargeRecords() {
        Activity recharge = fromAdvert(3);
        TextView header = recharge.findViewById(R.id.tv_header);
        TestServer.waitFor(() -> rows(recharge) == 3 && "账户余额：128.5元".equals(header.getText().toString()));
        ListView list = recharge.findViewById(R.id.lv_list);
        // Row 2 is a package the member already holds and is refused with a toast, while row 0
        // opens a pay dialog titled with its name and price.
        list.performItemClick(null, 2, 2);
        waitForToast("您已购买该套餐，请在有效期后再购买");
        list.performItemClick(null, 0, 0);
        TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "畅行300分钟套餐  99.0元".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        // Choosing item 1 in that dialog ends in 支付失败.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitForToast("支付失败");
        Screens.click(recharge.findViewById(R.id.tv_seed));
        Activity charges = Screens.open(Screens.next(recharge));
        // The charge-records screen lists the two seeded rows.
        TestServer.waitFor(() -> rows(charges) == 2);
    }
}
