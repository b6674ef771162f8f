package com.elvora.random;

/**
 * Multiply-with-carry generator whose whole state is one long: the value in the low 32 bits, the
 * carry in the high 32 bits.
 */
public class MultiplyWithCarryRandom {
    private final long MULTIPLIER = 0xffffda61L;
    private long state = 0L;

    public MultiplyWithCarryRandom(long seed) {
        state = (System.nanoTime()) & 0x00000000FFFFFFFFL;
        // A zero state would stay zero, so seed 0 keeps the clock's value.
        if (seed != 0) state = seed;
    }

    // Multiply-with-carry step: low 32 bits hold the value, high 32 bits the carry.
    public int nextInt() {
        // A factor below 2^32 times a value below 2^32, plus a carry below 2^32, never overflows
        // 64 bits.
        state = (state & 0xFFFFFFFFL) * MULTIPLIER + (state >>> 32);
        return (int)state;
    }
}
