package com.welbedex.shinephone.activity.tigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qfdqc.views.seattable.SeatTable;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.util.SharedPreferencesUnit;
import com.welbedex.shinephone.util.max.ModbusUtil;
import com.welbedex.shinephone.util.max.SocketClientUtil;
import com.welbedex.standin.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Optimizers of a plant: set up, the panel layout with its charts, and on-site configuration. */
@RunWith(RobolectricTestRunner.class)
public class TigoOptimizerTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestKit.server();
        // EventBus.getDefault() is one process-wide bus, so sticky events posted in one test would
        // reach the next test's screens unless they are cleared here.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static <A extends Activity> A start(Class<A> type, Intent intent) {
        // Fails at once if the app navigated to another screen, rather than building this activity
        // from an intent meant for a different one.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The plant's panel layout as the optimizer card on the main screen's plant tab opens it. */
    private TigoMaterialLayoutActivity plantLayout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestKit.logIn(TestKit.user(server, "user"))).setup().get();
        click(main.findViewById(R.id.radio_button1));
        // One-element array, so the waitFor lambda can hand the found view back out.
        View[] card = new View[1];
        TestKit.waitFor(() -> (card[0] = TestKit.findShown(main.getWindow().getDecorView(), R.id.panelChart, View.class)) != null);
        assertNotNull("the plant's optimizer card shows", card[0]);
        click(card[0]);
        return start(TigoMaterialLayoutActivity.class, next(main, TigoMaterialLayoutActivity.class));
    }

    /** The optimizers' set-up as the panel layout's add button opens it. */
    private TigoAddActivity addOptimizers() {
        TigoMaterialLayoutActivity layout = plantLayout();
        click(layout.findViewById(R.id.ivRight));
        return start(TigoAddActivity.class, next(layout, TigoAddActivity.class));
    }

    /** The next screen that the activity starts of the type (earlier ones are passed over). */
    private static Intent next(Activity a, Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        TestKit.waitFor(() -> {
            // getNextStartedActivity consumes the queue, so started screens of other types are
            // dropped for good. The loop ends when a match is found or the queue is empty, and
            // waitFor polls again for screens started later.
            for (Intent i = shadowOf(a).getNextStartedActivity(); i != null && found[0] == null; ) {
                if (type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                } else {
                    i = shadowOf(a).getNextStartedActivity();
                }
            }
            return found[0] != null;
        });
        assertNotNull(type.getSimpleName() + " is started", found[0]);
        return found[0];
    }

    /** Clicks the view and lets the main looper run, as a tap would (the click handlers wait for that). */
    private static void click(View v) {
        v.performClick();
        // Click handlers post their work to the main looper. Without idling it, nothing the click
        // triggers would have happened yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the entry of the list dialog now shown. */
    private static void pick(String entry) {
        // Waits until the dialog is both showing and has its list. A dialog that is shown but
        // still empty would make the lookup below return null.
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && TestKit.findShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0, ListView.class) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = TestKit.findShown(d.getWindow().getDecorView(), 0, ListView.class);
        assertNotNull("a list dialog is shown", list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // The row view is built fresh from the adapter, and the position doubles as the
                // id. Listeners that read the clicked view, position or id all see this entry.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(entry + " is not offered");
    }

    /** Clicks the row of the list that shows the text. */
    private static void clickRow(RecyclerView list, String text) {
        // Only rows that are laid out count as children, so a row scrolled off screen is never
        // found and ends in the AssertionError below.
        TestKit.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    return true;
                }
            }
            return false;
        });
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, text)) {
                click(row);
                return;
            }
        }
        throw new AssertionError(text + " is not listed");
    }

    /**
     * Depth-first search for a TextView, or subclass such as EditText, whose whole text equals the
     * given one. A partial match does not count.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the grid cell (0-based column and row) of a size x size panel grid. */
    private static void tapCell(SeatTable table, int size, int column, int row) {
        // Assumes square cells that fill the tighter of the two padded sides. For example, 600 x
        // 900 content with size 6 gives cell = min(100, 150) = 100.
        float cell = Math.min((table.getWidth() - table.getPaddingLeft() - table.getPaddingRight()) / (float) size,
                (table.getHeight() - table.getPaddingTop() - table.getPaddingBottom()) / (float) size);
        assertTrue("the grid is laid out", cell > 0);
        // The grid is taken as centred horizontally and top-aligned vertically. Any leftover width
        // is split evenly on both sides.
        float left = table.getPaddingLeft() + (table.getWidth() - table.getPaddingLeft() - table.getPaddingRight() - cell * size) / 2;
        // Aims at the cell's centre. Column 4 with cell 100 gives x = left + 450.
        float x = left + (column + 0.5f) * cell;
        float y = table.getPaddingTop() + (row + 0.5f) * cell;
        long t = SystemClock.uptimeMillis();
        // DOWN then UP at the same point 50 ms apart reads as a tap, not a drag.
        table.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        table.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Searches every optimizer plant. Returns null when no panel has both this serial and this
     * panel id.
     */
    private JsonObject ownPanel(String sn, String panelId) {
        for (JsonElement o : server.data().getAsJsonArray("optimizerPlants")) {
            for (JsonElement p : o.getAsJsonObject().getAsJsonArray("panels")) {
                JsonObject panel = p.getAsJsonObject();
                if (sn.equals(panel.get("deviceSn").getAsString()) && panelId.equals(panel.get("panelId").getAsString())) {
                    return panel;
                }
            }
        }
        return null;
    }

    private static JsonObject optimizerPlant(StandInServer server) {
        return server.data().getAsJsonArray("optimizerPlants").get(0).getAsJsonObject();
    }

    @Test
    public void ownOptimizersGetStringsPanelsAndTheirPlaces() {
        TigoAddActivity add = addOptimizers();
        // The inverter list is offered only after the plant's strings have loaded.
        TestKit.waitFor(() -> server.lastRequest("/postAllStringByPlantId") != null);
        click(add.findViewById(R.id.tvInverterGrt));
        pick("MAX0000001");
        // Each tap adds a new string to the chosen inverter. Two taps give strings C and D.
        click(add.findViewById(R.id.tvPlus));
        click(add.findViewById(R.id.tvPlus));
        RecyclerView strings = add.findViewById(R.id.recycleView);
        TestKit.waitFor(() -> strings.getChildCount() == 2);
        assertEquals(2, strings.getChildCount());
        // The inverter's first string gets a second panel.
        click(strings.getChildAt(0).findViewById(R.id.tvPlus));
        TestKit.waitFor(() -> shows(strings.getChildAt(0), "2"));
        click(add.findViewById(R.id.tvRight));
        Intent layoutIntent = next(add, TigoLayoutSetActivity.class);

        JsonObject saved = optimizerPlant(server).getAsJsonObject("strings");
        // C holds 2 panels after the extra tap, and D keeps 1. INV0000001's A:3 and B:2 stay as
        // they were.
        assertEquals("{\"C\":2,\"D\":1}", saved.get("MAX0000001").toString());
        assertEquals("{\"A\":3,\"B\":2}", saved.get("INV0000001").toString());
        assertNotNull(ownPanel("MAX0000001", "C-2"));

        TigoLayoutSetActivity layout = start(TigoLayoutSetActivity.class, layoutIntent);
        // The total is every panel of both inverters: 3 + 2 + 2 + 1 = 8.
        TestKit.waitFor(() -> "8".equals(((TextView) layout.findViewById(R.id.tvTotalNum)).getText().toString()));
        assertEquals("4", ((TextView) layout.findViewById(R.id.tvNowNum)).getText().toString());
        click(layout.findViewById(R.id.vModle));
        Dialog panels = ShadowDialog.getLatestDialog();
        RecyclerView offered = TestKit.findShown(panels.getWindow().getDecorView(), 0, RecyclerView.class);
        clickRow(offered, "C-2");
        assertEquals("C-2", ((TextView) layout.findViewById(R.id.tvLayout)).getText().toString());
        // The down orientation is saved as "180" in panelOrientation.
        click(layout.findViewById(R.id.rbDown));
        // The 0-based cell (column 4, row 2) is saved 1-based, column first, as location "5-3".
        // The grid size 6 becomes layoutSize.
        tapCell(layout.findViewById(R.id.seatTable), 6, 4, 2);
        click(layout.findViewById(R.id.tvRight));
        TestKit.waitFor(() -> server.lastRequest("/postAddPanelList") != null);
        TestKit.waitFor(() -> "5-3".equals(ownPanel("MAX0000001", "C-2").get("location").getAsString()));
        assertEquals("5-3", ownPanel("MAX0000001", "C-2").get("location").getAsString());
        assertEquals("180", ownPanel("MAX0000001", "C-2").get("panelOrientation").getAsString());
        assertEquals(6, optimizerPlant(server).get("layoutSize").getAsInt());
    }

    @Test
    public void theAutomaticComOfAnInvertersOnlyPanelWithAComIsThatCom() {
        TigoAddActivity add = addOptimizers();
        TestKit.waitFor(() -> server.lastRequest("/postAllStringByPlantId") != null);
        click(add.findViewById(R.id.tvInverterGrt));
        pick("MAX0000001");
        click(add.findViewById(R.id.tvPlus));
        click(add.findViewById(R.id.tvRight));
        TigoLayoutSetActivity layout = start(TigoLayoutSetActivity.class, next(add, TigoLayoutSetActivity.class));
        // The total is INV0000001's 3 + 2 plus the new string C's single panel, 6 in all.
        TestKit.waitFor(() -> "6".equals(((TextView) layout.findViewById(R.id.tvTotalNum)).getText().toString()));
        click(layout.findViewById(R.id.vModle));
        clickRow(TestKit.findShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0, RecyclerView.class), "C-1");
        TextView com = layout.findViewById(R.id.etTigoCom);
        com.setText("1");
        click(layout.findViewById(R.id.tvOK));
        // With the field cleared, the value below can only come from the automatic choice.
        com.setText("");
        click(layout.findViewById(R.id.tvAutoCom));
        // C-1 is the inverter's only panel with a com, so its "1" is what the automatic choice
        // fills in.
        assertEquals("1", com.getText().toString());
    }

    @Test
    public void aRefusedOptimizerAccountBindsNothingAndTheRightOneBindsItsInverters() {
        // A plant whose optimizers have no maker chosen yet.
        optimizerPlant(server).addProperty("type", 0);
        TigoAddActivity add = addOptimizers();
        assertEquals(View.VISIBLE, add.findViewById(R.id.ivCompanySelect).getVisibility());
        click(add.findViewById(R.id.tvCompany));
        pick("Tigo");
        assertEquals(View.VISIBLE, add.findViewById(R.id.tvAuth).getVisibility());
        ((EditText) add.findViewById(R.id.etUserName)).setText("tigouser");
        ((EditText) add.findViewById(R.id.etPwd)).setText("tigo2025");
        click(add.findViewById(R.id.tvAuth));
        TestKit.waitFor(() -> "Wrong optimizer account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Wrong optimizer account or password", ShadowToast.getTextOfLatestToast());
        // A refused login stores nothing, so the add-inverter button below starts no screen.
        assertEquals("", SharedPreferencesUnit.getInstance(add).get("tigo_user_pwd", ""));
        click(add.findViewById(R.id.tvTigoAddInv));
        assertNull(shadowOf(add).getNextStartedActivity());

        ((EditText) add.findViewById(R.id.etPwd)).setText("tigo2024");
        click(add.findViewById(R.id.tvAuth));
        // After a successful login, the stored credentials contain the account's user name.
        TestKit.waitFor(() -> SharedPreferencesUnit.getInstance(add).get("tigo_user_pwd", "").contains("tigouser"));
        click(add.findViewById(R.id.tvTigoAddInv));
        Intent addInvIntent = shadowOf(add).getNextStartedActivityForResult().intent;
        TigoAddInvActivity addInv = start(TigoAddInvActivity.class, addInvIntent);
        RecyclerView accountInverters = addInv.findViewById(R.id.recycleView);
        clickRow(accountInverters, "Roof inverter");
        TestKit.waitFor(() -> server.lastRequest("/postTigoInvSnList") != null && ShadowDialog.getLatestDialog() != null);
        pick("TLX0000001");
        click(addInv.findViewById(R.id.tvRight));
        assertEquals(Activity.RESULT_OK, shadowOf(addInv).getResultCode());
        // The two activities are built separately, so Robolectric does not pass the result back on
        // its own. It is handed over here.
        shadowOf(add).receiveResult(addInvIntent, Activity.RESULT_OK, null);
        RecyclerView bound = add.findViewById(R.id.rvTigoList);
        TestKit.waitFor(() -> bound.getChildCount() == 1);
        assertTrue(shows(bound.getChildAt(0), "TLX0000001"));

        click(add.findViewById(R.id.tvRight));
        next(add, TigoMaterialLayoutActivity.class);
        JsonObject account = server.data().getAsJsonArray("tigoAccounts").get(0).getAsJsonObject();
        assertEquals("TLX0000001", account.getAsJsonArray("inverters").get(0).getAsJsonObject().get("inverter_serial").getAsString());
        // The account's second inverter stays unbound, with an empty serial.
        assertEquals("", account.getAsJsonArray("inverters").get(1).getAsJsonObject().get("inverter_serial").getAsString());
        assertEquals(1, optimizerPlant(server).get("type").getAsInt());
    }

    @Test
    public void thePanelLayoutShowsEachPanelAndItsChart() {
        TigoMaterialLayoutActivity plantLayout = plantLayout();
        TestKit.waitFor(() -> "4/5".equals(((TextView) plantLayout.findViewById(R.id.tvTigoNum)).getText().toString()));
        assertEquals("4/5", ((TextView) plantLayout.findViewById(R.id.tvTigoNum)).getText().toString());
        assertEquals("1/1", ((TextView) plantLayout.findViewById(R.id.tvInverterNum)).getText().toString());
        assertEquals("1", server.lastRequest("/postGrtAllOptimezerList").param("isDataNull"));

        // Cell (0, 1) is the panel shown as X-Y 1-2, that is, B-1.
        tapCell(plantLayout.findViewById(R.id.seatTable), 6, 0, 1);
        TigoDragLayout drawer = plantLayout.findViewById(R.id.includ_text_drag);
        assertTrue(drawer.isOpen());
        assertEquals("B-1(X-Y:1-2)", ((TextView) plantLayout.findViewById(R.id.tvTitle2)).getText().toString());
        assertEquals("INV0000001", ((TextView) plantLayout.findViewById(R.id.tvInverter)).getText().toString());
        assertEquals("300", ((TextView) plantLayout.findViewById(R.id.tvMaxPower)).getText().toString());

        click(plantLayout.findViewById(R.id.tvTitle2));
        TigoChartActivity chart = start(TigoChartActivity.class, next(plantLayout, TigoChartActivity.class));
        TestKit.waitFor(() -> server.lastRequest("/postOptimezerData") != null);
        assertEquals("OPT1000B1", server.lastRequest("/postOptimezerData").param("panelId"));
        click(chart.findViewById(R.id.rbDay));
        BarChart bars = chart.findViewById(R.id.barChart);
        TestKit.waitFor(() -> bars.getData() != null && bars.getData().getEntryCount() > 0);
        assertEquals("1", server.lastRequest("/postOptimezerData").param("type"));
        // The day view has one bar per day of the current month up to today.
        assertEquals(LocalDate.now().getDayOfMonth(), bars.getData().getEntryCount());
        assertTrue(bars.getData().getYMax() > 0);
    }

    @Test
    public void optimizersOfOneInverterAreWrittenToTheDeviceOnSite() throws Exception {
        // The set-up's next step, with the plant's strings as they are.
        TigoAddActivity add = addOptimizers();
        TestKit.waitFor(() -> server.lastRequest("/postAllStringByPlantId") != null);
        // Lets pending loads finish, so the next step sees the plant's strings as they are now.
        TestKit.settle();
        click(add.findViewById(R.id.tvRight));
        TigoLayoutSetActivity layout = start(TigoLayoutSetActivity.class, next(add, TigoLayoutSetActivity.class));
        TestKit.waitFor(() -> "5".equals(((TextView) layout.findViewById(R.id.tvTotalNum)).getText().toString()));
        click(layout.findViewById(R.id.tvTool));
        TigoInvActivity inverters = start(TigoInvActivity.class, next(layout, TigoInvActivity.class));
        clickRow(inverters.findViewById(R.id.recycleView), "INV0000001");
        click(inverters.findViewById(R.id.tvRight));
        TigoToolActivity tool = start(TigoToolActivity.class, next(inverters, TigoToolActivity.class));
        RecyclerView panels = tool.findViewById(R.id.recycleView);
        TestKit.waitFor(() -> panels.getChildCount() == 4);
        assertEquals(4, panels.getChildCount());
        clickRow(panels, "A-2 | OPT1000A2");
        click(tool.findViewById(R.id.tvRight));
        TigoToolConfigActivity config = start(TigoToolConfigActivity.class, next(tool, TigoToolConfigActivity.class));

        List<byte[]> writes = new ArrayList<>();
        // Port 0 lets the system choose a free loopback port, and a backlog of 1 is enough for the
        // app's single link. The app is pointed at it through the stored IP and port.
        try (ServerSocket device = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            SharedPreferencesUnit settings = SharedPreferencesUnit.getInstance(config);
            settings.put(SocketClientUtil.KEY_IP, "127.0.0.1");
            settings.putInt(SocketClientUtil.KEY_PORT, device.getLocalPort());
            Thread deviceThread = new Thread(() -> {
                try (Socket s = device.accept()) {
                    DataInputStream in = new DataInputStream(s.getInputStream());
                    OutputStream out = s.getOutputStream();
                    while (true) {
                        // These are Modbus write-multiple-registers frames. The 7-byte head is
                        // address, function, start register (2), register count (2) and byte
                        // count. Data and a 2-byte CRC follow.
                        byte[] head = new byte[7];
                        in.readFully(head);
                        // The full length is 9 plus the byte count. A byte count of 20 gives a
                        // 29-byte frame.
                        byte[] frame = Arrays.copyOf(head, 9 + (head[6] & 0xFF));
                        in.readFully(frame, 7, frame.length - 7);
                        // The list is filled on this thread and read by the test thread.
                        synchronized (writes) {
                            writes.add(frame);
                        }
                        // The reply echoes address, function, start and count (6 bytes), followed
                        // by the CRC with its low byte first, as Modbus RTU sends it.
                        byte[] reply = Arrays.copyOf(frame, 8);
                        int crc = ModbusUtil.crc16(reply, 0, 6);
                        reply[6] = (byte) crc;
                        reply[7] = (byte) (crc >> 8);
                        out.write(reply);
                        out.flush();
                    }
                } catch (Exception ignored) {
                    // the app closes the link when it is done
                }
            });
            deviceThread.start();
            click(config.findViewById(R.id.tvRight));
            TestKit.waitFor(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));
            // Bounded, so a link the app leaves open cannot hang the test.
            deviceThread.join(2000);
        }
        assertEquals(3, writes.size());
        byte[] first = writes.get(0);
        // Bytes 2 and 3 of the first write hold its start register, big-endian.
        assertEquals(3500, ((first[2] & 0xFF) << 8) | (first[3] & 0xFF));
        // Bytes 7 and 8 hold the first register written. The nine ASCII bytes after them hold an
        // optimizer serial.
        assertEquals(1, ((first[7] & 0xFF) << 8) | (first[8] & 0xFF));
        assertEquals("OPT1000A1", new String(Arrays.copyOfRange(first, 9, 18), "US-ASCII"));
        assertEquals(4, ((writes.get(2)[7] & 0xFF) << 8) | (writes.get(2)[8] & 0xFF));
        RecyclerView configured = config.findViewById(R.id.recycleView);
        TestKit.waitFor(() -> configured.getChildAt(0).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, configured.getChildAt(0).findViewById(R.id.ivSelect).getVisibility());
    }
}
