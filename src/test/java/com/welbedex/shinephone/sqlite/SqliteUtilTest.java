package com.welbedex.shinephone.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SqliteUtil keeps the server host in its table. */
@RunWith(RobolectricTestRunner.class)
public class SqliteUtilTest {

    @Test
    public void hostRoundTripKeepsTheLatest() {
        // An empty store gives null, not an empty string.
        assertNull(SqliteUtil.inquiryurl());
        SqliteUtil.url("server.vendor.example");
        assertEquals("server.vendor.example", SqliteUtil.inquiryurl());
        // A quote in the host must be stored as it is. The later plant and time writes must not
        // replace the host, and the latest URL wins.
        SqliteUtil.url("o'brien-cn.example");
        SqliteUtil.plant("");
        SqliteUtil.time("1700000000000");
        assertEquals("o'brien-cn.example", SqliteUtil.inquiryurl());
    }

    @Test
    public void noLoginsOnAFreshStore() {
        assertTrue(SqliteUtil.inquirylogin().isEmpty());
        assertTrue(SqliteUtil.inquiryloginAll().isEmpty());
    }
}
