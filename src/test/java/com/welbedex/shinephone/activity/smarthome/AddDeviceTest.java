package com.welbedex.shinephone.activity.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.sdk.TuyaCloud;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.bean.smarthome.HomeAllDeviceBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBean;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** Adding devices: type and room, cloud and air-conditioner pairing, charger, meter, the commonly used devices. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {
    private StandInServer server;
    private MainActivity main;

    @After
    public void tearDown() {
        // Screens and state that SmartHomeKit opened are closed after every test.
        SmartHomeKit.closeAll();
    }

    @Before
    public void setUp() {
        server = TestKit.server();
        // The home tab signs in to the cloud account, which pairing needs.
        main = SmartHomeKit.home(server);
        // Pairing only starts once the cloud login has completed.
        TestKit.waitFor(SmartHomeUtil::isLoginTuya);
        SmartHomeKit.onWifi();
    }

    /**
     * The target class is checked before the screen is built, so a wrong start fails here.
     */
    private <A extends android.app.Activity> A start(Class<A> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return SmartHomeKit.start(type, intent);
    }

    @Test
    public void aSocketIsAddedByChoosingItsTypeAndRoomThenPairing() {
        AddhomeDeviceActivity types = SmartHomeKit.addTypes(main);
        SmartHomeKit.click(types.findViewById(R.id.ll_add_socket));
        HomeRoomAddDeviceActivity rooms = SmartHomeKit.next(types, HomeRoomAddDeviceActivity.class);
        View root = rooms.getWindow().getDecorView();
        BaseQuickAdapter<?, ?> list = SmartHomeKit.list(root, R.id.rvRoom);
        // Three rooms are listed; row 1 is Bedroom with id 102.
        TestKit.waitFor(() -> list.getData().size() == 3);
        assertEquals("Bedroom", ((HomeRoomBean) list.getData().get(1)).getName());
        SmartHomeKit.clickRow(root, R.id.rvRoom, 1);
        Intent next = shadowOf(rooms).getNextStartedActivity();
        // Room and device type go on to the pairing screen as extras.
        assertEquals(102, next.getIntExtra("roomId", -1));
        assertEquals("socket", next.getStringExtra("type"));

        AddDeviceECActivity pairing = start(AddDeviceECActivity.class, next);
        // The ids from before pairing are removed afterwards, leaving only what pairing added.
        List<String> before = SmartHomeKit.devIds(server);
        SmartHomeKit.pair(pairing);
        TestKit.waitFor(pairing::isFinishing);
        assertTrue(pairing.isFinishing());
        // A successful pairing finishes the pairing screen and both choice screens before it.
        assertTrue("the type and room screens close", types.isFinishing() && rooms.isFinishing());
        List<String> added = SmartHomeKit.devIds(server);
        added.removeAll(before);
        assertEquals(1, added.size());
        JsonObject dev = SmartHomeKit.device(server, added.get(0));
        assertEquals("socket", dev.get("devType").getAsString());
        assertEquals(102, dev.get("roomId").getAsInt());
        // The new device is stored under the logged-in account.
        assertEquals("solaruser", dev.get("accountName").getAsString());
        assertEquals(pairing.getString(R.string.添加成功), SmartHomeKit.toast());
    }

    @Test
    public void pairingADeviceThatIsAlreadyInTheHomeIsRefused() {
        // The living room's socket is put in pairing mode again.
        TuyaCloud.addDeviceInPairingMode(new DeviceBean("tysock0000000000001", "Smart Socket",
                Collections.singletonMap("1", new SchemaBean("1", SchemaBean.TYPE_BOOL))));
        AddDeviceECActivity pairing = start(AddDeviceECActivity.class, SmartHomeKit.addInRoom(main, R.id.ll_add_socket, 102));
        int count = SmartHomeKit.devIds(server).size();
        SmartHomeKit.pair(pairing);
        TestKit.waitFor(() -> server.lastRequest("/tuya/addDevice") != null && SmartHomeKit.toast() != null);
        assertEquals("the device has been added already", SmartHomeKit.toast());
        assertEquals(count, SmartHomeKit.devIds(server).size());
        // The socket keeps its room, 101, instead of moving to the chosen room 102.
        assertEquals(101, SmartHomeKit.device(server, "tysock0000000000001").get("roomId").getAsInt());
        // A refused pairing leaves the screen open.
        assertTrue(!pairing.isFinishing());
    }

    @Test
    public void anAirConditionerCompanionIsPairedIntoTheRoom() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent add = SmartHomeKit.addInRoom(main, R.id.ll_add_aircondition, 102);
        AddWukongDeviceECActivity pairing = start(AddWukongDeviceECActivity.class, add);
        List<String> before = SmartHomeKit.devIds(server);
        SmartHomeKit.pair(pairing);
        // The companion joins after its handshake, then the kit finds it on the LAN.
        for (int i = 0; i < 3 && !pairing.isFinishing(); i++) {
            TestKit.waitFor(pairing::isFinishing);
        }
        assertTrue(pairing.isFinishing());
        List<String> added = SmartHomeKit.devIds(server);
        added.removeAll(before);
        assertEquals(1, added.size());
        JsonObject dev = SmartHomeKit.device(server, added.get(0));
        assertEquals("wukong", dev.get("devType").getAsString());
        assertEquals(102, dev.get("roomId").getAsInt());
        // The companion's id has 12 characters, unlike the 19-character cloud ids such as
        // tysock0000000000001.
        assertEquals(12, added.get(0).length());
    }

    @Test
    public void aChargerIsBoundAndAddedToTheRoom() {
        AddChargingActivity charging = start(AddChargingActivity.class, SmartHomeKit.addInRoom(main, R.id.ll_add_charging, 103));
        ((EditText) charging.findViewById(R.id.etChargingId)).setText("EVC0000002");
        SmartHomeKit.click(charging.findViewById(R.id.btnOk));
        TestKit.waitFor(charging::isFinishing);
        JsonObject dev = SmartHomeKit.device(server, "EVC0000002");
        assertNotNull(dev);
        assertEquals("charger", dev.get("devType").getAsString());
        assertEquals(103, dev.get("roomId").getAsInt());
        // The charger is bound through the OCPP service with the account name as userId.
        assertEquals("solaruser", server.lastRequest("/ocpp/api/add").json().get("userId").getAsString());
    }

    @Test
    public void aMeterOfTheSolarAccountIsAdded() {
        // Home menu entry 2 opens the meter list.
        SmartHomeKit.homeMenu(main, 2);
        AmmeterListActivity meters = SmartHomeKit.next(main, AmmeterListActivity.class);
        View root = meters.getWindow().getDecorView();
        BaseQuickAdapter<?, ?> list = SmartHomeKit.list(root, R.id.rvDevice);
        TestKit.waitFor(() -> list.getData().size() == 2);
        assertEquals(2, list.getData().size());
        // Row 1 is the second meter of the solar account's datalogger, stored with its name.
        SmartHomeKit.clickRow(root, R.id.rvDevice, 1);
        TestKit.waitFor(meters::isFinishing);
        JsonObject dev = SmartHomeKit.device(server, "DLG0000003-2");
        assertNotNull(dev);
        assertEquals("ameter", dev.get("devType").getAsString());
        assertEquals("Garden meter", dev.get("name").getAsString());
    }

    @Test
    public void choosingACommonlyUsedDeviceStoresIt() {
        // The "+" tile of the home tab's used strip.
        View home = main.getWindow().getDecorView();
        BaseQuickAdapter<?, ?> tiles = SmartHomeKit.list(home, R.id.rvUsed);
        TestKit.waitFor(() -> tiles.getData().size() == 3);
        SmartHomeKit.clickRow(home, R.id.rvUsed, 2);
        SetUsedDeviceActivity used = SmartHomeKit.next(main, SetUsedDeviceActivity.class);
        View root = used.getWindow().getDecorView();
        BaseQuickAdapter<?, ?> list = SmartHomeKit.list(root, R.id.rvDevice);
        TestKit.waitFor(() -> list.getData().size() == 7);
        // The row stays -1 if the switch is not in the list. If it appears twice, the last match
        // wins.
        int row = -1;
        for (int i = 0; i < list.getData().size(); i++) {
            if ("tyswit0000000000001".equals(((HomeAllDeviceBean.DataBean) list.getData().get(i)).getDevId())) {
                row = i;
            }
        }
        // The tap goes to the selection area of the row, not the whole row.
        SmartHomeKit.clickInRow(root, R.id.rvDevice, row, R.id.rl_seleted);
        // The wait covers both the stored flag and the toast, since either may come first.
        TestKit.waitFor(() -> SmartHomeKit.device(server, "tyswit0000000000001").get("used").getAsInt() == 1
                && used.getString(R.string.修改成功).equals(SmartHomeKit.toast()));
        assertEquals(1, SmartHomeKit.device(server, "tyswit0000000000001").get("used").getAsInt());
        assertEquals(used.getString(R.string.修改成功), SmartHomeKit.toast());
        // The home tab's used strip hears of it: meter, socket, the switch and the "+" tile.
        BaseQuickAdapter<?, ?> strip = SmartHomeKit.list(main.getWindow().getDecorView(), R.id.rvUsed);
        TestKit.waitFor(() -> strip.getData().size() == 4);
        assertEquals(4, strip.getData().size());
    }
}
