package com.welbedex.shinephone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.mix.MixSetAcDisChargeActivity;
import com.welbedex.shinephone.activity.mix.MixSetActivityTest;
import com.welbedex.shinephone.activity.overview.OverViewEventActivity;
import com.welbedex.standin.StandInServer;

import java.time.YearMonth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SPA3000 of plant 2: dashboard, month chart, parameters, full data and its load-first priority slots. */
@RunWith(RobolectricTestRunner.class)
public class Spa3000DetailActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestKit.server();
    }

    @After
    public void tearDown() {
        // Lets pending background work finish so it cannot spill into the next test.
        TestKit.settle();
    }

    private Spa3000DetailActivity dashboard() {
        // The SPA3000 is opened by serial from the second plant's device list.
        Intent intent = InverterDetailActivityTest.tap(InverterDetailActivityTest.secondPlantList(server, "SPA0000001"), "SPA0000001");
        assertEquals(Spa3000DetailActivity.class.getName(), intent.getComponent().getClassName());
        Spa3000DetailActivity dash = Robolectric.buildActivity(Spa3000DetailActivity.class, intent).setup().get();
        // Today's energy arriving marks the first dashboard data as loaded.
        TestKit.waitFor(() -> MixDetailActivityTest.text(dash, R.id.tv_ele_today).endsWith(" 8.3kWh"));
        return dash;
    }

    @Test
    public void theDashboardShowsFlowEnergiesMonthChartParametersAndFullData() {
        Spa3000DetailActivity dash = dashboard();
        assertTrue(MixDetailActivityTest.text(dash, R.id.tv_ele_total).endsWith(" 5400.0kWh"));
        // Current power is waited for separately, because it can arrive after the other values.
        TestKit.waitFor(() -> MixDetailActivityTest.text(dash, R.id.tv_current_power).equals("1500.0w"));
        assertEquals("SPA0000001", server.lastRequest("/postSystemStatus_SPA3k").param("spaId"));

        dash.findViewById(R.id.radio_button22).performClick();
        TestKit.waitFor(() -> server.lastRequest("/getMonthPac_SPA3000") != null);
        // The month is sent in YearMonth form, e.g. "2026-03", so the expected value follows the
        // current date.
        assertEquals(YearMonth.now().toString(), server.lastRequest("/getMonthPac_SPA3000").param("date"));
        // Sums the chart's points. The 0.5 tolerance absorbs float rounding.
        TestKit.waitFor(() -> Math.abs(MixDetailActivityTest.chartSum(dash) - 210.0) < 0.5);

        MixDetailActivityTest.entry(dash, R.id.ll_all_params).performClick();
        Intent toParams = shadowOf(dash).getNextStartedActivity();
        assertEquals(Spa3000ParamsActivity.class.getName(), toParams.getComponent().getClassName());
        Spa3000ParamsActivity params = Robolectric.buildActivity(Spa3000ParamsActivity.class, toParams).setup().get();
        RecyclerView grid = params.findViewById(R.id.recycleView);
        TestKit.waitFor(() -> InverterDetailActivityTest.withText(grid, "51.8V") != null);
        assertNotNull(InverterDetailActivityTest.withText(grid, "24.5℃"));

        MixDetailActivityTest.entry(dash, R.id.fl_full).performClick();
        Intent toFull = shadowOf(dash).getNextStartedActivity();
        assertEquals(Spa3000DateDeticalActivity.class.getName(), toFull.getComponent().getClassName());
        Spa3000DateDeticalActivity full = Robolectric.buildActivity(Spa3000DateDeticalActivity.class, toFull).setup().get();
        LinearLayout rows = full.findViewById(R.id.llData);
        TestKit.waitFor(() -> InverterDetailActivityTest.withText(rows, "batteryTemperature") != null);
        assertEquals("SPA0000001", server.lastRequest("/postInfo_SPA3000").param("spaId"));

        MixDetailActivityTest.entry(dash, R.id.ll_edit).performClick();
        Intent toEdit = shadowOf(dash).getNextStartedActivity();
        assertEquals(EditDeviceActivity.class.getName(), toEdit.getComponent().getClassName());
        assertEquals("SPA0000001", toEdit.getStringExtra("deviceId"));

        MixDetailActivityTest.entry(dash, R.id.ll_log).performClick();
        Intent toLog = shadowOf(dash).getNextStartedActivity();
        assertEquals(OverViewEventActivity.class.getName(), toLog.getComponent().getClassName());
        assertEquals("SPA0000001", toLog.getStringExtra("device_sn"));
    }

    @Test
    public void theLoadFirstSlotsAreSetBehindTheDevicePassword() {
        Spa3000DetailActivity dash = dashboard();
        // Waits for the parameter load and settles pending work before the settings screen is
        // opened.
        TestKit.waitFor(() -> server.lastRequest("/postParams_SPA3000") != null);
        TestKit.settle();
        MixDetailActivityTest.entry(dash, R.id.ll_control).performClick();
        Intent toSet = shadowOf(dash).getNextStartedActivity();
        assertEquals(Spa3000SetActivity.class.getName(), toSet.getComponent().getClassName());
        Spa3000SetActivity set = Robolectric.buildActivity(Spa3000SetActivity.class, toSet).setup().get();
        TestKit.waitFor(() -> server.lastRequest("/postGetSetPassword") != null);
        // The device password is requested with deviceType "4" for this device.
        assertEquals("4", server.lastRequest("/postGetSetPassword").param("deviceType"));
        // The first setting leads to the load-first slots and is gated by the device password.
        MixSetActivityTest.tapSetting(set, 0);
        MixSetActivityTest.enterPassword(set, "set2026");
        // Peeks so the intent is not consumed while waiting. It is taken on the next line.
        TestKit.waitFor(() -> shadowOf(set).peekNextStartedActivity() != null);
        Intent toSlots = shadowOf(set).getNextStartedActivity();
        assertEquals(MixSetAcDisChargeActivity.class.getName(), toSlots.getComponent().getClassName());
        assertEquals("SPA0000001", server.lastRequest("/getSpaSetParams").param("serialNum"));

        MixSetAcDisChargeActivity slots = Robolectric.buildActivity(MixSetAcDisChargeActivity.class, toSlots).setup().get();
        // The third slot's start time comes from the stored settings. Only its stop time is
        // changed.
        assertEquals("16:30", ((TextView) slots.findViewById(R.id.btn3Time1)).getText().toString());
        MixSetActivityTest.pickTime(slots, R.id.btn3Time2, 18, 30);
        slots.findViewById(R.id.btnFinish).performClick();
        MixSetActivityTest.dialogWith(slots.getString(R.string.all_success));
        StandInServer.Request sent = server.lastRequest("/postSetSpa");
        assertEquals("spa_load_flast", sent.param("type"));
        // The server's stored settings, not just the request, must carry the new stop time.
        assertEquals("18:30", server.data().getAsJsonObject("deviceSettings").getAsJsonObject("SPA0000001")
                .get("loadFirstStopTime3").getAsString());
    }
}
