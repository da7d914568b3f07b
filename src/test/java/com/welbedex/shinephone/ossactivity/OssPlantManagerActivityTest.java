package com.welbedex.shinephone.ossactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.BigPictureActivity;
import com.welbedex.shinephone.activity.CountryActivity;
import com.welbedex.shinephone.bean.ossv2.OssPlantManagerBean;
import com.welbedex.shinephone.ossactivity.v2.OssPlantManagerActivity;
import com.welbedex.shinephone.ossactivity.v2.OssUserManagerActivity;
import com.welbedex.shinephone.ossactivity.v3.OssAddPlantActivity;
import com.welbedex.shinephone.ossactivity.v3.OssPlantManagerDeticalEditActivity;
import com.welbedex.shinephone.ossactivity.v3.OssPlantSearchActivity;
import com.welbedex.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The operator's plant list across servers: search, the admin edit with pictures, adding a plant. */
@RunWith(RobolectricTestRunner.class)
public class OssPlantManagerActivityTest {
    private StandInServer server;
    private OssHomeActivity home;

    @Before
    public void setUp() {
        server = TestKit.server();
        home = OssKit.logIn(server, "opsadmin");
    }

    private static List<String> shown(OssPlantManagerActivity list, int count) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        return OssKit.rows(rv, (OssPlantManagerBean.Pager.Data d) -> d.getPlantName(), count);
    }

    /** The list, searched for the plant name. */
    private OssPlantManagerActivity search(String plantName) {
        OssPlantManagerActivity list = OssKit.open(home, R.string.m511电站管理, OssPlantManagerActivity.class);
        assertTrue(shown(list, -1).containsAll(Arrays.asList("Roof East", "Garden Storage")));
        list.findViewById(R.id.llSearch).performClick();
        Intent toSearch = OssKit.started(list, OssPlantSearchActivity.class);
        OssPlantSearchActivity search = OssKit.build(OssPlantSearchActivity.class, toSearch);
        ((EditText) search.findViewById(R.id.etPlantName)).setText(plantName);
        search.findViewById(R.id.btnSearch).performClick();
        OssKit.returnResult(list, toSearch, search);
        return list;
    }

    @Test
    public void thePlantsOfAllServersAreListedAndSearched() {
        OssPlantManagerActivity list = search("Garden");
        TestKit.waitFor(() -> "Garden".equals(server.lastRequest("/postOssPlantManageList").param("plantName")));
        assertEquals(Collections.singletonList("Garden Storage"), shown(list, 1));
    }

    @Test
    public void theAdminEditSavesThePlantWithItsPicture() throws Exception {
        // A type that the English list of types does not hold.
        server.plant(2).addProperty("plantType", 2);
        OssPlantManagerActivity list = search("Garden");
        shown(list, 1);
        OssKit.clickRow(list.findViewById(R.id.recyclerView), 0, false);
        OssPlantManagerDeticalEditActivity edit = OssKit.build(OssPlantManagerDeticalEditActivity.class,
                OssKit.started(list, OssPlantManagerDeticalEditActivity.class));
        EditText power = edit.findViewById(R.id.etPower);
        TestKit.waitFor(() -> "12000".equals(String.valueOf(power.getText())));
        assertEquals("Germany", String.valueOf(((TextView) edit.findViewById(R.id.tvCountry)).getText()));
        power.setText("15000");
        ((EditText) edit.findViewById(R.id.etPlantName)).setText("Garden Storage West");
        edit.findViewById(R.id.llLocation).performClick();
        OssKit.enterLocation(edit, "", "52.52", "13.405");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.findViewById(R.id.llPlantImg).performClick();
        OssKit.pickInDialog(edit.getString(R.string.all_photo_album));
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = File.createTempFile("roof", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        OssKit.idle();

        // The cropped picture opens full size.
        edit.findViewById(R.id.ivPlantImg).performClick();
        Intent big = OssKit.started(edit, BigPictureActivity.class);
        String path = big.getStringExtra("path");
        assertTrue(new File(path).isFile());
        OssKit.build(BigPictureActivity.class, big);

        edit.findViewById(R.id.tvRight).performClick();
        OssKit.dialogWith("saved");
        JsonObject plant = server.plant(2);
        assertEquals(15000, plant.get("nominalPower").getAsInt());
        assertEquals("Garden Storage West", plant.get("plantName").getAsString());
        assertEquals(2, plant.get("plantType").getAsInt());
        assertEquals("52.52", plant.get("lat").getAsString());
        assertEquals("13.405", plant.get("lng").getAsString());
        assertEquals(new File(path).getName(), plant.get("plantImg").getAsString());
    }

    @Test
    public void aPlantIsAddedForTheUserOfTheRowMenu() {
        OssUserManagerActivity users = OssKit.open(home, R.string.oss_home_users, OssUserManagerActivity.class);
        RecyclerView rv = users.findViewById(R.id.recyclerView);
        List<String> names = OssKit.rows(rv, (com.welbedex.shinephone.bean.ossv2.OssUserManagerBean.Pager.Data d)
                -> d.getAccountName(), -1);
        OssKit.clickRow(rv, names.indexOf("berlinuser"), true);
        OssKit.pickInDialog("添加电站");
        OssAddPlantActivity add = OssKit.build(OssAddPlantActivity.class, OssKit.started(users, OssAddPlantActivity.class));
        assertEquals("berlinuser", String.valueOf(((TextView) add.findViewById(R.id.tvUserName)).getText()));
        ((EditText) add.findViewById(R.id.etPlantName)).setText("Spree Roof");
        ((EditText) add.findViewById(R.id.etPower)).setText("8000");
        add.findViewById(R.id.llLocation).performClick();
        OssKit.enterLocation(add, "", "52.52", "13.405");
        add.findViewById(R.id.llCountry).performClick();
        Intent toCountry = OssKit.started(add, CountryActivity.class);
        shadowOf(add).receiveResult(toCountry, CountryActivity.RESULT_COUNTRY, new Intent().putExtra("country", "Germany"));
        add.findViewById(R.id.tvRight).performClick();
        OssKit.dialogWith("plant added");

        JsonObject user = server.user("berlinuser");
        assertEquals(1, user.getAsJsonArray("plants").size());
        JsonObject plant = server.plant(user.getAsJsonArray("plants").get(0).getAsInt());
        assertEquals("Spree Roof", plant.get("plantName").getAsString());
        assertEquals(8000, plant.get("nominalPower").getAsInt());
        assertEquals("Germany", plant.get("country").getAsString());
        assertEquals("52.52", plant.get("lat").getAsString());
        assertEquals("13.405", plant.get("lng").getAsString());
        OssKit.clickInDialog(add.getString(R.string.all_ok));
        assertTrue(add.isFinishing());
    }
}
