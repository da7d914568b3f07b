package com.welbedex.shinephone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.bean.v2.Fragment1ListBean;
import com.welbedex.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's device list opens each inverter's dashboard, which shows its live values and parameters. */
@RunWith(RobolectricTestRunner.class)
public class InverterDetailActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestKit.server();
    }

    /** Logs the end user in and shows the main screen's device list of the first plant. */
    static RecyclerView deviceList(StandInServer server) {
        // Builds the main screen from the intent that logging in the "user" account returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestKit.logIn(TestKit.user(server, "user"))).setup().get();
        // This tab holds the device list. Idling the main looper runs the fragment switch before
        // the lookup.
        main.findViewById(R.id.radio_button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Several RecyclerViews may share this id, so only the one that is shown counts.
        RecyclerView list = TestKit.findShown(main.getWindow().getDecorView(), R.id.recyclerView, RecyclerView.class);
        assertNotNull(list);
        // The first load is asynchronous. The list is returned only once it has rows.
        TestKit.waitFor(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        return list;
    }

    /**
     * The device list of the second plant, picked through the header's switch button (it opens the
     * plant manager, which answers the plant), with all its rows shown down to the device sn.
     */
    static RecyclerView secondPlantList(StandInServer server, String sn) {
        RecyclerView list = deviceList(server);
        android.app.Activity main = activityOf(list);
        TestKit.findShown(main.getWindow().getDecorView(), R.id.ivRight, View.class).performClick();
        Intent toPlants = shadowOf(main).getNextStartedActivity();
        assertEquals(ServerPlantManagerActivity.class.getName(), toPlants.getComponent().getClassName());
        // Answers the plant manager with plantId 2 directly, so that activity never runs.
        shadowOf(main).receiveResult(toPlants, android.app.Activity.RESULT_OK, new Intent().putExtra("plantId", 2));
        // Only this request proves the list was asked for plant 2.
        TestKit.waitFor(() -> "2".equals(server.lastRequest("/getAllDeviceListNew").param("plantId")));
        // The same RecyclerView is reused, now filled with the second plant's devices.
        return MixDetailActivityTest.allDevices(list, sn);
    }

    /** The row of the device in the list, scrolled into view. */
    static View row(RecyclerView list, String sn) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int position = -1;
        // The loop does not stop at a match, so the last row with this sn wins. The adapter
        // position adds the header count, since headers come first.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (sn.equals(((Fragment1ListBean) adapter.getData().get(i)).getDeviceSn())) {
                position = i + adapter.getHeaderLayoutCount();
            }
        }
        assertTrue(sn + " is listed", position >= 0);
        final int at = position;
        // Rows off screen have no view holder until they are scrolled in and bound.
        list.scrollToPosition(at);
        TestKit.waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    /** The intent that tapping the device's row starts. */
    static Intent tap(RecyclerView list, String sn) {
        row(list, sn).performClick();
        // getNextStartedActivity takes the intent off the queue, so each tap is read exactly once.
        Intent next = shadowOf(activityOf(list)).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    static android.app.Activity activityOf(View v) {
        android.content.Context c = v.getContext();
        // A view's context may be a wrapper. Unwrap until an Activity; a context that is neither
        // fails the cast.
        while (!(c instanceof android.app.Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return (android.app.Activity) c;
    }

    /**
     * Returns the live entry in the server's data, so removing or changing it changes the server.
     * Returns null when the sn is absent.
     */
    static JsonObject device(StandInServer server, int plantId, String sn) {
        for (JsonElement e : server.plant(plantId).getAsJsonArray("devices")) {
            if (sn.equals(e.getAsJsonObject().get("sn").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Depth first, returns the first shown TextView whose text equals exactly. Hidden views never
     * match.
     */
    static TextView withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aTappedInverterOpensItsDashboardWithLiveValuesAndParameters() {
        RecyclerView list = deviceList(server);
        Intent max = tap(list, "MAX0000001");
        assertEquals(InverterDetailActivity.class.getName(), max.getComponent().getClassName());
        assertEquals(InverterDetailActivity.INV_MAX, max.getIntExtra("invType", -1));
        InverterDetailActivity maxDash = Robolectric.buildActivity(InverterDetailActivity.class, max).setup().get();
        // Current power shows one decimal ("4300.0W"), while rated power shows none (":15000W").
        TestKit.waitFor(() -> text(maxDash, R.id.tv_current_power).equals("4300.0W"));
        assertTrue(text(maxDash, R.id.tv_rate_power).endsWith(":15000W"));
        assertEquals("MAX0000001", server.lastRequest("/getInverterParams_max").param("maxId"));
        Intent intent = tap(list, "INV0000001");
        assertEquals(InverterDetailActivity.class.getName(), intent.getComponent().getClassName());
        // A plain inverter goes to the same dashboard with invType 0.
        assertEquals(0, intent.getIntExtra("invType", -1));

        InverterDetailActivity dash = Robolectric.buildActivity(InverterDetailActivity.class, intent).setup().get();
        TestKit.waitFor(() -> text(dash, R.id.tv_current_power).equals("2100.0W"));
        assertEquals("2100.0W", text(dash, R.id.tv_current_power));
        assertTrue(text(dash, R.id.tv_rate_power).endsWith(":5000W"));
        assertTrue(text(dash, R.id.tv_ele_today).endsWith(" 12.4kWh"));
        assertTrue(text(dash, R.id.tv_ele_total).endsWith(" 9820.0kWh"));
        assertEquals("S 5000TL", text(dash, R.id.tv_model_value));

        dash.findViewById(R.id.ll_all_params).performClick();
        Intent all = shadowOf(dash).getNextStartedActivity();
        assertEquals(NewInverterdevicedataActivity.class.getName(), all.getComponent().getClassName());
        NewInverterdevicedataActivity params = Robolectric.buildActivity(NewInverterdevicedataActivity.class, all).setup().get();
        RecyclerView other = params.findViewById(R.id.rv_other);
        TestKit.waitFor(() -> other.getAdapter().getItemCount() > 0);
        assertEquals("GH1.0/ghaa0204", text(params, R.id.tv_versionValue));
        assertEquals("5000", text(params, R.id.tv_powerValue));
        assertEquals("INV0000001", server.lastRequest("/getInverterDetailData_new").param("inverterId"));
        // The grid's first value is PV1's voltage, found in data under the lower-cased name.
        TestKit.waitFor(() -> withText(other, "368.0") != null);
        assertNotNull(withText(other, "368.0"));
    }

    @Test
    public void aZCInverterOpensItsOwnDashboardAndParameters() {
        Intent intent = tap(deviceList(server), "ZCI0000001");
        assertEquals(InverterZCDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("invType", -1));

        InverterZCDetailActivity dash = Robolectric.buildActivity(InverterZCDetailActivity.class, intent).setup().get();
        TestKit.waitFor(() -> text(dash, R.id.tv_rate_power).endsWith(":3000W"));
        assertTrue(text(dash, R.id.tv_rate_power).endsWith(":3000W"));
        assertTrue(text(dash, R.id.tv_ele_today).endsWith(" 3.2kWh"));
        assertEquals(dash.getString(R.string.m201等待模式), text(dash, R.id.tv_device_status));
        StandInServer.Request asked = server.lastRequest("/postGetDetailDataZC");
        // The ZC detail is fetched by POST, with the sn under "id".
        assertEquals("POST", asked.method);
        assertEquals("ZCI0000001", asked.param("id"));

        dash.findViewById(R.id.ll_all_params).performClick();
        Intent all = shadowOf(dash).getNextStartedActivity();
        assertEquals(ZCInverterdevicedataActivity.class.getName(), all.getComponent().getClassName());
        ZCInverterdevicedataActivity params = Robolectric.buildActivity(ZCInverterdevicedataActivity.class, all).setup().get();
        TestKit.waitFor(() -> ((RecyclerView) params.findViewById(R.id.rv_other)).getAdapter().getItemCount() > 0);
        assertEquals("ZC 3000", text(params, R.id.tv_modelValue));
        assertEquals("ZC1.1/zcab0103", text(params, R.id.tv_versionValue));
    }

    @Test
    public void theSecondPlantsJlinvAndTlxhWithoutBdcOpenTheirDashboards() {
        RecyclerView list = secondPlantList(server, "TLN0000001");

        Intent noBdc = tap(list, "TLN0000001");
        assertEquals(TLXDNBDCetailActivity.class.getName(), noBdc.getComponent().getClassName());
        TLXDNBDCetailActivity tlx = Robolectric.buildActivity(TLXDNBDCetailActivity.class, noBdc).setup().get();
        // Wait until all three fields are filled. Checking only one could race the others.
        TestKit.waitFor(() -> text(tlx, R.id.tv_current_power).endsWith("W")
                && text(tlx, R.id.tv_rate_power).endsWith(":4600.0W") && !text(tlx, R.id.tv_model_value).isEmpty());
        assertTrue(text(tlx, R.id.tv_current_power).endsWith("W"));
        assertEquals("TLX-H 4600", text(tlx, R.id.tv_model_value));
        assertTrue(text(tlx, R.id.tv_rate_power).endsWith(":4600.0W"));
        // No parameter name is fixed for this device; any request carrying its sn is enough.
        assertTrue(server.requests().stream().anyMatch(r -> r.params.containsValue("TLN0000001")));

        Intent intent = tap(list, "JLI0000001");
        assertEquals(InverterDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(InverterDetailActivity.INV_JLINV, intent.getIntExtra("invType", -1));
        InverterDetailActivity dash = Robolectric.buildActivity(InverterDetailActivity.class, intent).setup().get();
        TestKit.waitFor(() -> text(dash, R.id.tv_current_power).equals("3600.0W"));
        assertEquals("3600.0W", text(dash, R.id.tv_current_power));
        assertTrue(text(dash, R.id.tv_rate_power).endsWith(":6000W"));
        assertTrue(text(dash, R.id.tv_ele_today).endsWith(" 18.7kWh"));
        assertEquals("JL 6000", text(dash, R.id.tv_model_value));
        assertEquals("JLI0000001", server.lastRequest("/getInverterDetailData_jlinv").param("jlinvId"));
    }
}
