package com.welbedex.shinephone.activity;

import static com.welbedex.shinephone.activity.RegisterV2ActivityTest.next;
import static com.welbedex.shinephone.activity.RegisterV2ActivityTest.start;
import static com.welbedex.shinephone.activity.RegisterV2ActivityTest.toastShown;
import static com.welbedex.shinephone.activity.RegisterV2ActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Adding a datalogger to the signed-in user's plant, and setting up a datalogger's wireless network. */
@RunWith(RobolectricTestRunner.class)
public class RegisterAddlloggerV2ActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestKit.server();
    }

    /**
     * Linear search of the server's datalogger records by serial. Throws an AssertionError so a
     * missing record fails with its serial instead of a null pointer later.
     */
    private JsonObject datalogger(String sn) {
        for (JsonElement e : server.data().getAsJsonArray("dataloggers")) {
            if (sn.equals(e.getAsJsonObject().get("sn").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no datalogger " + sn);
    }

    /** The add-datalogger screen of a signed-in user (outside registration). */
    private RegisterAddlloggerV2Activity signedInAddScreen() {
        TestKit.logIn(TestKit.user(server, "user"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterAddlloggerV2Activity.class);
        // With isLogin false the screen runs outside registration, which the visible back arrow
        // asserted below confirms.
        intent.putExtra("isLogin", false);
        RegisterAddlloggerV2Activity a = Robolectric.buildActivity(RegisterAddlloggerV2Activity.class, intent).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ivLeft).getVisibility());
        return a;
    }

    private void add(Activity a, String sn, String code) {
        type(a, R.id.et_input_sn, sn);
        type(a, R.id.et_component_power, code);
        a.findViewById(R.id.btnNext).performClick();
    }

    @Test
    public void aDataloggerIsAddedToTheCurrentPlantAndItsNetworkSetupOpens() {
        RegisterAddlloggerV2Activity a = signedInAddScreen();
        // The check code is read from the server's own record, so the test keeps passing if that
        // code changes.
        add(a, "WFN0000002", datalogger("WFN0000002").get("validCode").getAsString());
        Intent toWifi = next(a);

        // Cons.plant holds the current plant id as a string, so it is parsed before the lookup.
        assertTrue(RegisterV2ActivityTest.holds(server.plant(Integer.parseInt(Cons.plant)), "WFN0000002"));
        assertEquals(ShineWifiSetActivity.class.getName(), toWifi.getComponent().getClassName());
        assertEquals("WFN0000002", toWifi.getStringExtra("sn"));
        assertEquals("ShineWiFi-X", toWifi.getStringExtra("deviceType"));
        // This signed-in path expects jumpType "3". The registration flow expects "1" for the same
        // hand-off.
        assertEquals("3", toWifi.getStringExtra("jumpType"));
    }

    @Test
    public void anUnknownDataloggerIsRefused() {
        RegisterAddlloggerV2Activity a = signedInAddScreen();
        add(a, "NOP0000009", "ABC123");

        assertTrue(toastShown(a, R.string.dataloggers_add_no_exist));
        // A refused serial must start no next screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aScannedSerialWithoutCheckCodeIsNotSent() {
        RegisterAddlloggerV2Activity a = signedInAddScreen();
        a.findViewById(R.id.ll_scan).performClick();
        Intent scan = shadowOf(a).getNextStartedActivity();
        MipcaActivityCapture scanner = start(MipcaActivityCapture.class, scan);
        type(scanner, R.id.etCode, "WFN0000001");
        scanner.findViewById(R.id.btnOk).performClick();
        // Robolectric does not deliver activity results by itself, so the scanner's result is
        // handed back by hand.
        shadowOf(a).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        assertEquals("WFN0000001", a.<EditText>findViewById(R.id.et_input_sn).getText().toString());
        assertTrue(toastShown(a, R.string.datalogcheck_check_no_verification));
        // No /addDatalog request means the missing check code is caught before anything is sent.
        assertNull(server.lastRequest("/addDatalog"));
    }

    @Test
    public void theLoginToolSendsTheNetworkForADatalogger() {
        // Starts from the login screen with nobody logged in.
        LoginActivity login = RegisterV2ActivityTest.login();
        login.findViewById(R.id.llWifiConfig).performClick();
        ShineWifiSetActivity wifi = start(ShineWifiSetActivity.class, shadowOf(login).getNextStartedActivity());
        type(wifi, R.id.etSn, "DLG0000004");
        type(wifi, R.id.etSsid, "GardenNet");
        type(wifi, R.id.etWifiPwd, "leaf-77");
        wifi.findViewById(R.id.btnSend).performClick();

        assertTrue(toastShown(wifi, R.string.m设置成功));
        assertTrue(wifi.isFinishing());
        assertEquals("GardenNet", datalogger("DLG0000004").get("ssid").getAsString());
        assertEquals("leaf-77", datalogger("DLG0000004").get("wifiPassword").getAsString());
    }
}
