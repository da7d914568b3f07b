package com.welbedex.shinephone.activity;

import static com.welbedex.shinephone.activity.AddPlantV2ActivityTest.dialogWith;
import static com.welbedex.shinephone.activity.AddPlantV2ActivityTest.tap;
import static com.welbedex.shinephone.activity.AddPlantV2ActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.v2.DeviceOneSelectActivity;
import com.welbedex.shinephone.activity.newset.TLXHChargePriorityTimeActivity;
import com.welbedex.shinephone.activity.newset.TimerSetActivity;
import com.welbedex.shinephone.activity.v2.TLXHSetActivity;
import com.welbedex.shinephone.bean.NewSetTypeBeanV1;
import com.welbedex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** TLX and TLX-H remote settings: behind the device password, refused to a demo account. */
@RunWith(RobolectricTestRunner.class)
public class TLXSetActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestKit.server();
    }

    @After
    public void tearDown() {
        TestKit.settle();
    }

    /** Logs the user in and opens the settings of a TLX (or TLX-H) by its dashboard's "control". */
    private <A extends Activity> A open(Class<? extends Activity> dashboard, Class<A> screen, String sn, int items) {
        // sn is the row that must be reachable in the full device list.
        RecyclerView devices = MixDetailActivityTest.allDevices(InverterDetailActivityTest.deviceList(server), sn);
        Activity dash = Robolectric.buildActivity(dashboard, InverterDetailActivityTest.tap(devices, sn)).setup().get();
        MixDetailActivityTest.entry(dash, R.id.ll_control).performClick();
        // Taken without a wait, so "control" must start the screen at once.
        Intent intent = shadowOf(dash).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // items is the exact row count the screen must reach: 16 for a TLX, 24 for a TLX-H.
        return shown(screen, intent, items);
    }

    private static <A extends Activity> A shown(Class<A> screen, Intent intent, int items) {
        A set = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView list = set.findViewById(R.id.recycleView);
        TestKit.waitFor(() -> list.getAdapter().getItemCount() == items);
        assertEquals(items, list.getAdapter().getItemCount());
        return set;
    }

    private TLXSetActivity open() {
        return open(TLXDetailActivity.class, TLXSetActivity.class, "TLX0000001", 16);
    }

    private static void tapOnOff(Activity set, String password) {
        // The on/off switch is the first row of the TLX list.
        tapSetting(set, 0, password);
    }

    /** Taps the setting at the position and answers the password dialog. */
    private static void tapSetting(Activity set, int position, String password) {
        RecyclerView list = set.findViewById(R.id.recycleView);
        // Scrolling is needed because findViewHolderForAdapterPosition returns null for rows not
        // laid out, such as position 8 of the TLX-H list.
        list.scrollToPosition(position);
        TestKit.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
        String title = set.getString(R.string.请输入密码);
        TestKit.waitFor(() -> dialogWith(title) != null);
        Dialog dialog = dialogWith(title);
        assertNotNull("the device password is asked for", dialog);
        // The first EditText shown in the dialog takes the password.
        EditText input = TestKit.findShown(dialog.getWindow().getDecorView(), 0, EditText.class);
        input.setText(password);
        tap(withText(dialog.getWindow().getDecorView(), set.getString(R.string.all_ok)));
    }

    private String setting(String key) {
        return setting("TLX0000001", key);
    }

    private String setting(String sn, String key) {
        // Reads what the server kept. Throws NullPointerException if nothing has been stored for
        // the serial or key.
        return server.data().getAsJsonObject("deviceSettings").getAsJsonObject(sn).get(key).getAsString();
    }

    @Test
    public void theRightPasswordLetsTheUserSwitchTheTlxOff() {
        TLXSetActivity set = open();
        tapOnOff(set, "set2026");
        TestKit.waitFor(() -> shadowOf(set).peekNextStartedActivity() != null);
        Intent next = shadowOf(set).getNextStartedActivity();
        assertEquals(DeviceOneSelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("TLX0000001", server.lastRequest("/getTlxSetParams").param("serialNum"));

        DeviceOneSelectActivity select = Robolectric.buildActivity(DeviceOneSelectActivity.class, next).setup().get();
        // The stored value is read back: the inverter is on.
        assertEquals(select.getString(R.string.all_open), ((android.widget.TextView) select.findViewById(R.id.btnSelect)).getText().toString());
        tap(select.findViewById(R.id.btnSelect));
        String off = select.getString(R.string.all_close);
        TestKit.waitFor(() -> dialogWith(off) != null);
        ListView items = TestKit.findShown(dialogWith(off).getWindow().getDecorView(), 0, ListView.class);
        // Item 0 is the "off" option; it is sent as param1 "0".
        items.performItemClick(items.getChildAt(0), 0, 0);
        tap(select.findViewById(R.id.btnFinish));
        String ok = select.getString(R.string.all_ok);
        TestKit.waitFor(() -> dialogWith(ok) != null);
        tap(withText(dialogWith(ok).getWindow().getDecorView(), ok));

        String success = select.getString(R.string.all_success);
        TestKit.waitFor(() -> dialogWith(success) != null);
        assertNotNull(dialogWith(success));
        StandInServer.Request sent = server.lastRequest("/postSetTlx");
        assertEquals("tlx_on_off", sent.param("type"));
        assertEquals("0", sent.param("param1"));
        assertEquals("0", setting("tlx_on_off"));
        // Switching off also changes the unit's status in plant 1 to 0.
        assertEquals(0, InverterDetailActivityTest.device(server, 1, "TLX0000001").get("status").getAsInt());
    }

    @Test
    public void aWrongPasswordOpensNoSetting() {
        TLXSetActivity set = open();
        tapOnOff(set, "guess");
        String wrong = set.getString(R.string.password_prompt);
        TestKit.waitFor(() -> dialogWith(wrong) != null);
        assertNotNull(dialogWith(wrong));
        assertNull(shadowOf(set).getNextStartedActivity());
        assertNull(server.lastRequest("/getTlxSetParams"));
    }

    @Test
    public void aDemoAccountMayNotSet() {
        // The dashboard refuses "control" to a demo account, so no click reaches this screen's own check.
        TestKit.logIn(TestKit.user(server, "demo"));
        TLXSetActivity set = shown(TLXSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TLXSetActivity.class).putExtra("sn", "TLX0000001"), 16);
        RecyclerView list = set.findViewById(R.id.recycleView);
        TestKit.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        // The refusal is a toast, and no password dialog is shown.
        assertEquals(set.getString(R.string.all_experience), ShadowToast.getTextOfLatestToast());
        assertNull(dialogWith(set.getString(R.string.请输入密码)));
        assertNull(shadowOf(set).getNextStartedActivity());
    }

    @Test
    public void aTlxHsExportLimitIsReadBackAndChanged() {
        TLXHSetActivity set = open(TLXHDetailActivity.class, TLXHSetActivity.class, "TLH0000001", 24);
        // Position 8 of the TLX-H list opens the export limit.
        tapSetting(set, 8, "set2026");
        TestKit.waitFor(() -> shadowOf(set).peekNextStartedActivity() != null);
        Intent next = shadowOf(set).getNextStartedActivity();
        assertEquals(BackFlowActivity.class.getName(), next.getComponent().getClassName());
        BackFlowActivity backflow = Robolectric.buildActivity(BackFlowActivity.class, next).setup().get();
        // The stored export limit: the meter, 50 %.
        EditText rate = backflow.findViewById(R.id.etParam2);
        assertEquals("50", rate.getText().toString());
        rate.setText("70");
        tap(backflow.findViewById(R.id.tvRight));
        String success = backflow.getString(R.string.all_success);
        TestKit.waitFor(() -> dialogWith(success) != null);
        assertNotNull(dialogWith(success));
        StandInServer.Request sent = server.lastRequest("/postSetTlx");
        assertEquals("backflow_setting", sent.param("type"));
        assertEquals("1", sent.param("param1"));
        assertEquals("70", setting("TLH0000001", "exportLimitPowerRateStr"));
    }

    /** Opens the TLX-H's charge and discharge priority (the password asked the first time only). */
    private TLXHChargePriorityTimeActivity openPriority(TLXHSetActivity set, boolean first) {
        // The row is found by its title, not a fixed index. If the title is absent, position stays
        // -1 and the tap below fails.
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> items = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((RecyclerView) set.findViewById(R.id.recycleView)).getAdapter();
        int position = -1;
        for (int i = 0; i < items.getData().size(); i++) {
            if (set.getString(R.string.m设置充放电优先时间段).equals(((NewSetTypeBeanV1) items.getData().get(i)).getTitle())) {
                position = i;
            }
        }
        // The password is asked only on the first opening. The later plain tap does not scroll, so
        // the row must still be laid out.
        if (first) {
            tapSetting(set, position, "set2026");
        } else {
            tap(((RecyclerView) set.findViewById(R.id.recycleView)).findViewHolderForAdapterPosition(position).itemView);
        }
        TestKit.waitFor(() -> shadowOf(set).peekNextStartedActivity() != null);
        Intent next = shadowOf(set).getNextStartedActivity();
        assertEquals(TLXHChargePriorityTimeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(TLXHChargePriorityTimeActivity.class, next).setup().get();
    }

    /** Sends the ticked value and waits for the success dialog. */
    private static void send(Activity screen) {
        // The count taken before the tap makes the wait need a new request as well as the dialog.
        int before = StandInServer.start().requests().size();
        tap(screen.findViewById(R.id.tvRight));
        String success = screen.getString(R.string.all_success);
        TestKit.waitFor(() -> StandInServer.start().requests().size() > before && dialogWith(success) != null);
        assertNotNull(dialogWith(success));
        // Dismissed so that the next send's wait cannot be met by this dialog.
        dialogWith(success).dismiss();
    }

    private static View row(TLXHChargePriorityTimeActivity p, int segment) {
        RecyclerView rows = p.findViewById(R.id.recyclerView);
        // segment is the row's adapter position in the priority list.
        TestKit.waitFor(() -> rows.findViewHolderForAdapterPosition(segment) != null);
        return rows.findViewHolderForAdapterPosition(segment).itemView;
    }

    @Test
    public void aTlxHsChargePowerAndTimeSegmentAreKeptAndReadBack() {
        TLXHSetActivity set = open(TLXHDetailActivity.class, TLXHSetActivity.class, "TLH0000001", 24);
        TLXHChargePriorityTimeActivity priority = openPriority(set, true);
        EditText charge = priority.findViewById(R.id.etCharge);
        // The stored charge power is read back before being changed to 80.
        assertEquals("100", charge.getText().toString());
        charge.setText("80");
        // Only ticked values are sent.
        tap(priority.findViewById(R.id.cbCharge));
        send(priority);
        assertEquals("charge_power", server.lastRequest("/postSetTlx").param("type"));

        // Time segment 1: 08:30 to 16:00, battery first.
        View first = row(priority, 1);
        tap(first.findViewById(R.id.tvTimer));
        TestKit.waitFor(() -> shadowOf(priority).peekNextStartedActivity() != null);
        TimerSetActivity timer = Robolectric.buildActivity(TimerSetActivity.class, shadowOf(priority).getNextStartedActivity()).setup().get();
        ((NumberPicker) timer.findViewById(R.id.np_choose1)).setValue(8);
        ((NumberPicker) timer.findViewById(R.id.np_choose2)).setValue(30);
        ((NumberPicker) timer.findViewById(R.id.np_choose1_end)).setValue(16);
        tap(timer.findViewById(R.id.tvRight));
        tap(first.findViewById(R.id.tvEnablea));
        String battery = priority.getString(R.string.m209电池优先);
        TestKit.waitFor(() -> dialogWith(battery) != null);
        ListView modes = TestKit.findShown(dialogWith(battery).getWindow().getDecorView(), 0, ListView.class);
        modes.performItemClick(modes.getChildAt(1), 1, 1);
        tap(row(priority, 1).findViewById(R.id.cbTimer));
        send(priority);
        assertEquals("time_segment1", server.lastRequest("/postSetTlx").param("type"));

        // Opened again, the screen shows what was set.
        TLXHChargePriorityTimeActivity again = openPriority(set, false);
        assertEquals("80", ((EditText) again.findViewById(R.id.etCharge)).getText().toString());
        View shown = row(again, 1);
        assertEquals("08:30~16:00", ((TextView) shown.findViewById(R.id.tvTimer)).getText().toString());
        assertEquals(battery, ((TextView) shown.findViewById(R.id.tvEnablea)).getText().toString());
    }
}
