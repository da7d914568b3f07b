package com.welbedex.shinephone.activity;

import static com.welbedex.shinephone.activity.AddPlantV2ActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.v2.TLXHDateDeticalActivity;
import com.welbedex.shinephone.activity.v2.TLXHEnergyActivity;
import com.welbedex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The TLX-H and TLX dashboards: energy flow, SOC, energy, the day chart, the full data and the energy screen. */
@RunWith(RobolectricTestRunner.class)
public class TLXHDetailActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestKit.server();
    }

    @After
    public void tearDown() {
        TestKit.settle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theDashboardsShowTheEnergyFlowSocChartAndFullData() {
        RecyclerView devices = InverterDetailActivityTest.deviceList(server);
        // The list shows three devices until "all" is tapped.
        tap(TestKit.findShown(InverterDetailActivityTest.activityOf(devices).getWindow().getDecorView(), R.id.vDeviceListTitleAll, View.class));
        // Waiting for more than three rows ensures both TLH0000001 and TLX0000001 can be tapped.
        TestKit.waitFor(() -> ((BaseQuickAdapter<?, ?>) devices.getAdapter()).getData().size() > 3);
        Intent intent = InverterDetailActivityTest.tap(devices, "TLH0000001");
        assertEquals(TLXHDetailActivity.class.getName(), intent.getComponent().getClassName());
        TLXHDetailActivity dash = Robolectric.buildActivity(TLXHDetailActivity.class, intent).setup().get();
        // 2800 W AC from 2886.6 W PV; the house takes 900 W, the battery 700 W, 1200 W go to the grid.
        TestKit.waitFor(() -> text(dash, R.id.tv_current_power).equals("2886.6w"));
        assertEquals("2886.6w", text(dash, R.id.tv_current_power));
        // tv_take_power is the house's 900 W and tv_electric_power the 1200 W sent to the grid.
        // This dashboard writes one decimal and a lower-case "w".
        assertEquals("900.0w", text(dash, R.id.tv_take_power));
        assertEquals("1200.0w", text(dash, R.id.tv_electric_power));
        TestKit.waitFor(() -> text(dash, R.id.tv_battary_percent).equals("SOC:76%"));
        assertEquals("SOC:76%", text(dash, R.id.tv_battary_percent));
        assertTrue(text(dash, R.id.tv_ele_today).endsWith(" 15.0kWh"));
        assertEquals("TLX-H 5000", text(dash, R.id.tv_model_value));
        // Takes the first LineChart shown in the window, whatever its id.
        LineChart chart = TestKit.findShown(dash.getWindow().getDecorView(), 0, LineChart.class);
        TestKit.waitFor(() -> chart.getData() != null && chart.getData().getDataSetCount() > 0);
        assertTrue(chart.getData().getDataSetByIndex(0).getEntryCount() > 0);
        assertEquals("TLH0000001", server.lastRequest("/postTlxData_xh").param("id"));

        tap(dash.findViewById(R.id.fl_full));
        // Read right after the tap, with no wait, so the tap must start the activity at once.
        Intent full = shadowOf(dash).getNextStartedActivity();
        assertEquals(TLXHDateDeticalActivity.class.getName(), full.getComponent().getClassName());
        TLXHDateDeticalActivity data = Robolectric.buildActivity(TLXHDateDeticalActivity.class, full).setup().get();
        ViewGroup rows = data.findViewById(R.id.llData);
        TestKit.waitFor(() -> rows.getChildCount() > 0);
        // The full data lists raw key names such as "bdc1Soc" beside their values.
        assertNotNull(InverterDetailActivityTest.withText(rows, "bdc1Soc"));
        assertNotNull(InverterDetailActivityTest.withText(rows, "2800.0"));

        // The energy screen: PV power, the 1200 W the meter sees go out, the dry contact enabled.
        Intent energy = new Intent(dash, TLXHEnergyActivity.class).putExtra("id", "TLH0000001").putExtra("plantId", "1");
        TLXHEnergyActivity flux = Robolectric.buildActivity(TLXHEnergyActivity.class, energy).setup().get();
        // Both texts are waited for, since either one alone may already be set while the other is
        // not.
        TestKit.waitFor(() -> text(flux, R.id.tvFluxPower).equals("1200.0W") && text(flux, R.id.tvDryStatus).equals(flux.getString(R.string.m88使能)));
        // Unlike the dashboard, this screen writes an upper-case "W".
        assertEquals("2886.6W", text(flux, R.id.tvRealTimePower));
        assertEquals("1200.0W", text(flux, R.id.tvFluxPower));
        assertEquals(flux.getString(R.string.m88使能), text(flux, R.id.tvDryStatus));

        // The same list, still showing all devices, opens the plain TLX.
        Intent tlx = InverterDetailActivityTest.tap(devices, "TLX0000001");
        assertEquals(TLXDetailActivity.class.getName(), tlx.getComponent().getClassName());
        TLXDetailActivity plain = Robolectric.buildActivity(TLXDetailActivity.class, tlx).setup().get();
        // Upper-case "W" here too. The day energy is matched by contains because of the text
        // around it.
        TestKit.waitFor(() -> text(plain, R.id.tv_current_power).equals("3608.2W")
                && text(plain, R.id.tv_ele_today).contains("18.7"));
        assertEquals("3608.2W", text(plain, R.id.tv_current_power));
        assertTrue(text(plain, R.id.tv_ele_today).contains("18.7"));
    }
}
