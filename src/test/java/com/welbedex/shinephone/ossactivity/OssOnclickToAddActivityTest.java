package com.welbedex.shinephone.ossactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.CountryActivity;
import com.welbedex.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The one-click wizard: a new user, a plant for that user, then a datalogger for that plant. */
@RunWith(RobolectricTestRunner.class)
public class OssOnclickToAddActivityTest {

    private static void type(OssOnclickToAddActivity add, int id, String text) {
        ((EditText) add.findViewById(id)).setText(text);
    }

    private static String text(OssOnclickToAddActivity add, int id) {
        return String.valueOf(((TextView) add.findViewById(id)).getText());
    }

    private static void addUser(OssOnclickToAddActivity add, String account, String password, String phone) {
        add.findViewById(R.id.llSelectServer).performClick();
        OssKit.pickInDialog("International(server.vendor.example)");
        type(add, R.id.etAccount, account);
        type(add, R.id.etPassWord, password);
        type(add, R.id.etConfirmPassword, password);
        type(add, R.id.etPhone, phone);
        add.findViewById(R.id.btnSave).performClick();
        TestKit.waitFor(() -> account.equals(text(add, R.id.tvUser)));
    }

    private static void fillPlant(OssOnclickToAddActivity add, String name, String capacity) {
        type(add, R.id.etStationName, name);
        type(add, R.id.etCapacity, capacity);
        // What the calendar popup writes for a picked day.
        ((TextView) add.findViewById(R.id.tvTime)).setText("2026-12-01");
        add.findViewById(R.id.llCountry).performClick();
        Intent toCountry = OssKit.started(add, CountryActivity.class);
        shadowOf(add).receiveResult(toCountry, CountryActivity.RESULT_COUNTRY, new Intent().putExtra("country", "Germany"));
        OssKit.idle();
    }

    @Test
    public void userPlantAndDataloggerAreAddedInTurn() {
        StandInServer server = TestKit.server();
        OssOnclickToAddActivity add = OssKit.open(OssKit.logIn(server, "opsadmin"), R.string.oss_home_one_click_add,
                OssOnclickToAddActivity.class);

        addUser(add, "wizarduser", "wz2024", "4915100000077");
        assertEquals("user added", ShadowToast.getTextOfLatestToast());
        JsonObject user = server.user("wizarduser");
        assertEquals("server.vendor.example", user.get("server").getAsString());

        fillPlant(add, "Wizard Roof", "6000");
        add.findViewById(R.id.btnSave).performClick();
        TestKit.waitFor(() -> "Wizard Roof".equals(text(add, R.id.tvStation_Station)));
        assertEquals("plant added", ShadowToast.getTextOfLatestToast());
        assertEquals("wizarduser", text(add, R.id.tvStation_User));
        assertEquals(1, user.getAsJsonArray("plants").size());
        JsonObject plant = server.plant(user.getAsJsonArray("plants").get(0).getAsInt());
        assertEquals("2026-12-01", plant.get("createDate").getAsString());

        type(add, R.id.etSerialNumber, "DLG9000002");
        type(add, R.id.etCheckCode, "P4X8T1");
        add.findViewById(R.id.btnSave).performClick();
        TestKit.waitFor(add::isFinishing);
        assertEquals("datalogger added", ShadowToast.getTextOfLatestToast());
        assertEquals("DLG9000002", plant.getAsJsonArray("dataloggers").get(0).getAsString());
        assertEquals(String.valueOf(plant.get("id").getAsInt()), server.lastRequest("/postOssAddDevice").param("pId"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void aManuallyEnteredLocationIsSavedWithThePlant() {
        StandInServer server = TestKit.server();
        OssOnclickToAddActivity add = OssKit.open(OssKit.logIn(server, "opsadmin"), R.string.oss_home_one_click_add,
                OssOnclickToAddActivity.class);
        addUser(add, "placeduser", "pl2024", "4915100000078");
        fillPlant(add, "Placed Roof", "5000");
        add.findViewById(R.id.tvLocation).performClick();
        OssKit.enterLocation(add, "Berlin", "52.52", "13.405");
        add.findViewById(R.id.btnSave).performClick();
        TestKit.waitFor(() -> "Placed Roof".equals(text(add, R.id.tvStation_Station)));
        JsonObject plant = server.plant(server.user("placeduser").getAsJsonArray("plants").get(0).getAsInt());
        assertEquals("52.52", plant.get("lat").getAsString());
        assertEquals("13.405", plant.get("lng").getAsString());
    }
}
