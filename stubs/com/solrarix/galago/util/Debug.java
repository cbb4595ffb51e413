/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.util;

/**
 * Prints a log line.
 */
public class Debug {

    public static void log(String message) {
        System.out.println(message);
    }
}
