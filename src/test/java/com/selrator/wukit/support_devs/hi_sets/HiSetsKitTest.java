package com.selrator.wukit.support_devs.hi_sets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.HandlerThread;
import android.os.Looper;

import com.selrator.wukit.clibinterface.ClibCommonDevInfo;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.devdata.BaseWifiDevInfo;
import com.selrator.wukit.kits.KitRs;
import com.selrator.wukit.kits.WukitEventHandler;
import com.selrator.wukit.kits.clibevent.ClibEventDispachter;
import com.selrator.wukit.user.KitUser;
import com.selrator.wukit.utils.KitShareData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The kit as the app sets it up (KitShareData.kit, init with the app context), driven through its
 * public calls; the device engine behind it answers as an air-conditioner companion.
 */
@RunWith(RobolectricTestRunner.class)
public class HiSetsKitTest {

    /**
     * The kit is a shared static, so init runs once for all tests of the class.
     */
    private static boolean started;
    /**
     * Static, so every test adds a serial never used before. Adding a serial that is already
     * present answers -3.
     */
    private static long nextSn = 200000000001L;

    private HiSetsKit kit;
    private final List<int[]> events = new ArrayList<>();
    private final WukitEventHandler recorder = new WukitEventHandler() {
        @Override
        public void callback(int event, int handle, int errno) {
            events.add(new int[]{event, handle, errno});
        }
    };

    @Before
    public void setUp() {
        kit = (HiSetsKit) KitShareData.kit;
        if (!started) {
            started = true;
            kit.init(RuntimeEnvironment.getApplication());
        }
        // Even settle(0) runs one round, draining work that earlier calls left queued.
        settle(0);
    }

