/*
 * Marker class with no data.
 */
package com.alranix.citizenchat.events;

public class LocationUpdated {

    public LocationUpdated(){

    }
}
