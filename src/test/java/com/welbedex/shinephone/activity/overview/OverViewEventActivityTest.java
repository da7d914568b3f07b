package com.welbedex.shinephone.activity.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.Start;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.GoogleMap2Activity;
import com.welbedex.shinephone.activity.UserdataActivity;
import com.welbedex.shinephone.adapter.overview.OVEventAdapter;
import com.welbedex.shinephone.map.BaiduMap2Activity;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A device's alarms come from the server; one opens in its detail, which leads on to the map and the support. */
@RunWith(RobolectricTestRunner.class)
public class OverViewEventActivityTest {

    @Test
    public void aDevicesAlarmsOpenInTheirDetailWithMapAndSupport() {
        StandInServer server = TestKit.server();
        TestKit.logIn(TestKit.user(server, "user"));
        // The Mix dashboard's "log" entry: jumpActivity(act, serial, 3).
        Activity dashboard = Robolectric.buildActivity(Activity.class).setup().get();
        // Serial and device type go into the intent. The list sends both to the server as deviceSn
        // and deviceType.
        OverViewEventActivity.jumpActivity(dashboard, "MIX0000001", 3);
        Intent toList = shadowOf(dashboard).getNextStartedActivity();
        OverViewEventActivity list = Robolectric.buildActivity(OverViewEventActivity.class, toList).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        OVEventAdapter adapter = (OVEventAdapter) rv.getAdapter();
        // The server's two alarms for MIX0000001 must be loaded before anything is checked.
        TestKit.waitFor(() -> adapter.getData().size() == 2);

        StandInServer.Request asked = server.lastRequest("/postDeviceEventByDeviceType");
        assertEquals("MIX0000001", asked.param("deviceSn"));
        assertEquals("3", asked.param("deviceType"));
        assertEquals(2, adapter.getData().size());
        // Rows are bound only once the looper runs, so visible texts are read after this.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = Start.visibleTexts(list.getWindow().getDecorView());
        // Each row shows the code in brackets before its text.
        assertTrue(rows.toString(), rows.contains("(102) Battery voltage low"));
        assertTrue(rows.toString(), rows.contains("(121) Grid frequency out of range"));

        // The newest alarm opens in its detail, with its plant from the server.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(OverViewEventDeticalActivity.class.getName(), toDetail.getComponent().getClassName());
        OverViewEventDeticalActivity detail = Robolectric.buildActivity(OverViewEventDeticalActivity.class, toDetail)
                .setup().get();
        List<String> texts = Start.visibleTexts(detail.getWindow().getDecorView());
        // The detail appends the second text after " --- ".
        assertTrue(texts.toString(), texts.contains("(102) Battery voltage low --- BMS warning"));
        assertTrue(texts.toString(), texts.contains("Roof East"));
        // Country, city and address are joined with no separator.
        assertTrue(texts.toString(), texts.contains("GermanyMunichSonnenstrasse 1, Munich"));
        assertTrue(texts.toString(), texts.contains("Check the battery connection and let it charge."));

        // The address navigates there on a map; the support and the user's questions are one tap away.
        detail.findViewById(R.id.ivAddress).performClick();
        Intent toMap = shadowOf(detail).getNextStartedActivity();
        // Which map opens depends on whether Google services are available where the test runs.
        Class<?> map = MyUtils.isGoogleAvailability(detail) ? GoogleMap2Activity.class : BaiduMap2Activity.class;
        assertEquals(map.getName(), toMap.getComponent().getClassName());
        // The alarm goes to the map as JSON holding its coordinates.
        assertTrue(toMap.getStringExtra("event_json").contains("48.137"));
        // butterknife takes one click a frame.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.llOnlineQ).performClick();
        assertEquals(OnlineCustomerActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The looper is run between clicks so each click is taken.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.tvRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The start from tvRight appears only after the looper has run.
        Intent toUserData = shadowOf(detail).getNextStartedActivity();
        assertNotNull(toUserData);
        assertEquals(UserdataActivity.class.getName(), toUserData.getComponent().getClassName());
    }
}
