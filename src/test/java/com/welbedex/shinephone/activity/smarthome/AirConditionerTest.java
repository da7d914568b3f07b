package com.welbedex.shinephone.activity.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrator.clib.CLib;
import com.selrator.wukit.clibinterface.ClibAirPlugInfo;
import com.selrator.wukit.kits.clibevent.ClibEventDispachter;
import com.selrator.wukit.kits.clibevent.SdkEventDispatcher;
import com.selrator.wukit.support_devs.hi_sets.HiSetsKit;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomDeviceBean;
import com.welbedex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The air-conditioner companion through the device kit that the app starts: control from its
 * screen, and its settings (rename, remote code match, firmware, delete).
 */
@RunWith(RobolectricTestRunner.class)
public class AirConditionerTest {
    /** The bedroom companion of the data file. */
    private static final String SN = "100000000101";

    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestKit.server();
        main = SmartHomeKit.home(server);
    }

    @After
    public void tearDown() {
        CLib.setAcOutOfReach(Long.parseLong(SN), false);
        SmartHomeKit.closeAll();
    }

    /** Runs ms of clock time, letting the kit's event thread keep up with the engine's steps. */
    private static void run(long ms) {
        HandlerThread kitThread = (HandlerThread) ClibEventDispachter.getInstance().findEventProc("transparent");
        for (long t = 0; t <= ms; t += 100) {
            SmartHomeKit.idle();
            shadowOf(kitThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            shadowOf(kitThread.getLooper()).idle();
            SmartHomeKit.idle();
        }
    }

    private static HiSetsKit kit() {
        return (HiSetsKit) ShineApplication.getKit();
    }

    /** The companion's screen as the home tab opens it, once the companion is logged in and shown. */
    private AirConditionActivity openAirCondition() {
        AirConditionActivity ac = SmartHomeKit.openDevice(main, AirConditionActivity.class, SN);
        TestKit.waitFor(() -> server.lastRequest("/energy/onoffWukong") != null);
        run(0);
        assertNotNull("the shown state is reported", server.lastRequest("/energy/onoffWukong"));
        return ac;
    }

    /** The settings screen opened from the companion's screen. */
    private AirConditionSetActivity openSettings(AirConditionActivity ac) {
        SmartHomeKit.click(ac.findViewById(R.id.ll_setting));
        Intent next = shadowOf(ac).getNextStartedActivity();
        assertEquals(AirConditionSetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SN, next.getStringExtra("devSn"));
        return SmartHomeKit.start(AirConditionSetActivity.class, next);
    }

    private static void chooseInPopup(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a popup is shown", popup);
        RecyclerView list = TestKit.findShown(popup.getContentView(), R.id.recyclerview, RecyclerView.class);
        TestKit.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        run(0);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theAppsEngineLogsTheCompanionInAndItsAirConditionerIsControlled() {
        AirConditionActivity ac = openAirCondition();
        int handle = openSettings(ac).getIntent().getIntExtra("handle", -1);
        // The engine the app started logged the companion in under that handle.
        assertEquals(Long.parseLong(SN), kit().getSn(handle));
        ClibAirPlugInfo before = kit().acGetInfo(handle);

        SmartHomeKit.click(ac.findViewById(R.id.ll_onoff));
        run(0);
        boolean on = !before.air_work_stat.onoff;
        assertEquals(on, kit().acGetInfo(handle).air_work_stat.onoff);
        assertEquals(ac.getString(R.string.m451控制成功), SmartHomeKit.toast());
        assertEquals(ac.getString(on ? R.string.m205已开启 : R.string.m206已关闭), text(ac, R.id.tv_onoff));
        TestKit.waitFor(() -> SmartHomeKit.device(server, SN).get("onoff").getAsInt() == (on ? 1 : 0));
        assertEquals(on ? 1 : 0, SmartHomeKit.device(server, SN).get("onoff").getAsInt());

        // Mode heat (the fifth of the popup) and high fan (the first).
        SmartHomeKit.click(ac.findViewById(R.id.rl_cold));
        chooseInPopup(4);
        assertEquals(4, kit().acGetInfo(handle).air_work_stat.mode);
        assertEquals(ac.getString(R.string.m442制热), text(ac, R.id.tvCold));
        SmartHomeKit.click(ac.findViewById(R.id.rl_wind));
        chooseInPopup(0);
        assertEquals(1, kit().acGetInfo(handle).air_work_stat.wind);
        assertEquals(ac.getString(R.string.m444强风), text(ac, R.id.tv_wind));

        byte temp = kit().acGetInfo(handle).air_work_stat.temp;
        SmartHomeKit.click(ac.findViewById(R.id.btnDecrease));
        run(0);
        assertEquals(temp - 1, kit().acGetInfo(handle).air_work_stat.temp);
        assertEquals(String.valueOf(temp - 1), text(ac, R.id.etAmount));

        boolean swing = before.air_work_stat.wind_direct == 1 || before.air_work_stat.wind_direct == 3;
        SmartHomeKit.click(ac.findViewById(R.id.rl_dir_shangxia));
        SmartHomeKit.click(ac.findViewById(R.id.rl_lock));
        boolean sleep = kit().smartGetInfo(handle).smart_sleep_enable;
        SmartHomeKit.click(ac.findViewById(R.id.rl_sleep));
        run(0);
        assertEquals(swing ? 0 : 1, kit().acGetInfo(handle).air_work_stat.wind_direct);
        assertEquals(before.child_lock_value == 0 ? 1 : 0, kit().acGetInfo(handle).child_lock_value);
        assertEquals(!sleep, kit().smartGetInfo(handle).smart_sleep_enable);
    }

    @Test
    public void theCompanionIsRenamedMatchedCheckedAndDeletedFromItsSettings() {
        AirConditionActivity ac = openAirCondition();
        AirConditionSetActivity set = openSettings(ac);
        int handle = set.getIntent().getIntExtra("handle", -1);

        // Rename: first in the companion, then on the server; the settings show the new name.
        SmartHomeKit.click(set.findViewById(R.id.clName));
        WkDevEditNameActivity edit = SmartHomeKit.start(WkDevEditNameActivity.class,
                shadowOf(set).getNextStartedActivityForResult().intent);
        ((EditText) edit.findViewById(R.id.etNameValue)).setText("Guest room air conditioner");
        SmartHomeKit.click(edit.findViewById(R.id.tvRight));
        run(0);
        TestKit.waitFor(edit::isFinishing);
        assertEquals("Guest room air conditioner", kit().getNickName(handle));
        assertEquals("Guest room air conditioner", SmartHomeKit.device(server, SN).get("name").getAsString());
        assertEquals("Guest room air conditioner", text(set, R.id.tvNameValue));

        // Remote code match: progress, then success closes the screen.
        SmartHomeKit.click(set.findViewById(R.id.clControl));
        ResetRemoteActivity reset = SmartHomeKit.start(ResetRemoteActivity.class, shadowOf(set).getNextStartedActivity());
        run(6000);
        assertTrue(reset.isFinishing());
        assertEquals(reset.getString(R.string.m468重置成功), SmartHomeKit.toast());
        assertTrue(kit().acGetInfo(handle).is_match_code);

        // Firmware: the check shows the companion's version and offers the newer one.
        SmartHomeKit.click(set.findViewById(R.id.clCheckUpdata));
        WukongDeviceUpdataActivity firmware = SmartHomeKit.start(WukongDeviceUpdataActivity.class,
                shadowOf(set).getNextStartedActivity());
        run(0);
        String shipped = kit().getVersionInfo(handle).soft_version;
        String newest = kit().getVersionInfo(handle).new_version;
        assertEquals(firmware.getString(R.string.当前版本) + shipped, text(firmware, R.id.tvCurrent));
        assertEquals(firmware.getString(R.string.update_version) + newest, text(firmware, R.id.tvNewVersion));
        assertEquals(View.VISIBLE, firmware.findViewById(R.id.btnUpdata).getVisibility());
        SmartHomeKit.click(firmware.findViewById(R.id.btnUpdata));
        run(6000);
        assertEquals(newest, kit().getVersionInfo(handle).soft_version);

        // Reconnect opens the pairing screen as a renewal.
        SmartHomeKit.click(set.findViewById(R.id.clRenewConnet));
        assertTrue(shadowOf(set).getNextStartedActivity().getBooleanExtra("isRenew", false));

        SmartHomeKit.click(set.findViewById(R.id.tvDelete));
        SmartHomeKit.clickInDialog(set.getString(R.string.all_ok));
        TestKit.waitFor(set::isFinishing);
        assertNull(SmartHomeKit.device(server, SN));
        assertEquals(set.getString(R.string.删除成功), SmartHomeKit.toast());
    }

    private int switchReports() {
        int n = 0;
        for (StandInServer.Request r : server.requests()) {
            n += r.path.equals("/energy/onoffWukong") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void theRoomsQuickSwitchTurnsTheAirConditionerOnAndOff() {
        // The room tab, the bedroom, then its picture opens the room.
        View home = main.getWindow().getDecorView();
        SmartHomeKit.click(main.findViewById(R.id.rbRoom));
        BaseQuickAdapter<?, ?> rooms = SmartHomeKit.list(home, R.id.rvRoom);
        TestKit.waitFor(() -> rooms.getData().size() == 3);
        int bedroom = -1;
        for (int i = 0; i < rooms.getData().size(); i++) {
            bedroom = ((HomeRoomBean) rooms.getData().get(i)).getId() == 102 ? i : bedroom;
        }
        SmartHomeKit.clickRow(home, R.id.rvRoom, bedroom);
        SmartHomeKit.click(main.findViewById(R.id.ivRoomImg));
        HomeRoomDetailActivity detail = SmartHomeKit.next(main, HomeRoomDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        BaseQuickAdapter<?, ?> devices = SmartHomeKit.list(root, R.id.rvRoomDevice);
        TestKit.waitFor(() -> devices.getData().size() == 2);
        int row = SN.equals(((HomeRoomDeviceBean) devices.getData().get(0)).getSn()) ? 0 : 1;
        int[] shown = new int[2];
        for (int i = 0; i < 2; i++) {
            int reports = switchReports();
            SmartHomeKit.clickInRow(root, R.id.rvRoomDevice, row, R.id.cl_onoff);
            run(0);
            TestKit.waitFor(() -> switchReports() > reports);
            int handle = -1;
            for (int h : kit().getAllDevHandles()) {
                handle = kit().getSn(h) == Long.parseLong(SN) ? h : handle;
            }
            int on = kit().acGetInfo(handle).air_work_stat.onoff ? 1 : 0;
            assertEquals(on, SmartHomeKit.device(server, SN).get("onoff").getAsInt());
            assertEquals(on, server.lastRequest("/energy/onoffWukong").json().get("onoff").getAsInt());
            shown[i] = on;
        }
        assertEquals("each tap switches it over", 1 - shown[0], shown[1]);
        // Leaving the room lets go of the kit's events.
        SmartHomeKit.closeAll();
        assertNull(SdkEventDispatcher.getInstance().findListener(detail));
    }

    @Test
    public void aControlForAHandleWithoutADeviceIsNotSent() {
        int gone = 987654;
        Intent open = new Intent(main, AirConditionSetActivity.class).putExtra("devSn", SN).putExtra("handle", gone)
                .putExtra("devName", "Bedroom air conditioner");
        AirConditionSetActivity set = SmartHomeKit.start(AirConditionSetActivity.class, open);
        String shown = text(set, R.id.tvStatusValue);
        SmartHomeKit.click(set.findViewById(R.id.ivStatus));
        run(0);
        assertNull(SmartHomeKit.toast());
        assertEquals(shown, text(set, R.id.tvStatusValue));
        assertEquals(-5, kit().acSetPower(gone, true));
    }

    @Test
    public void aCodeMatchWithTheAirConditionerOutOfReachFails() {
        AirConditionActivity ac = openAirCondition();
        AirConditionSetActivity set = openSettings(ac);
        CLib.setAcOutOfReach(Long.parseLong(SN), true);
        SmartHomeKit.click(set.findViewById(R.id.clControl));
        ResetRemoteActivity reset = SmartHomeKit.start(ResetRemoteActivity.class, shadowOf(set).getNextStartedActivity());
        run(6000);
        assertNull("no code answers", SmartHomeKit.toast());
        // The screen's match runs for 120 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(115));
        run(0);
        assertEquals(reset.getString(R.string.m469重置失败), SmartHomeKit.toast());
        assertFalse(reset.isFinishing());
    }
}
