package com.welbedex.shinephone.ossactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.mix.MixSetAcDisChargeActivity;
import com.welbedex.shinephone.activity.mix.MixSetActivityTest;
import com.welbedex.shinephone.bean.ossv3.OssDeviceManagerBean;
import com.welbedex.shinephone.ossactivity.v3.OssJKDeviceList3Activity;
import com.welbedex.shinephone.ossactivity.v3.OssJKDeviceSearchActivity;
import com.welbedex.shinephone.ossactivity.v3.OssJKMaxSetActivity;
import com.welbedex.shinephone.ossactivity.v3.OssJKMixSetActivity;
import com.welbedex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Remote settings of a MAX and a Mix from the operator's device detail, and a set refused for an offline device. */
@RunWith(RobolectricTestRunner.class)
public class OssDeviceSetTest {
    private StandInServer server;
    private OssHomeActivity home;

    @Before
    public void setUp() {
        server = TestKit.server();
        // Every test runs as the operator account opsadmin.
        home = OssKit.logIn(server, "opsadmin");
    }

    @After
    public void tearDown() {
        // Lets pending work finish after each test.
        TestKit.settle();
    }

    /** The detail page that the device list's row of the device opens. */
    private static Intent detail(OssJKDeviceList3Activity list, String sn) {
        RecyclerView rows = list.findViewById(R.id.rvList);
        // The row is found by serial number, so the list's order does not matter.
        OssKit.clickRow(rows, OssKit.rows(rows, (OssDeviceManagerBean.Pager.Data d) -> d.getDeviceSn(), -1).indexOf(sn), false);
        return OssKit.started(list, OssDeviceDeticalTotalActivity.class);
    }

    /** The detail page of a MAX from the home's device list. */
    private Intent maxDetail(String sn) {
        return detail(OssKit.open(home, R.string.oss_home_devices, OssJKDeviceList3Activity.class), sn);
    }

    /** The detail page of a Mix from the device list that the home's device search for Mix opens. */
    private Intent mixDetail(String sn) {
        // The search sets the device type to mix; its result is handed back to home, which only
        // then starts the device list.
        Intent toSearch = OssKit.entry(home, R.string.oss_home_device_search, OssJKDeviceSearchActivity.class);
        OssJKDeviceSearchActivity search = OssKit.build(OssJKDeviceSearchActivity.class, toSearch);
        search.findViewById(R.id.llDeviceType).performClick();
        OssKit.pickInDialog("mix");
        search.findViewById(R.id.btnSearch).performClick();
        // Searching finishes the search screen.
        TestKit.waitFor(search::isFinishing);
        OssKit.returnResult(home, toSearch, search);
        return detail(OssKit.build(OssJKDeviceList3Activity.class, OssKit.started(home, OssJKDeviceList3Activity.class)), sn);
    }

    /** The settings menu that the detail page's last row opens. */
    private static <T extends Activity> T menu(Intent toDetail, Class<T> type) {
        OssDeviceDeticalTotalActivity detail = OssKit.build(OssDeviceDeticalTotalActivity.class, toDetail);
        RecyclerView detailRows = detail.findViewById(R.id.recyclerView);
        // The settings entry is the detail's last row, counted from the adapter so rows added
        // above it do not move it.
        OssKit.clickRow(detailRows, detailRows.getAdapter().getItemCount() - 1, false);
        return OssKit.build(type, OssKit.started(detail, type));
    }

    /** Opens the setting of the menu's row. */
    private static <T extends Activity> T open(Activity menu, int row, Class<T> type) {
        OssKit.clickRow(menu.findViewById(R.id.recycleView), row, false);
        return OssKit.build(type, OssKit.started(menu, type));
    }

    /** Confirms the warning and closes the answer, which must show the text. */
    private static void confirm(Activity a, String answer) {
        // Every set passes two dialogs: the warning to confirm, then the answer, which must show
        // the given text.
        Dialog warn = OssKit.dialogWith(a.getString(R.string.警告));
        OssKit.withText(warn.getWindow().getDecorView(), a.getString(R.string.all_ok)).performClick();
        OssKit.idle();
        Dialog done = OssKit.dialogWith(answer);
        OssKit.withText(done.getWindow().getDecorView(), a.getString(R.string.all_ok)).performClick();
        OssKit.idle();
    }

