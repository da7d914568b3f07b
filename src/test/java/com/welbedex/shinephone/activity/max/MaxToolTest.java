package com.welbedex.shinephone.activity.max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.Start;
import com.welbedex.shinephone.TestKit;
import com.welbedex.shinephone.activity.LoginActivity;
import com.welbedex.shinephone.activity.MipcaActivityCapture;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.activity.ToolsV1Activity;
import com.welbedex.shinephone.activity.mintool.ToolSelectActivity;
import com.welbedex.shinephone.adapter.max.MaxErrorHisAdapter;
import com.welbedex.shinephone.ossactivity.OssKit;
import com.welbedex.shinephone.util.SharedPreferencesUnit;
import com.welbedex.shinephone.util.max.ModbusUtil;
import com.welbedex.shinephone.util.max.SocketClientUtil;
import com.welbedex.standin.StandInDevice;
import com.welbedex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The MAX local tool against a stand-in device on this machine: settings, their lock and the on-site checks. */
@RunWith(RobolectricTestRunner.class)
public class MaxToolTest {

    private StandInServer server;
    private StandInDevice device;
    private SharedPreferencesUnit settings;

    @Before
    public void setUp() {
        server = TestKit.server();
        device = StandInDevice.start();
        // Code reached through the socket client reads the application's static context, so it is
        // set only when unset.
        if (ShineApplication.context == null) {
            ShineApplication.context = RuntimeEnvironment.getApplication();
        }
        settings = SharedPreferencesUnit.getInstance(ShineApplication.context);
        settings.put(SocketClientUtil.KEY_IP, "127.0.0.1");
        settings.putInt(SocketClientUtil.KEY_PORT, device.port());
    }

    @After
    public void tearDown() {
        // butterknife takes one click a frame: let the frame after the last click run.
        shadowOf(Looper.getMainLooper()).idle();
        // The device is stopped so its port and thread do not outlive the test.
        device.stop();
    }

    /** The scanner that the screen started comes back without a network name: the local tool's menu opens. */
    private static ToolSelectActivity noNetworkScanned(Activity from) {
        // The screen asks the scanner for a result and does not simply start it.
        ShadowActivity.IntentForResult scan = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(MipcaActivityCapture.class.getName(), scan.intent.getComponent().getClassName());
        // A null result intent means no network name was scanned.
        shadowOf(from).receiveResult(scan.intent, Activity.RESULT_OK, null);
        Intent toMenu = shadowOf(from).getNextStartedActivity();
        assertEquals(ToolSelectActivity.class.getName(), toMenu.getComponent().getClassName());
        // Later getNextStartedActivity calls on this screen then see only new starts.
        shadowOf(from).clearNextStartedActivities();
        return Robolectric.buildActivity(ToolSelectActivity.class, toMenu).setup().get();
    }

    /** The local tool's menu as the operator's tools open it: its settings need no tool password. */
    public static ToolSelectActivity localTool(StandInServer server) {
        // An operator login opens the tools. Its settings skip the tool password, unlike the login
        // screen's tool.
        ToolsV1Activity tools = OssKit.open(OssKit.logIn(server, "opsadmin"), R.string.m71, ToolsV1Activity.class);
        pick(tools, 1);
        return noNetworkScanned(tools);
    }

