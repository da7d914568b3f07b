package com.welbedex.shinephone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.bean.fragment1v3.EnergyDataV3Bean;
import com.welbedex.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;
import java.util.Locale;

/** Energy and earnings as tables: an inverter's month from its dashboard, and the user's income. */
@RunWith(RobolectricTestRunner.class)
public class EnergyDataV3ActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestKit.server();
    }

    @Test
    public void theMonthChartOpensAsATableThatAddsUpToTheMonthsEnergy() {
        Intent intent = InverterDetailActivityTest.tap(InverterDetailActivityTest.deviceList(server), "INV0000001");
        assertEquals(InverterDetailActivity.class.getName(), intent.getComponent().getClassName());
        InverterDetailActivity dash = Robolectric.buildActivity(InverterDetailActivity.class, intent).setup().get();
        dash.findViewById(R.id.radio_button22).performClick();
        LinearLayout charts = dash.findViewById(R.id.chartsview);
        // The month tab swaps in a new chart and fills it later. Wait until the first child is a
        // BarChart that has data.
        TestKit.waitFor(() -> charts.getChildAt(0) instanceof BarChart && ((BarChart) charts.getChildAt(0)).getData() != null);
        LocalDate today = LocalDate.now();
        // The month is requested as year, dash, zero-padded month: March gives "-03" at the end.
        assertEquals(String.format(Locale.ROOT, "%d-%02d", today.getYear(), today.getMonthValue()),
                server.lastRequest("/getInverterMonthPac").param("date"));

        dash.findViewById(R.id.fl_full).performClick();
        Intent tableIntent = shadowOf(dash).getNextStartedActivity();
        assertEquals(EnergyDataV3Activity.class.getName(), tableIntent.getComponent().getClassName());
        EnergyDataV3Activity table = Robolectric.buildActivity(EnergyDataV3Activity.class, tableIntent).setup().get();
        assertEquals(table.getString(R.string.inverter_data), ((TextView) table.findViewById(R.id.tvParam1)).getText().toString());
        RecyclerView rows = table.findViewById(R.id.recyclerView);
        @SuppressWarnings("unchecked")
        List<EnergyDataV3Bean> data = ((BaseQuickAdapter<EnergyDataV3Bean, ?>) rows.getAdapter()).getData();
        // There is one row per day of the month so far, so on the first of the month there is a
        // single row.
        assertEquals(today.getDayOfMonth(), data.size());
        double sum = 0;
        for (EnergyDataV3Bean row : data) {
            sum += row.getValues().get(0);
        }
        JsonObject inv = InverterDetailActivityTest.device(server, 1, "INV0000001");
        // The rows are daily values, so their sum may differ slightly from eMonth. The tolerance
        // is 0.1.
        assertEquals(inv.get("eMonth").getAsDouble(), sum, 0.1);
        // The last row is today.
        assertEquals(inv.get("eToday").getAsDouble(), data.get(data.size() - 1).getValues().get(0), 0.01);
    }

    @Test
    public void theEarningsTableShowsTheUsersIncome() {
        JsonObject user = TestKit.user(server, "user");
        TestKit.logIn(user);
        PlantCapitalActivity capital = Robolectric.buildActivity(PlantCapitalActivity.class).setup().get();
        TextView today = capital.findViewById(R.id.textView2);
        TextView total = capital.findViewById(R.id.textView6);
        // Wait for a real value, not an empty text or the "--" placeholder.
        TestKit.waitFor(() -> today.getText().length() > 0 && !"--".contentEquals(today.getText()));

        double todayMoney = 0;
        double totalMoney = 0;
        String unit = null;
        // The expected income is each device's energy times its plant's price, summed over all of
        // the user's plants: 12.4 kWh at 0.5 gives 6.2. The unit comes from the last plant, so all
        // plants must share one unit.
        for (JsonElement id : user.getAsJsonArray("plants")) {
            JsonObject plant = server.plant(id.getAsInt());
            unit = plant.get("moneyUnit").getAsString();
            for (JsonElement d : plant.getAsJsonArray("devices")) {
                todayMoney += d.getAsJsonObject().get("eToday").getAsDouble() * plant.get("price").getAsDouble();
                totalMoney += d.getAsJsonObject().get("eTotal").getAsDouble() * plant.get("price").getAsDouble();
            }
        }
        assertNotNull(unit);
        // One decimal, with Locale.ROOT so the separator is always '.'.
        assertEquals(String.format(Locale.ROOT, "%.1f%s", todayMoney, unit), today.getText().toString());
        assertEquals(String.format(Locale.ROOT, "%.1f%s", totalMoney, unit), total.getText().toString());
    }
}
