/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.resource;

/**
 * Only the type of the game's initTextures hook: the game loads no texture through it.
 */
public class TextureManager {
}
