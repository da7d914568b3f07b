package com.welbedex.shinephone.activity.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.sdk.TuyaCloud;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.bean.smarthome.DeviceDataBean;
import com.welbedex.shinephone.bean.smarthome.TuyaDeviceHeadBean;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.standin.StandInCharger;
import com.welbedex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Using devices: shineBoost, socket, panel switch, renaming, timers, meter and charger (also over its local link). */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlTest {
    private StandInServer server;
    private MainActivity main;

    @After
    public void tearDown() {
        SmartHomeKit.closeAll();
    }

    @Before
    public void setUp() {
        server = TestKit.server();
        main = SmartHomeKit.home(server);
        // Setup waits until SmartHomeUtil reports the Tuya login before any test opens a screen.
        TestKit.waitFor(SmartHomeUtil::isLoginTuya);
    }

    /** Opens the data's device from the home's device list, as a user finds it. */
    private <A extends Activity> A open(Class<A> type, String devId) {
        return SmartHomeKit.openDevice(main, type, devId);
    }

    /** The living-room socket's settings, from its screen once it has loaded. */
    private TuyaDeviceSettingActivity socketSettings() {
        TuyaPaddleActivity socket = open(TuyaPaddleActivity.class, "tysock0000000000001");
        // The voltage 230.1 appears only once the socket's data has loaded, so the settings open
        // on a loaded screen.
        TestKit.waitFor(() -> SmartHomeKit.withText(socket.getWindow().getDecorView(), "230.1") != null);
        SmartHomeKit.click(socket.findViewById(R.id.ll_setting));
        return SmartHomeKit.next(socket, TuyaDeviceSettingActivity.class);
    }

    /** The charger's screen once it shows the gun idle. */
    private SmarthomeChargingActivity charger() {
        SmarthomeChargingActivity charger = open(SmarthomeChargingActivity.class, "EVC0000001");
        View root = charger.getWindow().getDecorView();
        TestKit.waitFor(() -> charger.getString(R.string.m117空闲).equals(text(root, R.id.tv_status)));
        return charger;
    }

    /** Waits for the latest dialog to offer the text, then clicks it. */
    private static void choose(String text) {
        // Dialogs appear asynchronously, so the wait covers both the dialog and the text inside
        // it.
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && SmartHomeKit.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        SmartHomeKit.clickInDialog(text);
    }

    /** Clicks the item with the text in the list of the newest shown dialog that offers it. */
    private static void chooseItem(String text) {
        TestKit.waitFor(() -> listOffering(text) != null);
        ListView list = listOffering(text);
        assertNotNull("a dialog lists " + text, list);
        // Every item that matches the text is clicked, each through a fresh view taken from the
        // adapter.
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        SmartHomeKit.idle();
    }

    private static ListView listOffering(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Dialogs are searched newest first, and hidden ones are skipped; the result is null when
        // no shown list offers the text.
        for (int d = shown.size() - 1; d >= 0; d--) {
            ListView list = shown.get(d).isShowing()
                    ? TestKit.findShown(shown.get(d).getWindow().getDecorView(), 0, ListView.class) : null;
            for (int i = 0; list != null && i < list.getCount(); i++) {
                if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                    return list;
                }
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theShineBoostScreenListsTheDeviceAndShowsItsReadings() {
        // The ShineBoost screen is started with no intent extras.
        TuyaShineBoostActivity boost = SmartHomeKit.start(TuyaShineBoostActivity.class, null);
        View root = boost.getWindow().getDecorView();
        BaseQuickAdapter<?, ?> readings = SmartHomeKit.list(root, R.id.rv_data);
        // 229.6 V at 6.5 A: the power reading replaces the screen's sample 300 W.
        TestKit.waitFor(() -> Long.valueOf(1492).equals(((DeviceDataBean) readings.getData().get(3)).getData()));
        // Index 2 holds the voltage, 229.6 V rounded to 230 as a Long; index 3 holds the power.
        assertEquals(230L, ((DeviceDataBean) readings.getData().get(2)).getData());
        BaseQuickAdapter<?, ?> strip = SmartHomeKit.list(root, R.id.rv_shineboost);
        // The fetched device first, then the screen's own ShineBoost and "add" tiles.
        assertEquals(3, strip.getData().size());
        assertEquals("shbst0000000000001", ((TuyaDeviceHeadBean.HeadDevice) strip.getData().get(0)).getDevId());
    }

    @Test
    public void theSocketShowsItsDataAndIsSwitchedOff() {
        TuyaPaddleActivity socket = open(TuyaPaddleActivity.class, "tysock0000000000001");
        View root = socket.getWindow().getDecorView();
        TestKit.waitFor(() -> SmartHomeKit.withText(root, "230.1") != null);
        assertNotNull("the voltage is shown", SmartHomeKit.withText(root, "230.1"));
        assertEquals(socket.getString(R.string.m205已开启), text(root, R.id.tv_paddle_status));

        SmartHomeKit.click(socket.findViewById(R.id.ll_paddle_switch));
        // The server record is updated asynchronously; the wait ends once it reads off.
        TestKit.waitFor(() -> SmartHomeKit.device(server, "tysock0000000000001").get("onoff").getAsInt() == 0);
        assertEquals(0, SmartHomeKit.device(server, "tysock0000000000001").get("onoff").getAsInt());
        assertEquals(socket.getString(R.string.m206已关闭), text(root, R.id.tv_paddle_status));
    }

    @Test
    public void theSocketKeepsShowingItsVoltageAfterItIsSwitched() {
        TuyaPaddleActivity socket = open(TuyaPaddleActivity.class, "tysock0000000000001");
        View root = socket.getWindow().getDecorView();
        TestKit.waitFor(() -> SmartHomeKit.withText(root, "230.1") != null);
        SmartHomeKit.click(socket.findViewById(R.id.ll_paddle_switch));
        TestKit.waitFor(() -> socket.getString(R.string.m206已关闭).equals(text(root, R.id.tv_paddle_status)));
        BaseQuickAdapter<?, ?> readings = SmartHomeKit.list(root, R.id.rv_data);
        // Here the voltage stays the Double 230.1 after switching, while the ShineBoost screen
        // holds a rounded Long.
        assertEquals(230.1, ((DeviceDataBean) readings.getData().get(2)).getData());
    }

    @Test
    public void aPanelGangIsSwitchedAndRenamed() {
        TuyaPanelActivity panel = open(TuyaPanelActivity.class, "tyswit0000000000001");
        View root = panel.getWindow().getDecorView();
        SmartHomeKit.list(root, R.id.rvPanel);
        // Either gang name marks the list as loaded.
        TestKit.waitFor(() -> SmartHomeKit.withText(root, "Table") != null || SmartHomeKit.withText(root, "Switch 2") != null);
        // Rows count from 0 and switch ids from 1, so row 1 is switchId 2; value 1 turns it on.
        SmartHomeKit.clickRow(root, R.id.rvPanel, 1);
        TestKit.waitFor(() -> server.lastRequest("/tuya/onoffSwitch") != null);
        JsonObject report = server.lastRequest("/tuya/onoffSwitch").json();
        assertEquals(2, report.get("switchId").getAsInt());
        assertEquals(1, report.get("value").getAsInt());
        assertEquals(1, SmartHomeKit.device(server, "tyswit0000000000001").get("onoff").getAsInt());

        SmartHomeKit.clickInRow(root, R.id.rvPanel, 1, R.id.clSetting);
        EditDevNameActivity edit = SmartHomeKit.start(EditDevNameActivity.class, shadowOf(panel).getNextStartedActivity());
        ((EditText) edit.findViewById(R.id.etNameValue)).setText("Desk lamp");
        SmartHomeKit.click(edit.findViewById(R.id.tvRight));
        TestKit.waitFor(edit::isFinishing);
        // Gang 2's name is stored under name2 in the server's switchGangs entry for the device.
        assertEquals("Desk lamp", server.data().getAsJsonObject("switchGangs")
                .getAsJsonObject("tyswit0000000000001").get("name2").getAsString());
    }

    @Test
    public void theThermostatIsSwitchedOn() {
        TuyaTherMostatActivity thermostat = open(TuyaTherMostatActivity.class, "tytherm000000000001");
        View root = thermostat.getWindow().getDecorView();
        TestKit.waitFor(() -> "22".equals(text(root, R.id.tv_setCurrentTemp)));
        assertEquals(thermostat.getString(R.string.m206已关闭), text(root, R.id.tv_switch));
        assertNotNull("the room temperature is shown", SmartHomeKit.withText(root, "20.5"));

        SmartHomeKit.click(thermostat.findViewById(R.id.ll_thermostat_switch));
        TestKit.waitFor(() -> SmartHomeKit.device(server, "tytherm000000000001").get("onoff").getAsInt() == 1);
        assertEquals(1, SmartHomeKit.device(server, "tytherm000000000001").get("onoff").getAsInt());
        assertEquals(thermostat.getString(R.string.m205已开启), text(root, R.id.tv_switch));
    }

    /** Pairs the type's device near the phone (boolean data points) into the living room; its devId. */
    private String pair(String type, String... boolDps) {
        // LinkedHashMap keeps the data points in the order they were given, which is the order the
        // gangs are listed in.
        Map<String, SchemaBean> schema = new LinkedHashMap<>();
        for (String dp : boolDps) {
            schema.put(dp, new SchemaBean(dp, SchemaBean.TYPE_BOOL));
        }
        // e.g. "switch" gives the devId "tyswitch00000000000099".
        String devId = "ty" + type + "00000000000099";
        TuyaCloud.addDeviceInPairingMode(new DeviceBean(devId, type, schema));
        SmartHomeKit.onWifi();
        // The add button depends on the type; the device is paired into room 101.
        Intent add = SmartHomeKit.addInRoom(main, "switch".equals(type) ? R.id.ll_add_switch : R.id.rl_add_thermostat, 101);
        AddDeviceECActivity pairing = SmartHomeKit.start(AddDeviceECActivity.class, add);
        SmartHomeKit.pair(pairing);
        TestKit.waitFor(pairing::isFinishing);
        return devId;
    }

    @Test
    public void aPairedSwitchShowsItsGangsAndAPairedThermostatIsSwitchedOn() {
        TuyaPanelActivity panel = open(TuyaPanelActivity.class, pair("switch", "1", "2", "3"));
        View root = panel.getWindow().getDecorView();
        BaseQuickAdapter<?, ?> gangs = SmartHomeKit.list(root, R.id.rvPanel);
        TestKit.waitFor(() -> gangs.getData().size() == 3);
        assertEquals(3, gangs.getData().size());
        SmartHomeKit.clickRow(root, R.id.rvPanel, 2);
        TestKit.waitFor(() -> server.lastRequest("/tuya/onoffSwitch") != null);
        // Row 2 is switchId 3.
        assertEquals(3, server.lastRequest("/tuya/onoffSwitch").json().get("switchId").getAsInt());

        String devId = pair("thermostat", "1", "6");
        TuyaTherMostatActivity thermostat = open(TuyaTherMostatActivity.class, devId);
        View screen = thermostat.getWindow().getDecorView();
        TestKit.waitFor(() -> thermostat.getString(R.string.m手动).equals(text(screen, R.id.tvModle)));
        SmartHomeKit.click(thermostat.findViewById(R.id.ll_thermostat_switch));
        TestKit.waitFor(() -> SmartHomeKit.device(server, devId).get("onoff").getAsInt() == 1);
        assertEquals(thermostat.getString(R.string.m205已开启), text(screen, R.id.tv_switch));
    }

    @Test
    public void theSocketIsRenamedFromItsSettingsButNotToAnEmptyName() {
        TuyaDeviceSettingActivity settings = socketSettings();
        SmartHomeKit.click(settings.findViewById(R.id.clName));
        Intent rename = shadowOf(settings).getNextStartedActivity();
        EditDevNameActivity edit = SmartHomeKit.start(EditDevNameActivity.class, rename);
        EditText name = edit.findViewById(R.id.etNameValue);
        assertEquals("TV socket", name.getText().toString());

        // A name of only spaces is rejected with a toast, and no rename request is sent.
        name.setText("   ");
        SmartHomeKit.click(edit.findViewById(R.id.tvRight));
        assertEquals(edit.getString(R.string.不能为空), SmartHomeKit.toast());
        assertNull(server.lastRequest("/tuya/editDevName"));

        name.setText("Media socket");
        SmartHomeKit.click(edit.findViewById(R.id.tvRight));
        TestKit.waitFor(edit::isFinishing);
        assertEquals("Media socket", SmartHomeKit.device(server, "tysock0000000000001").get("name").getAsString());
        assertEquals("Media socket", TuyaUser.getDeviceInstance().getDev("tysock0000000000001").getName());
    }

    @Test
    public void aTimerIsAddedToTheSocketOnlyWithATime() {
        TuyaDeviceSettingActivity settings = socketSettings();
        SmartHomeKit.click(settings.findViewById(R.id.clTiming));
        TuyaDevTimingActivity timers = SmartHomeKit.next(settings, TuyaDevTimingActivity.class);
        View root = timers.getWindow().getDecorView();
        // The stored timer is listed as the "off" label followed by 23:30.
        String stored = timers.getString(R.string.m184关闭) + "23:30";
        TestKit.waitFor(() -> SmartHomeKit.withText(root, stored) != null);
        assertNotNull("the stored timer is listed", SmartHomeKit.withText(root, stored));

        SmartHomeKit.click(timers.findViewById(R.id.tvRight));
        SwitchDetailActivity detail = SmartHomeKit.start(SwitchDetailActivity.class, shadowOf(timers).getNextStartedActivity());
        // Saving before a time is set gives a toast and stores nothing.
        SmartHomeKit.click(detail.findViewById(R.id.tvRight));
        assertEquals(detail.getString(R.string.m482未设置定时), SmartHomeKit.toast());

        SmartHomeKit.click(detail.findViewById(R.id.clTime));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker is accepted exactly as it opens; the stored time is then 00:00.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SmartHomeKit.idle();
        SmartHomeKit.click(detail.findViewById(R.id.tvRight));
        TestKit.waitFor(detail::isFinishing);
        JsonObject added = null;
        for (JsonElement e : server.data().getAsJsonArray("deviceTimers")) {
            // The new timer is found by cid 2; if several match, the last one is kept.
            if (e.getAsJsonObject().get("cid").getAsInt() == 2) {
                added = e.getAsJsonObject();
            }
        }
        assertNotNull("the timer is stored", added);
        assertEquals("00:00", added.get("timeValue").getAsString());
        assertEquals("open", added.get("cKey").getAsString());
        assertEquals("tysock0000000000001", added.get("devId").getAsString());
    }

    @Test
    public void theMeterShowsItsPowerAndIsRenamed() {
        ElectricMeterDetailActivity meter = open(ElectricMeterDetailActivity.class, "DLG0000001-1");
        View root = meter.getWindow().getDecorView();
        TestKit.waitFor(() -> text(root, R.id.tv_all_energy).startsWith("5120.5"));
        assertEquals("5120.5kWh", text(root, R.id.tv_all_energy));
        // 231.0 V × 4.1 A = 947.1, shown with two decimals in the default locale, e.g. "947.10W".
        assertEquals(String.format(java.util.Locale.getDefault(), "%.2f", 231.0 * 4.1) + "W", text(root, R.id.tv_active));

        SmartHomeKit.click(meter.findViewById(R.id.tvRight));
        ElectricMeterSetActivity set = SmartHomeKit.start(ElectricMeterSetActivity.class, shadowOf(meter).getNextStartedActivity());
        ((EditText) set.findViewById(R.id.tv_name)).setText("Main meter");
        SmartHomeKit.click(set.findViewById(R.id.tvRight));
        TestKit.waitFor(set::isFinishing);
        assertEquals("Main meter", SmartHomeKit.device(server, "DLG0000001-1").get("name").getAsString());
    }

    @Test
    public void theChargerIsReachedOverTheLocalLink() {
        BluetoothAdapter radio = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth is switched on before the screen is set up.
        shadowOf(radio).setEnabled(true);
        ActivityController<ChagingBltActivity> screen = Robolectric.buildActivity(ChagingBltActivity.class).setup();
        ChagingBltActivity local = screen.get();
        // The charging row stays hidden until a charger has been chosen.
        assertEquals(View.GONE, local.findViewById(R.id.rl_Charging).getVisibility());
        SmartHomeKit.click(local.findViewById(R.id.to_add_device));
        Intent connect = shadowOf(local).getNextStartedActivityForResult().intent;
        ChargingConnectActivity chooser = SmartHomeKit.start(ChargingConnectActivity.class, connect);
        // The scan finds the data file's charger.
        StandInCharger.inReach(server).forEach((sn, address) -> {
            BluetoothDevice charger = radio.getRemoteDevice(address);
            shadowOf(charger).setName(sn);
            chooser.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, charger));
        });
        View root = chooser.getWindow().getDecorView();
        BaseQuickAdapter<?, ?> found = SmartHomeKit.list(root, R.id.rvMatchDevice);
        TestKit.waitFor(() -> found.getData().size() == 1);
        SmartHomeKit.clickRow(root, R.id.rvMatchDevice, 0);
        assertTrue(chooser.isFinishing());
        // The chooser's result is handed to the screen by hand; the pause and resume are what this
        // test relies on for the charging row to show.
        shadowOf(local).receiveResult(connect, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        screen.pause().resume();
        assertEquals(View.VISIBLE, local.findViewById(R.id.rl_Charging).getVisibility());
        assertEquals("EVC0000001", text(local.getWindow().getDecorView(), R.id.tv_name));
    }

    @Test
    public void theChargerStartsChargingAndTakesSolarMode() {
        SmarthomeChargingActivity charger = charger();
        View root = charger.getWindow().getDecorView();
        assertEquals(charger.getString(R.string.m117空闲), text(root, R.id.tv_status));

        SmartHomeKit.click(charger.findViewById(R.id.linearlayout1));
        TestKit.waitFor(() -> charger.getString(R.string.m118充电中).equals(text(root, R.id.tv_status)));
        // The start goes out as a remoteStartTransaction command.
        assertEquals("remoteStartTransaction", server.lastRequest("/ocpp/cmd/").json().get("action").getAsString());
        assertEquals(charger.getString(R.string.m118充电中), text(root, R.id.tv_status));

        SmartHomeKit.click(charger.findViewById(R.id.rl_solar));
        TestKit.waitFor(() -> server.lastRequest("/ocpp/api/setSolar") != null);
        // The server data is read only after pending work has settled, so the solar flag is stored
        // by then.
        TestKit.settle();
        JsonObject gun = server.data().getAsJsonArray("chargerGuns").get(0).getAsJsonObject();
        assertEquals(1, gun.get("solar").getAsInt());
        assertEquals("Charging", gun.get("status").getAsString());
        assertTrue(SmartHomeKit.toast() != null);
    }

    @Test
    public void theChargerIsSharedWithAnotherAccountAndGivenAPreset() {
        SmarthomeChargingActivity charger = charger();
        SmartHomeKit.click(charger.findViewById(R.id.ll_Authorization));
        ChargingSetActivity set = SmartHomeKit.next(charger, ChargingSetActivity.class);
        SmartHomeKit.click(set.findViewById(R.id.rl_charging_grant));
        choose(set.getString(R.string.m添加));
        EditText user = TestKit.findShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0, EditText.class);
        user.setText("nobody");
        SmartHomeKit.clickInDialog(set.getString(R.string.all_ok));
        // The message for an unknown account is the server's own text.
        TestKit.waitFor(() -> "no such user".equals(SmartHomeKit.toast()));
        assertEquals("no such user", SmartHomeKit.toast());

        SmartHomeKit.click(set.findViewById(R.id.rl_charging_grant));
        choose(set.getString(R.string.m添加));
        TestKit.findShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0, EditText.class).setText("guest");
        SmartHomeKit.clickInDialog(set.getString(R.string.all_ok));
        // The wait needs a user-list request made after the grant request, so the list is reloaded
        // after the grant.
        TestKit.waitFor(() -> server.lastRequest("/ocpp/api/userList") != null
                && server.requests().indexOf(server.lastRequest("/ocpp/api/userList")) > server.requests().indexOf(server.lastRequest("/ocpp/api/author")));
        TestKit.waitFor(() -> server.data().getAsJsonObject("chargerInfo").getAsJsonObject("EVC0000001")
                .getAsJsonArray("authorized").size() > 0);
        assertEquals("guest", server.data().getAsJsonObject("chargerInfo").getAsJsonObject("EVC0000001")
                .getAsJsonArray("authorized").get(0).getAsString());

        // The charger's preset, by energy.
        SmartHomeKit.click(charger.findViewById(R.id.ll_charging));
        // The preset is chosen by energy; 20 is stored as the string "20" under cKey "energy".
        chooseItem(charger.getString(R.string.m按电量));
        ChargingPresetEditActivity preset = SmartHomeKit.next(charger, ChargingPresetEditActivity.class);
        ((EditText) preset.findViewById(R.id.et_input_sn)).setText("20");
        SmartHomeKit.click(preset.findViewById(R.id.btConfirm));
        TestKit.waitFor(preset::isFinishing);
        JsonObject gun = server.data().getAsJsonArray("chargerGuns").get(0).getAsJsonObject();
        assertEquals("energy", gun.get("cKey").getAsString());
        assertEquals("20", gun.get("cValue").getAsString());
    }

    @Test
    public void theSocketSettingsListItsScenesTakeTheUsedFlagAndDeleteIt() {
        TuyaDeviceSettingActivity settings = socketSettings();
        View root = settings.getWindow().getDecorView();
        TestKit.waitFor(() -> SmartHomeKit.withText(root, "Good night") != null);
        assertNotNull("the scene that switches the socket is listed", SmartHomeKit.withText(root, "Good night"));
        // Pending loads settle before the taps, so later requests are caused only by the taps.
        TestKit.settle();

        SmartHomeKit.click(settings.findViewById(R.id.ivCommonlyused));
        // Tapping the flag stores used as 0 on the server.
        TestKit.waitFor(() -> SmartHomeKit.device(server, "tysock0000000000001").get("used").getAsInt() == 0);
        assertEquals(0, SmartHomeKit.device(server, "tysock0000000000001").get("used").getAsInt());

        SmartHomeKit.click(settings.findViewById(R.id.tvRight));
        SmartHomeKit.clickInDialog(settings.getString(R.string.all_ok));
        // The device disappears from the server once the delete is confirmed.
        TestKit.waitFor(() -> SmartHomeKit.device(server, "tysock0000000000001") == null);
        assertNull(SmartHomeKit.device(server, "tysock0000000000001"));
    }
}
