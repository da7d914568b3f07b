package com.welbedex.shinephone.activity.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.bean.smarthome.HomeAllDeviceBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBean;
import com.welbedex.standin.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** What the smart-home tests share: logged-in user, the home tab, dialogs, Wi-Fi and pairing. */
public final class SmartHomeKit {
    private SmartHomeKit() {
    }

    /**
     * Shared by all tests in the run; closeAll ends these screens and clears the list.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /** Starts the screen (intent may be null) with a parcelled copy of the intent, as Android hands it over; closeAll ends it. */
    public static <A extends Activity> A start(Class<A> type, Intent intent) {
        // The screen gets a copy of the intent that has been through a parcel, so an extra that
        // cannot be parcelled fails here as it would on a device.
        ActivityController<A> c = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, copy(intent));
        STARTED.add(c);
        return c.setup().get();
    }

    private static Intent copy(Intent intent) {
        Parcel p = Parcel.obtain();
        try {
            intent.writeToParcel(p, 0);
            // Rewinds to the start; otherwise reading would begin at the end of what was written.
            p.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(p);
            // Lets extras of the app's own classes be read back from the parcel.
            copy.setExtrasClassLoader(SmartHomeKit.class.getClassLoader());
            return copy;
        } finally {
            // Recycled even if writing or reading throws.
            p.recycle();
        }
    }

    /** Ends the screens the test started, so that none of them hears the next test's events. */
    public static void closeAll() {
        TestKit.settle();
        for (ActivityController<?> c : STARTED) {
            // A screen that has already ended throws here; it is skipped so the others are still
            // ended.
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already ended
            }
        }
        STARTED.clear();
        // Sticky events would otherwise reach the screens of the next test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Logs the data file's user of the kind in and opens the main screen. */
    public static MainActivity main(StandInServer server, String kind) {
        Intent next = TestKit.logIn(TestKit.user(server, kind));
        return start(MainActivity.class, next);
    }

    /** The main screen of the end user (who has a home) with its smart-home tab clicked. */
    public static MainActivity home(StandInServer server) {
        MainActivity main = main(server, "user");
        View tab = main.findViewById(R.id.radio_button2);
        assertTrue("the smart-home tab shows", tab.isShown());
        click(tab);
        // The tab is counted as loaded once its room request has gone out.
        TestKit.waitFor(() -> server.lastRequest("/room/") != null);
        return main;
    }

    /** Clicks the home list's row of the device and opens the screen that the app starts for it. */
    public static <A extends Activity> A openDevice(MainActivity main, Class<A> type, String devId) {
        View home = main.getWindow().getDecorView();
        BaseQuickAdapter<?, ?> devices = list(home, R.id.rvDevice);
        // A one-element array, because the lambda cannot assign a local variable. The loop counts
        // down and stops at a match, so if the device is listed twice its last row is used.
        int[] row = {-1};
        TestKit.waitFor(() -> {
            for (row[0] = devices.getData().size() - 1; row[0] >= 0; row[0]--) {
                if (devId.equals(((HomeAllDeviceBean.DataBean) devices.getData().get(row[0])).getDevId())) {
                    return true;
                }
            }
            return false;
        });
        // The click goes to the row's content view, not to the row itself.
        clickInRow(home, R.id.rvDevice, row[0], R.id.content);
        return next(main, type);
    }

    /** Opens the screen that from started last, which must be of that type. */
    public static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen is started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Clicks the item at position of the home tab's "+" menu (device, room, meter). */
    public static void homeMenu(MainActivity main, int position) {
        click(TestKit.findShown(main.getWindow().getDecorView(), R.id.ivRight, View.class));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the menu is shown", popup);
        RecyclerView items = TestKit.findShown(popup.getContentView(), R.id.recycleView, RecyclerView.class);
        // The menu's rows are laid out after the popup shows, so the test waits for the row at
        // position.
        TestKit.waitFor(() -> items.findViewHolderForAdapterPosition(position) != null);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The add-device types, from the home tab's "+" menu. */
    public static AddhomeDeviceActivity addTypes(MainActivity main) {
        homeMenu(main, 0);
        return next(main, AddhomeDeviceActivity.class);
    }

    /** Adds a device: "+" menu, the type's tile, then the room; the intent the room list starts. */
    public static Intent addInRoom(MainActivity main, int typeId, int roomId) {
        AddhomeDeviceActivity types = addTypes(main);
        click(types.findViewById(typeId));
        HomeRoomAddDeviceActivity rooms = next(types, HomeRoomAddDeviceActivity.class);
        View root = rooms.getWindow().getDecorView();
        BaseQuickAdapter<?, ?> list = list(root, R.id.rvRoom);
        int[] row = {-1};
        TestKit.waitFor(() -> {
            for (row[0] = list.getData().size() - 1; row[0] >= 0; row[0]--) {
                if (((HomeRoomBean) list.getData().get(row[0])).getId() == roomId) {
                    return true;
                }
            }
            return false;
        });
        clickRow(root, R.id.rvRoom, row[0]);
        // Returns the intent without starting it, so the caller decides which screen to open.
        return shadowOf(rooms).getNextStartedActivity();
    }

    /** The adapter of the shown list of that id under root. */
    public static BaseQuickAdapter<?, ?> list(View root, int id) {
        // The list may be laid out after the screen opens; it is looked up again once it shows.
        TestKit.waitFor(() -> TestKit.findShown(root, id, RecyclerView.class) != null);
        RecyclerView rv = TestKit.findShown(root, id, RecyclerView.class);
        assertNotNull("list shown", rv);
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    /** Clicks the view of that id in the list row at position. */
    public static void clickInRow(View root, int listId, int position, int viewId) {
        RecyclerView rv = TestKit.findShown(root, listId, RecyclerView.class);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The row's view exists only once the row is laid out.
        TestKit.waitFor(() -> adapter.getViewByPosition(rv, position, viewId) != null);
        adapter.getViewByPosition(rv, position, viewId).performClick();
        idle();
    }

    /** Runs what the main looper has queued. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and lets the screen answer (a bound click ignores the next until then). */
    public static void click(View v) {
        v.performClick();
        idle();
    }

    /** Clicks the list row at position. */
    public static void clickRow(View root, int listId, int position) {
        RecyclerView rv = TestKit.findShown(root, listId, RecyclerView.class);
        TestKit.waitFor(() -> rv.findViewHolderForLayoutPosition(position) != null);
        rv.findViewHolderForLayoutPosition(position).itemView.performClick();
        idle();
    }

    /** Clicks the shown text view with that text in the latest dialog. */
    public static void clickInDialog(String text) {
        TestKit.waitFor(() -> inDialogs(text) != null);
        View v = inDialogs(text);
        assertNotNull("the dialog offers " + text, v);
        v.performClick();
        idle();
    }

    /** The shown view with the text in the newest shown dialog that has one. */
    private static View inDialogs(String text) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest first, skipping dialogs already dismissed, so a button on an older dialog is
        // found only if no newer one offers that text.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? withText(shown.get(i).getWindow().getDecorView(), text) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    public static View withText(View v, String text) {
        // contentEquals also matches styled text, not only a plain String.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The server's record of the device, or null. */
    public static JsonObject device(StandInServer server, String devId) {
        // Reads the server's current data, so changes the app made are seen.
        for (JsonElement e : server.data().getAsJsonArray("homeDevices")) {
            if (e.getAsJsonObject().get("devId").getAsString().equals(devId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public static JsonObject room(StandInServer server, int id) {
        for (JsonElement e : server.data().getAsJsonArray("rooms")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public static List<String> devIds(StandInServer server) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : server.data().getAsJsonArray("homeDevices")) {
            ids.add(e.getAsJsonObject().get("devId").getAsString());
        }
        return ids;
    }

    /** The phone is on the 2.4 GHz Wi-Fi "HomeNet". */
    public static void onWifi() {
        Context c = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network, subtype 0, marked available.
        NetworkInfo net = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(net);
        // Set as both the active network and the Wi-Fi network, so either lookup sees Wi-Fi.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, net);
        WifiManager wm = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
        wm.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        // 2437 MHz lies in the 2.4 GHz band.
        shadowOf(info).setFrequency(2437);
        shadowOf(wm).setConnectionInfo(info);
    }

    /** Pairs the device in range on the pairing screen (network, Wi-Fi password, then the run). */
    public static void pair(Activity act) {
        // Opens the dialog that asks for the Wi-Fi password.
        act.findViewById(R.id.btnOk).performClick();
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The link under the network name reads the network again.
        dialog.findViewById(R.id.get_wifi).performClick();
        ((EditText) dialog.findViewById(R.id.et_wifi_password)).setText("wifi-secret");
        // Confirms the dialog, which starts the pairing run.
        dialog.findViewById(R.id.btnNext).performClick();
    }
}
