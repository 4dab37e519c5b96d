package com.music.veena.veenamusic.Utility;

import java.util.Random;

/**
 * Helpers for building the payment request: the random part of an order id, and null-safe values.
 */
public class ServiceUtility {

    /** A random int from min to max, both included. */
    public static int randInt(int min, int max) {
        // max - min + 1 must be positive. min 1000 and max 9999 gives 1000 to 9999.
        return new Random().nextInt((max - min) + 1) + min;
    }

    /** "" for null, else the value itself. */
    public static Object chkNull(Object s) {
        return s == null ? "" : s;
    }
}
