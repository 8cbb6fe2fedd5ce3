/*
 * Marker class without state, built by a no-argument constructor.
 */
package com.alranix.citizenchat.events;

public class GroupCreationFailed {
    public GroupCreationFailed(){

    }
}
