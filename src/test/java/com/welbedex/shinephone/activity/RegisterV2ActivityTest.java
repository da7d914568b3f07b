package com.welbedex.shinephone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Registering from the login screen (by form or by a scanned datalogger) and recovering a password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterV2ActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestKit.server();
        // Cons.regMap is static registration state. Resetting it keeps values from an earlier test
        // out of this one.
        Cons.regMap = new Cons.RegMap();
    }

    /**
     * Fails first if no screen was started or the wrong one was, then runs the full create, start
     * and resume lifecycle.
     */
    static <A extends Activity> A start(Class<A> type, Intent intent) {
        assertNotNull("a screen is started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the activity starts, waiting for the server's answer when it takes one. */
    static Intent next(Activity a) {
        // One-element array because the lambda cannot assign a local. getNextStartedActivity
        // consumes the intent, so the first one seen is kept and not fetched again.
        Intent[] i = new Intent[1];
        TestKit.waitFor(() -> i[0] != null || (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        return i[0];
    }

    /**
     * Sets the text directly, without key events.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the toast with the text; true once it has shown. */
    static boolean toastShown(Activity a, int resId) {
        // Waits because the toast may follow an asynchronous server answer. Only the latest toast
        // is compared, so a later toast hides an earlier match.
        return TestKit.waitFor(() -> a.getString(resId).equals(lastToast()));
    }

    /**
     * Depth-first search in child order. Returns the first match, or null. contentEquals also
     * matches styled text.
     */
    private static TextView withText(View v, String text) {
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

    private void fillAccount(Activity a, String name) {
        type(a, R.id.etUserName, name);
        // The password is derived from the name, so the repeat field always matches and the stored
        // password can be predicted, e.g. "pw-newcomer".
        type(a, R.id.etPwd, "pw-" + name);
        type(a, R.id.etRepeatPwd, "pw-" + name);
        type(a, R.id.etEmail, name + "@mail.example");
    }

    /** Whether the datalogger was added to the plant. */
    static boolean holds(JsonObject plant, String sn) {
        // Gives false, without throwing, when the plant has no "dataloggers" array yet.
        return plant.has("dataloggers") && plant.getAsJsonArray("dataloggers").contains(new JsonPrimitive(sn));
    }

    private JsonObject datalogger(String sn) {
        for (JsonElement e : server.data().getAsJsonArray("dataloggers")) {
            if (sn.equals(e.getAsJsonObject().get("sn").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no datalogger " + sn);
    }

    @Test
    public void registeringMakesTheAccountItsPlantAndDataloggerThenLogsIn() {
        LoginActivity login = login();
        login.findViewById(R.id.tvRegister).performClick();
        RegisterV2Activity register = start(RegisterV2Activity.class, shadowOf(login).getNextStartedActivity());

        // The country comes from the picker, found by its search box.
        register.findViewById(R.id.tvCountry).performClick();
        Intent pick = shadowOf(register).getNextStartedActivity();
        SelectCountryV2Activity countries = start(SelectCountryV2Activity.class, pick);
        // "germ" must narrow the list to exactly one country, which the next assertion checks, so
        // position 0 is Germany.
        type(countries, R.id.etSearch, "germ");
        ListView list = countries.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        ShadowActivity picked = shadowOf(countries);
        // The picked country is handed back by hand, as Robolectric does not deliver results.
        shadowOf(register).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        assertEquals("Germany", ((TextView) register.findViewById(R.id.tvCountry)).getText().toString());

        fillAccount(register, "newcomer");
        register.findViewById(R.id.btnRegister).performClick();
        AddPlantV2Activity addPlant = start(AddPlantV2Activity.class, next(register));
        JsonObject u = server.user("newcomer");
        assertNotNull(u);
        assertEquals("pw-newcomer", u.get("password").getAsString());
        assertEquals("Germany", u.get("country").getAsString());

        type(addPlant, R.id.editText1, "Barn Roof");
        type(addPlant, R.id.et_component_power, "7.5");
        addPlant.findViewById(R.id.ll_select_date).performClick();
        // Idles the main looper so the date dialog is showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        withText(picker.getWindow().getDecorView(), addPlant.getString(R.string.all_ok)).performClick();
        addPlant.findViewById(R.id.btnNext).performClick();
        Intent toLogger = next(addPlant);
        assertEquals(1, u.getAsJsonArray("plants").size());
        JsonObject plant = server.plant(u.getAsJsonArray("plants").get(0).getAsInt());
        assertEquals("Barn Roof", plant.get("plantName").getAsString());
        assertEquals("Germany", plant.get("country").getAsString());
        assertEquals(plant.get("id").getAsString(), toLogger.getStringExtra("plantId"));

        // The check code is typed; a Wi-Fi datalogger then goes on to its network setup.
        RegisterAddlloggerV2Activity addLogger = start(RegisterAddlloggerV2Activity.class, toLogger);
        // Both location permissions are granted before Next, so the Wi-Fi hand-off is expected
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        type(addLogger, R.id.et_input_sn, "WFN0000001");
        type(addLogger, R.id.et_component_power, datalogger("WFN0000001").get("validCode").getAsString());
        addLogger.findViewById(R.id.btnNext).performClick();
        Intent toWifi = next(addLogger);
        assertTrue(holds(plant, "WFN0000001"));
        // The registration path expects jumpType "1". The signed-in add screen expects "3".
        assertEquals("1", toWifi.getStringExtra("jumpType"));

        ShineWifiSetActivity wifi = start(ShineWifiSetActivity.class, toWifi);
        assertEquals("WFN0000001", ((EditText) wifi.findViewById(R.id.etSn)).getText().toString());
        type(wifi, R.id.etSsid, "FarmNet");
        type(wifi, R.id.etWifiPwd, "hay-2024");
        wifi.findViewById(R.id.btnSend).performClick();
        Intent main = next(wifi);
        assertEquals("FarmNet", datalogger("WFN0000001").get("ssid").getAsString());
        assertEquals("hay-2024", datalogger("WFN0000001").get("wifiPassword").getAsString());
        assertEquals("com.welbedex.shinephone.activity.MainActivity", main.getComponent().getClassName());
        assertEquals("newcomer", Cons.userBean.getAccountName());
        // After the network setup, the logged-in plant is the newly made one.
        assertEquals(plant.get("id").getAsString(), Cons.plant);
    }

    @Test
    public void registeringByAScannedDataloggerMakesAPlantWithItAndLogsIn() {
        LoginActivity login = login();
        login.findViewById(R.id.llPhoneRegister).performClick();
        Intent scan = shadowOf(login).getNextStartedActivity();
        MipcaActivityCapture scanner = start(MipcaActivityCapture.class, scan);
        type(scanner, R.id.etCode, "WFN0000002");
        scanner.findViewById(R.id.btnOk).performClick();
        // The scanner finishes itself once OK is pressed.
        assertTrue(scanner.isFinishing());
        shadowOf(login).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        MobileRegisterActivity register = start(MobileRegisterActivity.class, shadowOf(login).getNextStartedActivity());
        assertEquals("WFN0000002", ((EditText) register.findViewById(R.id.etSn)).getText().toString());
        type(register, R.id.etCheckCode, datalogger("WFN0000002").get("validCode").getAsString());
        fillAccount(register, "scanner");
        register.findViewById(R.id.btnRegister).performClick();
        Intent main = next(register);

        assertEquals("com.welbedex.shinephone.activity.MainActivity", main.getComponent().getClassName());
        JsonObject u = server.user("scanner");
        assertEquals(1, u.getAsJsonArray("plants").size());
        int plantId = u.getAsJsonArray("plants").get(0).getAsInt();
        assertTrue(holds(server.plant(plantId), "WFN0000002"));
        // Cons.plant stores the id as a string.
        assertEquals(String.valueOf(plantId), Cons.plant);
    }

    @Test
    public void aTakenUserNameIsRefused() {
        RegisterV2Activity register = Robolectric.buildActivity(RegisterV2Activity.class).setup().get();
        // The user count is taken first, to prove a refused registration adds no user.
        int users = server.data().getAsJsonArray("users").size();
        fillAccount(register, "solaruser");
        register.findViewById(R.id.btnRegister).performClick();

        assertTrue(toastShown(register, R.string.register_username_exist));
        assertEquals(users, server.data().getAsJsonArray("users").size());
        // The existing account keeps its original password.
        assertEquals("sun2024", server.user("solaruser").get("password").getAsString());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void aForgottenPasswordIsReplacedAndMailedToTheAccount() {
        LoginActivity login = login();
        login.findViewById(R.id.tvResetPwd).performClick();
        RebackPwdActivity reset = start(RebackPwdActivity.class, shadowOf(login).getNextStartedActivity());

        type(reset, R.id.etUserName, "nobody");
        reset.findViewById(R.id.btnSend).performClick();
        // An unknown name only shows a toast. The screen stays open for the next try.
        assertTrue(toastShown(reset, R.string.retrievepwd_failed_blank));

        type(reset, R.id.etUserName, "solaruser");
        reset.findViewById(R.id.btnSend).performClick();
        assertTrue(toastShown(reset, R.string.retrievepwd_success));
        assertTrue(reset.isFinishing());
        // Index 0 works because the failed attempt above queued no mail.
        JsonObject mail = server.data().getAsJsonArray("outbox").get(0).getAsJsonObject();
        assertEquals("solaruser@mail.example", mail.get("to").getAsString());
        String pwd = server.user("solaruser").get("password").getAsString();
        // The new password is read back from the server and must appear in the mail. The old
        // password must then be refused.
        assertTrue(mail.get("text").getAsString().contains(pwd));
        assertNotNull(server.checkPassword("solaruser", pwd));
        assertNull(server.checkPassword("solaruser", "sun2024"));
    }
}
