/*
 * Empty marker class; an instance carries nothing beyond its type.
 */
package com.alranix.citizenchat.events;

public class CallRingingEvent {
    public CallRingingEvent(){}
}
