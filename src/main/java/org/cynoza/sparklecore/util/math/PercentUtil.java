package org.cynoza.sparklecore.util.math;

public class PercentUtil {

    public enum Mode {
        OF,
        VALUE,
        INCREASE,
        DECREASE,
        CHANGE,
        DIFFERENCE
    }

    /**
     * Core percentage calculator.
     *
     * @param a     Left-hand value: percent, part, or old value.
     * @param b     Right-hand value: base, total, or new value.
     * @param mode  Calculation mode.
     * @return      Computed result.
     */
    public static double calc(double a, double b, Mode mode) {
        return switch (mode) {
            case OF -> (a / 100.0) * b;                                 // What is a% of b?
            // A zero base yields 0 rather than dividing, so a result of 0 can also mean the base
            // was zero.
            case VALUE -> b != 0 ? (a / b) * 100.0 : 0;                 // A is what % of B?
            case INCREASE -> b * (1 + a / 100.0);                       // b increased by a%
            case DECREASE -> b * (1 - a / 100.0);                       // b decreased by a%
            // A zero old value yields 0 rather than an infinite or NaN result. Example: 50 to 75
            // gives 50, and 75 to 50 gives about -33.3.
            case CHANGE -> a != 0 ? ((b - a) / a) * 100.0 : 0;          // % change from a → b
            case DIFFERENCE -> {
                // Example: 40 and 60 average 50 and differ by 20, giving 40. Opposite values such
                // as 5 and -5 average 0 and also yield 0.
                double avg = (a + b) / 2.0;                             // % difference (symmetric)
                yield avg != 0 ? (Math.abs(a - b) / Math.abs(avg)) * 100.0 : 0;
            }
        };
    }

    /**
     * What is p% of b?
     */
    public static double of(double percent, double base) {
        return calc(percent, base, Mode.OF);
    }

    /**
     * A is what % of B?
     */
    public static double valueOf(double part, double base) {
        return calc(part, base, Mode.VALUE);
    }

    /**
     * B increased by p%
     */
    public static double increase(double base, double percent) {
        // The public order is base then percent, but calc takes the percent first, so the
        // arguments are swapped here.
        return calc(percent, base, Mode.INCREASE);
    }

    /**
     * B decreased by p%
     */
    public static double decrease(double base, double percent) {
        return calc(percent, base, Mode.DECREASE);
    }

    /**
     * % change from A → B
     */
    public static double changeFrom(double oldV, double newV) {
        return calc(oldV, newV, Mode.CHANGE);
    }

    /**
     * Symmetric % difference between two numbers.
     */
    public static double difference(double a, double b) {
        return calc(a, b, Mode.DIFFERENCE);
    }

}
