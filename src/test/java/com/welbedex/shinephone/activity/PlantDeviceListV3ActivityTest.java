package com.welbedex.shinephone.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.smarthome.SmartHomeKit;
import com.welbedex.shinephone.bean.v2.Fragment1ListBean;
import com.welbedex.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's search icon opens the plant's device list: search, open, rename. */
@RunWith(RobolectricTestRunner.class)
public class PlantDeviceListV3ActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestKit.server();
    }

    @Test
    public void theSearchedListOpensADeviceAndRenamesIt() {
        RecyclerView main = InverterDetailActivityTest.deviceList(server);
        // The search icon sits in the main screen's header, so it is looked up from the list's
        // root view.
        TestKit.findShown(main.getRootView(), R.id.ivDeviceListSearch, View.class).performClick();
        Intent next = shadowOf(InverterDetailActivityTest.activityOf(main)).getNextStartedActivity();
        PlantDeviceListV3Activity list = Robolectric.buildActivity(PlantDeviceListV3Activity.class, next).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // Unlike the main screen, this list shows every device of the plant, not the first three.
        int all = server.plant(1).getAsJsonArray("devices").size();
        TestKit.waitFor(() -> adapter.getData().size() == all);
        assertEquals(all, adapter.getData().size());

        ((EditText) list.findViewById(R.id.etSearch)).setText(" mix ");
        SmartHomeKit.click(list.findViewById(R.id.ivSearch));
        TestKit.waitFor(() -> adapter.getData().size() == 1);
        assertEquals(1, adapter.getData().size());
        assertEquals("MIX0000001", ((Fragment1ListBean) adapter.getData().get(0)).getDeviceSn());
        assertEquals("mix", server.lastRequest("/getAllDeviceListNew").param("content"));

        // The row holds the device's own view and, beside it, the swipe menu.
        ViewGroup row = (ViewGroup) InverterDetailActivityTest.row(rv, "MIX0000001");
        row.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(MixDetailActivity.class.getName(), open.getComponent().getClassName());
        // The dashboard gets the device's serial under the "id" extra.
        assertEquals("MIX0000001", open.getStringExtra("id"));

        // The edit action is found by its label inside the swipe menu of that row.
        InverterDetailActivityTest.withText(row, list.getString(R.string.fragment1_edit)).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(EditDeviceActivity.class.getName(), edit.getComponent().getClassName());
        EditDeviceActivity rename = Robolectric.buildActivity(EditDeviceActivity.class, edit).setup().get();
        ((EditText) rename.findViewById(R.id.etNameValue)).setText("Garage mix");
        rename.findViewById(R.id.tvRight).performClick();
        // Saving asks for confirmation first; the alias is sent only after OK.
        SmartHomeKit.clickInDialog(rename.getString(R.string.all_ok));
        // The page closes once the server has answered, so the alias is checked after that.
        TestKit.waitFor(rename::isFinishing);
        assertEquals("Garage mix", InverterDetailActivityTest.device(server, 1, "MIX0000001").get("alias").getAsString());
    }
}
