package com.welbedex.shinephone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.bean.v2.Fragment1ListBean;
import com.welbedex.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Renaming and deleting a device, from its dashboard and from the main screen's list. */
@RunWith(RobolectricTestRunner.class)
public class EditDeviceActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestKit.server();
    }

    /** Presses OK in the confirmation dialog. */
    private static void confirm(EditDeviceActivity edit) {
        String ok = edit.getString(R.string.all_ok);
        // Poll until the newest dialog shows a visible OK button. Clicking earlier would hit null,
        // or the OK of a dialog that was already closed.
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && InverterDetailActivityTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ok) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        InverterDetailActivityTest.withText(dialog.getWindow().getDecorView(), ok).performClick();
    }

    private String alias(String sn) {
        return InverterDetailActivityTest.device(server, 1, sn).get("alias").getAsString();
    }

    @Test
    public void aRenameFromTheDashboardIsStoredAndShown() {
        Intent intent = InverterDetailActivityTest.tap(InverterDetailActivityTest.deviceList(server), "INV0000001");
        InverterDetailActivity dash = Robolectric.buildActivity(InverterDetailActivity.class, intent).setup().get();
        dash.findViewById(R.id.ll_edit).performClick();
        Intent editIntent = shadowOf(dash).getNextStartedActivity();
        assertEquals(EditDeviceActivity.class.getName(), editIntent.getComponent().getClassName());
        EditDeviceActivity edit = Robolectric.buildActivity(EditDeviceActivity.class, editIntent).setup().get();
        EditText name = edit.findViewById(R.id.etNameValue);
        assertEquals("Inverter 1", name.getText().toString());

        name.setText("Carport inverter");
        edit.findViewById(R.id.tvRight).performClick();
        confirm(edit);
        TestKit.waitFor(edit::isFinishing);
        assertTrue(edit.isFinishing());
        assertEquals("Carport inverter", alias("INV0000001"));
        // A rename is sent as updateType "0". The delete further down sends "2".
        assertEquals("0", server.lastRequest("/editDivice").param("updateType"));
        // The dashboard that stays open shows the new name without being rebuilt.
        assertEquals("Carport inverter", ((TextView) dash.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void aDeviceDeletedFromTheListLeavesThePlant() {
        RecyclerView list = InverterDetailActivityTest.deviceList(server);
        InverterDetailActivityTest.row(list, "INV0000001").performLongClick();
        Intent editIntent = shadowOf(InverterDetailActivityTest.activityOf(list)).getNextStartedActivity();
        assertEquals(EditDeviceActivity.class.getName(), editIntent.getComponent().getClassName());
        EditDeviceActivity edit = Robolectric.buildActivity(EditDeviceActivity.class, editIntent).setup().get();

        edit.findViewById(R.id.tvDelete).performClick();
        confirm(edit);
        TestKit.waitFor(edit::isFinishing);
        assertTrue(edit.isFinishing());
        assertNull(InverterDetailActivityTest.device(server, 1, "INV0000001"));
        // The list reloads and no longer shows the device.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The adapter keeps its old rows until the list reloads, so wait for the first row to
        // change before checking it.
        TestKit.waitFor(() -> !"INV0000001".equals(((Fragment1ListBean) adapter.getData().get(0)).getDeviceSn()));
        assertEquals("MAX0000001", ((Fragment1ListBean) adapter.getData().get(0)).getDeviceSn());
    }

    @Test
    public void anEmptyNameAndADeviceThatIsGoneAreRefused() {
        RecyclerView list = InverterDetailActivityTest.deviceList(server);
        InverterDetailActivityTest.row(list, "ZCI0000001").performLongClick();
        Intent intent = shadowOf(InverterDetailActivityTest.activityOf(list)).getNextStartedActivity();
        // The long-click intent carries invType as the String "3". The tap intent carries the int
        // 3.
        assertEquals("3", intent.getStringExtra("invType"));
        EditDeviceActivity edit = Robolectric.buildActivity(EditDeviceActivity.class, intent).setup().get();

        ((EditText) edit.findViewById(R.id.etNameValue)).setText("");
        edit.findViewById(R.id.tvRight).performClick();
        confirm(edit);
        // The server refuses an empty name. The alias stays "ZC 1" and the screen stays open.
        TestKit.waitFor(() -> edit.getString(R.string.all_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(edit.getString(R.string.all_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("ZC 1", alias("ZCI0000001"));
        assertFalse(edit.isFinishing());

        // Deleted meanwhile elsewhere.
        server.plant(1).getAsJsonArray("devices").remove(InverterDetailActivityTest.device(server, 1, "ZCI0000001"));
        edit.findViewById(R.id.tvDelete).performClick();
        confirm(edit);
        TestKit.waitFor(() -> edit.getString(R.string.inverterset_set_no_facility).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(edit.getString(R.string.inverterset_set_no_facility), ShadowToast.getTextOfLatestToast());
        assertEquals("2", server.lastRequest("/editDivice").param("updateType"));
        assertFalse(edit.isFinishing());
    }
}
