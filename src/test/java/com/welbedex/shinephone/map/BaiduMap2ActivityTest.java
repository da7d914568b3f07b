package com.welbedex.shinephone.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.AddPlantV2ActivityTest;
import com.welbedex.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Navigating to a plant: its place is shown and a map app is offered to drive there. */
@RunWith(RobolectricTestRunner.class)
public class BaiduMap2ActivityTest {

    @Test
    public void thePlantIsShownAndAMissingNavigationAppIsOfferedFromTheStore() {
        StandInServer server = TestKit.server();
        JsonObject p = server.plant(1);
        // The plant of an event, as the event screen passes it on.
        JsonObject event = new JsonObject();
        event.addProperty("plantId", p.get("id").getAsInt());
        event.addProperty("plantName", p.get("plantName").getAsString());
        event.addProperty("country", p.get("country").getAsString());
        event.addProperty("city", p.get("city").getAsString());
        // The event's keys differ from the plant's own: address becomes plantAddress, lat and lng
        // become plant_lat and plant_lng.
        event.addProperty("plantAddress", p.get("address").getAsString());
        event.addProperty("plant_lat", p.get("lat").getAsString());
        event.addProperty("plant_lng", p.get("lng").getAsString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaiduMap2Activity.class);
        intent.putExtra(BaiduMap2Activity.EVENT_JSON, event.toString());
        // setup() takes the screen through create, start and resume, so its views are filled.
        BaiduMap2Activity map = Robolectric.buildActivity(BaiduMap2Activity.class, intent).setup().get();

        assertEquals(p.get("plantName").getAsString(), ((TextView) map.findViewById(R.id.tvPlantName)).getText().toString());
        // Country, city and address are joined with no separator.
        assertEquals(p.get("country").getAsString() + p.get("city").getAsString() + p.get("address").getAsString(),
                ((TextView) map.findViewById(R.id.tvAddress)).getText().toString());

        AddPlantV2ActivityTest.tap(map.findViewById(R.id.ivAddress));
        ListView[] apps = new ListView[1];
        // The list may appear after the dialog; the assignment inside the condition keeps the list
        // that was found.
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && (apps[0] = TestKit.findShown(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0, ListView.class)) != null);
        assertNotNull("the navigation apps are offered", apps[0]);
        // Position 3 must be this entry, as the click below picks position 3.
        assertEquals(map.getString(R.string.m谷歌地图), apps[0].getAdapter().getItem(3));
        apps[0].performItemClick(apps[0].getAdapter().getView(3, null, apps[0]), 3, 3);

        // No map app is installed here: the store page of the one picked is offered.
        String download = "APP " + map.getString(R.string.m未安装是否前往下载);
        TestKit.waitFor(() -> AddPlantV2ActivityTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), download) != null);
        AddPlantV2ActivityTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                map.getString(R.string.all_ok)).performClick();
        // Confirming opens the store page for the picked map app.
        Intent store = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.google.android.apps.maps", store.getDataString());
    }
}
