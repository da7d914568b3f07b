package com.welbedex.shinephone.activity;

import static com.welbedex.shinephone.activity.AddPlantV2ActivityTest.dialogWith;
import static com.welbedex.shinephone.activity.AddPlantV2ActivityTest.tap;
import static com.welbedex.shinephone.activity.AddPlantV2ActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings list of ZC and MAX inverters, and a ZC's active/reactive dispatch. */
@RunWith(RobolectricTestRunner.class)
public class ZCInverterSet2ActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestKit.server();
    }

    @After
    public void tearDown() {
        TestKit.settle();
    }

    /** The settings screen that the inverter's dashboard "control" opens, with its list loaded. */
    private ZCInverterSet2Activity settingsOf(RecyclerView devices, String sn, Class<? extends InverterDetailActivity> dash, int items) {
        // The dashboard class must match the device type, or the "control" entry is not the one
        // under test.
        InverterDetailActivity detail = Robolectric.buildActivity(dash, InverterDetailActivityTest.tap(devices, sn)).setup().get();
        tap(detail.findViewById(R.id.ll_control));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ZCInverterSet2Activity.class.getName(), intent.getComponent().getClassName());
        ZCInverterSet2Activity set = Robolectric.buildActivity(ZCInverterSet2Activity.class, intent).setup().get();
        RecyclerView list = set.findViewById(R.id.recycleView);
        // waitFor reports a timeout instead of failing, so the count is asserted again.
        TestKit.waitFor(() -> list.getAdapter().getItemCount() == items);
        assertEquals(items, list.getAdapter().getItemCount());
        // Both the MAX and the ZC dashboards request the set password with device type "7".
        assertEquals("7", server.lastRequest("/postGetSetPassword").param("deviceType"));
        return set;
    }

    /**
     * The active and reactive values are sent together with one tap, so both fields are filled
     * first.
     */
    private static void enter(ZCSchedulingSetActivity dispatch, String active, String reactive) {
        ((EditText) dispatch.findViewById(R.id.et_input_active)).setText(active);
        ((EditText) dispatch.findViewById(R.id.et_input_reactive)).setText(reactive);
        tap(dispatch.findViewById(R.id.btnOk));
    }

    @Test
    public void theUserSetsAZCsDispatchValuesWithinTheirRange() {
        RecyclerView devices = InverterDetailActivityTest.deviceList(server);
        // A MAX lists its seven settings.
        settingsOf(devices, "MAX0000001", InverterDetailActivity.class, 7);
        // The same device list serves both dashboards. A ZC lists a single setting, against seven
        // for a MAX.
        ZCInverterSet2Activity set = settingsOf(devices, "ZCI0000001", InverterZCDetailActivity.class, 1);

        RecyclerView list = set.findViewById(R.id.recycleView);
        // Rows are laid out after the adapter fills, so the row's view holder can be null for a
        // while.
        TestKit.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        String title = set.getString(R.string.请输入密码);
        TestKit.waitFor(() -> dialogWith(title) != null);
        Dialog pwd = dialogWith(title);
        // The first shown EditText in the dialog is the password field.
        TestKit.findShown(pwd.getWindow().getDecorView(), 0, EditText.class).setText("set2026");
        tap(withText(pwd.getWindow().getDecorView(), set.getString(R.string.all_ok)));
        // A correct password goes straight to the dispatch screen, with no further prompt.
        Intent next = shadowOf(set).getNextStartedActivity();
        assertEquals(ZCSchedulingSetActivity.class.getName(), next.getComponent().getClassName());
        ZCSchedulingSetActivity dispatch = Robolectric.buildActivity(ZCSchedulingSetActivity.class, next).setup().get();

        // Reactive power beyond 500 kVAR is refused before anything is sent.
        enter(dispatch, "50", "600");
        assertEquals(dispatch.getString(R.string.m设置值超出范围), ShadowToast.getTextOfLatestToast());
        // Nothing was posted, so the server's log has no request for this path.
        assertNull(server.lastRequest("/postSetZC"));

        // 120 is within the 500 kVAR limit, so the confirmation dialog follows.
        enter(dispatch, "50", "120");
        String ok = dispatch.getString(R.string.all_ok);
        TestKit.waitFor(() -> dialogWith(ok) != null);
        tap(withText(dialogWith(ok).getWindow().getDecorView(), ok));
        // This title must match the app's success text character for character.
        String done = "\u8bbe\u7f6e\u6210\u529f";
        TestKit.waitFor(() -> dialogWith(done) != null);
        assertNotNull(dialogWith(done));
        // One request carries both values. Its type names the reactive setting.
        StandInServer.Request sent = server.lastRequest("/postSetZC");
        assertEquals("ZCI0000001", sent.param("serialNum"));
        assertEquals("reactive_power", sent.param("type"));
        // The server stores both values for this serial number, including the active power that
        // was entered unchanged.
        JsonObject stored = server.data().getAsJsonObject("deviceSettings").getAsJsonObject("ZCI0000001");
        assertEquals("120", stored.get("reactive_power").getAsString());
        assertEquals("50", stored.get("active_power").getAsString());
    }
}
