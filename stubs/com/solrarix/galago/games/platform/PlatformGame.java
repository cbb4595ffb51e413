/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.games.platform;

/**
 * Only named for a logger by the game.
 */
public class PlatformGame {
}
