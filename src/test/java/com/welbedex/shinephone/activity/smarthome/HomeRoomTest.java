package com.welbedex.shinephone.activity.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.Start;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomDeviceBean;
import com.welbedex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rooms from the home tab: browse, add, rename (not empty), cover, delete, and moving a device. */
@RunWith(RobolectricTestRunner.class)
public class HomeRoomTest {
    /**
     * The server the tests run against; its data is read back to check what the app sent.
     */
    private StandInServer server;
    private MainActivity main;
    /**
     * The main screen's root view, kept so that lists on the home tab can be checked after other
     * screens have opened on top.
     */
    private View home;

    @After
    public void tearDown() {
        SmartHomeKit.closeAll();
    }

    @Before
    public void setUp() {
        server = TestKit.server();
        main = SmartHomeKit.home(server);
        home = main.getWindow().getDecorView();
        // Switches the home tab to its room view, then waits until the first room's two devices
        // are listed, so every test starts with room data loaded.
        SmartHomeKit.click(main.findViewById(R.id.rbRoom));
        BaseQuickAdapter<?, ?> roomDevices = SmartHomeKit.list(home, R.id.rvRoomDevice);
        TestKit.waitFor(() -> roomDevices.getData().size() == 2);
    }

    /**
     * Opens the screen that from started last; fails if nothing was started or it is of another
     * type.
     */
    private <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return SmartHomeKit.start(type, intent);
    }

    /** The living room's edit screen, opened from its edit icon. */
    private HomeRoomEditActivity editLivingRoom() {
        SmartHomeKit.click(main.findViewById(R.id.ivRoomImgEdit));
        HomeRoomEditActivity edit = next(main, HomeRoomEditActivity.class);
        BaseQuickAdapter<?, ?> devices = SmartHomeKit.list(edit.getWindow().getDecorView(), R.id.rvDevice);
        // The edit screen is returned only after its two devices have arrived, so later clicks on
        // rows never meet an empty list.
        TestKit.waitFor(() -> devices.getData().size() == 2);
        return edit;
    }

    @Test
    public void aRoomShowsItsDevicesClimateAndEnergy() {
        SmartHomeKit.click(main.findViewById(R.id.ivRoomImg));
        HomeRoomDetailActivity detail = next(main, HomeRoomDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        BaseQuickAdapter<?, ?> devices = SmartHomeKit.list(root, R.id.rvRoomDevice);
        TestKit.waitFor(() -> devices.getData().size() == 2);
        assertEquals("TV socket", ((HomeRoomDeviceBean) devices.getData().get(0)).getName());
        // The climate values come after the device list; both are expected to show together, so
        // waiting for one is enough before asserting the other.
        TestKit.waitFor(() -> Start.visibleTexts(root).contains("45%"));
        assertTrue(Start.visibleTexts(root).toString(), Start.visibleTexts(root).contains("22℃"));
        BarChart chart = TestKit.findShown(root, R.id.chart, BarChart.class);
        TestKit.waitFor(() -> chart.getData() != null);
        assertNotNull(chart.getData());
        // The detail screen must ask for room 101, the room whose image was clicked.
        assertEquals(101, server.lastRequest("/room/").json().get("roomId").getAsInt());
    }

    @Test
    public void aNewRoomWithACoverJoinsTheRoomList() {
        // Started directly with no intent, not through the "+" menu; the home list must still
        // learn of the new room.
        HomeRoomAddActivity add = SmartHomeKit.start(HomeRoomAddActivity.class, null);
        ((EditText) add.findViewById(R.id.etNameValue)).setText("Office");
        SmartHomeKit.click(add.findViewById(R.id.ivRoomImg1));
        SmartHomeKit.click(add.findViewById(R.id.tvRight));
        TestKit.waitFor(add::isFinishing);
        StandInServer.Request sent = server.lastRequest("/room/addRoom");
        assertEquals("Office", sent.param("roomName"));
        // The first cover tile is sent as this file name, spelled as the app sends it.
        assertEquals("AddRoomDefult.jpg", sent.param("imagefile"));
        BaseQuickAdapter<?, ?> rooms = SmartHomeKit.list(home, R.id.rvRoom);
        // The home list held three rooms, so the new one makes four and comes last, at index 3.
        TestKit.waitFor(() -> rooms.getData().size() == 4);
        assertEquals("Office", ((HomeRoomBean) rooms.getData().get(3)).getName());
    }

    @Test
    public void aRoomIsRenamedFromItsEditScreen() {
        HomeRoomEditActivity edit = editLivingRoom();
        SmartHomeKit.click(edit.findViewById(R.id.viewName));
        HoomRoomNameActivity name = next(edit, HoomRoomNameActivity.class);
        EditText field = name.findViewById(R.id.etNameValue);
        assertEquals("Living room", field.getText().toString());
        field.setText("Lounge");
        SmartHomeKit.click(name.findViewById(R.id.tvRight));
        TestKit.waitFor(name::isFinishing);
        assertEquals("Lounge", SmartHomeKit.room(server, 101).get("name").getAsString());
        // The edit screen shows the new name without being reopened.
        assertTrue(Start.visibleTexts(edit.getWindow().getDecorView()).contains("Lounge"));
    }

    @Test
    public void anEmptyRoomNameIsNotSent() {
        HomeRoomEditActivity edit = editLivingRoom();
        SmartHomeKit.click(edit.findViewById(R.id.viewName));
        HoomRoomNameActivity name = next(edit, HoomRoomNameActivity.class);
        // Clears the name field, so the name is empty when saved.
        SmartHomeKit.click(name.findViewById(R.id.ivDelete));
        SmartHomeKit.click(name.findViewById(R.id.tvRight));
        // Lets the toast be posted before it is read.
        SmartHomeKit.idle();
        assertEquals(name.getString(R.string.all_blank), SmartHomeKit.toast());
        assertTrue(!name.isFinishing());
        assertEquals("Living room", SmartHomeKit.room(server, 101).get("name").getAsString());
        // Checks every request, not only the last, so a rename sent earlier and followed by other
        // calls would still fail the test.
        for (StandInServer.Request r : server.requests()) {
            assertTrue(!r.json().has("cmd") || !"updateRoom".equals(r.json().get("cmd").getAsString()));
        }
    }

    @Test
    public void aRoomGetsAnotherCover() {
        HomeRoomEditActivity edit = editLivingRoom();
        SmartHomeKit.click(edit.findViewById(R.id.viewImg));
        HomeRoomImgActivity img = next(edit, HomeRoomImgActivity.class);
        SmartHomeKit.click(img.findViewById(R.id.ivRoomImg2));
        SmartHomeKit.click(img.findViewById(R.id.tvRight));
        TestKit.waitFor(img::isFinishing);
        // The room id goes out as a form value, so it is compared as the string "101".
        assertEquals("101", server.lastRequest("/room/updateImage").param("roomId"));
        // The cover is stored under a path holding the room id.
        assertTrue(SmartHomeKit.room(server, 101).get("cdn").getAsString().endsWith("/101/AddRoomDefult.jpg"));
    }

    @Test
    public void deletingARoomKeepsItsDevicesWithoutARoom() {
        HomeRoomEditActivity edit = editLivingRoom();
        SmartHomeKit.click(edit.findViewById(R.id.btnDelete));
        SmartHomeKit.clickInDialog(edit.getString(R.string.all_ok));
        TestKit.waitFor(edit::isFinishing);
        assertNull(SmartHomeKit.room(server, 101));
        // The device outlives its room and is left with room id 0.
        assertEquals(0, SmartHomeKit.device(server, "tysock0000000000001").get("roomId").getAsInt());
        // After deleting, the edit screen starts the main screen instead of only finishing.
        Intent back = shadowOf(edit).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
    }

    @Test
    public void aDeviceMovesToAnotherRoom() {
        HomeRoomEditActivity edit = editLivingRoom();
        // The first device row's transfer button asks for confirmation before the room list opens.
        SmartHomeKit.clickInRow(edit.getWindow().getDecorView(), R.id.rvDevice, 0, R.id.tvTransfer);
        SmartHomeKit.clickInDialog(edit.getString(R.string.all_ok));
        HomeRoomTransferActivity transfer = next(edit, HomeRoomTransferActivity.class);
        View root = transfer.getWindow().getDecorView();
        BaseQuickAdapter<?, ?> rooms = SmartHomeKit.list(root, R.id.rvRoom);
        TestKit.waitFor(() -> rooms.getData().size() == 3);
        // The bedroom is found by its id, 102, not by position, so the test does not depend on
        // room order; if it is missing, -1 stays and the row click cannot succeed.
        int bedroom = -1;
        for (int i = 0; i < rooms.getData().size(); i++) {
            if (((HomeRoomBean) rooms.getData().get(i)).getId() == 102) {
                bedroom = i;
            }
        }
        SmartHomeKit.clickRow(root, R.id.rvRoom, bedroom);
        SmartHomeKit.click(transfer.findViewById(R.id.tvRight));
        TestKit.waitFor(transfer::isFinishing);
        assertEquals(102, SmartHomeKit.device(server, "tysock0000000000001").get("roomId").getAsInt());
        // The home tab's room view hears of it: the living room keeps the switch only.
        BaseQuickAdapter<?, ?> roomDevices = SmartHomeKit.list(home, R.id.rvRoomDevice);
        // Waits until the room view drops from two devices to one.
        TestKit.waitFor(() -> roomDevices.getData().size() == 1);
        assertEquals(1, roomDevices.getData().size());
    }
}
