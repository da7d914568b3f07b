package com.selrator.wukit.kits.clibevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user-event mapping as BaseKit sets it up: ranges 0-99 and 1200-1299. */
@RunWith(RobolectricTestRunner.class)
public class UserEventMapperTest {

    private UserEventMapper kitMapper() {
        UserEventMapper uem = new UserEventMapper(0, 99);
        uem.addEventRange(1200, 1299);
        return uem;
    }

    @Test
    public void mapsRawEventsOfBothRangesToUserEvents() {
        UserEventMapper uem = kitMapper();
        // Raw events of both ranges come out as small user numbers. The mapping is not the
        // identity: raw 11 gives 9, and raw 1214 gives 7.
        assertEquals(1, uem.mapEvent(1));
        assertEquals(7, uem.mapEvent(1214));
        assertEquals(9, uem.mapEvent(11));
        assertEquals(15, uem.mapEvent(1284));
    }

    @Test
    public void upperBoundIsExclusiveAndOutsideIsNotSupported() {
        UserEventMapper uem = kitMapper();
        assertTrue(uem.isMyEvent(1298));
        // The upper bound given to addEventRange is exclusive: 1298 belongs, 1299 does not.
        assertFalse(uem.isMyEvent(1299));
        assertFalse(uem.isMyEvent(900));
        // A raw event between the two ranges maps to NOT_SUPPORT.
        assertEquals(BaseEventMapper.NOT_SUPPORT, uem.mapEvent(950));
    }
}
