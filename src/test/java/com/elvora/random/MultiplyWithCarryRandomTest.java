/*
 * Pins the exact int sequence of MultiplyWithCarryRandom for two seeds, one with a zero carry and
 * one whose high half sets the carry.
 */
package com.elvora.random;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MultiplyWithCarryRandomTest {
    @Test
    public void givesTheMultiplyWithCarrySequenceOfItsSeed() {
        MultiplyWithCarryRandom random = new MultiplyWithCarryRandom(1L);
        assertEquals(-9631, random.nextInt()); // 0xffffda61, carry 0
        assertEquals(92756161, random.nextInt());
        assertEquals(18591715, random.nextInt());
        assertEquals(1424575221, random.nextInt());
        // The seed's high half is the carry: 3 * 0xffffda61 + 5 = 0x2ffff8f28, low half 0xffff8f28.
        random = new MultiplyWithCarryRandom((5L << 32) | 3L);
        // 0xffff8f28 read as a signed int is 36648 - 65536 = -28888.
        assertEquals(-28888, random.nextInt());
        assertEquals(278220330, random.nextInt());
    }
}
