/*
 * Marker class with no state, despite the listener-style name.
 */
package com.alranix.citizenchat.events;

public class NoNetworkEventListener {

    public NoNetworkEventListener(){

    }
}
