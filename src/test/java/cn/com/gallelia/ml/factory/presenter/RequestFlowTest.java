/*
 * Calls presenters directly with small views that add each callback argument to seen, so a test
 * waits until seen is non-empty and checks its first entry. Three outcomes are covered against the
 * server started in setUp: a typed home-page reply, a token the server rejects, and a request sent
 * after the server has stopped.
 */
package cn.com.gallelia.ml.factory.presenter;

import cn.com.gallelia.TestServer;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.bean.CarInfoModel;
import cn.com.gallelia.ml.common.bean.HomePageModel;
import cn.com.gallelia.ml.common.bean.PersonalCenterBean;
import cn.com.gallelia.ml.common.bean.VersionBesn;
import cn.com.gallelia.ml.common.net.RspModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A presenter's request goes through its request class to the stand-in server and back to the
 * view: typed data, the lost token (-500) and a refused connection each reach their callback.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestFlowTest {
    /**
     * JUnit creates a new instance for each test method, so seen starts empty every time.
     */
    private final List<Object> seen = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Records each callback's argument. Token failures are stored as "token:" plus the message, so
     * they stand apart from replies and error ids.
     */
    private class HomeView implements HomeContract.View2 {
        public void showHomePage(RspModel<HomePageModel> pageModel) { seen.add(pageModel); }
        public void showCarInfo(RspModel<CarInfoModel> carInfoModel) { seen.add(carInfoModel); }
        public void showVersion(RspModel<VersionBesn> model) { seen.add(model); }
        public void showNetError(int stringRes) { seen.add(stringRes); }
        public void onTokenExpired(String msg) { seen.add("token:" + msg); }
    }

    @Test
    public void homePageComesBackTypedForTheGivenPoint() {
        // A point in Shanghai: the nearest operating city comes first.
        new HomePresenter(new HomeView()).loadHomePage("121.47", "31.23");
        // loadHomePage takes longitude before latitude, the reverse of Screens.device's order in
        // the other tests.
        TestServer.waitFor(() -> !seen.isEmpty());
        // Unchecked cast: the first entry is the reply that showHomePage received.
        RspModel<HomePageModel> reply = (RspModel<HomePageModel>) seen.get(0);
        assertEquals(1, reply.getCode());
        assertEquals("上海市", reply.getData().getOperatingCity().getOperaingCityName());
        assertEquals("上海市", reply.getData().getOperatingCityList().get(0).getOperaingCityName());
        assertTrue(reply.getData().getAdvertTopVoList().size() > 0);
    }

    @Test
    public void lostTokenGoesToTheTokenCallback() {
        // A token the server refuses; the reply goes to onTokenExpired with its message.
        Application.token = "no-longer-valid";
        new PersonalInfoPresenter(new PersonalInfoContract.View2() {
            public void showPersonalInfo(RspModel<PersonalCenterBean> result) { seen.add(result); }
            public void showNetError(int stringRes) { seen.add(stringRes); }
            public void onTokenExpired(String msg) { seen.add("token:" + msg); }
        }).loadPersonalInfo("M000001");
        TestServer.waitFor(() -> !seen.isEmpty());
        assertEquals("token:登录已失效，请重新登录", seen.get(0));
        // Reset, because Application.token is static and would otherwise stay set for later tests.
        Application.token = null;
    }

    @Test
    public void refusedConnectionGoesToTheNetworkCallback() {
        // Stopped before the request, so the connection is refused and showNetError gets
        // R.string.data_network_error.
        TestServer.stop();
        new HomePresenter(new HomeView()).loadHomePage("121.47", "31.23");
        TestServer.waitFor(() -> !seen.isEmpty());
        assertEquals(R.string.data_network_error, seen.get(0));
    }
}