    /** The tool menu's row at position starts the next screen, which is returned. */
    private static Intent pick(Activity menu, int position) {
        RecyclerView rv = menu.findViewById(R.id.recyclerView);
        // The RecyclerView lays out its rows only when the main looper runs. Without this the view
        // holder is null.
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static void click(Activity act, int id) {
        // A click is taken only after the frame of the previous click has run.
        shadowOf(Looper.getMainLooper()).idle();
        act.findViewById(id).performClick();
    }

    private static boolean shows(Activity act, String text) {
        return Start.visibleTexts(act.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void configureAMaxOnSite() {
        ToolSelectActivity menu = localTool(server);

        // Grid voltage limits: read on opening, one limit changed, read back.
        Intent toLimits = pick(menu, 2);
        assertEquals(ConfigType2Activity.class.getName(), toLimits.getComponent().getClassName());
        ConfigType2Activity limits = Robolectric.buildActivity(ConfigType2Activity.class, toLimits).setup().get();
        // Opening the screen reads the limits. Register 52 holds 1840.
        assertTrue(TestKit.waitFor(() -> text(limits, R.id.tvContent1).endsWith(":1840")));
        ((EditText) limits.findViewById(R.id.etContent2)).setText("2800");
        click(limits, R.id.btnSetting);
        assertTrue(TestKit.waitFor(() -> text(limits, R.id.tvContent2).endsWith(":2800")));
        // Only the changed limit, register 53, is written. Register 52 keeps its value.
        assertEquals(2800, device.holding(53));
        assertEquals(1840, device.holding(52));

        // The model code, one hex digit a field.
        MaxModeSetActivity mode = Robolectric.buildActivity(MaxModeSetActivity.class, pick(menu, 0)).setup().get();
        assertTrue(TestKit.waitFor(() -> text(mode, R.id.tvContent1).endsWith(":20311203")));
        ((EditText) mode.findViewById(R.id.et8)).setText("A");
        click(mode, R.id.btnSetting);
        assertTrue(TestKit.waitFor(() -> text(mode, R.id.tvContent1).endsWith(":2031120A")));
        // The last field changes the low hex digit. "120A" is the code's second half, kept in
        // register 44.
        assertEquals(0x120A, device.holding(44));

        // The register console reads what was written.
        MaxAdvanceSetActivity console = Robolectric.buildActivity(MaxAdvanceSetActivity.class, pick(menu, 9)).setup().get();
        ((EditText) console.findViewById(R.id.etCommand)).setText("3");
        ((EditText) console.findViewById(R.id.etRegisterAddress)).setText("52");
        ((EditText) console.findViewById(R.id.etLengthData)).setText("2");
        // Command 3 reads holding registers: two starting at 52, so registers 52 and 53.
        click(console, R.id.btnStart);
        assertTrue(TestKit.waitFor(() -> text(console, R.id.textView).contains("53: 2800")));
        // The console also shows the request frame, which must equal ModbusUtil's encoding of the
        // same read.
        assertTrue(shows(console, SocketClientUtil.bytesToHexString(ModbusUtil.sendMsg(3, 52, 2))));
    }

    @Test
    public void aDispatchValueAbove65535ReadsBackAsEntered() {
        Intent toHL = pick(localTool(server), 7);
        ConfigTypeHLActivity hl = Robolectric.buildActivity(ConfigTypeHLActivity.class, toHL).setup().get();
        ((EditText) hl.findViewById(R.id.etContent1)).setText("70000");
        // 70000 does not fit one register, so it is split across two. 70000 = 1 × 65536 + 4464,
        // giving 1 in register 28 and 4464 in register 29.
        click(hl, R.id.btnSetting);
        assertTrue(TestKit.waitFor(() -> device.holding(28) != 0));
        assertEquals(1, device.holding(28));
        assertEquals(4464, device.holding(29));
        click(hl, R.id.tvRight);
        // The read joins the two registers back into 70000.
        assertTrue(TestKit.waitFor(() -> text(hl, R.id.tvContent1).endsWith(":70000")));
    }

    @Test
    public void settingsStayLockedWithoutTheToolPassword() {
        // The tool password the lock screen compares against.
        settings.put("max_password", "4321");
        // The login screen's local tool, without an installer login.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen's tool has no installer login, so its settings sit behind the lock.
        login.findViewById(R.id.llDebug).performClick();
        ToolSelectActivity menu = noNetworkScanned(login);
        Intent toLock = pick(menu, 2);
        assertEquals(MaxOssPwdActivity.class.getName(), toLock.getComponent().getClassName());
        MaxOssPwdActivity lock = Robolectric.buildActivity(MaxOssPwdActivity.class, toLock).setup().get();
        click(lock, R.id.llType2);
        ((EditText) lock.findViewById(R.id.etMaxPwd)).setText("0000");
        click(lock, R.id.btnSetting);
        assertEquals(lock.getString(R.string.maxtool_pwd_wrong), ShadowToast.getTextOfLatestToast());
        // A wrong password starts no screen.
        assertNull(shadowOf(lock).getNextStartedActivity());
        // The device log stays empty, so the lock refuses before any read or write.
        assertTrue("nothing reached the device", device.requests().isEmpty());

        ((EditText) lock.findViewById(R.id.etMaxPwd)).setText("4321");
        click(lock, R.id.btnSetting);
        assertEquals(ConfigType2Activity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReplyWithABadChecksumIsRejected() {
        // The read happens as the screen opens, so the reply must be corrupted beforehand.
        device.corruptNextReply();
        Intent intent = pick(localTool(server), 2);
        ConfigType2Activity limits = Robolectric.buildActivity(ConfigType2Activity.class, intent).setup().get();
        String failed = limits.getString(R.string.all_failed);
        assertTrue(TestKit.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast())));
        // A rejected reply leaves the field empty.
        assertEquals("", text(limits, R.id.tvContent1));
        // Without a value read, nothing is written.
        ((EditText) limits.findViewById(R.id.etContent1)).setText("1900");
        click(limits, R.id.btnSetting);
        assertEquals(limits.getString(R.string.m请先读取值), ShadowToast.getTextOfLatestToast());
        // Register 52 still holds its original value.
        assertEquals(1840, device.holding(52));
    }

    @Test
    public void runOnSiteChecks() {
        ToolSelectActivity menu = localTool(server);

        MaxCheckErrorActivity errors = Robolectric.buildActivity(MaxCheckErrorActivity.class, pick(menu, 10)).setup().get();
        click(errors, R.id.tvStart);
        // The read indicator is hidden once the records have arrived.
        assertTrue(TestKit.waitFor(() -> errors.findViewById(R.id.readView).getVisibility() != android.view.View.VISIBLE));
        assertEquals("2", text(errors, R.id.tvErrNum));
        assertEquals("102", text(errors, R.id.tvErrCode));
        assertEquals("2026-11-28 14:05:09", text(errors, R.id.tvTime));
        RecyclerView records = errors.findViewById(R.id.recyclerView);
        // Record 1 is the second entry of the history.
        assertEquals(205, ((MaxErrorHisAdapter) records.getAdapter()).getData().get(1).getErrCode());

        MaxCheckIVActivity iv = Robolectric.buildActivity(MaxCheckIVActivity.class, pick(menu, 11)).setup().get();
        click(iv, R.id.tvStart);
        assertTrue(TestKit.waitFor(() -> shows(iv, "Pmax: 4400.0W")));
        assertTrue(shows(iv, "Voc: 650.0V"));

        MaxCheckOneKeyActivity oneKey = Robolectric.buildActivity(MaxCheckOneKeyActivity.class, pick(menu, 12)).setup().get();
        click(oneKey, R.id.tvStart);
        assertTrue(TestKit.waitFor(() -> text(oneKey, R.id.tvISO).equals("ISO: 2500kΩ")));
        assertTrue(shows(oneKey, "H2: 12.0%"));
        assertTrue(shows(oneKey, "Vpeak: 325.0V"));

        MaxCheckRealWaveActivity wave = Robolectric.buildActivity(MaxCheckRealWaveActivity.class, pick(menu, 13)).setup().get();
        click(wave, R.id.tvStart);
        assertTrue(TestKit.waitFor(() -> shows(wave, "Vmax: 325.0V")));
        assertTrue(shows(wave, "Vmin: -325.0V"));
    }
}
