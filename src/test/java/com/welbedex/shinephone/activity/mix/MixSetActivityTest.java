package com.welbedex.shinephone.activity.mix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.MixDetailActivity;
import com.welbedex.shinephone.activity.MixDetailActivityTest;
import com.welbedex.shinephone.activity.v2.DeviceOneSelectActivity;
import com.welbedex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A Mix's settings behind the device password: AC discharge and charge slots, PV on/off. */
@RunWith(RobolectricTestRunner.class)
public class MixSetActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestKit.server();
    }

    @After
    public void tearDown() {
        TestKit.settle();
    }

    /** The text view under v showing exactly text, or null. */
    public static TextView withText(View v, String text) {
        // contentEquals compares the characters whatever CharSequence type getText returns, so
        // styled text still matches. isShown drops views hidden by themselves or by any ancestor.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return (TextView) v;
        }
        // The search is depth-first in child order and the first match wins, so if two shown views
        // carry the same text, the earlier one is returned.
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = withText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The latest dialog once it shows text. */
    public static Dialog dialogWith(String text) {
        // Only the latest dialog counts, and it must be showing. A dialog that has already been
        // replaced by a newer one never satisfies the wait, even if it holds the text.
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        // If the wait ended without the text, the test fails here rather than with a null later
        // on.
        assertNotNull(withText(d.getWindow().getDecorView(), text));
        return d;
    }

    /** Types the password into the password dialog and confirms it. */
    public static void enterPassword(Activity a, String password) {
        Dialog d = dialogWith(a.getString(R.string.请输入密码));
        // The first shown EditText in the dialog takes the password.
        TestKit.findShown(d.getWindow().getDecorView(), 0, EditText.class).setText(password);
        // The confirm button is found by its label, so it must read exactly R.string.all_ok.
        withText(d.getWindow().getDecorView(), a.getString(R.string.all_ok)).performClick();
    }

    /** Taps the setting shown at position in the list of enabled settings. */
    public static void tapSetting(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.recycleView);
        // findViewHolderForAdapterPosition stays null until the row is laid out, so the wait needs
        // both the data and the view holder.
        TestKit.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * A serial with no stored settings returns null. Data without deviceSettings throws a
     * NullPointerException here.
     */
    private static JsonObject stored(StandInServer server, String sn) {
        return server.data().getAsJsonObject("deviceSettings").getAsJsonObject(sn);
    }

    private MixSetActivity settings() {
        // Opened by the Mix dashboard's control button, once the dashboard has its parameters.
        MixDetailActivity dash = MixDetailActivityTest.dashboard(server);
        // The control entry is tapped only after the dashboard has asked for its parameters.
        TestKit.waitFor(() -> server.lastRequest("/postMixParams") != null);
        TestKit.settle();
        MixDetailActivityTest.entry(dash, R.id.ll_control).performClick();
        // getNextStartedActivity removes the intent, so each start can be read only once.
        Intent toSet = shadowOf(dash).getNextStartedActivity();
        assertEquals(MixSetActivity.class.getName(), toSet.getComponent().getClassName());
        MixSetActivity set = Robolectric.buildActivity(MixSetActivity.class, toSet).setup().get();
        // Opening the settings asks for the device password with device type "3", the same type
        // the Mix uses for its alarms.
        assertEquals("3", server.lastRequest("/postGetSetPassword").param("deviceType"));
        return set;
    }

    @Test
    public void aWrongDevicePasswordOpensNoSetting() {
        MixSetActivity set = settings();
        tapSetting(set, 0);
        enterPassword(set, "nope");
        // A wrong password brings the password prompt back instead of opening anything.
        dialogWith(set.getString(R.string.password_prompt));
        TestKit.settle();
        // No settings are fetched and no screen is started for a wrong password.
        assertNull(server.lastRequest("/getMixSetParams"));
        assertNull(shadowOf(set).getNextStartedActivity());
    }

    @Test
    public void theAcDischargeSlotsAreSavedAndAnOverlappingChargeSlotIsRefused() {
        MixSetActivity set = settings();
        tapSetting(set, 0);
        enterPassword(set, "set2026");
        // peek leaves the intent in place for the getNextStartedActivity that follows.
        TestKit.waitFor(() -> shadowOf(set).peekNextStartedActivity() != null);
        Intent toSlots = shadowOf(set).getNextStartedActivity();
        assertEquals(MixSetAcDisChargeActivity.class.getName(), toSlots.getComponent().getClassName());
        // The slot editor only opens after the settings of this serial are fetched.
        assertEquals("MIX0000001", server.lastRequest("/getMixSetParams").param("serialNum"));

        MixSetAcDisChargeActivity discharge = Robolectric.buildActivity(MixSetAcDisChargeActivity.class, toSlots).setup().get();
        // The first slot's start is loaded from the stored settings before anything is changed.
        assertEquals("17:00", ((TextView) discharge.findViewById(R.id.btnTime1)).getText().toString());
        // btnTime2 is the stop of slot 1: the pick of 20:15 lands in forcedDischargeTimeStop1.
        pickTime(discharge, R.id.btnTime2, 20, 15);
        discharge.findViewById(R.id.btnFinish).performClick();
        dialogWith(discharge.getString(R.string.all_success));
        StandInServer.Request sent = server.lastRequest("/postSetMix");
        assertEquals("mix_ac_discharge_time_period", sent.param("type"));
        assertEquals("100", sent.param("param1"));
        assertEquals("20:15", stored(server, "MIX0000001").get("forcedDischargeTimeStop1").getAsString());

        // The password was given once for this screen.
        tapSetting(set, 1);
        // No password dialog comes up this time; the start follows the tap directly.
        TestKit.waitFor(() -> shadowOf(set).peekNextStartedActivity() != null);
        MixSetAcDisChargeActivity charge = Robolectric.buildActivity(MixSetAcDisChargeActivity.class,
                shadowOf(set).getNextStartedActivity()).setup().get();
        // btn2Time1 is the start of the second charge slot, loaded as 02:30.
        assertEquals("02:30", ((TextView) charge.findViewById(R.id.btn2Time1)).getText().toString());
        pickTime(charge, R.id.btn2Time1, 1, 0);
        charge.findViewById(R.id.btnFinish).performClick();
        dialogWith(charge.getString(R.string.storageset_no_time));
        // The charge request is sent (it is the last /postSetMix), yet the stored start stays
        // 02:30. The refusal therefore comes back in the reply, not from a check before sending.
        assertEquals("mix_ac_charge_time_period", server.lastRequest("/postSetMix").param("type"));
        assertEquals("02:30", stored(server, "MIX0000001").get("forcedChargeTimeStart2").getAsString());
    }

    @Test
    public void thePvIsSwitchedOffThroughTheSharedOnOffEditor() {
        MixSetActivity set = settings();
        tapSetting(set, 2);
        enterPassword(set, "set2026");
        TestKit.waitFor(() -> shadowOf(set).peekNextStartedActivity() != null);
        Intent toSwitch = shadowOf(set).getNextStartedActivity();
        assertEquals(DeviceOneSelectActivity.class.getName(), toSwitch.getComponent().getClassName());
        DeviceOneSelectActivity onOff = Robolectric.buildActivity(DeviceOneSelectActivity.class, toSwitch).setup().get();
        onOff.findViewById(R.id.btnSelect).performClick();
        // The choice dialog is found by its R.string.all_close entry.
        Dialog pick = dialogWith(onOff.getString(R.string.all_close));
        ListView items = TestKit.findShown(pick.getWindow().getDecorView(), 0, ListView.class);
        // Position 0 is picked; the device status ends at 0 below.
        items.performItemClick(null, 0, 0);
        // The looper is run so the following click on btnFinish is taken.
        shadowOf(Looper.getMainLooper()).idle();
        onOff.findViewById(R.id.btnFinish).performClick();
        // The switch is sent only after the R.string.警告 dialog is confirmed.
        Dialog warn = dialogWith(onOff.getString(R.string.警告));
        withText(warn.getWindow().getDecorView(), onOff.getString(R.string.all_ok)).performClick();
        dialogWith(onOff.getString(R.string.all_success));
        assertEquals("pv_on_off", server.lastRequest("/postSetMix").param("type"));
        // The PV status is kept on the device entry of plant 1. findFirst().get() throws if
        // MIX0000001 is not in that plant.
        assertEquals(0, server.plant(1).getAsJsonArray("devices").asList().stream()
                .filter(d -> "MIX0000001".equals(d.getAsJsonObject().get("sn").getAsString()))
                .findFirst().get().getAsJsonObject().get("status").getAsInt());
    }

    /** Opens the time picker of the button and sets the time there. */
    public static void pickTime(Activity a, int button, int hour, int minute) {
        a.findViewById(button).performClick();
        // Waiting on the dialog type keeps an older dialog from being taken as the picker.
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button must show the time zero-padded, e.g. 1 and 0 give "01:00", 20 and 15 give
        // "20:15".
        TestKit.waitFor(() -> String.format("%02d:%02d", hour, minute)
                .equals(((TextView) a.findViewById(button)).getText().toString()));
        // Butterknife takes the next click once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
