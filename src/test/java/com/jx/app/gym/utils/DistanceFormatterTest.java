package com.jx.app.gym.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The distance a club list shows: metres below a kilometre, else kilometres with one decimal cut off. */
@RunWith(RobolectricTestRunner.class)
public class DistanceFormatterTest {

    @Test
    public void metresUpToOneKilometreThenKilometres() {
        // Digits are cut, not rounded: 850.7 m shows 850 and 1580 m shows 1.5. Exactly 1000 m
        // stays in metres.
        assertEquals("850", DistanceFormatter.formatDistance(850.7));
        assertEquals("1000", DistanceFormatter.formatDistance(1000.0));
        assertEquals("1.5", DistanceFormatter.formatDistance(1580.0));
        assertEquals("12.0", DistanceFormatter.formatDistance(12040.0));
    }
}
