/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.ui.listener;

/**
 * Told of the online services' connection state.
 */
public interface GoogleAPIErrorListener {

    public void onGoogleAPIConnected(String connectionHint);

    public void onGoogleAPIDisconnected(String connectionHint);

    public void onGoogleAPIError(String error);
}
