package com.welbedex.shinephone.activity.mintool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.Start;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.AddPlantV2ActivityTest;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.MipcaActivityCapture;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.activity.ToolsV1Activity;
import com.welbedex.shinephone.activity.max.MaxToolTest;
import com.welbedex.shinephone.activity.v2.Html5Activity;
import com.welbedex.shinephone.ossactivity.OssKit;
import com.welbedex.shinephone.ossactivity.OssToolsActivity;
import com.welbedex.shinephone.ossactivity.v2.OssSetMaxPwdActivity;
import com.welbedex.shinephone.updatev2.service.DownloadService;
import com.welbedex.shinephone.util.SharedPreferencesUnit;
import com.welbedex.shinephone.util.max.SocketClientUtil;
import com.welbedex.standin.StandInDevice;
import com.welbedex.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The tools menu, and the TLX / TLX-H local tool against a stand-in device on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ToolMenusTest {

    private static Intent pick(Activity menu, int position) {
        RecyclerView rv = menu.findViewById(R.id.recyclerView);
        // Runs the main looper so the rows are laid out before a view holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    private static void click(Activity act, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        act.findViewById(id).performClick();
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static boolean shows(Activity act, String text) {
        return Start.visibleTexts(act.getWindow().getDecorView()).contains(text);
    }

    /** The tools (type 1) from the operator's home. */
    private static ToolsV1Activity operatorTools(StandInServer server) {
        // Tools of type 1, the operator's variant. The end user's variant below is type 0.
        return OssKit.open(OssKit.logIn(server, "opsadmin"), R.string.m71, ToolsV1Activity.class);
    }

    @Test
    public void useTheToolsMenu() {
        StandInServer server = TestKit.server();
        ToolsV1Activity tools = operatorTools(server);

        // Check-code lookup on the operations host.
        Intent toLookup = pick(tools, 0);
        OssToolsActivity lookup = Robolectric.buildActivity(OssToolsActivity.class, toLookup).setup().get();
        ((EditText) lookup.findViewById(R.id.etSn)).setText("DLG0000001");
        click(lookup, R.id.btnQuery);
        // The check code comes from the operations host for the serial number entered.
        assertTrue(TestKit.waitFor(() -> text(lookup, R.id.tvCheckCode).equals("R7KQ2M")));
        assertEquals("DLG0000001", server.lastRequest("/postOssDatalogCheckCode").param("datalogSn"));

        // The local tool: the scanner comes back without a network name, so the tool list opens.
        pick(tools, 1);
        ShadowActivity.IntentForResult scan = shadowOf(tools).getNextStartedActivityForResult();
        assertEquals(MipcaActivityCapture.class.getName(), scan.intent.getComponent().getClassName());
        // The operator's scan uses request code 106. The end user's scan below uses 108, and each
        // leads to a different screen.
        assertEquals(106, scan.requestCode);
        shadowOf(tools).receiveResult(scan.intent, Activity.RESULT_OK, null);
        assertEquals(ToolSelectActivity.class.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());

        // The tool password.
        OssSetMaxPwdActivity pwd = Robolectric.buildActivity(OssSetMaxPwdActivity.class, pick(tools, 2)).setup().get();
        ((EditText) pwd.findViewById(R.id.etMaxPwd)).setText(" 5678 ");
        // Spaces around the entered password are trimmed before it is stored.
        click(pwd, R.id.btnSetting);
        assertEquals("5678", SharedPreferencesUnit.getInstance(pwd).get("max_password"));

        // The end user's tools (type 0, the "me" tab's entry): a scanned code opens as a web page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestKit.logIn(TestKit.user(server, "user"))).setup().get();
        Intent intent = AddPlantV2ActivityTest.meEntry(main, R.string.m71);
        // The "me" tab opens the tools as type 0.
        assertEquals(0, intent.getIntExtra("type", -1));
        ToolsV1Activity scanTools = Robolectric.buildActivity(ToolsV1Activity.class, intent).setup().get();
        pick(scanTools, 1);
        ShadowActivity.IntentForResult scanned = shadowOf(scanTools).getNextStartedActivityForResult();
        // This scan's result is read as an address and opened in a web page, not the local tool.
        assertEquals(108, scanned.requestCode);
        shadowOf(scanTools).receiveResult(scanned.intent, Activity.RESULT_OK,
                new Intent().putExtra("result", "http://www.example.com/manual"));
        Intent page = shadowOf(scanTools).getNextStartedActivity();
        assertEquals(Html5Activity.class.getName(), page.getComponent().getClassName());
        // This path stores the flag that the tool password is required.
        assertEquals("max_need_pwd_true", SharedPreferencesUnit.getInstance(scanTools).get("max_need_pwd"));
    }

    @Test
    public void theAppIsCheckedForAnUpdateAndDownloadsIt() {
        StandInServer server = TestKit.server();
        JsonObject update = server.data().getAsJsonObject("appUpdate");
        ToolsV1Activity tools = operatorTools(server);
        // Not newer than this build (version 1): nothing to update.
        update.addProperty("version_code_small", 1);
        pick(tools, 3);
        String latest = tools.getString(R.string.soft_update_no);
        assertTrue(TestKit.waitFor(() -> latest.equals(ShadowToast.getTextOfLatestToast())));

        // A version above this build makes the update offer appear.
        update.addProperty("version_code_small", 2);
        // The system binds the download service for the update screen.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // Robolectric binds no service by itself, so the update screen gets this instance's
        // binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(tools, DownloadService.class), service.onBind(new Intent(tools, DownloadService.class)));
        pick(tools, 3);
        assertTrue(TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvNewContent) != null));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog shows the server's version name and its size, 0.2M for 200000 bytes.
        assertEquals(tools.getString(R.string.update_version) + "1.0.2," + tools.getString(R.string.update_size) + "0.2M",
                ((TextView) dialog.findViewById(R.id.tvNewContent)).getText().toString());
        dialog.findViewById(R.id.btnUpdate).performClick();
        // The dialog closes once the download starts.
        assertTrue(TestKit.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        Intent install = shadowOf(service).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file goes to the external cache when present, or else the app cache, in an "update"
        // folder.
        File apk = new File(new File(service.getExternalCacheDir() != null ? service.getExternalCacheDir() : service.getCacheDir(),
                "update"), "shinephone-1.0.2.apk");
        // The full download is kept, 200000 bytes.
        assertEquals(200000, apk.length());
    }

    @Test
    public void useTheTlxTools() {
        StandInServer server = TestKit.server();
        StandInDevice device = StandInDevice.start();
        // The device is stopped in finally so its port is freed even when an assertion fails.
        try {
            if (ShineApplication.context == null) {
                ShineApplication.context = RuntimeEnvironment.getApplication();
            }
            SharedPreferencesUnit settings = SharedPreferencesUnit.getInstance(ShineApplication.context);
            settings.put(SocketClientUtil.KEY_IP, "127.0.0.1");
            settings.putInt(SocketClientUtil.KEY_PORT, device.port());
            ToolSelectActivity select = MaxToolTest.localTool(server);
            Intent toTlx = pick(select, 14);
            assertEquals(TLXToolMainActivity.class.getName(), toTlx.getComponent().getClassName());
            TLXToolMainActivity main = Robolectric.buildActivity(TLXToolMainActivity.class, toTlx).setup().get();
            String ok = main.getString(R.string.all_success);
            // The TLX screen reads the device on opening and reports success with a toast.
            assertTrue(TestKit.waitFor(() -> ok.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));

            // The TLX-H pages show what the tool read.
            TLXHBDCActivity bdc = Robolectric.buildActivity(TLXHBDCActivity.class, pick(main, 2)).setup().get();
            // The pages post their values to the main looper, so it is run before the texts are
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shows(bdc, "BDC voltage: 382.0V"));
            TLXHBattryActivity battery = Robolectric.buildActivity(TLXHBattryActivity.class, pick(main, 3)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shows(battery, "Battery SOC: 87%"));
            TLXHLiwangActivity offGrid = Robolectric.buildActivity(TLXHLiwangActivity.class, pick(main, 4)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shows(offGrid, "Off-grid frequency: 50.0Hz"));

            // The model code in the new layout, one field changed.
            TLXModeSetActivity mode = Robolectric.buildActivity(TLXModeSetActivity.class, pick(main, 0)).setup().get();
            assertTrue(TestKit.waitFor(() -> text(mode, R.id.tvContent1).endsWith(":1-2-0-3-1-0-5")));
            ((EditText) mode.findViewById(R.id.et7New4)).setText("6");
            // Only the seventh field changes.
            click(mode, R.id.btnSetting);
            assertTrue(TestKit.waitFor(() -> text(mode, R.id.tvContent1).endsWith(":1-2-0-3-1-0-6")));
            // The seventh field of the new layout is kept in register 124.
            assertEquals(6, device.holding(124));

            // Fault and warning.
            TLXWarningActivity warning = Robolectric.buildActivity(TLXWarningActivity.class, pick(main, 1)).setup().get();
            // The warning page shows the time the device reported for its last fault.
            assertTrue(TestKit.waitFor(() -> text(warning, R.id.tvTime).equals("2026-12-12 17:45:10")));
            assertEquals("117.2", text(warning, R.id.tvErrCodeContent));
            assertTrue(text(warning, R.id.tvWarnContent).startsWith("203.1"));
        } finally {
            device.stop();
        }
    }
}
