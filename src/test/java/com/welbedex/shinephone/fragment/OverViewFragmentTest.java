package com.welbedex.shinephone.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.smarthome.SmartHomeKit;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** The overview's smart-home card and energy chart. */
@RunWith(RobolectricTestRunner.class)
public class OverViewFragmentTest {

    @After
    public void tearDown() {
        SmartHomeKit.closeAll();
    }

    @Test
    public void theOverviewLinksTheCloudAccountAndItsCardAsksBeforeAddingADevice() {
        StandInServer server = TestKit.server();
        // Logged out first, so the overview itself has to link the cloud account.
        SmartHomeUtil.logoutTuya();
        TestKit.waitFor(() -> !SmartHomeUtil.isLoginTuya());
        MainActivity main = SmartHomeKit.main(server, "user");
        TestKit.waitFor(() -> server.lastRequest("/tuya/regist") != null && SmartHomeUtil.isLoginTuya());
        assertTrue(SmartHomeUtil.isLoginTuya());
        // totalList is sent with the app's account name as userId.
        assertEquals("solaruser", server.lastRequest("/tuya/totalList").json().get("userId").getAsString());
        assertNotNull(server.data().getAsJsonObject("tuyaIds").get("solaruser"));

        // The card is empty until a device is there: its prompt asks for the authorisation first.
        RecyclerView card = TestKit.findShown(main.getWindow().getDecorView(), R.id.rvHome, RecyclerView.class);
        assertNotNull(card);
        // With no device yet, the adapter shows its empty view instead of rows.
        View empty = ((BaseQuickAdapter<?, ?>) card.getAdapter()).getEmptyView();
        assertTrue(empty.isShown());
        // Clicking the prompt opens a dialog with an OK button rather than the add-device screen.
        empty.performClick();
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(SmartHomeKit.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                main.getString(R.string.all_ok)));
    }

    /** The user's energy of the field over all devices of his plants. */
    private static double sum(StandInServer server, String field) {
        double total = 0;
        for (JsonElement id : TestKit.user(server, "user").getAsJsonArray("plants")) {
            for (JsonElement d : server.plant(id.getAsInt()).getAsJsonArray("devices")) {
                // A device lacking the field gives a null element, and getAsDouble on it throws
                // NullPointerException.
                total += ((JsonObject) d).get(field).getAsDouble();
            }
        }
        return total;
    }

    /** The chart's bar at x once the chart's request has been answered. */
    private static float bar(StandInServer server, BarChart chart, String path, int x) {
        TestKit.waitFor(() -> server.lastRequest(path) != null);
        // Seeing the request is not enough: settling lets the answer reach the chart before its
        // data is read.
        TestKit.settle();
        IBarDataSet set = chart.getData().getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Bars are matched by x, not by position: x is the day, month or year.
            if (set.getEntryForIndex(i).getX() == x) {
                return set.getEntryForIndex(i).getY();
            }
        }
        throw new AssertionError("no bar at " + x);
    }

    @Test
    public void theOverviewChartsTheEnergyByMonthYearAndTotal() {
        StandInServer server = TestKit.server();
        MainActivity main = SmartHomeKit.main(server, "user");
        BarChart chart = TestKit.findShown(main.getWindow().getDecorView(), R.id.barChart, BarChart.class);
        assertNotNull(chart);
        LocalDate today = LocalDate.now();
        // This month by day: today's bar is what the devices made today.
        assertEquals(sum(server, "eToday"), bar(server, chart, "/postAllPlantHistoryMonth", today.getDayOfMonth()), 0.01);
        // The second tab charts the year by month, the third all years.
        main.findViewById(R.id.radio_button22).performClick();
        assertEquals(sum(server, "eMonth"), bar(server, chart, "/postAllPlantHistoryYear", today.getMonthValue()), 0.01);
        main.findViewById(R.id.radio_button33).performClick();
        assertEquals(sum(server, "eYear"), bar(server, chart, "/postAllPlantHistoryTotal", today.getYear()), 0.1);
    }
}
