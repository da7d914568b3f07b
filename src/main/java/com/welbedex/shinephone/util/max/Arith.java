package com.welbedex.shinephone.util.max;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on doubles: each value goes through its decimal text, so 1.1 * 3 gives
 * 3.3 and not 3.3000000000000003. Rounding is half up.
 */
public class Arith {

    /**
     * Going through the text keeps 0.1 as 0.1, where new BigDecimal(0.1) holds its binary error.
     * NaN and infinities have no decimal text and throw NumberFormatException here.
     */
    private static BigDecimal of(double v) {
        return new BigDecimal(Double.toString(v));
    }

    public static double sub(double v1, double v2) {
        return of(v1).subtract(of(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return of(v1).multiply(of(v2)).doubleValue();
    }

    /**
     * v1 / v2 rounded half up to scale decimals; a zero divisor throws ArithmeticException.
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("scale must be >= 0");
        }
        return of(v1).divide(of(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * v rounded half up to scale decimals: round(2.675, 2) is 2.68. NaN and infinities come back
     * unchanged.
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("scale must be >= 0");
        }
        if (Double.isNaN(v) || Double.isInfinite(v)) {
            return v;
        }
        // Without the text step 2.675 is stored just below itself and would round to 2.67.
        return of(v).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
