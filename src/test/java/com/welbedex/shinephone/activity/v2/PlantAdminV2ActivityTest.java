package com.welbedex.shinephone.activity.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.AddPlantV2ActivityTest;
import com.welbedex.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

/** The plant's own page: its data, currency, place and picture are edited and saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class PlantAdminV2ActivityTest {
    private StandInServer server;
    private JsonObject plant;

    @Before
    public void setUp() {
        server = TestKit.server();
        TestKit.logIn(TestKit.user(server, "user"));
        plant = server.plant(2);
    }

    private PlantAdminV2Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlantAdminV2Activity.class);
        intent.putExtra("pId", plant.get("id").getAsString());
        PlantAdminV2Activity admin = Robolectric.buildActivity(PlantAdminV2Activity.class, intent).setup().get();
        EditText name = admin.findViewById(R.id.etPlantName);
        TestKit.waitFor(() -> plant.get("plantName").getAsString().equals(name.getText().toString()));
        assertEquals(plant.get("plantName").getAsString(), name.getText().toString());
        return admin;
    }

    /** Picks the entry of the list dialog now shown. */
    private static void pick(String entry) {
        ListView[] found = new ListView[1];
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && (found[0] = TestKit.findShown(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0, ListView.class)) != null);
        ListView list = found[0];
        assertNotNull("a list dialog is shown", list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError(entry + " is not offered");
    }

    /** Edits the page and picks where the plant's new picture comes from; returns the intent that fetches it. */
    private static Intent pictureFrom(PlantAdminV2Activity admin, int entry) {
        AddPlantV2ActivityTest.tap(admin.findViewById(R.id.tvEdit));
        AddPlantV2ActivityTest.tap(admin.findViewById(R.id.ivPlantImg));
        pick(admin.getString(entry));
        return shadowOf(admin).getNextStartedActivityForResult().intent;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void thePlantsNameCurrencyAndPlaceAreEdited() {
        PlantAdminV2Activity admin = open();
        assertEquals("EUR", text(admin, R.id.etCapacityUtil));
        AddPlantV2ActivityTest.tap(admin.findViewById(R.id.tvEdit));
        ((EditText) admin.findViewById(R.id.etPlantName)).setText("Garden Storage North");
        AddPlantV2ActivityTest.tap(admin.findViewById(R.id.etCapacityUtil));
        pick("USD");

        // The place typed in by hand.
        AddPlantV2ActivityTest.tap(admin.findViewById(R.id.tvCityClick));
        pick(admin.getString(R.string.m499手动输入));
        Intent toManual = shadowOf(admin).getNextStartedActivityForResult().intent;
        ManualLocationActivity manual = Robolectric.buildActivity(ManualLocationActivity.class, toManual).setup().get();
        ((EditText) manual.findViewById(R.id.etCity)).setText("Kempten");
        ((EditText) manual.findViewById(R.id.etlon)).setText("10.315");
        ((EditText) manual.findViewById(R.id.etlat)).setText("47.726");
        AddPlantV2ActivityTest.tap(manual.findViewById(R.id.btnNext));
        shadowOf(admin).receiveResult(toManual, shadowOf(manual).getResultCode(), shadowOf(manual).getResultIntent());
        assertEquals("Kempten", text(admin, R.id.etCity));

        AddPlantV2ActivityTest.tap(admin.findViewById(R.id.tvSave));
        String ok = admin.getString(R.string.all_success);
        TestKit.waitFor(() -> ok.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ok, ShadowToast.getTextOfLatestToast());
        assertEquals("Garden Storage North", plant.get("plantName").getAsString());
        assertEquals("USD", plant.get("moneyUnit").getAsString());
        assertEquals("Kempten", plant.get("city").getAsString());
        assertEquals("47.726", plant.get("lat").getAsString());
        assertEquals("10.315", plant.get("lng").getAsString());
    }

    @Test
    public void aPlaceSouthOfTheEquatorIsTakenFromTheMap() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PlantAdminV2Activity admin = open();
        AddPlantV2ActivityTest.tap(admin.findViewById(R.id.tvEdit));
        AddPlantV2ActivityTest.tap(admin.findViewById(R.id.tvLatClick));
        pick(admin.getString(R.string.m551地图获取));
        Intent toMap = shadowOf(admin).getNextStartedActivityForResult().intent;
        AddPlantV2ActivityTest.pickOnMap(admin, toMap, "Sydney Opera", "Sydney");
        assertEquals("-33.8568", text(admin, R.id.etLat));
        assertEquals("151.2153", text(admin, R.id.etLng));
    }

    @Test
    public void aNewPictureFromTheCameraIsUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PlantAdminV2Activity admin = open();
        Intent toCamera = pictureFrom(admin, R.string.all_photograph);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, toCamera.getAction());
        // The camera app writes the photo through the Uri it is handed, which must be a content Uri.
        Uri output = toCamera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        try (OutputStream out = admin.getContentResolver().openOutputStream(output)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        }
        shadowOf(admin).receiveResult(toCamera, Activity.RESULT_OK, null);
        TestKit.waitFor(() -> plant.has("plantImgName"));
        assertNotNull(server.lastRequest("/updatePlant").param("plantImg"));
    }

    @Test
    public void aNewPictureFromTheAlbumIsUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PlantAdminV2Activity admin = open();
        Intent toAlbum = pictureFrom(admin, R.string.all_photo_album);
        assertEquals(Intent.ACTION_PICK, toAlbum.getAction());

        File photo = File.createTempFile("roof", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        shadowOf(admin).receiveResult(toAlbum, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The cropped copy goes up with the plant's data.
        TestKit.waitFor(() -> plant.has("plantImgName"));
        StandInServer.Request sent = server.lastRequest("/updatePlant");
        assertNotNull(sent);
        String file = sent.param("plantImg");
        assertEquals(file, plant.get("plantImgName").getAsString());
        assertEquals(".jpg", file.substring(file.length() - 4));
        assertEquals("the rest of the plant stays", "Garden Storage", plant.get("plantName").getAsString());

        // Opened again, the screen loads the plant's picture from the server.
        ImageView shown = open().findViewById(R.id.ivPlantImg);
        TestKit.waitFor(() -> shown.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == 4);
        assertEquals(4, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        assertNotNull(server.lastRequest("/getPlantImageInfo/solaruser/" + file));
    }
}
