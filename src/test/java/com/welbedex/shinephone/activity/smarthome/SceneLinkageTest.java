package com.welbedex.shinephone.activity.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.Start;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.bean.smarthome.AllSmartDeviceBean;
import com.welbedex.standin.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Scenes and linkages: create, manage, run a scene at its time; no scene without devices, no linkage without a meter. */
@RunWith(RobolectricTestRunner.class)
public class SceneLinkageTest {
    private StandInServer server;
    /**
     * Every screen this test opens, so tearDown can take each one off the event bus.
     */
    private final List<Activity> mOpened = new ArrayList<>();
    /**
     * The intent of the screen opened last by next; tests copy it before the next call overwrites
     * it, as receiveResult needs the exact intent that was started.
     */
    private Intent mStarted;

    @Before
    public void setUp() {
        server = TestKit.server();
    }

    @After
    public void tearDown() {
        // Ends the screens first, so those that unregister when destroyed are already off the bus
        // when the loop below runs.
        SmartHomeKit.closeAll();
        // The scene list screen never lets go of the bus.
        for (Activity a : mOpened) {
            // Only the screens still registered are unregistered.
            if (EventBus.getDefault().isRegistered(a)) {
                EventBus.getDefault().unregister(a);
            }
        }
    }

    private <A extends Activity> A open(Class<A> type, Intent intent) {
        A a = SmartHomeKit.start(type, intent);
        mOpened.add(a);
        return a;
    }

