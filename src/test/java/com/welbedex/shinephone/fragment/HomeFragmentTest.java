package com.welbedex.shinephone.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonObject;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.Start;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.smarthome.AddDeviceECActivity;
import com.welbedex.shinephone.activity.smarthome.SmartHomeKit;
import com.welbedex.shinephone.activity.smarthome.UserOpeHistoryActivity;
import com.welbedex.shinephone.bean.smarthome.HomeAllDeviceBean;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.standin.StandInServer;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.TuyaUser;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MD5andKL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The smart-home tab: the home at a glance, the cloud account, switching and deleting from the list. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Set afresh before each test; the tests check the requests and data it recorded.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        SmartHomeKit.closeAll();
    }

    @Before
    public void setUp() {
        server = TestKit.server();
        // Each test starts logged out of the cloud account, so the tests that wait for a login see
        // one the app made, not one left by an earlier test.
        SmartHomeUtil.logoutTuya();
        // The logout is only waited for, not assumed done when the call returns.
        TestKit.waitFor(() -> !SmartHomeUtil.isLoginTuya());
    }

    /**
     * Casts every row to HomeAllDeviceBean.DataBean, so a list holding other row types throws
     * ClassCastException.
     */
    private static List<String> names(BaseQuickAdapter<?, ?> adapter) {
        List<String> names = new ArrayList<>();
        for (Object o : adapter.getData()) {
            names.add(((HomeAllDeviceBean.DataBean) o).getName());
        }
        return names;
    }

    /**
     * Position of the row with that device id, or -1 when none has it; devId must not be null. The
     * adapter's data is read afresh on every call, so a wait on it sees reloads.
     */
    private static int indexOf(BaseQuickAdapter<?, ?> adapter, String devId) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (devId.equals(((HomeAllDeviceBean.DataBean) adapter.getData().get(i)).getDevId())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void theTabShowsAtLoginOnlyForAUserWithAHome() {
        // The user with a home finds the tab and opens it (home asserts both).
        SmartHomeKit.home(server);
        // A second user, lakeuser, logs in; for that login the tab's radio button must not be
        // shown.
        MainActivity other = SmartHomeKit.start(MainActivity.class, TestKit.logIn(server.user("lakeuser")));
        assertFalse(other.findViewById(R.id.radio_button2).isShown());
    }

    @Test
    public void theHomeTabShowsDevicesUsedDevicesRoomsLastActionAndEnergy() {
        MainActivity main = SmartHomeKit.home(server);
        View root = main.getWindow().getDecorView();
        BaseQuickAdapter<?, ?> devices = SmartHomeKit.list(root, R.id.rvDevice);
        // The list fills only after its data loads, so wait for all six rows; containsAll ignores
        // their order.
        TestKit.waitFor(() -> devices.getData().size() == 6);
        assertTrue(names(devices).containsAll(java.util.Arrays.asList("TV socket", "Ceiling lights", "Radiator",
                "Bedroom air conditioner", "Wallbox", "House meter")));
        // Used: the meter first, the socket, then the "+" tile.
        BaseQuickAdapter<?, ?> used = SmartHomeKit.list(root, R.id.rvUsed);
        TestKit.waitFor(() -> used.getData().size() == 3);
        // Each wait is followed by an assert of the same condition, so a failure names the values.
        assertEquals(3, used.getData().size());
        TestKit.waitFor(() -> Start.visibleTexts(root).contains("TV socket switched on"));
        // The message is the list of visible texts, so a failure shows what was on screen.
        assertTrue(Start.visibleTexts(root).toString(), Start.visibleTexts(root).contains("TV socket switched on"));

        // The room tab: the first room's devices, its climate and the home's energy chart.
        SmartHomeKit.click(main.findViewById(R.id.rbRoom));
        BaseQuickAdapter<?, ?> rooms = SmartHomeKit.list(root, R.id.rvRoom);
        // No wait here, unlike the room's devices below: the rooms must be there once the room tab
        // is shown.
        assertEquals(3, rooms.getData().size());
        BaseQuickAdapter<?, ?> roomDevices = SmartHomeKit.list(root, R.id.rvRoomDevice);
        TestKit.waitFor(() -> roomDevices.getData().size() == 2);
        assertEquals(2, roomDevices.getData().size());
        assertTrue(Start.visibleTexts(root).contains("22℃"));
        BarChart chart = TestKit.findShown(root, R.id.chart, BarChart.class);
        // The chart's data is null until its request is answered.
        TestKit.waitFor(() -> chart.getData() != null);
        assertNotNull(chart.getData());
    }

    @Test
    public void theCloudAccountIsLinkedInTheBackgroundAndToldToTheServer() {
        SmartHomeKit.home(server);
        // Linking runs in the background after the home opens: both the report to the server and
        // the login are awaited.
        TestKit.waitFor(() -> server.lastRequest("/tuya/regist") != null && SmartHomeUtil.isLoginTuya());
        assertTrue(SmartHomeUtil.isLoginTuya());
        StandInServer.Request told = server.lastRequest("/tuya/regist");
        assertNotNull(told);
        // The server is told the app's account name as uid.
        assertEquals("solaruser", told.json().get("uid").getAsString());
        // The cloud account the app made answers to the account name and its derived password.
        String[] uid = new String[1];
        // Logging in with the country code, the name and MD5andKL.encryptPassword of the name must
        // succeed, so the app made the account with exactly that password.
        TuyaUser.getUserInstance().loginWithUid(Cons.getCountryCode(), "solaruser", MD5andKL.encryptPassword("solaruser"),
                new ILoginCallback() {
                    @Override
                    public void onSuccess(User user) {
                        uid[0] = user.getUid();
                    }

                    @Override
                    public void onError(String code, String error) {
                    }
                });
        TestKit.waitFor(() -> uid[0] != null);
        // The server keeps the cloud uid under the app's account name.
        assertEquals(uid[0], server.data().getAsJsonObject("tuyaIds").get("solaruser").getAsString());
    }

    @Test
    public void aPairedSocketSwitchesOnFromTheDeviceList() {
        MainActivity main = SmartHomeKit.home(server);
        // Pairing needs the cloud login, which happens in the background.
        TestKit.waitFor(SmartHomeUtil::isLoginTuya);
        // Pair a socket into the living room through the add-device flow.
        SmartHomeKit.onWifi();
        Intent add = SmartHomeKit.addInRoom(main, R.id.ll_add_socket, 101);
        AddDeviceECActivity pairing = SmartHomeKit.start(AddDeviceECActivity.class, add);
        // Ids before pairing; after removeAll, the single id left is the paired socket. removeAll
        // edits the list, so devIds must return a modifiable one.
        List<String> before = SmartHomeKit.devIds(server);
        SmartHomeKit.pair(pairing);
        // Waits for exactly one more device, not just any change.
        TestKit.waitFor(() -> SmartHomeKit.devIds(server).size() == before.size() + 1);
        List<String> after = SmartHomeKit.devIds(server);
        after.removeAll(before);
        String devId = after.get(0);

        View root = main.getWindow().getDecorView();
        BaseQuickAdapter<?, ?> devices = SmartHomeKit.list(root, R.id.rvDevice);
        // The row index is looked up again at each use rather than kept, so a reload that shifts
        // rows cannot point at another device.
        TestKit.waitFor(() -> indexOf(devices, devId) >= 0);
        SmartHomeKit.clickInRow(root, R.id.rvDevice, indexOf(devices, devId), R.id.rl_switch);
        // The switch is checked three ways: the server's onoff, the device's dp "1" and the row's
        // bean.
        TestKit.waitFor(() -> SmartHomeKit.device(server, devId).get("onoff").getAsInt() == 1);
        assertEquals(1, SmartHomeKit.device(server, devId).get("onoff").getAsInt());
        assertEquals(true, SmartHomeUtil.getDps(devId, "1"));
        assertEquals(1, ((HomeAllDeviceBean.DataBean) devices.getData().get(indexOf(devices, devId))).getOnoff());
    }

    @Test
    public void deletingADeviceFromTheListRemovesItFromTheHome() {
        MainActivity main = SmartHomeKit.home(server);
        View root = main.getWindow().getDecorView();
        BaseQuickAdapter<?, ?> devices = SmartHomeKit.list(root, R.id.rvDevice);
        TestKit.waitFor(() -> devices.getData().size() == 6);
        int row = indexOf(devices, "tyswit0000000000001");
        SmartHomeKit.clickInRow(root, R.id.rvDevice, row, R.id.tv_delete);
        // Deleting asks for confirmation first; nothing is removed before OK.
        SmartHomeKit.clickInDialog(main.getString(R.string.all_ok));
        TestKit.waitFor(() -> SmartHomeKit.device(server, "tyswit0000000000001") == null);
        assertNull(SmartHomeKit.device(server, "tyswit0000000000001"));
        // Six rows before, five after: only the deleted device goes.
        TestKit.waitFor(() -> devices.getData().size() == 5);
        assertEquals(-1, indexOf(devices, "tyswit0000000000001"));
    }

    @Test
    public void theLastActionOpensTheHistoryWhichCanBeCleared() {
        MainActivity main = SmartHomeKit.home(server);
        TestKit.waitFor(() -> Start.visibleTexts(main.getWindow().getDecorView()).contains("TV socket switched on"));
        SmartHomeKit.click(main.findViewById(R.id.gropHis));
        // getNextStartedActivity only returns the intent; the history screen is then started from
        // it by hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserOpeHistoryActivity.class.getName(), next.getComponent().getClassName());
        UserOpeHistoryActivity history = SmartHomeKit.start(UserOpeHistoryActivity.class, next);
        View root = history.getWindow().getDecorView();
        BaseQuickAdapter<?, ?> rows = SmartHomeKit.list(root, R.id.rv_history);
        TestKit.waitFor(() -> rows.getData().size() == 2);
        assertEquals(2, rows.getData().size());
        assertTrue(Start.visibleTexts(root).toString(), Start.visibleTexts(root).contains("Radiator switched off"));

        SmartHomeKit.withText(root, history.getString(R.string.message_clean)).performClick();
        SmartHomeKit.clickInDialog(history.getString(R.string.all_ok));
        TestKit.waitFor(() -> rows.getData().isEmpty());
        assertTrue(rows.getData().isEmpty());
        // Clearing must also remove this account's records on the server, not only the rows;
        // records of other accounts are not checked.
        for (com.google.gson.JsonElement e : server.data().getAsJsonArray("homeRecords")) {
            assertFalse("solaruser".equals(((JsonObject) e).get("accountName").getAsString()));
        }
    }
}
