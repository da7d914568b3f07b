package com.welbedex.shinephone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.Start;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.bean.v2.Fragment1ListBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Logging in leads to the main screen, whose plant tab shows the plant's devices from the server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each test gets its own server from TestKit, so changes one test makes to the server's data
     * do not reach the others.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestKit.server();
    }

    /**
     * The serials of a plant's devices, in the order the server's data holds them; the tests
     * compare the shown list against a prefix of this.
     */
    private List<String> deviceSns(int plantId) {
        List<String> sns = new ArrayList<>();
        for (JsonElement e : server.plant(plantId).getAsJsonArray("devices")) {
            sns.add(e.getAsJsonObject().get("sn").getAsString());
        }
        return sns;
    }

    private MainActivity startMain(Intent intent) {
        // Checking the target first makes a login that leads elsewhere fail here, not on some
        // missing view later.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Opens the plant tab and waits until its device list holds the plant's devices. */
    private BaseQuickAdapter<?, ?> devicesShown(MainActivity main, List<String> sns) throws InterruptedException {
        main.findViewById(R.id.radio_button1).performClick();
        // The tab switch only takes effect once the main looper has run, so the device list is
        // looked up after idling.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = TestKit.findShown(main.getWindow().getDecorView(), R.id.recyclerView, RecyclerView.class);
        assertNotNull("the plant tab shows a device list", list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The tab shows at most three rows until "all" is tapped: a plant with six devices shows
        // 3, one with two devices shows 2.
        TestKit.waitFor(() -> shownSns(adapter).size() == Math.min(3, sns.size()));
        return adapter;
    }

    private static List<String> shownSns(BaseQuickAdapter<?, ?> adapter) {
        List<String> sns = new ArrayList<>();
        for (Object o : adapter.getData()) {
            // Every item is cast to Fragment1ListBean, so an adapter holding anything else throws
            // here.
            sns.add(((Fragment1ListBean) o).getDeviceSn());
        }
        return sns;
    }

    @Test
    public void theEndUserReachesTheMainScreenWithThePlantsDevices() throws InterruptedException {
        JsonObject u = TestKit.user(server, "user");
        MainActivity main = startMain(TestKit.logIn(u));
        String firstPlant = u.getAsJsonArray("plants").get(0).getAsString();
        // Cons.plant keeps the selected plant id as a string, and after login it is the user's
        // first plant.
        assertEquals(firstPlant, Cons.plant);

        BaseQuickAdapter<?, ?> adapter = devicesShown(main, deviceSns(1));
        assertEquals(deviceSns(1).subList(0, 3), shownSns(adapter));
        // The device list must have been asked for the first plant, not merely shown from some
        // other source.
        StandInServer.Request asked = server.lastRequest("/getAllDeviceListNew");
        assertNotNull(asked);
        assertEquals(firstPlant, asked.param("plantId"));

        String plantName = server.plant(1).get("plantName").getAsString();
        // The header fills in after the device list, so the test waits for the plant name on its
        // own.
        TestKit.waitFor(() -> Start.visibleTexts(main.getWindow().getDecorView()).contains(plantName));
        List<String> texts = Start.visibleTexts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(plantName));
        assertTrue(texts.toString(), texts.contains(server.plant(1).get("address").getAsString()));
        // The "all" label carries the device count in brackets; the 6 is fixed here and must
        // follow plant 1's device count in the server's data.
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.fragment1_all) + "(6)"));
    }

    @Test
    public void theDemoLoginReachesTheMainScreen() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.llDemo).performClick();
        // The server list comes in a dialog once the server has answered.
        ListView[] list = new ListView[1];
        // A one-element array lets the lambda hand the found ListView back to the test.
        TestKit.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && (list[0] = TestKit.findShown(d.getWindow().getDecorView(), 0, ListView.class)) != null;
        });
        ListView servers = list[0];
        assertNotNull("the server list comes", servers);
        int pick = -1;
        for (int i = 0; i < servers.getAdapter().getCount(); i++) {
            // The loop keeps the last row whose text matches, and -1 remains when none does.
            if ("International".equals(String.valueOf(servers.getAdapter().getItem(i)))) {
                pick = i;
            }
        }
        assertTrue("the data file's first server is offered", pick >= 0);
        // performItemClick needs a row view, so one is built from the adapter for the picked
        // position.
        View row = servers.getAdapter().getView(pick, null, servers);
        servers.performItemClick(row, pick, pick);

        // Cons.userBean is set only once the login answer is handled; before that there is no next
        // activity to check.
        TestKit.waitFor(() -> Cons.userBean != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("guest", server.lastRequest("/postLogin").param("userName"));
        // The demo login sets Cons.isflag and logs in as the shared "guest" account.
        assertTrue(Cons.isflag);
        assertEquals("guest", Cons.userBean.getAccountName());
        MainActivity main = startMain(next);
        BaseQuickAdapter<?, ?> adapter = devicesShown(main, deviceSns(1));
        assertEquals(deviceSns(1).subList(0, 3), shownSns(adapter));
    }

    @Test
    public void switchingThePlantShowsTheOtherPlantsDevices() throws InterruptedException {
        MainActivity main = startMain(TestKit.logIn(TestKit.user(server, "user")));
        BaseQuickAdapter<?, ?> adapter = devicesShown(main, deviceSns(1));
        assertEquals(deviceSns(1).subList(0, 3), shownSns(adapter));

        // The header's switch button opens the plant manager; it answers the picked plant's id.
        TestKit.settle();
        // The switch button is looked up after settling, because the header is not shown before
        // the first load finishes.
        TestKit.findShown(main.getWindow().getDecorView(), R.id.ivRight, View.class).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(asked);
        assertEquals(ServerPlantManagerActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The manager answers the id as an int extra; the test then expects Cons.plant to hold it
        // as the string "2".
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("plantId", 2));

        assertEquals("2", Cons.plant);
        // The same adapter instance is refilled, so waiting on it shows the switch without looking
        // up the list again.
        TestKit.waitFor(() -> shownSns(adapter).equals(deviceSns(2).subList(0, 3)));
        assertEquals(deviceSns(2).subList(0, 3), shownSns(adapter));
        assertEquals("2", server.lastRequest("/getAllDeviceListNew").param("plantId"));
        String plantName = server.plant(2).get("plantName").getAsString();
        TestKit.waitFor(() -> Start.visibleTexts(main.getWindow().getDecorView()).contains(plantName));
        assertTrue(Start.visibleTexts(main.getWindow().getDecorView()).contains(plantName));
    }
}
