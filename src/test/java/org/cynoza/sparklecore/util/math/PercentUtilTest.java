/*
 * Checks each PercentUtil shorthand against one worked value, and that a zero base gives 0.0
 * rather than dividing by zero.
 */
package org.cynoza.sparklecore.util.math;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PercentUtilTest {

    @Test
    void shorthandsComputeTheirPercentages() {
        assertEquals(10.0, PercentUtil.of(20, 50), 1e-9);
        assertEquals(20.0, PercentUtil.valueOf(10, 50), 1e-9);
        assertEquals(60.0, PercentUtil.increase(50, 20), 1e-9);
        assertEquals(40.0, PercentUtil.decrease(50, 20), 1e-9);
        assertEquals(50.0, PercentUtil.changeFrom(50, 75), 1e-9);
        assertEquals(40.0, PercentUtil.difference(40, 60), 1e-9);
    }

    @Test
    void zeroBasesGiveZero() {
        assertEquals(0.0, PercentUtil.valueOf(5, 0));
        assertEquals(0.0, PercentUtil.changeFrom(0, 5));
        // difference(40, 60) is 20 over the mean 50, giving 40; here the mean of 5 and -5 is 0.
        assertEquals(0.0, PercentUtil.difference(5, -5));
    }
}
