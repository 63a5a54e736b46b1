/*
 * Checks that picking a city from the list the server supplies closes the screen and stores the
 * city name on the application. It also checks that the pick posts a MessageEvent of type 8 whose
 * data is the city's coordinates. The test subscribes itself to the default EventBus and records
 * every MessageEvent it receives, so the assertions read the first one posted.
 */
package cn.com.gallelia.account;

import android.widget.ListView;

import cn.com.gallelia.Screens;
import cn.com.gallelia.TestServer;
import cn.com.gallelia.ml.R;
import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.event.MessageEvent;

import com.baidu.mapapi.model.LatLng;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The city list comes from the server; the chosen city is located and announced as event 8.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseCityTest {
    private final List<MessageEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Registration must come after TestServer.start, because start clears the default bus and
        // would drop a subscriber registered earlier.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        TestServer.stop();
    }

    @Test
    public void choosingACityLocatesItAndTellsTheMap() {
        ChooseCityActivity page = Screens.show(Robolectric.buildActivity(ChooseCityActivity.class));
        ListView list = page.findViewById(R.id.lv_city);
        // Waiting for six rows also ensures the server's reply has been bound to the list before
        // it is searched.
        TestServer.waitFor(() -> list.getCount() == 6);
        int shanghai = -1;
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are plain strings compared by equals; the loop keeps the last matching
            // position.
            if ("上海市".equals(list.getItemAtPosition(i))) {
                shanghai = i;
            }
        }
        list.performItemClick(null, shanghai, shanghai);
        TestServer.waitFor(page::isFinishing);
        assertEquals("上海市", Application.instance.cityName);
        assertEquals(8, events.get(0).getType());
        LatLng point = (LatLng) events.get(0).getData();
        // The located point passes if it is within 0.2 degrees of the expected coordinates on each
        // axis, so small differences in the result still pass.
        assertTrue(Math.abs(point.latitude - 31.23) < 0.2 && Math.abs(point.longitude - 121.47) < 0.2);
    }
}
