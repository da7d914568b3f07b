package com.welbedex.shinephone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.Start;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.bean.v2.Fragment1ListBean;
import com.welbedex.shinephone.activity.mix.MixDateDeticalActivity;
import com.welbedex.shinephone.activity.mix.MixParamsActivity;
import com.welbedex.shinephone.activity.mix.MixSetActivity;
import com.welbedex.shinephone.activity.overview.OverViewEventActivity;
import com.welbedex.standin.StandInServer;

import java.io.File;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A Mix's dashboard from the main screen's device list: flow, energies, charts, share and its entries (parameters, full data, settings, edit, alarms). */
@RunWith(RobolectricTestRunner.class)
public class MixDetailActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestKit.server();
    }

    @After
    public void tearDown() {
        // Settling after each test keeps its pending work from running into the next one.
        TestKit.settle();
    }

    /**
     * The view must be a TextView; any other view fails the cast.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The sum of the chart's first series once the chart in chartsview shows one. */
    static double chartSum(Activity a) {
        ViewGroup charts = a.findViewById(R.id.chartsview);
        // The chart is added and filled after the data loads, so both the child and its data are
        // waited for.
        TestKit.waitFor(() -> charts.getChildCount() > 0 && data(charts) != null);
        // Only the first series counts; any other series of the chart is ignored.
        IDataSet<?> set = data(charts).getDataSetByIndex(0);
        double sum = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            sum += set.getEntryForIndex(i).getY();
        }
        return sum;
    }

    private static ChartData<?> data(ViewGroup charts) {
        Object chart = charts.getChildAt(0);
        // A child that is not a BarChart is taken for a LineChart; anything else fails the cast.
        return chart instanceof BarChart ? ((BarChart) chart).getData() : ((LineChart) chart).getData();
    }

    /** The main screen's device list with all its rows shown, once it holds sn. */
    static RecyclerView allDevices(RecyclerView list, String sn) {
        Activity main = InverterDetailActivityTest.activityOf(list);
        // The list shows its first rows until "all" is tapped.
        TestKit.settle();
        // Settling first makes the "all" title visible before it is looked up and tapped.
        TestKit.findShown(main.getWindow().getDecorView(), R.id.vDeviceListTitleAll, View.class).performClick();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The full list arrives from the server after the tap, so the test waits until sn is among
        // the rows.
        TestKit.waitFor(() -> adapter.getData().stream().anyMatch(d -> sn.equals(((Fragment1ListBean) d).getDeviceSn())));
        return list;
    }

    /** The dashboard's entry as a user finds it: shown, laid out and labelled. */
    public static View entry(Activity a, int id) {
        // Idling lets layout run, so the height check sees the size a user would see.
        shadowOf(Looper.getMainLooper()).idle();
        View v = TestKit.findShown(a.getWindow().getDecorView(), id, View.class);
        assertNotNull(v);
        assertTrue(v.getHeight() > 0);
        // Labelled means at least one visible text inside the entry.
        assertFalse(Start.visibleTexts(v).isEmpty());
        return v;
    }

    /** The dashboard of the Mix of plant 1, opened from its row. */
    public static MixDetailActivity dashboard(StandInServer server) {
        Intent intent = InverterDetailActivityTest.tap(allDevices(InverterDetailActivityTest.deviceList(server), "MIX0000001"), "MIX0000001");
        assertEquals(MixDetailActivity.class.getName(), intent.getComponent().getClassName());
        MixDetailActivity dash = Robolectric.buildActivity(MixDetailActivity.class, intent).setup().get();
        // Today's energy is the last value the dashboard fills; once it reads 10.6kWh the rest has
        // loaded too.
        TestKit.waitFor(() -> text(dash, R.id.tv_ele_today).endsWith(" 10.6kWh"));
        return dash;
    }

    @Test
    public void theDashboardShowsFlowEnergiesAndTheDayYearAndTotalCharts() {
        MixDetailActivity dash = dashboard(server);
        assertTrue(text(dash, R.id.tv_ele_total).endsWith(" 8300.0kWh"));
        TestKit.waitFor(() -> text(dash, R.id.tv_current_power).equals("1900.0w"));
        assertTrue(text(dash, R.id.tv_rate_power).endsWith(":5000.0w"));
        // The house takes 60% of the PV power and the battery (57%) is charged with the rest.
        assertTrue(text(dash, R.id.tv_take_power).startsWith("1140.0"));
        assertTrue(text(dash, R.id.tv_charge_power).startsWith("760.0"));
        // The first day curve is the battery's SOC.
        StandInServer.Request day = server.lastRequest("/postDayLineMix");
        assertEquals("10", day.param("type"));
        // The day chart asks for today's date in ISO form, such as 2026-12-13.
        assertEquals(LocalDate.now().toString(), day.param("date"));
        assertTrue(chartSum(dash) > 0);

        // The year tab loads its own chart; its bars sum to 2150 kWh, and the 0.5 margin absorbs
        // float rounding.
        dash.findViewById(R.id.radio_button33).performClick();
        TestKit.waitFor(() -> server.lastRequest("/getMixYearPac") != null);
        assertEquals(String.valueOf(LocalDate.now().getYear()), server.lastRequest("/getMixYearPac").param("date"));
        TestKit.waitFor(() -> Math.abs(chartSum(dash) - 2150.0) < 0.5);

        dash.findViewById(R.id.radio_button44).performClick();
        TestKit.waitFor(() -> server.lastRequest("/getMixTotalPac") != null);
        // The total chart sums to the same 8300 kWh as the total energy text.
        TestKit.waitFor(() -> Math.abs(chartSum(dash) - 8300.0) < 0.5);
    }

    @Test
    public void parametersFullDataShareAndControlOpenFromTheDashboard() {
        MixDetailActivity dash = dashboard(server);
        entry(dash, R.id.ll_all_params).performClick();
        Intent toParams = shadowOf(dash).getNextStartedActivity();
        assertEquals(MixParamsActivity.class.getName(), toParams.getComponent().getClassName());
        MixParamsActivity params = Robolectric.buildActivity(MixParamsActivity.class, toParams).setup().get();
        RecyclerView grid = params.findViewById(R.id.recycleView);
        TestKit.waitFor(() -> InverterDetailActivityTest.withText(grid, "10.6kWh") != null);
        assertEquals("MIX0000001", server.lastRequest("/postMixInfo").param("mixId"));
        assertEquals("DLG0000002", text(params, R.id.textView4));
        assertNotNull(InverterDetailActivityTest.withText(grid, "368.0V"));

        entry(dash, R.id.fl_full).performClick();
        Intent toFull = shadowOf(dash).getNextStartedActivity();
        assertEquals(MixDateDeticalActivity.class.getName(), toFull.getComponent().getClassName());
        MixDateDeticalActivity full = Robolectric.buildActivity(MixDateDeticalActivity.class, toFull).setup().get();
        LinearLayout rows = full.findViewById(R.id.llData);
        TestKit.waitFor(() -> rows.getChildCount() > 0);
        assertNotNull(InverterDetailActivityTest.withText(rows, "eBatChargeToday"));
        assertNotNull(InverterDetailActivityTest.withText(rows, "4.2"));

        // Sharing first writes a screenshot, which needs storage permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dash.findViewById(R.id.tvRight).performClick();
        // The screenshot is named after the activity's local class name and saved in its pictures
        // directory.
        File shot = new File(dash.getExternalFilesDir(Environment.DIRECTORY_PICTURES), dash.getLocalClassName() + ".jpg");
        assertTrue(shot.length() > 0);
        // No share app here: the share is cancelled.
        assertEquals(dash.getString(R.string.all_no), ShadowToast.getTextOfLatestToast());

        entry(dash, R.id.ll_control).performClick();
        Intent toSet = shadowOf(dash).getNextStartedActivity();
        assertEquals(MixSetActivity.class.getName(), toSet.getComponent().getClassName());
        assertEquals("MIX0000001", toSet.getStringExtra("serialNum"));
        // The settings page is opened with deviceType 0 for a Mix.
        assertEquals(0, toSet.getIntExtra("deviceType", -1));

        entry(dash, R.id.ll_edit).performClick();
        Intent toEdit = shadowOf(dash).getNextStartedActivity();
        assertEquals(EditDeviceActivity.class.getName(), toEdit.getComponent().getClassName());
        assertEquals("MIX0000001", toEdit.getStringExtra("deviceId"));

        entry(dash, R.id.ll_log).performClick();
        Intent toLog = shadowOf(dash).getNextStartedActivity();
        assertEquals(OverViewEventActivity.class.getName(), toLog.getComponent().getClassName());
        assertEquals("MIX0000001", toLog.getStringExtra("device_sn"));
    }
}
