package com.welbedex.shinephone.util.max;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Arith works on the decimal text of a double and rounds half up. */
public class ArithTest {

    @Test
    public void roundsHalfUpOnTheDecimalValue() {
        // As binary doubles, 2.675 and 1.005 lie just below the half, yet their decimal text still
        // rounds up to 2.68 and 1.01.
        assertEquals(2.68, Arith.round(2.675, 2), 0);
        assertEquals(1.01, Arith.round(1.005, 2), 0);
        assertEquals(12.3, Arith.round(12.345, 1), 0);
        // Half up goes away from zero, so -2.5 gives -3.
        assertEquals(-3.0, Arith.round(-2.5, 0), 0);
        assertEquals(31.123457, Arith.round(31.1234565, 6), 0);
    }

    @Test
    public void mulAndSubAreExact() {
        assertEquals(3.3, Arith.mul(1.1, 3), 0);
        assertEquals(106.0, Arith.mul(100, 1.06d), 0);
        assertEquals(6.0, Arith.sub(Arith.mul(100, 1.06d), 100), 0);
        assertEquals(0.2, Arith.sub(0.3, 0.1), 0);
    }

    @Test
    public void divRoundsToTheScale() {
        assertEquals(3.33, Arith.div(10, 3, 2), 0);
        assertEquals(0.67, Arith.div(2, 3, 2), 0);
    }
}
