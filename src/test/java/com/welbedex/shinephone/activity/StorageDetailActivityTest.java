package com.welbedex.shinephone.activity;

import static com.welbedex.shinephone.activity.mix.MixSetActivityTest.dialogWith;
import static com.welbedex.shinephone.activity.mix.MixSetActivityTest.enterPassword;
import static com.welbedex.shinephone.activity.mix.MixSetActivityTest.tapSetting;
import static com.welbedex.shinephone.activity.mix.MixSetActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.JsonObject;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.newset.NewSetOneSelectActivity;
import com.welbedex.shinephone.activity.overview.OverViewEventActivity;
import com.welbedex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Storage units of the three types: dashboard, charts, all parameters, full data, log and settings. */
@RunWith(RobolectricTestRunner.class)
public class StorageDetailActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestKit.server();
    }

    @After
    public void tearDown() {
        TestKit.settle();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * activity has no such view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The main screen's device list of plant 2, as picked in the plant manager. */
    private RecyclerView secondPlant() {
        return InverterDetailActivityTest.secondPlantList(server, "STO0000003");
    }

    /** The dashboard as a tap on its row in the device list opens it, once it shows the unit's parameters. */
    private StorageDetailActivity dashboard(RecyclerView list, String sn, int storageType, String model) {
        // Only the row's Intent comes back; the dashboard is then built from it, so the extras the
        // list puts on it are what the dashboard sees.
        Intent intent = InverterDetailActivityTest.tap(list, sn);
        assertEquals(StorageDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The default -1 lies outside the types 1 to 3, so a missing "storageType" extra fails
        // here.
        assertEquals(storageType, intent.getIntExtra("storageType", -1));
        StorageDetailActivity dash = Robolectric.buildActivity(StorageDetailActivity.class, intent).setup().get();
        // The model field is filled only once the unit's data has arrived, so the test waits on it
        // before reading anything else.
        TestKit.waitFor(() -> model.equals(text(dash, R.id.tv_model_value)));
        assertEquals(model, text(dash, R.id.tv_model_value));
        return dash;
    }

    private static Intent click(Activity a, int id) {
        // Runs posted main-thread work first, so the view is laid out and its listeners are set
        // before the click.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        TestKit.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the Intent it returns, so each later click on the same
        // activity finds only its own.
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Only the first data set of the chart at child 0 is summed. The cast throws if child 0 is
     * still a LineChart.
     */
    private static float barSum(ViewGroup charts) {
        BarChart bars = (BarChart) charts.getChildAt(0);
        if (bars.getData() == null || bars.getData().getDataSetCount() == 0) {
            // -1 can never come within 0.1 of a non-negative expected total, so a wait on the sum
            // keeps going until the bars arrive.
            return -1;
        }
        IBarDataSet set = bars.getData().getDataSetByIndex(0);
        float sum = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            sum += set.getEntryForIndex(i).getY();
        }
        return sum;
    }

    @Test
    public void eachStorageTypeShowsItsChartsParametersFullDataAndLog() {
        String[] sns = {"STO0000001", "STO0000002", "STO0000003"};
        String[] models = {"SP2000", "SPF5000", "SPF3000TL"};
        Class<?>[] params = {StoragedevicedataActivity.class, StorageDeviceDataSp5kActivity.class, StorageSkDeviceDataActivity.class};
        Class<?>[] full = {StoragedpsActivity.class, StoragedpsSpf5kActivity.class, StoragedpsSacolarActivity.class};
        // Types 1 and 2 load their totals from the same endpoint; type 3 uses its own.
        String[] totals = {"/storageAgetgetTls", "/storageAgetgetTls", "/skStorageAgetgetTls"};
        // One list serves all three units; each pass taps a different row of it.
        RecyclerView list = secondPlant();
        for (int i = 0; i < 3; i++) {
            JsonObject dev = InverterDetailActivityTest.device(server, 2, sns[i]);
            StorageDetailActivity dash = dashboard(list, sns[i], i + 1, models[i]);
            // The value passes through Java's double formatting, so an eToday of 12 must show as "
            // 12.0kWh".
            assertTrue(text(dash, R.id.tv_ele_today).endsWith(" " + dev.get("eToday").getAsDouble() + "kWh"));
            assertTrue(text(dash, R.id.tv_ele_total).endsWith(" " + dev.get("eTotal").getAsDouble() + "kWh"));
            // For example, a capacity of 76 gives "soc:76%", in lower case on this dashboard.
            String soc = "soc:" + dev.get("capacity").getAsInt() + "%";
            TestKit.waitFor(() -> soc.equals(text(dash, R.id.tv_battary_percent)));
            assertEquals(soc, text(dash, R.id.tv_battary_percent));
            // The day chart starts on the state of charge (server type 7).
            ViewGroup charts = dash.findViewById(R.id.chartsview);
            LineChart line = (LineChart) charts.getChildAt(0);
            TestKit.waitFor(() -> line.getData() != null && line.getData().getEntryCount() > 0);
            assertEquals("7", server.lastRequest("/storageAgetgetDls").param("type"));
            assertEquals(sns[i], server.lastRequest("/storageAgetgetDls").param("id"));
            // The total bars of PV charging add up to 90 % of the charge that the discharge took.
            dash.findViewById(R.id.radio_button44).performClick();
            // Worked in double, then cast: an eTotal of 19.0 gives 19.0 × 0.9 / 0.95 = 18.0.
            float expected = (float) (dev.get("eTotal").getAsDouble() * 0.9 / 0.95);
            TestKit.waitFor(() -> Math.abs(barSum(charts) - expected) < 0.1);
            // A tolerance of 0.1 absorbs float rounding in the summed bars.
            assertEquals(expected, barSum(charts), 0.1);
            // Type "1" asks for the totals; it is checked on the endpoint of this unit's type.
            assertEquals("1", server.lastRequest(totals[i]).param("type"));

            Intent all = click(dash, R.id.ll_all_params);
            assertEquals(params[i].getName(), all.getComponent().getClassName());
            // The cast is needed because the arrays hold Class<?>. It holds only while every entry
            // is an Activity subclass.
            @SuppressWarnings("unchecked")
            Activity page = Robolectric.buildActivity((Class<? extends Activity>) params[i], all).setup().get();
            // On the parameter page, textView4 holds the model and textView2 the serial number.
            assertEquals(models[i], text(page, R.id.textView4));
            assertEquals(sns[i], text(page, R.id.textView2));
            TestKit.waitFor(() -> InverterDetailActivityTest.withText(page.findViewById(R.id.recycleView), dev.get("capacity").getAsInt() + "%") != null);
            assertNotNull(InverterDetailActivityTest.withText(page.findViewById(R.id.recycleView), dev.get("capacity").getAsInt() + "%"));

            Intent data = click(dash, R.id.fl_full);
            assertEquals(full[i].getName(), data.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity dps = Robolectric.buildActivity((Class<? extends Activity>) full[i], data).setup().get();
            ViewGroup dpsCharts = dps.findViewById(R.id.chartsview);
            TestKit.waitFor(() -> dpsCharts.getChildCount() > 0 && ((LineChart) dpsCharts.getChildAt(0)).getData() != null);
            assertTrue(((LineChart) dpsCharts.getChildAt(0)).getData().getEntryCount() > 0);
            // This radio button switches the full-data chart from the day line to the year bars.
            dps.findViewById(R.id.radio_button3).performClick();
            // Same ratio as the total: an eYear of 9.5 gives 9.0.
            float year = (float) (dev.get("eYear").getAsDouble() * 0.9 / 0.95);
            // The instanceof check must come first. The && then skips barSum while the line chart
            // is still shown, where its cast would throw.
            TestKit.waitFor(() -> dpsCharts.getChildAt(0) instanceof BarChart && Math.abs(barSum(dpsCharts) - year) < 0.1);
            assertEquals(year, barSum(dpsCharts), 0.1);

            // Clicked on the dashboard again; earlier clicks' Intents were already consumed.
            Intent log = click(dash, R.id.ll_log);
            assertEquals(OverViewEventActivity.class.getName(), log.getComponent().getClassName());
        }
    }

    /** The type-3 settings as its dashboard's control button opens them. */
    private StorageSetSacolarActivity sacolarSettings() {
        // Builds a fresh list and dashboard on each call, always for unit STO0000003 (type 3).
        StorageDetailActivity dash = dashboard(secondPlant(), "STO0000003", 3, "SPF3000TL");
        Intent intent = click(dash, R.id.ll_control);
        assertEquals(StorageSetSacolarActivity.class.getName(), intent.getComponent().getClassName());
        StorageSetSacolarActivity set = Robolectric.buildActivity(StorageSetSacolarActivity.class, intent).setup().get();
        // The settings screen fetches the set password as soon as it opens, before any setting is
        // tapped.
        TestKit.waitFor(() -> server.lastRequest("/postGetSetPassword") != null);
        assertEquals("22", server.lastRequest("/postGetSetPassword").param("deviceType"));
        return set;
    }

    @Test
    public void aStorageUnitIsSetBehindTheDevicePassword() {
        StorageSetSacolarActivity set = sacolarSettings();
        tapSetting(set, 0);
        // "set2026" is the password that passes; the next test shows that "wrong" is refused.
        enterPassword(set, "set2026");
        TestKit.waitFor(() -> shadowOf(set).peekNextStartedActivity() != null);
        Intent next = shadowOf(set).getNextStartedActivity();
        assertEquals(NewSetOneSelectActivity.class.getName(), next.getComponent().getClassName());
        NewSetOneSelectActivity one = Robolectric.buildActivity(NewSetOneSelectActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        one.findViewById(R.id.tvContent).performClick();
        Dialog items = dialogWith(one.getString(R.string.mSpf5k_光伏优先));
        ListView list = TestKit.findShown(items.getWindow().getDecorView(), 0, ListView.class);
        list.performItemClick(null, 1, 1);
        // Lets the selection apply before OK reads it.
        shadowOf(Looper.getMainLooper()).idle();
        one.findViewById(R.id.btnOK).performClick();
        // The confirm dialog names the setting and the chosen option, joined by ":".
        Dialog confirm = dialogWith(one.getString(R.string.mSpf5k_AC输出源) + ":" + one.getString(R.string.mSpf5k_光伏优先));
        withText(confirm.getWindow().getDecorView(), one.getString(R.string.all_ok)).performClick();
        dialogWith(one.getString(R.string.all_success));
        StandInServer.Request sent = server.lastRequest("/postSetSacolar");
        assertEquals("STO0000003", sent.param("serialNum"));
        // This checks the value the server kept, not only the request that was sent.
        assertEquals("1", server.data().getAsJsonObject("deviceSettings").getAsJsonObject("STO0000003")
                .get("storage_spf5000_ac_output_source").getAsString());
    }

    @Test
    public void aWrongDevicePasswordOpensNoStorageSetting() {
        StorageSetSacolarActivity set = sacolarSettings();
        tapSetting(set, 0);
        enterPassword(set, "wrong");
        dialogWith(set.getString(R.string.password_prompt));
        // Lets any late work run, so the nulls below show that nothing was started and nothing was
        // sent, rather than nothing yet.
        TestKit.settle();
        assertNull(shadowOf(set).getNextStartedActivity());
        assertNull(server.lastRequest("/postSetSacolar"));
    }
}