    private <A extends Activity> A next(Activity from, Class<A> type) {
        mStarted = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " started", mStarted);
        assertEquals(type.getName(), mStarted.getComponent().getClassName());
        return open(type, mStarted);
    }

    /** Hands what the screen set as its result to the screen that started it for one. */
    private void back(Activity caller, Intent started, Activity done) {
        assertTrue(done.isFinishing());
        // The caller receives the result code and intent that done set, matched to the request it
        // started.
        shadowOf(caller).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        SmartHomeKit.idle();
    }

    private void click(Activity a, int id) {
        SmartHomeKit.click(a.findViewById(id));
    }

    /** Picks the device on the device list the screen opens, then confirms its setting screen. */
    private void addDevice(Activity to, String devId, boolean toggleSocket) {
        click(to, R.id.ivAddDevice);
        MyAllDeviceActivity all = next(to, MyAllDeviceActivity.class);
        View root = all.getWindow().getDecorView();
        BaseQuickAdapter<?, ?> devices = SmartHomeKit.list(root, R.id.rvDevice);
        // The list loads as it opens; rows are searched only once some have arrived.
        TestKit.waitFor(() -> devices.getData().size() > 0);
        int row = -1;
        for (int i = 0; i < devices.getData().size(); i++) {
            // If the device is listed twice, its last row is the one clicked.
            if (devId.equals(((AllSmartDeviceBean.DataBean) devices.getData().get(i)).getDevId())) {
                row = i;
            }
        }
        assertTrue(devId + " offered", row >= 0);
        SmartHomeKit.clickRow(root, R.id.rvDevice, row);
        Intent setting = shadowOf(all).getNextStartedActivity();
        // Some devices open no setting screen when picked; then there is nothing to confirm and
        // toggleSocket is ignored.
        if (setting != null) {
            DevSettingActivity dev = open(DevSettingActivity.class, setting);
            if (toggleSocket) {
                click(dev, R.id.ivSocketSwitch);
            }
            click(dev, R.id.btnNext);
        }
        // Either way, the device list must have closed.
        assertTrue(all.isFinishing());
    }

    /**
     * The single row stored under key; fails unless there is exactly one.
     */
    private JsonObject only(String key) {
        JsonArray rows = server.data().getAsJsonArray(key);
        assertEquals(1, rows.size());
        return rows.get(0).getAsJsonObject();
    }

    /**
     * The device's entry in the row's conf array, or null if the device is not part of it.
     */
    private JsonObject conf(JsonObject row, String devId) {
        for (JsonElement e : row.getAsJsonArray("conf")) {
            if (devId.equals(e.getAsJsonObject().get("devId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Whether any request to "/smartHome/" carried that cmd.
     */
    private boolean sent(String cmd) {
        for (StandInServer.Request r : server.requests()) {
            if (r.path.equals("/smartHome/") && cmd.equals(r.json().get("cmd").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The home tab's "all scenes" screen. */
    private EditMyScenesActivity allScenes() {
        MainActivity main = SmartHomeKit.home(server);
        click(main, R.id.rlAllScenes);
        return next(main, EditMyScenesActivity.class);
    }

    /**
     * The result the timing screen hands back: time as HH:mm, repeat type and repeat value.
     */
    private static Intent timing(String time, int loopType, String loopValue) {
        return new Intent().putExtra("isSetTimeCycle", true).putExtra("timeValue", time)
                .putExtra("loopType", loopType).putExtra("loopValue", loopValue);
    }

    /**
     * Collects the number pickers depth first, so they come in layout order.
     */
    private static void pickers(View v, List<NumberPicker> into) {
        if (v instanceof NumberPicker) {
            into.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                pickers(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    @Test
    public void aSceneIsCreatedWithIconTimeRepeatAndDeviceSettings() {
        SmartHomeKit.home(server);
        CustomSceneActivity custom = open(CustomSceneActivity.class, null);
        ((EditText) custom.findViewById(R.id.etName)).setText("Wake up");

        click(custom, R.id.clIcon);
        SceneAddIconActivity icon = next(custom, SceneAddIconActivity.class);
        // Saved now, since the next call to next replaces mStarted.
        Intent iconStarted = mStarted;
        SmartHomeKit.clickRow(icon.getWindow().getDecorView(), R.id.rvIcon, 4);
        click(icon, R.id.tvRight);
        back(custom, iconStarted, icon);

        click(custom, R.id.clTime);
        SmartTimingActivity timing = next(custom, SmartTimingActivity.class);
        Intent timingStarted = mStarted;
        click(timing, R.id.clTime);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        pickers(picker.getWindow().getDecorView(), wheels);
        // The screen must then show 07:15, so the first wheel holds the hour and the second the
        // minutes.
        wheels.get(0).setValue(7);
        wheels.get(1).setValue(15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SmartHomeKit.idle();
        click(timing, R.id.clRepeat);
        RePeatActivity repeat = next(timing, RePeatActivity.class);
        Intent repeatStarted = mStarted;
        SmartHomeKit.click(repeat.findViewById(R.id.sigMon).findViewById(R.id.rlItemGroup));
        SmartHomeKit.click(repeat.findViewById(R.id.sigWed).findViewById(R.id.rlItemGroup));
        click(repeat, R.id.tvRight);
        back(timing, repeatStarted, repeat);
        click(timing, R.id.tvRight);
        back(custom, timingStarted, timing);
        assertTrue(Start.visibleTexts(custom.getWindow().getDecorView()).contains("07:15"));

        addDevice(custom, "tytherm000000000001", false);
        addDevice(custom, "tysock0000000000001", true);
        click(custom, R.id.tvRight);
        TestKit.waitFor(custom::isFinishing);

        // The data starts with one scene, so the new one is second.
        JsonObject scene = server.data().getAsJsonArray("scenes").get(1).getAsJsonObject();
        assertEquals("Wake up", scene.get("name").getAsString());
        assertEquals("scenes_morning", scene.get("icon").getAsString());
        assertEquals("07:15", scene.get("timeValue").getAsString());
        assertEquals(1, scene.get("loopType").getAsInt());
        // Monday and Wednesday were ticked; the repeat value is expected as seven flags with only
        // the first and third set.
        assertEquals("1010000", scene.get("loopValue").getAsString());
        assertEquals(24.0, conf(scene, "tytherm000000000001").get("linkValue").getAsDouble(), 0.01);
        // Toggling the socket switch on its setting screen makes the socket's entry "shut".
        assertEquals("shut", conf(scene, "tysock0000000000001").get("linkType").getAsString());
    }

    @Test
    public void aSceneWithoutDevicesIsNotSent() {
        SmartHomeKit.home(server);
        CustomSceneActivity custom = open(CustomSceneActivity.class, null);
        ((EditText) custom.findViewById(R.id.etName)).setText("Empty");
        click(custom, R.id.clTime);
        // The timing screen is opened only so that mStarted holds its intent; its result is handed
        // back directly below.
        SmartTimingActivity timing = next(custom, SmartTimingActivity.class);
        shadowOf(custom).receiveResult(mStarted, Activity.RESULT_OK, timing("07:15", 0, "1111111"));
        click(custom, R.id.tvRight);
        assertEquals(custom.getString(R.string.m设备不能为空), SmartHomeKit.toast());
        assertTrue(!custom.isFinishing());
        assertTrue(!sent("updateScene"));
        // The one scene the data starts with is all that is stored.
        assertEquals(1, server.data().getAsJsonArray("scenes").size());
    }

    @Test
    public void scenesAreEnabledEditedAndDeleted() {
        EditMyScenesActivity list = allScenes();
        View root = list.getWindow().getDecorView();
        BaseQuickAdapter<?, ?> scenes = SmartHomeKit.list(root, R.id.rvScenes);
        TestKit.waitFor(() -> scenes.getData().size() == 1);
        SmartHomeKit.clickInRow(root, R.id.rvScenes, 0, R.id.rlOnoff);
        // The toggle reaches the server later, so the status is waited for before it is asserted.
        TestKit.waitFor(() -> only("scenes").get("status").getAsInt() == 0);
        assertEquals(0, only("scenes").get("status").getAsInt());

        SmartHomeKit.clickRow(root, R.id.rvScenes, 0);
        ScenesDetailActivity detail = next(list, ScenesDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        assertTrue(Start.visibleTexts(page).contains("Good night"));
        BaseQuickAdapter<?, ?> devices = SmartHomeKit.list(page, R.id.rvDevice);
        assertEquals(3, devices.getData().size());
        // The first device row is the socket; after confirming it is dropped, three entries become
        // two.
        SmartHomeKit.clickInRow(page, R.id.rvDevice, 0, R.id.rlDelete);
        SmartHomeKit.clickInDialog(detail.getString(R.string.all_ok));
        // The change is saved only when the screen's save button is pressed.
        click(detail, R.id.tvRight);
        TestKit.waitFor(detail::isFinishing);
        assertEquals(2, only("scenes").getAsJsonArray("conf").size());
        assertNull(conf(only("scenes"), "tysock0000000000001"));

        // Opens the same scene again from the list, which is still open underneath.
        SmartHomeKit.clickRow(root, R.id.rvScenes, 0);
        ScenesDetailActivity again = next(list, ScenesDetailActivity.class);
        click(again, R.id.btnDelete);
        SmartHomeKit.clickInDialog(again.getString(R.string.all_ok));
        TestKit.waitFor(again::isFinishing);
        assertEquals(0, server.data().getAsJsonArray("scenes").size());
    }

    @Test
    public void anEnabledSceneRunsAtItsTime() {
        EditMyScenesActivity list = allScenes();
        View root = list.getWindow().getDecorView();
        BaseQuickAdapter<?, ?> scenes = SmartHomeKit.list(root, R.id.rvScenes);
        TestKit.waitFor(() -> scenes.getData().size() == 1);
        SmartHomeKit.clickRow(root, R.id.rvScenes, 0);
        ScenesDetailActivity detail = next(list, ScenesDetailActivity.class);
        click(detail, R.id.ivStatus);
        click(detail, R.id.clTime);
        // Opened only so that mStarted holds the timing screen's intent; the time is handed back
        // directly.
        next(detail, SmartTimingActivity.class);
        // The scene is set to this minute; near its end, to the next.
        Calendar now = Calendar.getInstance();
        // The scene is set to the current minute, so that minute must not end before it is saved.
        // After second 55 the test waits 61 minus the second: at second 57 that is 4 seconds,
        // landing 1 second into the next minute.
        if (now.get(Calendar.SECOND) > 55) {
            long wait = System.currentTimeMillis() + (61 - now.get(Calendar.SECOND)) * 1000L;
            TestKit.waitFor(() -> System.currentTimeMillis() > wait);
        }
        String minute = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        shadowOf(detail).receiveResult(mStarted, Activity.RESULT_OK, timing(minute, 0, "1111111"));
        // The socket is on before saving, so turning off can only come from the scene running.
        assertEquals(1, SmartHomeKit.device(server, "tysock0000000000001").get("onoff").getAsInt());
        click(detail, R.id.tvRight);
        TestKit.waitFor(detail::isFinishing);
        assertEquals(0, only("scenes").get("status").getAsInt());
        // The scene runs some time after saving; waits for it to turn the socket off.
        TestKit.waitFor(() -> SmartHomeKit.device(server, "tysock0000000000001").get("onoff").getAsInt() == 0);
        assertEquals(0, SmartHomeKit.device(server, "tysock0000000000001").get("onoff").getAsInt());
        JsonObject radiator = SmartHomeKit.device(server, "tytherm000000000001");
        // The radiator is expected on with its set temperature at 18.
        assertEquals(1, radiator.get("onoff").getAsInt());
        assertEquals(18.0, radiator.get("setTemp").getAsDouble(), 0.01);
    }

    @Test
    public void aLinkageIsCreatedOnTheMeterWithPowerLimitAndSocketMode() {
        MainActivity main = SmartHomeKit.home(server);
        View home = main.getWindow().getDecorView();
        BaseQuickAdapter<?, ?> linkages = SmartHomeKit.list(home, R.id.rvLinkage);
        TestKit.waitFor(() -> linkages.getData().size() == 2);
        // The linkage strip has two entries while the full list shows one linkage; its second
        // entry starts a new linkage.
        TestKit.settle();
        SmartHomeKit.clickRow(home, R.id.rvLinkage, 1);
        CustomLinkageActivity custom = next(main, CustomLinkageActivity.class);
        ((EditText) custom.findViewById(R.id.etName)).setText("Sunny socket");
        ((EditText) custom.findViewById(R.id.et_power)).setText("1200");
        addDevice(custom, "tysock0000000000001", false);
        click(custom, R.id.socket_setting);
        SocketWorkSelectActivity mode = next(custom, SocketWorkSelectActivity.class);
        Intent modeStarted = mStarted;
        click(mode, R.id.rl_saving);
        click(mode, R.id.btnSave);
        back(custom, modeStarted, mode);
        click(custom, R.id.btnSave);
        TestKit.waitFor(custom::isFinishing);

        JsonObject linkage = server.data().getAsJsonArray("linkages").get(1).getAsJsonObject();
        assertEquals("Sunny socket", linkage.get("name").getAsString());
        // The linkage is attached to the meter; without it, none can be made.
        assertEquals("DLG0000001-1", linkage.get("mainId").getAsString());
        assertEquals(1200, linkage.get("limitValue").getAsInt());
        assertEquals("greater", linkage.get("limitType").getAsString());
        // Choosing the saving mode gives priority type 2.
        assertEquals(2, linkage.getAsJsonObject("priority").get("type").getAsInt());
        assertEquals("open", conf(linkage, "tysock0000000000001").get("linkType").getAsString());
        // The home strip grows from two entries to three without being reopened.
        TestKit.waitFor(() -> linkages.getData().size() == 3);
        assertEquals(3, linkages.getData().size());
    }

    @Test
    public void noLinkageWithoutAMeter() {
        JsonArray devices = server.data().getAsJsonArray("homeDevices");
        // Taken out of the server data before the home tab loads, so the app never sees a meter.
        devices.remove(SmartHomeKit.device(server, "DLG0000001-1"));
        MainActivity main = SmartHomeKit.home(server);
        View home = main.getWindow().getDecorView();
        BaseQuickAdapter<?, ?> linkages = SmartHomeKit.list(home, R.id.rvLinkage);
        TestKit.waitFor(() -> linkages.getData().size() == 2);
        TestKit.settle();
        SmartHomeKit.clickRow(home, R.id.rvLinkage, 1);
        // No screen is started; a dialog explains instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Start.visibleTexts(dialog).contains(main.getString(R.string.m506暂不满足使用此功能的要求)));
    }

    @Test
    public void linkagesAreListedEnabledAndDeleted() {
        MainActivity main = SmartHomeKit.home(server);
        View home = main.getWindow().getDecorView();
        BaseQuickAdapter<?, ?> strip = SmartHomeKit.list(home, R.id.rvLinkage);
        TestKit.waitFor(() -> strip.getData().size() == 2);
        TestKit.settle();
        click(main, R.id.rlAllLinkage);
        LinkageListActivity list = next(main, LinkageListActivity.class);
        View root = list.getWindow().getDecorView();
        BaseQuickAdapter<?, ?> rows = SmartHomeKit.list(root, R.id.recyclerView);
        assertEquals(1, rows.getData().size());
        assertTrue(Start.visibleTexts(root).contains("Surplus heating"));
        SmartHomeKit.clickInRow(root, R.id.recyclerView, 0, R.id.ivSwitch);
        // The switch reaches the server later, so the status is waited for first.
        TestKit.waitFor(() -> only("linkages").get("status").getAsInt() == 1);
        assertEquals(1, only("linkages").get("status").getAsInt());

        SmartHomeKit.clickRow(root, R.id.recyclerView, 0);
        LinkageDetailActivity detail = next(list, LinkageDetailActivity.class);
        assertEquals("Surplus heating", ((EditText) detail.findViewById(R.id.etName)).getText().toString());
        click(detail, R.id.btnDelete);
        SmartHomeKit.clickInDialog(detail.getString(R.string.all_ok));
        TestKit.waitFor(detail::isFinishing);
        assertEquals(0, server.data().getAsJsonArray("linkages").size());
        // The list screen learns of the deletion and empties.
        TestKit.waitFor(() -> rows.getData().isEmpty());
        assertTrue(rows.getData().isEmpty());
    }
}
