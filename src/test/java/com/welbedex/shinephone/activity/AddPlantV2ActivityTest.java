package com.welbedex.shinephone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.map.BaiduMapActivity;
import com.welbedex.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An installer adds a plant from the plant list: the form, its city and map pickers, and the server's refusals. */
@RunWith(RobolectricTestRunner.class)
public class AddPlantV2ActivityTest {
    private StandInServer server;
    private JsonObject user;

    @Before
    public void setUp() {
        server = TestKit.server();
        user = TestKit.user(server, "user");
    }

    /** The screen as the installer's plant list opens it to add a plant: "me" tab, plant management, +, add plant. */
    private ActivityController<AddPlantV2Activity> startAdding() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestKit.logIn(user)).setup().get();
        ServerPlantManagerActivity plants = Robolectric.buildActivity(ServerPlantManagerActivity.class,
                meEntry(main, R.string.m511电站管理)).setup().get();
        TestKit.findShown(plants.getWindow().getDecorView(), R.id.ivRight, View.class).performClick();
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.recycleView);
        TestKit.waitFor(() -> menu.findViewHolderForAdapterPosition(1) != null);
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(plants).getNextStartedActivity();
        assertEquals(AddPlantV2Activity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AddPlantV2Activity.class, intent).setup();
    }

    /** Opens the main screen's "me" tab, taps its entry of the title and returns the screen that starts. */
    public static Intent meEntry(MainActivity main, int title) {
        tap(main.findViewById(R.id.radio_button3));
        ListView list = TestKit.findShown(main.getWindow().getDecorView(), R.id.listView, ListView.class);
        assertNotNull("the me tab shows its entries", list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (main.getString(title).equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                Intent next = shadowOf(main).getNextStartedActivity();
                assertNotNull(next);
                return next;
            }
        }
        throw new AssertionError(main.getString(title) + " is not on the me tab");
    }

    /** Clicks the view and lets the main thread settle, as ButterKnife takes no click before that. */
    public static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view under v whose text is the text, or null. */
    public static TextView withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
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

    /** The shown dialog with a view of the text, or null. */
    public static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && withText(d.getWindow().getDecorView(), text) != null) {
                return d;
            }
        }
        return null;
    }

    /** Waits for a shown dialog with the title and presses its OK. */
    public static void confirm(Activity a, String title) {
        TestKit.waitFor(() -> dialogWith(title) != null);
        Dialog d = dialogWith(title);
        assertNotNull("a dialog titled " + title, d);
        tap(withText(d.getWindow().getDecorView(), a.getString(R.string.all_ok)));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void fillNameDateAndPower(AddPlantV2Activity add, String name) {
        ((EditText) add.findViewById(R.id.editText1)).setText(name);
        tap(add.findViewById(R.id.ll_select_date));
        confirm(add, add.getString(R.string.m596选择时间));
        ((EditText) add.findViewById(R.id.et_component_power)).setText("8");
    }

    @Test
    public void anInstallerAddsAPlantInACityPickedFromTheList() {
        AddPlantV2Activity add = startAdding().get();
        // The currency of the user's country comes from the server.
        TestKit.waitFor(() -> "EUR".equals(text(add, R.id.tv_unit)));
        assertEquals("EUR", text(add, R.id.tv_unit));
        assertEquals(user.get("country").getAsString(), text(add, R.id.tv_select_country));

        fillNameDateAndPower(add, "Carport West");
        ((EditText) add.findViewById(R.id.et_money_income)).setText("0.25");
        ((EditText) add.findViewById(R.id.et_input_address)).setText("Hauptstrasse 3");
        tap(add.findViewById(R.id.ll_input_select));
        tap(add.findViewById(R.id.tv_select_city));
        confirm(add, add.getString(R.string.m678请选择城市));
        assertEquals("Munich", text(add, R.id.tv_select_city));
        assertEquals("48.137", text(add, R.id.tv_select_latitude));

        tap(add.findViewById(R.id.btnNext));
        TestKit.waitFor(add::isFinishing);
        assertTrue("the screen closes once the plant is added", add.isFinishing());
        assertEquals(add.getString(R.string.添加电站成功), ShadowToast.getTextOfLatestToast());

        JsonArray mine = user.getAsJsonArray("plants");
        assertEquals(3, mine.size());
        JsonObject p = server.plant(mine.get(2).getAsInt());
        assertEquals("Carport West", p.get("plantName").getAsString());
        assertEquals("Munich", p.get("city").getAsString());
        assertEquals("48.137", p.get("lat").getAsString());
        assertEquals("11.575", p.get("lng").getAsString());
        assertEquals("Hauptstrasse 3", p.get("address").getAsString());
        assertEquals("EUR", p.get("moneyUnit").getAsString());
        assertEquals(0.25, p.get("price").getAsDouble(), 1e-9);
        // The form's 8 kW, kept in W as the rest of the data.
        assertEquals(8000, p.get("nominalPower").getAsInt());
        assertFalse(p.get("createDate").getAsString().isEmpty());
    }

    @Test
    public void anEmptyNameAndANameAlreadyTakenAreRefused() {
        int plants = server.data().getAsJsonArray("plants").size();
        AddPlantV2Activity add = startAdding().get();
        tap(add.findViewById(R.id.btnNext));
        assertEquals(add.getString(R.string.m675请填写电站名称), ShadowToast.getTextOfLatestToast());
        assertNull("nothing is sent without a name", server.lastRequest("/addPlant"));

        fillNameDateAndPower(add, server.plant(1).get("plantName").getAsString());
        tap(add.findViewById(R.id.btnNext));
        String taken = add.getString(R.string.geographydata_change_no_namerepetition);
        TestKit.waitFor(() -> taken.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(taken, ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(2, user.getAsJsonArray("plants").size());
        assertEquals(plants, server.data().getAsJsonArray("plants").size());
    }

    @Test
    public void thePlantsPlaceIsPickedOnTheMap() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AddPlantV2Activity add = startAdding().get();
        tap(add.findViewById(R.id.ll_map_select));
        Intent toMap = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(BaiduMapActivity.class.getName(), toMap.getComponent().getClassName());

        pickOnMap(add, toMap, "Brandenburg", "BerlinBerlin");
        assertEquals("Berlin", text(add, R.id.tv_select_city));
        assertEquals("52.516300", text(add, R.id.tv_select_latitude));
        assertEquals("13.377700", text(add, R.id.tv_select_longitude));
    }

    /** Searches the map for a place, takes the first hit once its city is shown, and hands the result back. */
    public static void pickOnMap(Activity from, Intent toMap, String search, String marker) {
        BaiduMapActivity map = Robolectric.buildActivity(BaiduMapActivity.class, toMap).setup().get();
        ((EditText) map.findViewById(R.id.etContent)).setText(search);
        RecyclerView found = map.findViewById(R.id.poiSugRV);
        TestKit.waitFor(() -> found.findViewHolderForAdapterPosition(0) != null);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The map's centre is looked up for its city before the place is taken.
        TestKit.waitFor(() -> text(map, R.id.tvMarker).contains(marker));
        tap(map.findViewById(R.id.tvRight));
        assertTrue(map.isFinishing());
        shadowOf(from).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }

    @Test
    public void theCityPickerListsEachCityOnceWhenOpenedAgain() {
        AddPlantV2Activity add = startAdding().get();
        TestKit.waitFor(() -> "EUR".equals(text(add, R.id.tv_unit)));
        tap(add.findViewById(R.id.ll_input_select));
        String title = add.getString(R.string.m678请选择城市);
        tap(add.findViewById(R.id.tv_select_city));
        TestKit.waitFor(() -> dialogWith(title) != null);
        int cities = TestKit.findShown(dialogWith(title).getWindow().getDecorView(), 0, NumberPicker.class).getDisplayedValues().length;
        confirm(add, title);

        tap(add.findViewById(R.id.tv_select_city));
        TestKit.waitFor(() -> dialogWith(title) != null);
        assertEquals(cities, TestKit.findShown(dialogWith(title).getWindow().getDecorView(), 0, NumberPicker.class).getDisplayedValues().length);
    }

    @Test
    public void minutesTakeASouthernLatitudeFurtherSouth() {
        AddPlantV2Activity add = startAdding().get();
        String title = add.getString(R.string.位置);
        tap(add.findViewById(R.id.ll_select_latitude));
        TestKit.waitFor(() -> dialogWith(title) != null);
        NumberPicker degrees = TestKit.findShown(dialogWith(title).getWindow().getDecorView(), 0, NumberPicker.class);
        degrees.setValue(java.util.Arrays.asList(degrees.getDisplayedValues()).indexOf("-33"));
        ((NumberPicker) ((ViewGroup) degrees.getParent()).getChildAt(2)).setValue(30);
        confirm(add, title);
        assertEquals("-33.500000", text(add, R.id.tv_select_latitude));
    }
}
