package com.welbedex.shinephone.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.github.mikephil.charting.data.Entry;
import com.welbedex.shinephone.listener.OnViewEnableListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** MyUtils: login reply parsing, date helpers at month ends, and the day line of a chart. */
@RunWith(RobolectricTestRunner.class)
public class MyUtilsTest {
    private Activity act;
    private final int[] enabled = new int[1];
    private final OnViewEnableListener listener = new OnViewEnableListener() {
        @Override
        public void onViewEnable() {
            enabled[0]++;
        }
    };

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
        // Cons holds static state that carries over between tests, so it is cleared before each
        // one.
        Cons.userBean = null;
        Cons.plant = null;
    }

    @Test
    public void loginSuccessKeepsTheUserAndOpensTheMainScreen() throws Exception {
        String json = "{\"back\":{\"success\":true,\"user\":{\"id\":\"42\",\"accountName\":\"anna\","
                + "\"password\":\"x\",\"counrty\":\"Italy\"},\"data\":[{\"plantId\":\"7\",\"plantName\":\"Roof\"}]}}";
        MyUtils.serverLoginParse(json, "anna", "secret", act, listener, 0);

        assertNotNull(Cons.userBean);
        assertEquals("anna", Cons.userBean.getAccountName());
        assertEquals("42", Cons.userId);
        assertEquals("7", Cons.plant);
        assertFalse(Cons.isflag);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals("com.welbedex.shinephone.activity.MainActivity", next.getComponent().getClassName());
        assertTrue(act.isFinishing());
        // The listener is called exactly once, on success.
        assertEquals(1, enabled[0]);
    }

    @Test
    public void loginRefusalShowsTheReasonAndStaysOnTheScreen() {
        String json = "{\"back\":{\"success\":false,\"msg\":\"wrong password\"}}";
        MyUtils.serverLoginParse(json, "anna", "bad", act, listener, 0);

        assertNull(Cons.userBean);
        assertNull(shadowOf(act).getNextStartedActivity());
        assertFalse(act.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("wrong password"));
        // It is also called exactly once on a refusal.
        assertEquals(1, enabled[0]);
    }

    @Test
    public void maxDaysKnowsMonthEndsAndLeapYears() {
        assertEquals(29, MyUtils.maxDays(2024, 2));
        assertEquals(28, MyUtils.maxDays(2023, 2));
        // 2100 is divisible by 100 but not by 400, so it is not a leap year.
        assertEquals(28, MyUtils.maxDays(2100, 2));
        assertEquals(30, MyUtils.maxDays(2023, 4));
        assertEquals(31, MyUtils.maxDays(2023, 12));
    }

    @Test
    public void aDayAfterMonthEndIsTheFirstOfTheNextMonth() {
        long t = MyUtils.dataToTimetamps("yyyy-MM-dd", "2024-02-29");
        // 24 * 3600 * 1000 = 86,400,000 ms, one day. With the long literal the product is computed
        // as a long.
        assertEquals("2024-03-01", MyUtils.getFormatDate("yyyy-MM-dd", new Date(t + 24 * 3600 * 1000L)));
        // Only the digits are kept: "2024-02-29" gives "20240229".
        assertEquals("20240229", MyUtils.getNumFromString("2024-02-29"));
    }

    @Test
    public void futureTimeIsByDayMonthOrYear() {
        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR);
        int m = c.get(Calendar.MONTH);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        // 23:59 today is not in the future; the next check shows that 00:00 tomorrow is.
        assertFalse(MyUtils.isFutureTime(act, c.getTime()));
        c.add(Calendar.DATE, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        assertTrue(MyUtils.isFutureTime(act, c.getTimeInMillis()));
        // The last day of this month is not a future month; the first of the next month is.
        assertFalse(MyUtils.isFutureTime(act, 2, y, m, MyUtils.maxDays(y, m + 1)));
        // In December, m == 11, the next month is January of the next year.
        assertTrue(MyUtils.isFutureTime(act, 2, m == 11 ? y + 1 : y, (m + 1) % 12, 1));
        assertTrue(MyUtils.isFutureTime(act, 3, y + 1, 0, 1));
    }

    @Test
    public void dayLineBecomesEntriesSortedByMinuteOfDay() throws Exception {
        // Times become minutes of the day: "00:30" gives 30, "08:00" gives 480, "12:15" gives
        // 12*60+15 = 735. The "total" key is not turned into a point.
        JSONObject day = new JSONObject("{\"12:15\":3,\"00:30\":2,\"08:00\":1.5,\"total\":9}");
        List<ArrayList<Entry>> list = new ArrayList<>();
        list.add(new ArrayList<>());
        list = MyUtils.parseLineChart1Data(list, day, 1);

        List<Entry> series = list.get(0);
        assertEquals(3, series.size());
        assertEquals(30f, series.get(0).getX(), 0f);
        assertEquals(2f, series.get(0).getY(), 0f);
        assertEquals(480f, series.get(1).getX(), 0f);
        assertEquals(1.5f, series.get(1).getY(), 0f);
        assertEquals(735f, series.get(2).getX(), 0f);
        assertEquals(3f, series.get(2).getY(), 0f);
    }
}
