/*
 * Marker class without data; the type alone is the message.
 */
package com.alranix.citizenchat.events;

public class ConnectionAcceptedEvent {
    public ConnectionAcceptedEvent(){

    }
}