    /** Runs the main looper for ms of clock time, letting the kit's event thread keep up. */
    private void settle(long ms) {
        // Events pass between the main looper and this thread, so both are idled in turn. A post
        // from either side runs within the same round.
        HandlerThread transparent = (HandlerThread) ClibEventDispachter.getInstance().findEventProc("transparent");
        long step = 100;
        // The loop runs ms / 100 + 1 rounds of 100 ms each. settle(0) advances 100 ms of clock,
        // and settle(1500) advances 1600 ms.
        for (long t = 0; t <= ms; t += step) {
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(transparent.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            shadowOf(transparent.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private int count(int event) {
        int n = 0;
        for (int[] e : events) {
            if (e[0] == event) {
                n++;
            }
        }
        return n;
    }

    /**
     * The most recent event of that number, or null when there is none.
     */
    private int[] last(int event) {
        int[] found = null;
        for (int[] e : events) {
            if (e[0] == event) {
                found = e;
            }
        }
        return found;
    }

    /** Logs a fresh device in and returns its handle once its login and info events are in. */
    private int loggedInDevice() {
        int handle = kit.addDev(String.valueOf(nextSn++), "123456");
        assertTrue(handle > 0);
        // Registered for this handle only, in the three ranges the tests read.
        kit.registerEvent(0, 99, handle, recorder);
        kit.registerEvent(300, 399, handle, recorder);
        kit.registerEvent(400, 499, handle, recorder);
        settle(0);
        return handle;
    }

    @Test
    public void loginIsMappedToUserEventsOnceEach() {
        // Registered with handle 0 before the device exists, and it still hears that device's
        // events.
        kit.registerEvent(0, 99, 0, recorder);
        long sn = nextSn++;
        int handle = kit.addDev(String.valueOf(sn), "123456");
        settle(0);

        assertEquals(1, count(1));
        assertEquals(handle, last(1)[1]);
        assertEquals(1, count(4));
        assertEquals(sn, kit.getSn(handle));
        assertNotNull(kit.acGetInfo(handle));
        // The kit outlives the test, so the recorder is removed to keep later tests from feeding
        // this list.
        kit.unRegisterEvent(recorder);
    }

    @Test
    public void loginErrorsCarryMappedErrorNumbers() {
        kit.registerEvent(0, 99, 0, recorder);
        int badSn = kit.addDev("12345", "123456");
        int badPwd = kit.addDev(String.valueOf(nextSn++), "654321");
        settle(0);

        // Both failed logins arrive as event 9. The two failures are told apart below by handle.
        assertEquals(2, count(9));
        assertEquals(0, count(1));
        for (int[] e : events) {
            if (e[1] == badSn) {
                assertEquals(KitRs.BAD_SN, e[2]);
            } else if (e[1] == badPwd) {
                assertEquals(KitRs.BAD_PASSWD, e[2]);
            }
        }
        assertEquals(KitRs.BAD_PASSWD, kit.getLastErr(badPwd));
        // A device whose login failed has no info.
        assertNull(kit.acGetInfo(badPwd));
        kit.unRegisterEvent(recorder);
    }

    @Test
    public void controlChangesStateAndIsReportedAsControlOk() {
        int handle = loggedInDevice();

        // A freshly logged-in device starts switched off.
        assertFalse(kit.acGetInfo(handle).air_work_stat.onoff);
        assertEquals(KitRs.OK, kit.acSetPower(handle, true));
        assertEquals(KitRs.OK, kit.acSetTemp(handle, (byte) 22));
        settle(0);

        // One 401 event for each accepted control call.
        assertEquals(2, count(401));
        assertTrue(kit.acGetInfo(handle).air_work_stat.onoff);
        assertEquals(22, kit.acGetInfo(handle).air_work_stat.temp);
    }

    @Test
    public void clibResultCodesAreMappedToKitCodes() {
        int handle = loggedInDevice();

        // These refusals come back from the call itself, and none of them produces a control
        // event.
        assertEquals(KitRs.PARAM_INVALID, kit.acSetTemp(handle, (byte) 40));
        assertEquals(KitRs.NOT_SUPPORT, kit.acResetIrCodeId(handle, 7));
        assertEquals(KitRs.NOT_SUPPORT, kit.elecRefresh(handle));
        // -3 for a serial already added, -5 for a serial that is not there.
        assertEquals(-3, kit.addDev(String.valueOf(kit.getSn(handle)), "123456"));
        assertEquals(-5, kit.delDev("999999999999"));
        settle(0);
        assertEquals(0, count(401));
        assertEquals(0, count(402));
    }

    @Test
    public void deviceLookupByHandleAnswersNotFoundOrWrongType() {
        // -5 for a handle no user holds.
        assertEquals(-5, kit.acSetPower(987654, true));
        assertEquals(-5, kit.acSetMode(987654, (byte) 1));
        assertNull(kit.acGetInfo(987654));

        BaseWifiDevInfo info = new BaseWifiDevInfo();
        info.commonInfo = new ClibCommonDevInfo();
        info.commonInfo.handle = 987655;
        KitUser other = new KitUser("other", "x");
        other.userInfo.user_handle = 987655;
        other.devs.add(new BaseWifiDev(info));
        // Adds a user whose device is a plain BaseWifiDev, so its handle is found but has the
        // wrong type (-2).
        KitShareData.userManager.getAllUser().add(other);
        try {
            assertEquals(-2, kit.acSetPower(987655, true));
            assertEquals(-2, kit.smartSetSleepEnable(987655, true));
            assertNull(kit.acGetInfo(987655));
        } finally {
            // The user list is shared, so the extra user is removed even when an assertion fails.
            KitShareData.userManager.delUser(987655);
        }
    }

    @Test
    public void codeMatchReportsProgressThenOkAndRelaysItsEventsOnly() {
        int handle = loggedInDevice();
        events.clear();

        assertEquals(0, kit.acStartCodeMatch(handle, 120));
        // A second start while a match runs answers -3.
        assertEquals(-3, kit.acStartCodeMatch(handle, 120));
        settle(1500);
        // While matching, the device's 1200-1299 events go to the match alone: no control-ok.
        assertEquals(KitRs.OK, kit.acSetPower(handle, true));
        settle(6000);

        assertTrue(count(302) >= 4);
        // The last progress event carries 100 in its errno slot.
        assertEquals(100, last(302)[2]);
        assertEquals(1, count(303));
        assertEquals(0, count(401));
        assertTrue(kit.acGetInfo(handle).is_match_code);

        // The match is over, so control results reach the listener again.
        assertEquals(KitRs.OK, kit.acSetPower(handle, false));
        settle(0);
        assertEquals(1, count(401));
        // Once the match has ended, stop answers -5.
        assertEquals(-5, kit.acStopCodeMatch(handle));
    }

    @Test
    public void codeMatchTimeoutIsReportedAsOvertime() {
        int handle = loggedInDevice();
        events.clear();

        // With a timeout of 2 the match runs out well within the 4000 ms settled, and it never
        // reaches 303.
        assertEquals(0, kit.acStartCodeMatch(handle, 2));
        settle(4000);

        assertEquals(1, count(305));
        assertEquals(KitRs.OVERTIME, last(305)[2]);
        assertEquals(0, count(303));
    }

    @Test
    public void listenerHearsOnlyItsHandleAndRanges() {
        int mine = kit.addDev(String.valueOf(nextSn++), "123456");
        int other = kit.addDev(String.valueOf(nextSn++), "123456");
        settle(0);
        // Registered only after both devices logged in, for this device's 0-99 range alone.
        kit.registerEvent(0, 99, mine, recorder);

        kit.acSetPower(other, true);
        kit.rename(other, "Bedroom");
        settle(0);
        assertTrue(events.isEmpty());

        kit.rename(mine, "Living room");
        // One of the two renames gives event 7 and the other event 8. The empty name leaves
        // "Living room" in place.
        kit.rename(mine, "");
        kit.acSetPower(mine, true);
        settle(0);
        assertEquals(1, count(7));
        assertEquals(1, count(8));
        assertEquals(2, count(4));
        // 401 lies outside the registered range 0-99, so it is not heard.
        assertEquals(0, count(401));
        assertEquals("Living room", kit.getNickName(mine));
        kit.unRegisterEvent(recorder);
    }
}