    private JsonObject stored(String sn) {
        JsonObject all = server.data().getAsJsonObject("deviceSettings");
        // A device never set has no entry; an empty object lets the tests call has() without a
        // null check.
        return all.has(sn) ? all.getAsJsonObject(sn) : new JsonObject();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void aMaxIsSwitchedOffAndARegisterWritten() {
        OssJKMaxSetActivity menu = menu(maxDetail("MAX0000001"), OssJKMaxSetActivity.class);

        OssDeviceTurnOnOffActivity onOff = open(menu, 0, OssDeviceTurnOnOffActivity.class);
        onOff.findViewById(R.id.tvContent1).performClick();
        OssKit.pickInDialog(onOff.getString(R.string.all_close));
        onOff.findViewById(R.id.btnOK).performClick();
        confirm(onOff, "Success");
        // Switching off is stored as max_cmd_on_off "0000".
        assertEquals("0000", stored("MAX0000001").get("max_cmd_on_off").getAsString());
        // This device is set through serverId 1; the offline Mix goes through 2.
        assertEquals("1", server.lastRequest("/postOssMaxSet").param("serverId"));

        OssAdvanceSetActivity advance = open(menu, 1, OssAdvanceSetActivity.class);
        // Any register: the register number is stored as set_any_reg, the value as
        // set_any_reg_two.
        type(advance, R.id.etRegister, "305");
        type(advance, R.id.etValue, "12");
        advance.findViewById(R.id.btnOK).performClick();
        confirm(advance, "Success");
        assertEquals("305", stored("MAX0000001").get("set_any_reg").getAsString());
        assertEquals("12", stored("MAX0000001").get("set_any_reg_two").getAsString());
    }

    @Test
    public void aMixsPfRatesClockAndGridVoltageAreSet() {
        OssJKMixSetActivity menu = menu(mixDetail("MIX0000001"), OssJKMixSetActivity.class);

        // Menu rows by position: 0 discharge periods, 5 reactive rate, 6 power factor, 7 clock, 8
        // grid voltage.
        OssSetPFActivity pf = open(menu, 6, OssSetPFActivity.class);
        type(pf, R.id.etContent, "0.95");
        pf.findViewById(R.id.btnOK).performClick();
        confirm(pf, "Success");
        assertEquals("1", server.lastRequest("/postOssMixSet").param("serverId"));

        OssPVRateActivity rate = open(menu, 5, OssPVRateActivity.class);
        type(rate, R.id.etContent, "30");
        rate.findViewById(R.id.tvContent1).performClick();
        OssKit.pickInDialog(rate.getString(R.string.m256容性));
        rate.findViewById(R.id.btnOK).performClick();
        confirm(rate, "Success");

        OssSetTimeActivity time = open(menu, 7, OssSetTimeActivity.class);
        time.findViewById(R.id.tvContent1).performClick();
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 11 is the twelfth month, as the stored value below
        // expects.
        date.updateDate(2026, 11, 13);
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        time.findViewById(R.id.tvContent2).performClick();
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        clock.updateTime(9, 5);
        // 9 and 5 are stored zero-padded as 09:05:00.
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        time.findViewById(R.id.btnOK).performClick();
        confirm(time, "Success");

        OssPVGridSingleSetActivity grid = open(menu, 8, OssPVGridSingleSetActivity.class);
        type(grid, R.id.etContent, "264");
        grid.findViewById(R.id.btnOK).performClick();
        confirm(grid, "Success");

        // All four sets land in the same device's settings; later sets keep the earlier keys.
        JsonObject set = stored("MIX0000001");
        assertEquals("0.95", set.get("pv_power_factor").getAsString());
        assertEquals("30", set.get("pv_reactive_p_rate").getAsString());
        // The option picked in the rate dialog is stored as "over".
        assertEquals("over", set.get("pv_reactive_p_rate_two").getAsString());
        assertEquals("2026-12-13 09:05:00", set.get("pf_sys_year").getAsString());
        assertEquals("264", set.get("pv_grid_voltage_high").getAsString());
    }

    @Test
    public void aMixsDischargePeriodsAreSet() {
        OssJKMixSetActivity menu = menu(mixDetail("MIX0000001"), OssJKMixSetActivity.class);
        MixSetAcDisChargeActivity slots = open(menu, 0, MixSetAcDisChargeActivity.class);
        type(slots, R.id.value3, "80");
        type(slots, R.id.value4, "20");
        // Rows of {button id, hour, minute}: three periods, each a start and a stop.
        int[][] times = {{R.id.btnTime1, 1, 0}, {R.id.btnTime2, 2, 0}, {R.id.btn2Time1, 10, 30},
                {R.id.btn2Time2, 12, 0}, {R.id.btn3Time1, 18, 0}, {R.id.btn3Time2, 21, 45}};
        for (int[] t : times) {
            MixSetActivityTest.pickTime(slots, t[0], t[1], t[2]);
        }
        slots.findViewById(R.id.btnFinish).performClick();
        // No warning is confirmed here; only the answer dialog is awaited.
        OssKit.dialogWith("Success");
        JsonObject set = stored("MIX0000001");
        // The second period's start, the third's stop, and value3 as disChargePowerCommand.
        assertEquals("10:30", set.get("forcedDischargeTimeStart2").getAsString());
        assertEquals("21:45", set.get("forcedDischargeTimeStop3").getAsString());
        assertEquals(80, set.get("disChargePowerCommand").getAsInt());
    }

    @Test
    public void aSetIsRefusedForAnOfflineDevice() {
        OssJKMixSetActivity menu = menu(mixDetail("MIX0000002"), OssJKMixSetActivity.class);
        OssSetPFActivity pf = open(menu, 6, OssSetPFActivity.class);
        type(pf, R.id.etContent, "0.9");
        pf.findViewById(R.id.btnOK).performClick();
        confirm(pf, "Device is offline");
        // The request still goes out, through serverId 2, but nothing is stored and the screen
        // stays open.
        assertEquals("2", server.lastRequest("/postOssMixSet").param("serverId"));
        assertFalse(stored("MIX0000002").has("pv_power_factor"));
        assertFalse(pf.isFinishing());
    }
}
