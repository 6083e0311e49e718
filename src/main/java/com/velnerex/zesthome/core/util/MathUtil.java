/*
 * Division and rounding helpers. The rounded results go through divide(double, double, int), which
 * uses BigDecimal.valueOf, so a value such as 0.1 is taken as written and not as its binary
 * approximation. The float divide and ratio use plain floating division instead and do no
 * rounding.
 */
package com.velnerex.zesthome.core.util;

import java.math.BigDecimal;

/**
 * 数值计算工具。带 scale 的除法按 BigDecimal 四舍五入到 scale 位小数，
 * 除数为 0 时返回 0。
 */
public final class MathUtil {

    private MathUtil() {
    }

    /**
     * v1 / v2 rounded half up to scale decimals, e.g. divide(91800, 100, 0) = 918.
     */
    public static double divide(double v1, double v2, int scale) {
        // Checked before BigDecimal is used, because BigDecimal throws ArithmeticException on a
        // zero divisor.
        if (v2 == 0) {
            return 0;
        }
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * The plain quotient, e.g. divide(150f, 200f) = 0.75.
     */
    public static double divide(float v1, float v2) {
        return v2 == 0 ? 0 : (double) v1 / v2;
    }

    /**
     * The quotient rounded half up to a whole number, e.g. divide(15000, 100.0) = 150.
     */
    public static int divide(double v1, double v2) {
        // Example: divide(5.0, 2.0) is 2.5, which rounds half up to 3.
        return (int) divide(v1, v2, 0);
    }

    public static double calcWidth(double v1, double v2, int scale) {
        return divide(v1, v2, scale);
    }

    public static double calculatePercent(double v1, double v2, int scale) {
        return divide(v1, v2, scale);
    }

    /**
     * value / total as a fraction, 0 when total is 0.
     */
    public static double ratio(int value, int total) {
        // Plain double division with no rounding: ratio(1, 3) is 0.333…
        return total == 0 ? 0 : (double) value / total;
    }

    /**
     * percent % of total, rounded half up, e.g. percentOf(1920, 18.0) = 346.
     */
    public static int percentOf(int total, double percent) {
        // total * percent is computed as a double, so the int total cannot overflow. Example: 1920
        // * 18.0 = 34560, divided by 100 is 345.6, which rounds to 346.
        return (int) divide(total * percent, 100.0, 0);
    }

    /**
     * value rounded half up to scale decimals.
     */
    public static double round(double value, int scale) {
        // Example: round(2.345, 2) gives 2.35, since valueOf keeps 2.345 exactly.
        return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * value rounded to the nearest whole number.
     */
    public static int round(double value) {
        // Math.round rounds halves toward positive infinity, so 2.5 gives 3 and -2.5 gives -2.
        return (int) Math.round(value);
    }

    /**
     * value with its fraction dropped.
     */
    public static int toInt(double value) {
        // Cuts toward zero: 2.9 gives 2 and -2.9 gives -2.
        return (int) value;
    }
}
