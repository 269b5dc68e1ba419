/*
 * Does double arithmetic through BigDecimal, then converts each result back to double.
 */
package com.sytatec.bookkeeping.statistics;

import java.math.BigDecimal;

public class MoneyMath {

    public static double add2(double value1, double value2) {
        //确保精度不丢失
        BigDecimal m1 = BigDecimal.valueOf(value1);
        BigDecimal m2 = BigDecimal.valueOf(value2);
        // valueOf goes through Double.toString, so 0.1 and 0.2 add to 0.3 rather than
        // 0.30000000000000004; NaN or infinite inputs throw NumberFormatException.
        return m1.add(m2).doubleValue();
    }

    public static double subtract2(double value1, double value2) {
        BigDecimal m1 = BigDecimal.valueOf(value1);
        BigDecimal m2 = BigDecimal.valueOf(value2);
        return m1.subtract(m2).doubleValue();
    }

    public static double multiply2(double value1, double value2) {
        BigDecimal m1 = BigDecimal.valueOf(value1);
        BigDecimal m2 = BigDecimal.valueOf(value2);
        return m1.multiply(m2).doubleValue();
    }

    public static double divide2(double value1, double value2) {
        BigDecimal m1 = BigDecimal.valueOf(value1);
        // The result keeps 4 decimal places and rounds half up: 2 / 3 gives 0.6667 and 1 / 3 gives
        // 0.3333; a zero divisor throws ArithmeticException.
        BigDecimal m2 = BigDecimal.valueOf(value2);
        // 保留4位小数，4舍5入
        return m1.divide(m2, 4, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
