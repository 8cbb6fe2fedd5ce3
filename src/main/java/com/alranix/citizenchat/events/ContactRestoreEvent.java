/*
 * Marker class carrying no fields.
 */
package com.alranix.citizenchat.events;

public class ContactRestoreEvent {
    public ContactRestoreEvent(){

    }
}
